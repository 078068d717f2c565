// Stand-in for Forge's ModConfig: the kinds of mod config.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Forge also has COMMON and SERVER here.
     */
    public enum Type { CLIENT }
}
