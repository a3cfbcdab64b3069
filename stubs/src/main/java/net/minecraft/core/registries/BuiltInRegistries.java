// Stand-in for Minecraft's BuiltInRegistries: the creative tab registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;

public final class BuiltInRegistries {
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>();

    private BuiltInRegistries() {
    }
}
