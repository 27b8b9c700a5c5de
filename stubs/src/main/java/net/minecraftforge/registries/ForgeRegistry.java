// Stand-in for Forge's ForgeRegistry (host not available here): an ordered two-way map of key and entry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key) || keys.containsKey(value)) throw new IllegalStateException("Duplicate registry entry " + key);
        byKey.put(key, value);
        keys.put(value, key);
    }

    @Override public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
    /**
     * A missing key gives null here, whereas Forge gives the default entry for a defaulted
     * registry such as items.
     */
    @Override public V getValue(ResourceLocation key) { return byKey.get(key); }
    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byKey.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }
}
