// Stand-in for Minecraft's FluidState: empty, or a fluid with the block state it places.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;

public class FluidState {
    private final BlockState blockState;

    public FluidState(BlockState blockState) { this.blockState = blockState; }

    public boolean func_206888_e() { return blockState == null; }
    public BlockState func_206883_i() { return blockState; }
}
