// Stand-in for Forge's ForgeConfigSpec (host not available here): values by path, filled from a TOML file or defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Stand-in: reads the TOML file (a missing file gives the defaults); a value the file sets replaces the default. */
    public void load(Path file) {
        Config config = Config.inMemory();
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                config = new TomlParser().parse(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (ConfigValue<?> value : values) value.load(config);
        loaded = true;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are dropped in this stub, whereas Forge writes them above the values in the
         * config file.
         */
        public Builder comment(String... comment) { return this; }

        public Builder push(String path) { currentPath.addAll(List.of(path.split("\\."))); return this; }

        public Builder pop() { currentPath.remove(currentPath.size() - 1); return this; }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(List.of(path.split("\\.")));
            ConfigValue<T> value = new ConfigValue<>(List.copyOf(full), defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() { return path; }

        @Override
        public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        @SuppressWarnings("unchecked")
        void load(Config config) {
            Object raw = config.get(path);
            // A value of another type silently takes the default and the file is never rewritten,
            // whereas Forge corrects such values and saves the file.
            value = defaultValue.getClass().isInstance(raw) ? (T) raw : defaultValue;
        }
    }
}
