// Stand-in for Forge's FMLJavaModLoadingContext (host not available here): hands out the loading mod's event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.StandInLoader;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        IEventBus bus = StandInLoader.modEventBus();
        if (bus == null) throw new IllegalStateException("No mod is being loaded");
        return bus;
    }
}
