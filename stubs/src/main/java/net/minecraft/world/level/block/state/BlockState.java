// Stand-in for Minecraft's BlockState (the host is not available here): a state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    public BlockState(Block owner) {
    }
}
