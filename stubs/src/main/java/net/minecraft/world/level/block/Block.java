// Stand-in for Minecraft's Block (the host is not available here): a block and its states.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block {
    private final StateDefinition<Block, BlockState> stateDefinition = new StateDefinition<>(new BlockState(this));

    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }
}
