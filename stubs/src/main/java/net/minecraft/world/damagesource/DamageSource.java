// Stand-in for Minecraft's DamageSource (the host is not available here): a cause of damage and its attacker.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity attacker;

    public DamageSource(String msgId, Entity attacker) {
        this.msgId = msgId;
        this.attacker = attacker;
    }

    public Entity m_7639_() { return attacker; }
    public String getMsgId() { return msgId; }
}
