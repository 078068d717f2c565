package com.jaltetro.chromatocreeper.common;

import com.jaltetro.chromatocreeper.common.config.Config;

import java.awt.Color;
import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// A type just identify a block wrapping its blockState and color intensity.
// It is convenient to be identified by hash.
public class BlockTexture {
    /**
     * The state whose registry name feeds hash(); after pick() this is the replaced state, so
     * replaced blocks share cache entries with their target.
     */
    public final BlockState blockState;
    public final Color intensity;

    public BlockTexture(BlockState blockState, Color intensity) {
        this.blockState = blockState;
        this.intensity = intensity;
    }

    /**
     * Cache key combines the registry name and the tint, so the same block under different biome
     * tints yields separate textures; block state properties are not part of the key.
     */
    public String hash() {
        return blockState.func_177230_c().getRegistryName() + intensity.toString();
    }

    // Picking block texture will affect final creeper skin.
    // Call computing biome blend and replacement.
    public static BlockTexture pick(World world, BlockPos blockPos, BlockState blockState) {
        // Tint is read from the original block before replacement, so a replaced block keeps its
        // own biome color.
        Color intensity = getIntensity(world, blockPos, blockState);
        blockState = Optional.ofNullable(Config.replaceBlockState(blockState)).orElse(blockState);
        return new BlockTexture(blockState, intensity);
    }

    // Block tint color at this position, used to scale the creeper skin.
    public static Color getIntensity(World world, BlockPos blockPos, BlockState blockState) {
        // Tint index 0 is asked of the block colors; untinted blocks report white, which leaves
        // the skin unscaled.
        return new Color(Minecraft.func_71410_x().func_184125_al().func_228054_a_(blockState, world, blockPos, 0));
    }
}
