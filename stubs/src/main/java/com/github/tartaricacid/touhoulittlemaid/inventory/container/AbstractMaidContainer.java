// Stand-in for the maid mod's AbstractMaidContainer: a menu for the maid found by id in the player's level.
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class AbstractMaidContainer extends AbstractContainerMenu {
    private final EntityMaid maid;

    protected AbstractMaidContainer(MenuType<?> type, int id, Inventory inventory, int entityId) {
        super(type, id);
        this.maid = inventory.player.m_9236_().m_6815_(entityId) instanceof EntityMaid found ? found : null;
    }

    public EntityMaid getMaid() {
        return maid;
    }
}
