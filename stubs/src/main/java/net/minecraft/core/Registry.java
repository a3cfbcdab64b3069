// Stand-in for Minecraft's and Forge's registries: values by id, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Registration is accepted at any time in this stub, unlike Forge's registries, which reject it
 * once frozen.
 */
public class Registry<T> implements IForgeRegistry<T>, Iterable<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, T value) {
        if (values.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
    }

    @Override
    public Collection<T> getValues() {
        return values.values();
    }

    @Override
    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public T getValue(ResourceLocation key) {
        return values.get(key);
    }

    public ResourceLocation m_7981_(T value) {
        return getKey(value);
    }

    @Override
    public Iterator<T> iterator() {
        return values.values().iterator();
    }
}
