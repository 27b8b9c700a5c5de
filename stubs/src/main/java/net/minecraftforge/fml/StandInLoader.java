// Stand-in for Forge's mod loader (host not available here): loads one @Mod class as FML would, running as Dist.CLIENT.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.common.reflect.ClassPath;
import it.unimi.dsi.fastutil.ints.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.*;

public final class StandInLoader {
    private static IEventBus modBus;
    private static Class<?> loaded;

    /** The loading mod's bus; FMLJavaModLoadingContext hands it out. */
    public static IEventBus modEventBus() {
        return modBus;
    }

    /** Loads the mod once per JVM; a later call with the same class only re-reads the configs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void load(Class<?> modClass, Path gameDir) {
        if (loaded != null) {
            if (loaded != modClass) throw new IllegalStateException("Already loaded " + loaded.getName());
            loadConfigs(gameDir);
            return;
        }
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass.getName() + " is not annotated @Mod");
        String modId = mod.value();
        if (!declaredModIds(modClass.getClassLoader()).contains(modId))
            throw new IllegalStateException("META-INF/mods.toml declares no mod with modId \"" + modId + "\"");
        loaded = modClass;
        modBus = new EventBus();
        ModLoadingContext.get().activeNamespace = modId;
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw cause instanceof RuntimeException r ? r : new IllegalStateException("Cannot construct " + modClass.getName(), cause);
        }
        // Only classes under the mod class's package are scanned here, and Dist.CLIENT is always
        // the side; Forge takes @Mod.EventBusSubscriber classes from the whole mod file's scan
        // data for the side that is running.
        for (Class<?> c : subscribers(modClass)) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(s.value()).contains(Dist.CLIENT) && (s.modid().isEmpty() || s.modid().equals(modId)))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // RegisterEvent is posted for these five registries only, in this order, whereas Forge
        // posts one for every registry.
        for (IForgeRegistry<?> r : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.POI_TYPES, ForgeRegistries.VILLAGER_PROFESSIONS))
            modBus.post(new RegisterEvent(r));
        modBus.post(new EntityAttributeCreationEvent((Map) DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterGuiOverlaysEvent());
        loadConfigs(gameDir);
    }

    /** (Re)reads each registered config from gameDir/config/<modid>-<type>.toml; a missing file gives the defaults. */
    public static void loadConfigs(Path gameDir) {
        // Every config type, SERVER too, is read from gameDir/config here; Forge reads SERVER
        // configs from each world's serverconfig folder.
        ModLoadingContext.get().configs.forEach((spec, file) -> spec.load(gameDir.resolve("config").resolve(file)));
    }

    /** Makes a world and fills each registered profession's trades (levels 1..5) through VillagerTradesEvent. */
    public static ServerLevel startWorld() {
        ServerLevel level = new ServerLevel();
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            // Each level's list starts empty, so only trades added by listeners appear; Forge
            // fills the lists with the vanilla trades before posting.
            for (int i = 1; i <= 5; i++) trades.put(i, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            VillagerTrades.TRADES.put(profession, trades);
        }
        return level;
    }

    private static List<String> declaredModIds(ClassLoader loader) {
        List<String> ids = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml")))
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    List<Config> mods = new TomlParser().parse(in).get("mods");
                    if (mods != null) mods.forEach(m -> ids.add(m.get("modId")));
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }

    /** Classes (nested ones too) of the mod's package and its sub-packages marked @Mod.EventBusSubscriber, by name. */
    private static List<Class<?>> subscribers(Class<?> modClass) {
        String pkg = modClass.getPackageName();
        try {
            return ClassPath.from(modClass.getClassLoader()).getAllClasses().stream()
                    .filter(i -> i.getPackageName().equals(pkg) || i.getPackageName().startsWith(pkg + "."))
                    .sorted(Comparator.comparing(ClassPath.ClassInfo::getName))
                    .<Class<?>>map(ClassPath.ClassInfo::load)
                    .filter(c -> c.isAnnotationPresent(Mod.EventBusSubscriber.class)).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
