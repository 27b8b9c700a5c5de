// Stand-in for Minecraft's TamableAnimal (the host is not available here): an animal that keeps its owner's UUID.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21828_(Player player) { ownerUUID = player.m_20148_(); }
    public LivingEntity m_269323_() { return ownerUUID == null ? null : m_9236_().getPlayerByUUID(ownerUUID); }
}
