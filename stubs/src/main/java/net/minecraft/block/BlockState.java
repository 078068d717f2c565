// Stand-in for Minecraft's BlockState: a block's state, its material and fluid.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;

public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }
    public Material func_185904_a() { return block.material; }
    public FluidState getFluidState() { return new FluidState(block.water ? Blocks.WATER.getDefaultState() : null); }
}
