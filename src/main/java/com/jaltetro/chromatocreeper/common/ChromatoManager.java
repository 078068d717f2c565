/*
 * Chooses the block a creeper is in, standing on or under, and returns the skin for it. scanBlock
 * picks the block. getTexture turns it into a BlockTexture and looks its hash up in ChromatoCache,
 * generating through ChromatoCreator on a miss. Each non-null result is stored on the creeper
 * through ILastTextureCacher, which also supplies the fallback.
 */
package com.jaltetro.chromatocreeper.common;

import com.jaltetro.chromatocreeper.common.config.Config;

import java.util.ArrayList;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ChromatoManager {
    private static class SelectBlock {
        public BlockPos blockPos;
        public BlockState blockState;

        public SelectBlock(BlockPos blockPos, BlockState blockState) {
            this.blockPos = blockPos;
            this.blockState = blockState;
        }
    }

    @Nullable
    private static SelectBlock scanBlock(CreeperEntity creeperEntity) {
        // Order matters: the creeper's own block, then the one below, then the one above. The
        // first one not ignored wins.
        ArrayList<BlockPos> scanList = new ArrayList<>();
        BlockPos position = creeperEntity.func_233580_cy_();
        scanList.add(position);
        scanList.add(position.func_177977_b());
        scanList.add(position.func_177984_a());

        SelectBlock selectBlock = null;
        World world = creeperEntity.func_130014_f_();
        for (BlockPos blockPos : scanList) {
            BlockState blockState = world.func_180495_p(blockPos);
            FluidState fluidState = world.func_204610_c(blockPos);
            // Fluid takes precedence over the block.
            if (!fluidState.func_206888_e())
                blockState = fluidState.func_206883_i();
            // We've got a block to be chosen.
            if (!Config.isIgnoreBlock(blockState)) {
                selectBlock = new SelectBlock(blockPos, blockState);
                break;
            }
        }
        // Null when all three positions are ignored.
        return selectBlock;
    }

    @Nullable
    public static ResourceLocation getTexture(CreeperEntity creeperEntity) {
        World world = creeperEntity.func_130014_f_();
        SelectBlock selectBlock = scanBlock(creeperEntity);
        // When no texture is obtained, fall back to the last texture of this creeper.
        return Optional.ofNullable(selectBlock).map( s_block -> {
            BlockTexture blockTexture = BlockTexture.pick(world, s_block.blockPos, s_block.blockState);
            // A texture that could not be made is cached as null and not tried again.
            if (ChromatoCache.contains(blockTexture.hash()))
                return ChromatoCache.get(blockTexture.hash());
            // Reached only on a cache miss, so get() yields null here and generation always runs.
            return Optional.ofNullable(ChromatoCache.get(blockTexture.hash())).orElseGet(() -> {
                // Generate and cache a new creeper texture on cache miss.
                ResourceLocation resourceLocation = ChromatoCreator.generateTexture(blockTexture.blockState, blockTexture.intensity);
                ChromatoCache.put(blockTexture.hash(), resourceLocation);
                return resourceLocation;
            });
        }).map(r -> {
            ((ILastTextureCacher) creeperEntity).putLastTexture(r);
            // Optional.map drops a null texture, so a failed or null-cached generation falls back
            // to the last texture instead of overwriting it.
            return r;
        }).orElse(((ILastTextureCacher) creeperEntity).getLastTexture());
    }
}
