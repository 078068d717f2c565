// Stand-in for Minecraft's CreeperRenderer: draws a creeper with the default creeper texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.ResourceLocation;

public class CreeperRenderer extends MobRenderer<CreeperEntity, CreeperModel<CreeperEntity>> {
    private static final ResourceLocation field_110830_f = new ResourceLocation("textures/entity/creeper/creeper.png");

    public CreeperRenderer(EntityRendererManager renderManager) {
        // No charge layer is added, unlike Minecraft's CreeperRenderer.
        super(renderManager, new CreeperModel<>(), 0.5F);
    }

    @Override
    public ResourceLocation func_110775_a(CreeperEntity entity) { return field_110830_f; }
}
