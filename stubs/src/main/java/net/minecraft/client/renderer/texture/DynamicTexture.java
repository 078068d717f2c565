// Stand-in for Minecraft's DynamicTexture: a texture made at run time from an image.
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
    private final NativeImage image;

    public DynamicTexture(NativeImage image) { this.image = image; }

    public NativeImage func_195414_e() { return image; }
}
