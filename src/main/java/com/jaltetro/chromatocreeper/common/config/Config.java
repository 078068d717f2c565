package com.jaltetro.chromatocreeper.common.config;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.command.arguments.BlockStateArgument;
import net.minecraft.util.ResourceLocation;

public class Config {
    /* Config data split into two parts: ignore rule and replace rule.
       For no feature of mapping class instances now, I just check whether an object is
       an instance of a class via `isInstance()`. */

     // For some blocks we don't want, such as:
     //    chain, it's too small a face to display well.
     //    crafting table, it's hard to see.
     // So, there ignore config items.
    public static ArrayList<Class<?>> ignoreBlockClasses = new ArrayList<>();
    /**
     * Materials are taken from the default state of each listed block, so one entry ignores every
     * block sharing that material.
     */
    public static HashSet<Material> ignoreMaterials = new HashSet<>();
    public static HashSet<String> ignoreResourceLocations = new HashSet<>();
     // Replacement of the block state or the texture path, keyed by block registry name.
    public static HashMap<String, BlockState> replaceBlockStates = new HashMap<>();
    public static HashMap<String, ResourceLocation> replaceTexturePaths = new HashMap<>();

    /**
     * Lists are only added to, never cleared, so calling this again keeps old entries.
     */
    public static void load() {
        // Entries that fail to parse are skipped.
        for (String classType : ConfigSpec.configVals.ignoreBlockClasses.get())
            try {
                ignoreBlockClasses.add(Class.forName(classType));
            } catch (ClassNotFoundException ignored) {
            }
        for (String material : ConfigSpec.configVals.ignoreMaterials.get())
            try {
                ignoreMaterials.add(
                        new BlockStateArgument().parse(new StringReader(material))
                                .func_197231_a().func_185904_a()
                );
            } catch (CommandSyntaxException ignored) {
            }
        ignoreResourceLocations.addAll(ConfigSpec.configVals.ignoreResourceLocations.get());

        // Each pair is [registry name, block state string]; a pair with fewer than two items
        // throws and is not caught.
        for (List<String> map : ConfigSpec.configVals.replaceBlockStates.get())
            try {
                String fromRegistryName = map.get(0);
                BlockState toBlockState = new BlockStateArgument().parse(new StringReader(map.get(1))).func_197231_a();
                replaceBlockStates.put(fromRegistryName, toBlockState);
            } catch (CommandSyntaxException ignored) {
            }
        for (List<String> map : ConfigSpec.configVals.replaceTexturePaths.get()) {
            String fromRegistryName = map.get(0);
            // No parse check here; an invalid location throws out of load().
            ResourceLocation toTexturePath = new ResourceLocation(map.get(1));
            replaceTexturePaths.put(fromRegistryName, toTexturePath);
        }
    }

    public static boolean isIgnoreBlock(BlockState blockState) {
        Block block = blockState.func_177230_c();
        // A block with a replace rule is never ignored, even if its material or class is listed.
        if (replaceBlockStates.containsKey(block.getRegistryName().toString()) ||
            replaceTexturePaths.containsKey(block.getRegistryName().toString()))
            return false;
        // Air is ignored through its material; removing it lets empty space be chosen.
        if (ignoreMaterials.contains(blockState.func_185904_a()))
            return true;
        if (ignoreResourceLocations.contains(block.getRegistryName().toString()))
            return true;
        for (Class<?> classType : ignoreBlockClasses)
            // Deep filter in subclasses and implementations.
            if (classType.isInstance(block))
                return true;
        return false;
    }

    @Nullable
    public static BlockState replaceBlockState(BlockState blockState) {
        return replaceBlockStates.get(blockState.func_177230_c().getRegistryName().toString());
    }

    @Nullable
    public static ResourceLocation replaceTexturePath(BlockState blockState) {
        return replaceTexturePaths.get(blockState.func_177230_c().getRegistryName().toString());
    }
}
