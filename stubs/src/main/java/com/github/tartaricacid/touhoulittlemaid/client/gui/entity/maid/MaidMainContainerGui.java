// Stand-in for the maid mod's main maid screen, the one a right click on the maid opens.
package com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid;

import com.github.tartaricacid.touhoulittlemaid.inventory.container.AbstractMaidContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MaidMainContainerGui extends AbstractMaidContainerGui<MaidMainContainerGui.Container> {
    public MaidMainContainerGui(Inventory inventory, int entityId) {
        super(new Container(inventory, entityId), inventory, Component.m_237113_("Maid"));
    }

    public static class Container extends AbstractMaidContainer {
        Container(Inventory inventory, int entityId) {
            // Menu type is null and window id 0 here; the maid mod's container has a registered
            // type.
            super(null, 0, inventory, entityId);
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
            return ItemStack.f_41583_;
        }
    }
}
