// Stand-in for Minecraft's LivingRenderer: draws an entity's model with a texture and render type.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class LivingRenderer<T, M> {
    protected LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
    }

    public abstract ResourceLocation func_110775_a(T entity);

    // Visible: the model's own type; else only its outline when glowing, or nothing (null).
    protected RenderType func_230496_a_(T entity, boolean visible, boolean visibleToPlayer, boolean glowing) {
        if (visible)
            return new RenderType("entity_cutout_no_cull", func_110775_a(entity));
        return glowing ? new RenderType("outline", func_110775_a(entity)) : null;
    }

    // Draws one frame of the entity, giving the render type it drew with, or null when it is not drawn.
    public RenderType render(T entity, boolean invisible, boolean glowing) { return func_230496_a_(entity, !invisible, false, glowing); }
}
