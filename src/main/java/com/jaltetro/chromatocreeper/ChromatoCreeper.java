/*
 * Hooks the mod into Forge start-up: the constructor registers the client config spec and puts
 * this instance on the mod event bus, whose client set-up event then calls Config.load.
 */
package com.jaltetro.chromatocreeper;

import com.jaltetro.chromatocreeper.common.config.Config;
import com.jaltetro.chromatocreeper.common.config.ConfigSpec;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("chromatocreeper")
public class ChromatoCreeper {
    public ChromatoCreeper() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigSpec.configSpec);
        // Registering the instance is what lets the bus reach onClientSetup; without it
        // Config.load never runs.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    // The client config is loaded by now, so its rules can be read.
    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        Config.load();
    }
}
