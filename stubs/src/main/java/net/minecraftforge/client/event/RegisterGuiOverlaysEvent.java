// Stand-in for Forge's RegisterGuiOverlaysEvent (host not available here): keeps the registered overlays by id.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    /** Overlays of the latest registration round, in order (stand-in only: tests read and draw them). */
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();

    public RegisterGuiOverlaysEvent() {
        OVERLAYS.clear();
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        if (OVERLAYS.putIfAbsent(key, overlay) != null) throw new IllegalStateException("Overlay already registered: " + key);
    }
}
