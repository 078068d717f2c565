// Stand-in for Minecraft's BlockStateArgument: parses a block name into its default state.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

public class BlockStateArgument {
    public BlockStateInput parse(StringReader reader) throws CommandSyntaxException {
        // Takes all the rest as the name; Minecraft's parser also reads properties and tags.
        String name = reader.readRemaining();
        Block block = Blocks.get(new ResourceLocation(name));
        if (block == null)
            throw new CommandSyntaxException("Unknown block type '" + name + "'");
        return new BlockStateInput(block.getDefaultState());
    }

    public static class BlockStateInput {
        private final BlockState state;

        BlockStateInput(BlockState state) { this.state = state; }

        public BlockState func_197231_a() { return state; }
    }
}
