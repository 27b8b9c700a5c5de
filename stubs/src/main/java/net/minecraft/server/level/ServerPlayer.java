// Stand-in for Minecraft's ServerPlayer (the host is not available here): a player on the integrated server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final String name;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    @Override
    public String getScoreboardName() { return name; }

    @Override
    public boolean m_7500_() { return f_8941_.m_9295_(); }
}
