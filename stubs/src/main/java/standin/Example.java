// Stand-in host's start (not part of the mod): does the host's part only. It loads the mod through the stand-in
// loader, starts a world with one survival player and prints what the mod registered.
package standin;

import com.aldelix.dungeonsartifacts.DungeonsArtifacts;
import com.aldelix.dungeonsartifacts.souls.PlayerSouls;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import java.nio.file.Path;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Takes the run folder from the first argument, or "run" when none is given, then adds the player
 * to the level before printing. Prints each profession's offer counts for levels 1 to 5, and the
 * player's souls, or -1 when the soul capability resolves empty.
 */
public class Example {
    public static void main(String[] args) {
        StandInLoader.load(DungeonsArtifacts.class, Path.of(args.length > 0 ? args[0] : "run"));
        ServerLevel level = StandInLoader.startWorld();
        ServerPlayer player = new ServerPlayer(level, "Player");
        level.m_7967_(player);

        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            System.out.println("Entity type " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": "
                    + DefaultAttributes.getSupplier(type).values());
            System.out.println("  renderer: " + EntityRenderers.getProvider(type)
                    .create(new EntityRendererProvider.Context()).getClass().getSimpleName());
        }
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            System.out.print("Profession " + ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession) + ", offers per level:");
            for (int lvl = 1; lvl <= 5; lvl++) System.out.print(" " + lvl + "=" + VillagerTrades.TRADES.get(profession).get(lvl).size());
            System.out.println();
        }
        System.out.println("Overlays: " + RegisterGuiOverlaysEvent.OVERLAYS.keySet());
        System.out.println("Souls of " + player.getScoreboardName() + ": "
                + player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).resolve().map(PlayerSouls::getSouls).orElse(-1));
    }
}
