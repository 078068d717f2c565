// Stand-in for Minecraft's EntityRendererManager, handed to each renderer.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
