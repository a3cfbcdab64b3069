/*
 * Menu behind the maid attribute screen, identified by the maid's entity id. On the server it is
 * built through the provider from create, and on the client it is built by TYPE's factory from the
 * id carried in the extra open data.
 */
package com.github.pelriria.tlmattributedisplay.inventory;

import com.github.tartaricacid.touhoulittlemaid.inventory.container.AbstractMaidContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MaidAttributeContainer extends AbstractMaidContainer {
    /**
     * The factory reads the id with m_130242_, matching the m_130130_ write in the message
     * handler's openScreen call, so the two formats must stay paired.
     */
    public static final MenuType<MaidAttributeContainer> TYPE = IForgeMenuType.create(
            (windowId, inv, data) -> new MaidAttributeContainer(windowId, inv, data.m_130242_())
    );

    public MaidAttributeContainer(int id, Inventory inventory, int entityId) {
        super(TYPE, id, inventory, entityId);
    }

    public static MenuProvider create(int entityId) {
        return new SimpleMenuProvider(
                (windowId, inventory, player) -> new MaidAttributeContainer(windowId, inventory, entityId),
                Component.m_237115_("screen.tlm_atrribute_display.maid_attribute")
        );
    }

    /**
     * Always returns the empty stack, so shift-clicking moves no items in this menu.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
