package com.jaltetro.chromatocreeper.common;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;

// To cache generated creeper texture.
public class ChromatoCache {
    /**
     * Static and unsynchronized, with no eviction: each distinct block and tint pair keeps a
     * registered texture for the life of the client.
     */
    private static final HashMap<String, ResourceLocation> cache = new HashMap<>();

    public static ResourceLocation get(String hash) {
        return cache.get(hash);
    }

    public static boolean contains(String hash) {
        return cache.containsKey(hash);
    }

    /**
     * A null location may be stored here, which get() cannot tell apart from a miss; contains() can.
     */
    public static ResourceLocation put(String hash, ResourceLocation resourceLocation) {
        return cache.put(hash, resourceLocation);
    }
}
