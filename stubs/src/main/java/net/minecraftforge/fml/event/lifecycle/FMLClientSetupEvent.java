// Stand-in for Forge's FMLClientSetupEvent: posted to the mod bus once the client configs are loaded.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
