// Stand-in for Minecraft's Block: a registry name, a material, a default state, and whether it holds water.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Block {
    final Material material;
    final boolean water;
    ResourceLocation registryName;
    private final BlockState defaultState = new BlockState(this);

    public Block(Material material, boolean water) {
        this.material = material;
        this.water = water;
    }

    public Block(Material material) { this(material, false); }

    public ResourceLocation getRegistryName() { return registryName; }
    public BlockState getDefaultState() { return defaultState; }
}
