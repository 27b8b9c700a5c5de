/*
 * Shared fixture for the mod tests: before each test it loads the mod and opens a new ServerLevel
 * with a fresh player. Its helpers use items from the main hand, read cooldowns and souls, spawn
 * zombies, list played sound ids and advance time tick by tick. A test may call startWorld again
 * mid-test to load the world anew.
 */
package com.aldelix.dungeonsartifacts;

import com.aldelix.dungeonsartifacts.souls.PlayerSouls;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once through the stand-in loader and gives each test a new world with one survival player. */
public abstract class ModTestBase {
    protected static final Path GAME_DIR = Path.of("target", "test-game");
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void startWorld() {
        StandInLoader.load(DungeonsArtifacts.class, GAME_DIR);
        level = StandInLoader.startWorld();
        player = new ServerPlayer(level, "Player");
        // The client instance points at this same player, so client-side lookups of the player
        // find it.
        Minecraft.getInstance().player = player;
        level.m_7967_(player);
    }

    protected PlayerSouls souls() {
        // orElseThrow fails the test at once if the capability is missing.
        return player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).resolve().orElseThrow();
    }

    protected void giveSouls(int count) {
        // Goes through addSouls, so counts stay capped at 10: giveSouls(12) from 0 leaves 10.
        souls().addSouls(count);
    }

    protected void creative() {
        player.f_8941_.m_143473_(GameType.CREATIVE);
    }

    /** Right-clicks the item from the main hand, as the server does. */
    protected InteractionResult use(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get(), 1);
        // The stack is put in the main hand first, so the held item and the stack passed to
        // useItem are one object.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player.f_8941_.useItem(player, level, stack, InteractionHand.MAIN_HAND);
    }

    protected int cooldown(RegistryObject<Item> item) {
        // The tests read 0 here when the item has no cooldown.
        return player.m_36335_().remaining(item.get());
    }

    protected Zombie zombie(double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(x, y, z);
        level.m_7967_(zombie);
        return zombie;
    }

    protected List<String> soundIds() {
        return level.sounds.stream().map(s -> s.sound().m_11660_().toString()).toList();
    }

    protected void tick(int times) {
        // Each loop pass advances the world one tick, so tick(100) spans a 100-tick cooldown.
        for (int i = 0; i < times; i++) level.tick();
    }
}
