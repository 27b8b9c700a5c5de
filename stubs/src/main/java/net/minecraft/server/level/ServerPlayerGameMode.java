// Stand-in for Minecraft's ServerPlayerGameMode (the host is not available here): a player's game mode and the use of an item.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public boolean m_9295_() { return gameType == GameType.CREATIVE; }

    public boolean m_143473_(GameType type) {
        boolean changed = type != gameType;
        gameType = type;
        return changed;
    }

    /** A right-click with the stack: refused while the item is cooling down. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41720_().m_7203_(level, player, hand).getResult();
    }
}
