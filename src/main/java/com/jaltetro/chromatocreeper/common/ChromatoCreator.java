/*
 * Builds a 64x32 creeper skin from a block's texture and registers it as a dynamic texture.
 * generateTexture gets the texture path from pickTexture and opens that image, the bundled overlay
 * and the map through getResource. It then paints each pixel the map marks with mixColors, which
 * blends the block and overlay colors and applies the tint. Any read failure gives null instead of
 * a texture.
 */
package com.jaltetro.chromatocreeper.common;

import com.jaltetro.chromatocreeper.common.config.Config;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.util.ResourceLocation;

public class ChromatoCreator {
    /**
     * Mask image: only pixels that are exactly opaque black here get painted, and all others stay
     * transparent.
     */
    private static final ResourceLocation CREEPER_MAP_TEXTURE = new ResourceLocation("chromatocreeper", "textures/creeper_map.png");
    private static final ResourceLocation CREEPER_OVERLAY_TEXTURE = new ResourceLocation("chromatocreeper", "textures/creeper_overlay.png");
    private static final int CREEPER_WIDTH = 64;
    private static final int CREEPER_HEIGHT = 32;
    /**
     * Side of one block texture tile. The block image repeats every 16 pixels in both directions
     * across the skin, so it must be at least 16x16.
     */
    private static final int BLOCK_WIDTH = 16;

    private static ResourceLocation pickTexture(BlockState blockState) {
        // A configured path for the block's registry name wins; otherwise the sprite the block
        // model shapes give for the state is used. For example, "minecraft:block/grass_block_top"
        // becomes "minecraft:textures/block/grass_block_top.png".
        ResourceLocation resourceLocation = Optional.ofNullable(Config.replaceTexturePath(blockState)).orElseGet(() ->
                Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178122_a(blockState).func_195668_m());
        // Transfer texture path to resource location.
        // i.e. stone.png => textures/stone.png
        return new ResourceLocation(resourceLocation.func_110624_b(), "textures/" + resourceLocation.func_110623_a() + ".png");
    }

    /**
     * Opens the resource through the game's resource manager. A missing resource comes out as an
     * IOException, which generateTexture catches.
     */
    private static InputStream getResource(ResourceLocation resourceLocation) throws IOException {
        return Minecraft.func_71410_x().func_195551_G().func_199002_a(resourceLocation).func_199027_b();
    }

    // Generating the creeper picture by picture algorithm.
    public static ResourceLocation generateTexture(BlockState blockState, Color intensity) {
        ResourceLocation blockTexturePath = pickTexture(blockState);
        BufferedImage blockImage, overlayImage, mapImage;
        // try-with-resources closes all three streams even when one read fails partway.
        try (InputStream blockStream = getResource(blockTexturePath);
             InputStream overlayStream = getResource(CREEPER_OVERLAY_TEXTURE);
             InputStream mapStream = getResource(CREEPER_MAP_TEXTURE)) {
            blockImage = ImageIO.read(blockStream);
            overlayImage = ImageIO.read(overlayStream);
            mapImage = ImageIO.read(mapStream);
            // ImageIO gives null for a file that no image reader takes.
            if (blockImage == null || overlayImage == null || mapImage == null)
                throw new IOException("not an image");
        } catch (IOException e) {
            System.err.println("Cannot make a creeper texture from " + blockTexturePath + ": " + e);
            // ChromatoManager caches this null, so the same block texture is not tried again.
            return null;
        }

        // Image objects support RGBA color model.
        NativeImage nativeImage = new NativeImage(NativeImage.PixelFormat.RGBA, CREEPER_WIDTH, CREEPER_HEIGHT, false);
        // Makes new creeper skin transparent by default.
        nativeImage.func_195715_a(0, 0, CREEPER_WIDTH, CREEPER_HEIGHT, new Color(0, 0, 0, 0).getRGB());
        // Overlay and map are read directly at (x, y), so both must cover the full 64x32 skin.
        for (int x = 0; x < CREEPER_WIDTH; ++x)
            for (int y = 0; y < CREEPER_HEIGHT; ++y) {
                Color blockPixelColor = new Color(blockImage.getRGB(x % BLOCK_WIDTH, y % BLOCK_WIDTH), true);
                Color overlayPixelColor = new Color(overlayImage.getRGB(x, y), true);
                // Mask filter.
                if (mapImage.getRGB(x, y) == Color.black.getRGB()) {
                    Color result = mixColors(blockPixelColor, overlayPixelColor, intensity);
                    nativeImage.func_195700_a(x, y, result.getRGB());
                }
            }
        // Register the result as a new dynamic texture.
        return Minecraft.func_71410_x().func_110434_K().func_110578_a("chromatocreeper", new DynamicTexture(nativeImage));
    }

    private static Color mixColors(Color base, Color overlay, Color intensity) {
        // Alpha-blend the overlay onto the base, then scale by the tint intensity.
        float ratio = (float) overlay.getAlpha() / 255;
        // Worked example: with overlay alpha 0 the ratio is 0, so base red 200 with tint red 128
        // gives 200 * 128 / 255 ≈ 100.39, cast down to 100. With overlay alpha 255 the overlay
        // channel fully replaces the base before tinting.
        int r = (int) ((base.getRed() * (1 - ratio) + overlay.getRed() * ratio) * intensity.getRed() / 255);
        int g = (int) ((base.getGreen() * (1 - ratio) + overlay.getGreen() * ratio) * intensity.getGreen() / 255);
        int b = (int) ((base.getBlue() * (1 - ratio) + overlay.getBlue() * ratio) * intensity.getBlue() / 255);
        // Alpha comes only from the block pixel, so transparent parts of the block texture stay
        // transparent whatever the overlay holds.
        int a = base.getAlpha();
        // NativeImage pixels are ABGR, so red and blue are swapped here.
        return new Color(b, g, r, a);
    }
}
