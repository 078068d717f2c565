// Stand-in for Minecraft's ChestBlock, a ContainerBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class ChestBlock extends ContainerBlock {
    public ChestBlock() { super(Material.WOOD); }
}
