// Stand-in for Minecraft's MobRenderer, the renderer of mobs.
package net.minecraft.client.renderer.entity;

public abstract class MobRenderer<T, M> extends LivingRenderer<T, M> {
    public MobRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }
}
