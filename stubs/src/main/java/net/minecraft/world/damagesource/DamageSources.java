// Stand-in for Minecraft's DamageSources (the host is not available here): a level's damage sources (fall and magic shared).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource fall = new DamageSource("fall", null);
    private final DamageSource magic = new DamageSource("magic", null);

    public DamageSource m_268989_() { return fall; }
    public DamageSource m_269425_() { return magic; }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
}
