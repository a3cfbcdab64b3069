// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu, placed at leftPos/topPos.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97735_;
    protected int f_97736_;

    /**
     * Drops the menu, inventory and title, which Minecraft's screen stores.
     */
    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }
}
