// Stand-in for Forge's ForgeConfigSpec: values by section and key, read from the loaded config file, else their defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    public void setConfig(UnmodifiableConfig config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        // Comments go to a written file; this stand-in writes none.
        public Builder comment(String comment) { return this; }

        /**
         * Unlike Forge, which splits a dotted name given to push or define into several path
         * parts, this stub keeps each name whole, so "a.b" is one key.
         */
        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(key);
            return new ConfigValue<>(spec, valuePath, defaultValue);
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() { return spec.config != null && spec.config.contains(path) ? spec.config.get(path) : defaultValue; }
    }
}
