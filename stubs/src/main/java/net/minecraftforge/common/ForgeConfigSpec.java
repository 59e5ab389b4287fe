// Stand-in for Forge ForgeConfigSpec: built config values with defaults, comments and checks, loaded from a TOML file.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /** Host side: reads the file (writing it when missing); a missing or invalid value is corrected and written back. */
    public void load(Path file) throws java.io.IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        boolean fresh = !Files.exists(file), fixed = fresh;
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> v : values) {
                Object value = config.get(v.path);
                if (!v.valid.test(value)) {
                    value = v.correct(value);
                    config.set(v.path, value);
                    fixed = true;
                }
                v.load(value);
                config.setComment(v.path, v.comment);
            }
            sectionComments.forEach(config::setComment);
            if (fixed) config.save();
        }
    }

    /** Host side: one "path = value" line per value. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (ConfigValue<?> v : values) out.append(String.join(".", v.path)).append(" = ").append(v.get()).append('\n');
        return out.toString();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // Popping with nothing pushed throws IndexOutOfBoundsException here, whereas Forge
            // throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            comment = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            return add(new IntValue(key(name), defaultValue, comment, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(key(name), defaultValue, comment, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values, sectionComments);
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.valid = valid;
        }

        /** What an invalid value becomes: the default. */
        Object correct(Object invalid) {
            return defaultValue;
        }

        @SuppressWarnings("unchecked")
        private void load(Object loaded) {
            value = (T) loaded;
        }

        /** The loaded value; reading it before a config file was loaded fails, as in Forge. */
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, Integer defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment, o -> o instanceof Integer i && i >= min && i <= max);
            this.min = min;
            this.max = max;
        }

        /** A number out of range becomes the nearest bound; a value of another type, the default. */
        @Override
        Object correct(Object invalid) {
            return invalid instanceof Integer i ? Math.max(min, Math.min(max, i)) : super.correct(invalid);
        }
    }
}
