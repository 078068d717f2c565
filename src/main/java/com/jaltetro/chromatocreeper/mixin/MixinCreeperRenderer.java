package com.jaltetro.chromatocreeper.mixin;

import com.jaltetro.chromatocreeper.common.ChromatoManager;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@SuppressWarnings("WeakerAccess")
@Mixin(CreeperRenderer.class)
public abstract class MixinCreeperRenderer extends MobRenderer<CreeperEntity, CreeperModel<CreeperEntity>> {

    /**
     * Shadowed so the fallback reuses the renderer's own default texture.
     */
    @Final
    @Shadow
    private static ResourceLocation field_110830_f;

    public MixinCreeperRenderer(EntityRendererManager renderManagerIn, CreeperModel<CreeperEntity> entityModelIn, float shadowSizeIn) {
        super(renderManagerIn, entityModelIn, shadowSizeIn);
    }

    @Nonnull
    @Overwrite
    @Override
    public ResourceLocation func_110775_a(CreeperEntity creeperEntity) {
        // A null texture from ChromatoManager falls back to the shadowed default creeper texture,
        // so the @Nonnull contract holds whatever the manager returns.
        return Optional.ofNullable(ChromatoManager.getTexture(creeperEntity)).orElse(field_110830_f);
    }

    @Override
    public RenderType func_230496_a_(CreeperEntity creeperEntity, boolean visible, boolean visibleToPlayer, boolean glowing) {
        // A visible creeper draws translucent, from the overwritten texture method, so the model layer
        // uses the same per-creeper texture as the rest of the renderer; an invisible one is left to the
        // renderer's own choice (outline when glowing, else not drawn).
        return visible ? RenderType.func_228644_e_(this.func_110775_a(creeperEntity)) : super.func_230496_a_(creeperEntity, visible, visibleToPlayer, glowing);
    }

}
