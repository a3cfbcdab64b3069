// Stand-in for Forge's ForgeConfigSpec: defines values and loads, corrects and saves their TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file (when there is one), corrects each value, writes the comments and saves when anything changed. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        boolean changed = !Files.exists(file);
        if (!changed) {
            loaded.load();
        }
        for (ConfigValue<?> value : values) {
            Object raw = loaded.get(value.path);
            Object corrected = value.corrector.apply(raw);
            if (!Objects.equals(raw, corrected)) {
                loaded.set(value.path, corrected);
                changed = true;
            }
            loaded.setComment(value.path, " " + value.comment);
        }
        this.config = loaded;
        if (changed) {
            loaded.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(List.of(path), comment, raw -> raw instanceof Boolean ? raw : defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(List.of(path), comment,
                    raw -> raw instanceof Number number ? Math.min(Math.max(number.intValue(), min), max) : defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                                                                      Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, comment, raw -> raw instanceof List<?> list
                    ? new ArrayList<>(list.stream().filter(elementValidator).toList())
                    : new ArrayList<>(defaultSupplier.get())));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return Pair.of(holder, spec);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        private final UnaryOperator<Object> corrector;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, String comment, UnaryOperator<Object> corrector) {
            this.path = path;
            this.comment = comment;
            this.corrector = corrector;
        }

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config.get(path);
        }

        /** Sets the value and saves the file at once. */
        public void set(T value) {
            // Unlike Forge's ConfigValue.set, which only changes the value held in memory and
            // leaves writing the file to a separate save call, this writes the file on every set.
            spec.config.set(path, value);
            spec.config.save();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, UnaryOperator<Object> corrector) {
            super(path, comment, corrector);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, UnaryOperator<Object> corrector) {
            super(path, comment, corrector);
        }
    }
}
