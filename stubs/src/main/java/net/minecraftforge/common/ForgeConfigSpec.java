// Stand-in for Forge's ForgeConfigSpec: its values hold their defaults and can be read once the spec is loaded.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private boolean loaded;

    public void load() {
        loaded = true;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        /**
         * The min and max are ignored, unlike Forge, which corrects out-of-range values to the
         * default on load.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, defaultValue);
        }

        /**
         * The element validator is never applied, unlike in Forge.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, defaultValue);
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return new ConfigValue<>(spec, defaultValue);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return new EnumValue<>(spec, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private T value;

        ConfigValue(ForgeConfigSpec spec, T defaultValue) {
            this.spec = spec;
            this.value = defaultValue;
        }

        public T get() {
            if (!spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, int defaultValue) {
            super(spec, defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, boolean defaultValue) {
            super(spec, defaultValue);
        }
    }

    public static class EnumValue<V extends Enum<V>> extends ConfigValue<V> {
        EnumValue(ForgeConfigSpec spec, V defaultValue) {
            super(spec, defaultValue);
        }
    }
}
