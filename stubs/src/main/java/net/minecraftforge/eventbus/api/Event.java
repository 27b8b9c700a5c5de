// Stand-in for Forge's Event (host not available here): the base of every event; nothing here is cancelable.
package net.minecraftforge.eventbus.api;

public class Event {
}
