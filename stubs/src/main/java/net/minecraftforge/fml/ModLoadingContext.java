// Stand-in for Forge's ModLoadingContext (host not available here): the loading mod's namespace and its configs.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** Each registered spec with its file name, <modid>-<type>.toml. */
    final Map<ForgeConfigSpec, String> configs = new LinkedHashMap<>();
    String activeNamespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    public String getActiveNamespace() { return activeNamespace; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(spec, activeNamespace + "-" + type.name().toLowerCase() + ".toml");
    }
}
