// Stand-in for Minecraft's Level (the host is not available here): a world that keeps its entities and records sounds and particles; it has no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public record PlayedSound(SoundEvent sound, BlockPos pos, SoundSource source) { }
    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) { }

    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SentParticles> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean isClientSide;
    private final DamageSources damageSources = new DamageSources();
    private int lastId;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() { return isClientSide; }

    public DamageSources damageSources() { return damageSources; }

    public boolean m_7967_(Entity entity) {
        entity.setId(++lastId);
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && e.m_6084_() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id && e.m_6084_()).findFirst().orElse(null);
    }

    public Player getPlayerByUUID(UUID uuid) {
        return entities.stream().filter(e -> e instanceof Player && e.m_6084_() && e.m_20148_().equals(uuid))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    /**
     * Only the sound, position and source are recorded; volume, pitch and player are dropped,
     * whereas Minecraft plays the sound.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos, source));
    }

    /**
     * Records one particle with count 1 and drops the motion, unlike Minecraft's client world,
     * which spawns the particle with that motion.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new SentParticles(particle, x, y, z, 1));
    }

    /** No blocks here: every clip misses and ends at the context's end point. */
    public BlockHitResult m_45547_(ClipContext context) {
        var to = context.getTo();
        return BlockHitResult.miss(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }
}
