// Stand-in for Minecraft's CreeperEntity: its world, position, invisibility and glowing; not final, so a mixin can add to it.
package net.minecraft.entity.monster;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CreeperEntity {
    private final World world;
    public BlockPos position;
    public boolean invisible, glowing;

    public CreeperEntity(World world, BlockPos position) {
        this.world = world;
        this.position = position;
    }

    public BlockPos func_233580_cy_() { return position; }
    public World func_130014_f_() { return world; }
}
