// Stand-in for Minecraft's NativeImage: ABGR pixels in memory, written out as PNG.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class NativeImage {
    public enum PixelFormat { RGBA }

    private final int width, height;
    private final int[] pixels;

    public NativeImage(PixelFormat format, int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        // Pixels always start at zero here, whatever clear says; Minecraft leaves them uncleared
        // when clear is false.
        this.pixels = new int[width * height];
    }

    public int func_195709_a(int x, int y) { return pixels[x + y * width]; }
    public void func_195700_a(int x, int y, int abgr) { pixels[x + y * width] = abgr; }

    public void func_195715_a(int x, int y, int width, int height, int abgr) {
        for (int i = x; i < x + width; ++i)
            for (int j = y; j < y + height; ++j)
                func_195700_a(i, j, abgr);
    }

    public void write(Path file) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; ++x)
            for (int y = 0; y < height; ++y) {
                int abgr = func_195709_a(x, y);
                image.setRGB(x, y, abgr & 0xFF00FF00 | (abgr >> 16 & 0xFF) | (abgr & 0xFF) << 16);
            }
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "png", file.toFile());
    }
}
