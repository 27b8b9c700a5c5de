// Stand-in for Minecraft's Entity (the host is not available here): position, rotation, motion, synched data, fire, removal and capabilities.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_;
    private final UUID uuid = UUID.randomUUID();
    private final List<ICapabilityProvider> capabilities;
    /**
     * Stays 0 in this stub until setId is called, unlike Minecraft, which gives each new entity a
     * fresh id from a shared counter.
     */
    private int id;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private boolean capsValid = true;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.capabilities = new java.util.ArrayList<>();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.getCapabilities().values());
    }

    protected abstract void m_8097_();

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /**
     * In this stub, a tick only counts up and burns down the fire timer, unlike Minecraft, which
     * also deals fire damage while the entity burns.
     */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public Level m_9236_() { return level; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public DamageSources m_269291_() { return level.damageSources(); }

    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public int m_146903_() { return m_20183_().m_123341_(); }
    public int m_146904_() { return m_20183_().m_123342_(); }
    public int m_146907_() { return m_20183_().m_123343_(); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public double m_20188_() { return m_20186_() + getEyeHeight(); }
    public Vec3 m_20299_(float partialTick) { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public void m_20219_(Vec3 pos) { position = pos; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.getHeight(), m_20189_() + w);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /**
     * The partial tick is ignored in this stub, unlike Minecraft, which blends the previous tick's
     * rotation into the view vector.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /**
     * The offset is added with no collision check in this stub, unlike Minecraft, which stops the
     * move at blocks.
     */
    public void m_6478_(MoverType type, Vec3 by) { position = position.m_82549_(by); }

    public void m_19920_(float speed, Vec3 input) {
        if (input.lengthSqr() < 1.0E-7) return;
        Vec3 v = (input.lengthSqr() > 1 ? input.normalize() : input).m_82490_(speed);
        double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
        deltaMovement = deltaMovement.m_82549_(new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    public double m_20238_(Vec3 pos) { return position.distanceToSqr(pos); }
    public double m_20275_(double x, double y, double z) { return m_20238_(new Vec3(x, y, z)); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20238_(other.position)); }

    /**
     * Any longer fire already burning is overwritten in this stub, unlike Minecraft, which only
     * ever raises the remaining fire time.
     */
    public void m_20254_(int seconds) { remainingFireTicks = seconds * 20; }
    public int getRemainingFireTicks() { return remainingFireTicks; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6094_() { return false; }

    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; invalidateCaps(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }
    public boolean m_6084_() { return !m_213877_(); }
    public void invalidateCaps() { capsValid = false; }
    public void reviveCaps() { capsValid = true; }

    public enum RemovalReason { KILLED, DISCARDED }
}
