/*
 * Per-creeper store for its most recent skin, used as fallback.
 */
package com.jaltetro.chromatocreeper.common;

import net.minecraft.util.ResourceLocation;

public interface ILastTextureCacher {
    ResourceLocation getLastTexture();
    void putLastTexture(ResourceLocation resourceLocation);
}
