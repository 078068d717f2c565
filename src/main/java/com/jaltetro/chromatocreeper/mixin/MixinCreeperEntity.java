/*
 * Adds a per-creeper texture slot to each CreeperEntity, read and written through the
 * ILastTextureCacher getter and setter.
 */
package com.jaltetro.chromatocreeper.mixin;

import com.jaltetro.chromatocreeper.common.ILastTextureCacher;

import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(CreeperEntity.class)
public class MixinCreeperEntity implements ILastTextureCacher {

    /**
     * Stays null until putLastTexture is called, so getLastTexture can return null.
     */
    private ResourceLocation lastTexture = null;

    @Override
    public ResourceLocation getLastTexture() {
        return lastTexture;
    }

    @Override
    public void putLastTexture(ResourceLocation lastTextureIn) {
        this.lastTexture = lastTextureIn;
    }

}
