// Stand-in for Minecraft's LivingRenderer: draws an entity's model with a texture and render type.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class LivingRenderer<T, M> {
    protected LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
    }

    public abstract ResourceLocation func_110775_a(T entity);

    protected RenderType func_230496_a_(T entity, boolean visible, boolean visibleToPlayer, boolean glowing) {
        return new RenderType("entity_cutout_no_cull", func_110775_a(entity));
    }

    // Draws one frame of the entity, giving the render type it drew with.
    public RenderType render(T entity) { return func_230496_a_(entity, true, false, false); }
}
