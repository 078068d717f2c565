// Stand-in for Minecraft's block registry: a handful of vanilla blocks by registry name.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    /**
     * Only these thirteen blocks exist here; Minecraft registers every vanilla block, so any other
     * name is unknown to this stub.
     */
    private static final Map<ResourceLocation, Block> REGISTRY = new HashMap<>();
    public static final Block AIR = register("air", new Block(Material.AIR));
    public static final Block STONE = register("stone", new Block(Material.ROCK));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Material.ROCK));
    public static final Block COAL_ORE = register("coal_ore", new Block(Material.ROCK));
    public static final Block OBSIDIAN = register("obsidian", new Block(Material.ROCK));
    public static final Block DIRT = register("dirt", new Block(Material.EARTH));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Material.ORGANIC));
    public static final Block SAND = register("sand", new Block(Material.SAND));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Material.WOOD));
    public static final Block CHEST = register("chest", new ChestBlock());
    public static final Block GLASS = register("glass", new Block(Material.GLASS));
    public static final Block WATER = register("water", new Block(Material.WATER, true));
    public static final Block SEAGRASS = register("seagrass", new Block(Material.SEA_GRASS, true));

    private static Block register(String name, Block block) {
        block.registryName = new ResourceLocation(name);
        REGISTRY.put(block.registryName, block);
        return block;
    }

    // Null for an unknown name.
    public static Block get(ResourceLocation name) { return REGISTRY.get(name); }
}
