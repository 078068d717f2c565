// Stand-in for Minecraft's ContainerBlock: the base of blocks that hold items.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class ContainerBlock extends Block {
    protected ContainerBlock(Material material) { super(material); }
}
