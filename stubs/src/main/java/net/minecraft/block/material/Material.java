// Stand-in for Minecraft's Material: the kinds of the stand-in blocks, compared by identity.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(), ROCK = new Material(), EARTH = new Material(), ORGANIC = new Material(),
            SAND = new Material(), WOOD = new Material(), WATER = new Material(), SEA_GRASS = new Material(), GLASS = new Material();
}
