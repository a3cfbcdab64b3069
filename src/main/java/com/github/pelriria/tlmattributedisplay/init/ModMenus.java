/*
 * Holds the deferred menu register under the mod id and one entry for the maid attribute menu; the
 * register only adds entries once it is attached to an event bus.
 */
package com.github.pelriria.tlmattributedisplay.init;

import com.github.pelriria.tlmattributedisplay.TlmAtrributeDisplay;
import com.github.pelriria.tlmattributedisplay.inventory.MaidAttributeContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, TlmAtrributeDisplay.MOD_ID);

    /**
     * The supplier hands back the existing static TYPE, so the registered type is the same object
     * the container passes to its superclass.
     */
    public static final RegistryObject<MenuType<MaidAttributeContainer>> MAID_ATTRIBUTE_MENU =
            MENUS.register("maid_attribute_menu", () -> MaidAttributeContainer.TYPE);

    private ModMenus() {
    }
}
