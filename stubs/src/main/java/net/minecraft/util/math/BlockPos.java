// Stand-in for Minecraft's BlockPos: the position of a block.
package net.minecraft.util.math;

public class BlockPos {
    public final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }
    public BlockPos func_177984_a() { return new BlockPos(x, y + 1, z); }

    @Override
    public boolean equals(Object other) { return other instanceof BlockPos && toString().equals(other.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    /**
     * Minecraft's BlockPos prints its fields by name instead.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
