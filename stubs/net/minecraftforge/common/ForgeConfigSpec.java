// Stand-in.
package net.minecraftforge.common;

import java.util.concurrent.atomic.AtomicReference;

public class ForgeConfigSpec {
    public static class Builder {
        public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
        /**
         * Ignores path, min and max, whereas Forge enforces the range.
         */
        public ConfigValue<Integer> defineInRange(String path, int value, int min, int max) { return define(path, value); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> extends AtomicReference<T> {
        ConfigValue(T value) { super(value); }
    }
}
