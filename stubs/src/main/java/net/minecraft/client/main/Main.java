// Stand-in for the start of the Minecraft client with Forge: loads a mod for a game folder, then runs the folder's world.txt.
package net.minecraft.client.main;

import com.electronwill.nightconfig.toml.TomlParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    // Arguments: the game folder and the mod's @Mod class.
    public static void main(String[] args) throws Exception {
        Path game = Paths.get(args[0]);
        start(game, Class.forName(args[1]));
        World world = new World();
        CreeperRenderer renderer = new CreeperRenderer(new EntityRendererManager());
        Map<String, CreeperEntity> creepers = new LinkedHashMap<>();
        for (String line : Files.readAllLines(game.resolve("world.txt"))) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "block":
                    world.setBlock(position(words, 1), block(words[4]));
                    break;
                case "tint":
                    Minecraft.func_71410_x().func_184125_al().register(Integer.parseInt(words[2], 16), block(words[1]));
                    break;
                case "creeper":
                    CreeperEntity spawned = creepers.computeIfAbsent(words[1], id -> new CreeperEntity(world, null));
                    spawned.position = position(words, 2);
                    spawned.invisible = Arrays.asList(words).contains("invisible");
                    spawned.glowing = Arrays.asList(words).contains("glowing");
                    break;
                case "render":
                    for (Map.Entry<String, CreeperEntity> creeper : creepers.entrySet()) {
                        RenderType type = renderer.render(creeper.getValue(), creeper.getValue().invisible, creeper.getValue().glowing);
                        System.out.println("creeper " + creeper.getKey() + " at " + creeper.getValue().position + ": " + (type != null ? type : "not drawn"));
                        if (type == null)
                            continue;
                        DynamicTexture texture = Minecraft.func_71410_x().func_110434_K().getTexture(type.texture);
                        String path = type.texture.func_110623_a();
                        if (texture != null)
                            texture.func_195414_e().write(game.resolve("textures").resolve(path.substring(path.lastIndexOf('/') + 1) + ".png"));
                    }
            }
        }
    }

    // What Forge does at start: the client made, the mod constructed, its configs read from the folder's
    // config/ where present, then the client set-up posted to the mod bus.
    public static void start(Path game, Class<?> modClass) throws Exception {
        new Minecraft(game);
        modClass.getConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).value();
        for (Map.Entry<ForgeConfigSpec, ModConfig.Type> config : ModLoadingContext.get().configs.entrySet()) {
            Path file = game.resolve("config").resolve(modId + "-" + config.getValue().name().toLowerCase() + ".toml");
            // A missing file is skipped and none is written, unlike Forge, which creates it with
            // the spec's defaults.
            if (Files.exists(file))
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.getKey().setConfig(new TomlParser().parse(reader));
                }
        }
        // Only client set-up is posted; Forge posts common set-up before it, and further lifecycle
        // events.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    private static BlockPos position(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static Block block(String name) {
        return Objects.requireNonNull(Blocks.get(new ResourceLocation(name)), "unknown block " + name);
    }
}
