/*
 * Drives the mod end to end through the client start in Main: a temporary game folder gets a
 * client config, Main.start constructs the mod, and each test places blocks around a fresh creeper
 * and checks the texture location the renderer gives. assertSkin compares that texture pixel by
 * pixel with the block image, scaled by a tint.
 */
package com.jaltetro.chromatocreeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.management.UnixOperatingSystemMXBean;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the mod as the client start joins it, under the Mixin agent, with one config for the whole run
// (Config and ChromatoCache keep what they hold for the life of the JVM).
class ChromatoCreeperTest {
    /**
     * A white tint keeps every channel, since scale(v, 0xFF) = v * 255 / 255 = v.
     */
    private static final int WHITE = 0xFFFFFF;
    /**
     * Equals CreeperRenderer's own location, as a bare path takes the minecraft namespace.
     */
    private static final ResourceLocation DEFAULT = new ResourceLocation("minecraft:textures/entity/creeper/creeper.png");
    // Each list starts with an entry that does not parse. Dirt is ignored by name, which the defaults don't;
    // coal ore and grass block are ignored too, but have replace rules.
    private static final String CONFIG = "[Ignore]\n"
            + "\"Ignore Class\" = [\"no.such.Block\", \"net.minecraft.block.ContainerBlock\"]\n"
            + "\"Ignore Material\" = [\"minecraft:no_such_block\", \"minecraft:air\", \"minecraft:glass\", \"minecraft:grass_block\"]\n"
            + "\"Ignore ResourceLocation\" = [\"minecraft:dirt\", \"minecraft:coal_ore\"]\n"
            + "[Replace]\n"
            + "\"Replace BlockState\" = [[\"minecraft:dirt\", \"minecraft:no_such_block\"], [\"minecraft:coal_ore\", \"minecraft:stone\"]]\n"
            + "\"Replace TexturePath\" = [[\"minecraft:grass_block\", \"minecraft:block/grass_block_top\"]]\n";

    private static final World world = new World();
    private static Path game;
    private static CreeperRenderer renderer;
    /**
     * Grows by 10 per creeper, so each creeper stands in its own column: x = 10, 20 and so on.
     */
    private static int column = 0;

    /**
     * The config is written before Main.start, which reads it while loading the mod.
     */
    @BeforeAll
    static void start(@TempDir Path folder) throws Exception {
        game = folder;
        Files.createDirectories(game.resolve("config"));
        Files.write(game.resolve("config/chromatocreeper-client.toml"), CONFIG.getBytes());
        Main.start(game, ChromatoCreeper.class);
        renderer = new CreeperRenderer(new EntityRendererManager());
    }

    // A new creeper in a column of its own, with these blocks at its position, below and above.
    private static CreeperEntity creeper(Block own, Block below, Block above) {
        BlockPos position = new BlockPos(column += 10, 64, 0);
        place(position, own, below, above);
        return new CreeperEntity(world, position);
    }

    /**
     * Sets all three positions, so calling it again on a creeper's position swaps every block
     * around it.
     */
    private static void place(BlockPos position, Block own, Block below, Block above) {
        world.setBlock(position, own);
        world.setBlock(position.func_177977_b(), below);
        world.setBlock(position.func_177984_a(), above);
    }

    private static ResourceLocation texture(CreeperEntity creeper) {
        return renderer.func_110775_a(creeper);
    }

    // The skin is the block texture tiled every 16 pixels, scaled by the tint, in NativeImage's ABGR order.
    private static void assertSkin(String blockTexture, int tint, ResourceLocation skin) throws IOException {
        BufferedImage block = ImageIO.read(ClassLoader.getSystemResource("assets/minecraft/textures/block/" + blockTexture + ".png"));
        // Only a location registered with the texture manager has an image to read, so DEFAULT
        // cannot be checked here.
        NativeImage image = Minecraft.func_71410_x().func_110434_K().getTexture(skin).func_195414_e();
        for (int x = 0; x < 64; ++x)
            for (int y = 0; y < 32; ++y) {
                Color color = new Color(block.getRGB(x % 16, y % 16), true);
                // Example: alpha 255, red 200, green 100, blue 50 under tint 0x80C040 give red
                // 100, green 75, blue 12, stored as 0xFF0C4B64.
                int abgr = color.getAlpha() << 24 | scale(color.getBlue(), tint) << 16
                        | scale(color.getGreen(), tint >> 8) << 8 | scale(color.getRed(), tint >> 16);
                assertEquals(abgr, image.func_195709_a(x, y), "pixel " + x + "," + y);
            }
    }

    /**
     * Needs a Unix JVM, since the cast is to com.sun.management's Unix bean.
     */
    private static long openFiles() {
        return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
    }

    private static int scale(int value, int tint) {
        // Takes the tint's low byte over 255 and truncates, so callers shift the channel down
        // first; scale(255, 0x80) = 128.
        return (int) (value * (tint & 0xFF) / 255f);
    }

    @Test
    void camouflageTilesTheBlockTexture() throws IOException {
        assertSkin("stone", WHITE, texture(creeper(Blocks.AIR, Blocks.STONE, Blocks.AIR)));
    }

    @Test
    void cacheReusesTheSkinForTheSameBlockAndTintAndScalesByAnother() throws IOException {
        ResourceLocation first = texture(creeper(Blocks.SAND, Blocks.AIR, Blocks.AIR));
        assertEquals(first, texture(creeper(Blocks.AIR, Blocks.SAND, Blocks.AIR)));
        // With sand now tinted, the next sand creeper is expected to get a new location, so the
        // tint is part of what picks a cached skin.
        Minecraft.func_71410_x().func_184125_al().register(0x80C040, Blocks.SAND);
        // Reading the sand image is expected to leave no file descriptor open.
        long open = openFiles();
        ResourceLocation tinted = texture(creeper(Blocks.SAND, Blocks.AIR, Blocks.AIR));
        assertEquals(open, openFiles(), "files left open");
        assertNotEquals(first, tinted);
        assertSkin("sand", 0x80C040, tinted);
    }

    @Test
    void fallbackKeepsTheLastTextureElseTheDefault() throws IOException {
        CreeperEntity creeper = creeper(Blocks.AIR, Blocks.AIR, Blocks.AIR);
        // Air on all three sides gives no block, so the default is expected.
        assertEquals(DEFAULT, texture(creeper));
        ResourceLocation stone = texture(creeper(Blocks.AIR, Blocks.STONE, Blocks.AIR));
        place(creeper.position, Blocks.AIR, Blocks.STONE, Blocks.AIR);
        assertEquals(stone, texture(creeper));
        place(creeper.position, Blocks.AIR, Blocks.AIR, Blocks.AIR);
        // All air again: the last skin stays rather than DEFAULT.
        assertEquals(stone, texture(creeper));
        // Obsidian's texture is not an image, so no skin is made; that is kept, and a texture put there later
        // is not read.
        Path obsidian = Files.createDirectories(game.resolve("resources/assets/minecraft/textures/block")).resolve("obsidian.png");
        Files.write(obsidian, "not an image".getBytes());
        place(creeper.position, Blocks.OBSIDIAN, Blocks.AIR, Blocks.AIR);
        assertEquals(stone, texture(creeper));
        Files.copy(ClassLoader.getSystemResourceAsStream("assets/minecraft/textures/block/cobblestone.png"), obsidian, StandardCopyOption.REPLACE_EXISTING);
        assertEquals(stone, texture(creeper));
    }

    @Test
    void renderTypeIsTranslucentWithTheSameTextureUnlessInvisible() {
        CreeperEntity creeper = creeper(Blocks.AIR, Blocks.STONE, Blocks.AIR);
        // Visible and not glowing gives entity_translucent, where LivingRenderer alone gives
        // entity_cutout_no_cull.
        RenderType type = renderer.render(creeper, false, false);
        assertEquals("entity_translucent", type.name);
        assertEquals(texture(creeper), type.texture);
        assertNull(renderer.render(creeper, true, false));
        assertEquals("outline", renderer.render(creeper, true, true).name);
    }

    @Test
    void configFileChangesTheChosenBlock() throws IOException {
        // Dirt below is ignored by name and its replace entry does not parse, so the scan goes on
        // to stone above.
        assertSkin("stone", WHITE, texture(creeper(Blocks.AIR, Blocks.DIRT, Blocks.STONE)));
    }

    @Test
    void scanTakesOwnBlockThenBelowThenAbove() throws IOException {
        // Each row drops the block that won the row before.
        assertSkin("oak_planks", WHITE, texture(creeper(Blocks.OAK_PLANKS, Blocks.STONE, Blocks.COBBLESTONE)));
        assertSkin("stone", WHITE, texture(creeper(Blocks.AIR, Blocks.STONE, Blocks.COBBLESTONE)));
        assertSkin("cobblestone", WHITE, texture(creeper(Blocks.AIR, Blocks.AIR, Blocks.COBBLESTONE)));
    }

    @Test
    void fluidCountsInPlaceOfItsBlock() throws IOException {
        // Seagrass's block state holds water, so water is expected and stone below is not reached.
        assertSkin("water", WHITE, texture(creeper(Blocks.SEAGRASS, Blocks.STONE, Blocks.AIR)));
    }

    @Test
    void replacedBlocksAreNeverIgnoredAndTakeTheTargetTextureWithTheirOwnTint() throws IOException {
        Minecraft.func_71410_x().func_184125_al().register(0x808080, Blocks.COAL_ORE);
        // Coal ore is ignored by name but replaced by stone, so stone's image comes with coal
        // ore's tint, halving each channel: 255 becomes 128.
        assertSkin("stone", 0x808080, texture(creeper(Blocks.COAL_ORE, Blocks.AIR, Blocks.AIR)));
        // Grass block is ignored by material but has a texture path rule; no color is registered
        // for grass, so the expected tint is white.
        assertSkin("grass_block_top", WHITE, texture(creeper(Blocks.GRASS_BLOCK, Blocks.AIR, Blocks.AIR)));
    }

    @Test
    void ignoresByClassMaterialAndName() {
        // Chest is ignored as a ContainerBlock, glass by material and dirt by name; nothing is
        // left, so DEFAULT is expected.
        assertEquals(DEFAULT, texture(creeper(Blocks.CHEST, Blocks.GLASS, Blocks.DIRT)));
    }
}
