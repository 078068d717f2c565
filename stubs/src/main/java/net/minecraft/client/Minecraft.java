// Stand-in for the Minecraft client: its block model shapes, resources, textures and block colors.
package net.minecraft.client;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;
    private final Path gameDir;
    private final TextureManager textureManager = new TextureManager();
    private final BlockColors blockColors = new BlockColors();

    // The running client, for a game folder.
    public Minecraft(Path gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }
    public BlockRendererDispatcher func_175602_ab() { return new BlockRendererDispatcher(); }
    public ResourceManager func_195551_G() { return new ResourceManager(); }
    public TextureManager func_110434_K() { return textureManager; }
    public BlockColors func_184125_al() { return blockColors; }

    public static class BlockRendererDispatcher {
        public BlockModelShapes func_175023_a() { return new BlockModelShapes(); }
    }

    public static class BlockModelShapes {
        // A block's sprite is named "<namespace>:block/<path>" after the block.
        public TextureAtlasSprite func_178122_a(BlockState state) {
            ResourceLocation block = state.func_177230_c().getRegistryName();
            // The sprite is named after the block here; Minecraft gives the model's particle
            // sprite, which can differ, as grass block's is dirt.
            return new TextureAtlasSprite(new ResourceLocation(block.func_110624_b(), "block/" + block.func_110623_a()));
        }
    }

    public static class TextureAtlasSprite {
        private final ResourceLocation name;

        TextureAtlasSprite(ResourceLocation name) { this.name = name; }

        public ResourceLocation func_195668_m() { return name; }
    }

    // Reads "assets/<namespace>/<path>" from the class path, else from the game folder's resources/.
    public class ResourceManager {
        public Resource func_199002_a(ResourceLocation location) throws IOException {
            String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
            InputStream in = ClassLoader.getSystemResourceAsStream(path);
            return new Resource(in != null ? in : new FileInputStream(gameDir.resolve("resources").resolve(path).toFile()));
        }
    }

    public static class Resource {
        private final InputStream in;

        Resource(InputStream in) { this.in = in; }

        public InputStream func_199027_b() { return in; }
    }

    public static class TextureManager {
        private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

        // Registers the texture under a new location "dynamic/<name>_<n>".
        public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
            // The number counts every texture held, unlike Minecraft, which keeps a counter for
            // each name.
            ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + (textures.size() + 1));
            textures.put(location, texture);
            return location;
        }

        public DynamicTexture getTexture(ResourceLocation location) { return textures.get(location); }
    }

    public static class BlockColors {
        private final Map<Block, Integer> colors = new HashMap<>();

        public void register(int color, Block block) { colors.put(block, color); }

        // The color registered for the block, else white (-1).
        public int func_228054_a_(BlockState state, World world, BlockPos pos, int tintIndex) {
            // World, position and tint index are ignored; Minecraft hands them to the block's
            // color handler.
            return colors.getOrDefault(state.func_177230_c(), -1);
        }
    }
}
