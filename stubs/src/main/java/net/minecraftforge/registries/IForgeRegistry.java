// Stand-in for Forge's IForgeRegistry: what the mod and the host ask of a registry.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    void register(ResourceLocation key, T value);

    Collection<T> getValues();

    ResourceLocation getKey(T value);

    T getValue(ResourceLocation key);
}
