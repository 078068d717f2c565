// Stand-in for Minecraft's CreeperModel: the creeper's model.
package net.minecraft.client.renderer.entity.model;

public class CreeperModel<T> {
}
