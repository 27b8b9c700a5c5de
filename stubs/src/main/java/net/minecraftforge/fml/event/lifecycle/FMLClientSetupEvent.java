// Stand-in for Forge's FMLClientSetupEvent (host not available here): the client setup step on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
