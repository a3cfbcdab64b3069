// Stand-in for Forge's NetworkHooks.openScreen: the server makes the menu, the client rebuilds it from the extra data and shows its screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.registries.ForgeRegistries;

public final class NetworkHooks {
    private static int nextContainerId = 1;

    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter for all players that never wraps, unlike Minecraft's per-player window id,
        // which cycles from 1 to 100.
        int windowId = nextContainerId++;
        AbstractContainerMenu serverMenu = provider.createMenu(windowId, player.inventory, player);
        ResourceLocation key = ForgeRegistries.MENU_TYPES.getKey(serverMenu.menuType);
        if (key == null) {
            throw new IllegalStateException("Menu type of " + serverMenu.getClass().getName() + " is not registered");
        }
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);

        AbstractContainerMenu clientMenu = ForgeRegistries.MENU_TYPES.getValue(key).create(windowId, player.inventory, extraData);
        MenuScreens.create(clientMenu, player.inventory, provider.getDisplayName());
    }
}
