// Stand-in for Minecraft's CompoundTag (the host is not available here): a map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Only Integer values count in this stub, so a key written with m_128379_ reads as 0 even when
     * it is true. Minecraft instead stores a boolean as a byte tag and its integer getter returns
     * 1 for true.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
}
