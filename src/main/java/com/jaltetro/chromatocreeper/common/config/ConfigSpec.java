/*
 * Declares the mod's config file layout and defaults with Forge's config builder. The static
 * initializer builds ConfigVals once and keeps both the handle to each entry and the finished
 * spec. Config.load later reads those handles to fill its ignore and replace tables. Entries sit
 * in two sections, Ignore and Replace, each holding a list of strings or of string pairs.
 */
package com.jaltetro.chromatocreeper.common.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ConfigSpec {
    /**
     * The finished spec; the values behind configVals come from the file it describes.
     */
    public static final ForgeConfigSpec configSpec;
    /**
     * Handles read by Config.load; each get() returns the list currently held in the config.
     */
    public static final ConfigVals configVals;

    public static class ConfigVals {
        /**
         * String lists, one entry per class name, block state string or registry name.
         */
        public ForgeConfigSpec.ConfigValue<List<String>> ignoreBlockClasses, ignoreMaterials, ignoreResourceLocations;
        /**
         * Each element is a two-string list with the source block's registry name first and the
         * target second, as Config.load reads them with get(0) and get(1).
         */
        public ForgeConfigSpec.ConfigValue<List<List<String>>> replaceBlockStates, replaceTexturePaths;

        // Defines the config entries and their defaults.
        public ConfigVals(ForgeConfigSpec.Builder builder) {
            // Each push opens a section and needs a matching pop, or later entries would nest
            // inside it.
            builder.comment(" Ignore List").push("Ignore");
            // Full class names loaded with Class.forName. A block matches when it is an instance
            // of the class or of any subclass or implementation. Unknown names are dropped on
            // load.
            ignoreBlockClasses = builder.comment(" Whether the block is one of the instance of the class in following list.").define("Ignore Class",
                    new ArrayList<>(Arrays.asList(
                            "net.minecraft.block.ContainerBlock",
                            "net.minecraft.block.HorizontalBlock",
                            "net.minecraft.block.AbstractCoralPlantBlock",
                            "net.minecraft.block.AbstractBannerBlock",
                            "net.minecraft.block.DoorBlock")));
            // Each entry is parsed as a block state and only its material is kept. Naming one
            // block therefore ignores every block that shares its material, unless that block has
            // a replacement. Entries that fail to parse are skipped.
            ignoreMaterials = builder.comment(" Mod will get a \"Material list\" according to following list.\n"
                            + " Then, check whether the block's material is in \"Material list\".\n"
                            + " WARN: you shouldn't remove \"minecraft:air\" from the list.\n"
                            + "     i.e. \"minecraft:air\"            -> Material.AIR\n"
                            + "          \"minecraft:powered_rail\"   -> Material.MISCELLANEOUS\n"
                            + "          /* #Plants Start */\n"
                            + "          \"minecraft:oak_leaves\"     -> Material.LEAVES\n"
                            + "          \"minecraft:oak_sapling\"    -> Material.PLANTS\n"
                            + "          \"minecraft:kelp\"           -> Material.OCEAN_PLANT\n"
                            + "          \"minecraft:grass\"          -> Material.TALL_PLANTS\n"
                            + "          \"minecraft:warped_roots\"   -> Material.NETHER_PLANTS\n"
                            + "          \"minecraft:seagrass\"       -> Material.SEA_GRASS\n"
                            + "          \"minecraft:pumpkin\"        -> Material.GOURD\n"
                            + "          \"minecraft:cactus\"         -> Material.CACTUS\n"
                            + "          /* #Plants End */\n"
                            + "          \"minecraft:fire\"           -> Material.FIRE\n"
                            + "          \"minecraft:glass\"          -> Material.GLASS\n"
                            + "          \"minecraft:nether_portal\"  -> Material.PORTAL\n"
                            + "          \"minecraft:anvil\"          -> Material.ANVIL\n"
                            + "          \"minecraft:sponge\"         -> Material.SPONGE\n"
                            + "          \"minecraft:tnt\"            -> Material.TNT")
                    .define("Ignore Material",
                            new ArrayList<>(Arrays.asList(
                                    "minecraft:air",
                                    "minecraft:powered_rail",
                                    "minecraft:oak_leaves",
                                    "minecraft:oak_sapling",
                                    "minecraft:kelp",
                                    "minecraft:grass",
                                    "minecraft:warped_roots",
                                    "minecraft:seagrass",
                                    "minecraft:pumpkin",
                                    "minecraft:cactus",
                                    "minecraft:fire",
                                    "minecraft:glass",
                                    "minecraft:nether_portal",
                                    "minecraft:anvil",
                                    "minecraft:sponge",
                                    "minecraft:tnt")));
            // Exact registry names compared with the block's full registry name string, such as
            // "minecraft:chain"; no class or material lookup is involved.
            ignoreResourceLocations = builder.comment(" Whether the block is in following list.").define("Ignore ResourceLocation",
                    new ArrayList<>(Arrays.asList(
                            "minecraft:chain",
                            "minecraft:barrier",
                            "minecraft:iron_bars",
                            "minecraft:bamboo_sapling",
                            "minecraft:lantern",
                            "minecraft:soul_lantern",
                            "minecraft:cauldron",
                            "minecraft:cake",
                            "minecraft:stonecutter",
                            "minecraft:jigsaw",
                            "minecraft:composter",
                            "minecraft:smithing_table",
                            "minecraft:fletching_table",
                            "minecraft:cartography_table",
                            "minecraft:crafting_table",
                            "minecraft:cobweb",
                            "minecraft:redstone_lamp",
                            "minecraft:spawner")));
            // Closes Ignore so that Replace sits at the top level rather than inside it.
            builder.pop();
            builder.comment(" Replace List").push("Replace");
            // The target is parsed as a full block state string, so properties may be given; the
            // source is a bare registry name. A block listed here or in Replace TexturePath is
            // never ignored, even when an Ignore rule matches it. The replacement changes which
            // texture is drawn and the cache key, while the tint is still taken from the original
            // block at its position.
            replaceBlockStates = builder.comment(" Give a mapping list to override.").define("Replace BlockState",
                    new ArrayList<>(Arrays.asList(
                            Arrays.asList("minecraft:furnace", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:dispenser", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:piston", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:sticky_piston", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:piston_head", "minecraft:oak_planks"),
                            Arrays.asList("minecraft:dropper", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:observer", "minecraft:cobblestone"),
                            Arrays.asList("minecraft:coal_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:diamond_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:emerald_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:gold_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:iron_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:lapis_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:redstone_ore", "minecraft:stone"),
                            Arrays.asList("minecraft:nether_gold_ore", "minecraft:netherrack"),
                            Arrays.asList("minecraft:nether_quartz_ore", "minecraft:netherrack"),
                            Arrays.asList("minecraft:lectern", "minecraft:oak_planks"),
                            Arrays.asList("minecraft:bookshelf", "minecraft:oak_planks"),
                            Arrays.asList("minecraft:end_portal_frame", "minecraft:end_stone"),
                            Arrays.asList("minecraft:enchanting_table", "minecraft:obsidian"),
                            Arrays.asList("minecraft:respawn_anchor", "minecraft:crying_obsidian"))));
            // The target is a texture path without folder or extension. pickTexture prefixes
            // "textures/" and appends ".png", so "minecraft:block/grass_block_top" loads
            // "minecraft:textures/block/grass_block_top.png". Unlike Replace BlockState, only the
            // drawn image changes, and the cache key still uses the original block.
            replaceTexturePaths = builder.comment(" This mod picks block's texture from BlockModelShapes in runtime,\n"
                            + " and usually choose the side of block. Sometimes, it's not what we want.\n"
                            + " So, the following list will replace the pattern in actual got TexturePath.\n"
                            + "     i.e. [\"minecraft:crimson_nylium\", \"minecraft:block/crimson_nylium\"] means:\n"
                            + "          for \"Block{minecraft:crimson_nylium}\"\n"
                            + "          get \"block/crimson_nylium_side.png\" in \"minecraft/\" from BlockModelShapes\n"
                            + "          change it to block/crimson_nylium.png in \"minecraft/\"")
                    .define("Replace TexturePath",
                            new ArrayList<>(Arrays.asList(
                                    Arrays.asList("minecraft:crimson_nylium", "minecraft:block/crimson_nylium"),
                                    Arrays.asList("minecraft:warped_nylium", "minecraft:block/warped_nylium"),
                                    Arrays.asList("minecraft:grass_block", "minecraft:block/grass_block_top"),
                                    Arrays.asList("minecraft:grass_path", "minecraft:block/grass_path_top"),
                                    Arrays.asList("minecraft:podzol", "minecraft:block/podzol_top"),
                                    Arrays.asList("minecraft:mycelium", "minecraft:block/mycelium_top"))));
            // Ends the Replace section.
            builder.pop();
        }
    }

    static {
        // configure calls the ConfigVals constructor with a fresh builder, then builds the spec
        // and returns both. Running in a static initializer sets the two final fields once, when
        // the class is first used.
        final Pair<ConfigVals, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ConfigVals::new);
        configSpec = specPair.getRight();
        configVals = specPair.getLeft();
    }
}
