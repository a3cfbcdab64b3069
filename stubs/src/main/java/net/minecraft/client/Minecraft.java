// Stand-in for the Minecraft client: its font, its player and the screen shown.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    /** The one player, on the client and on the server alike. */
    public ServerPlayer player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        screen.init();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        System.out.println("screen: " + screen.getClass().getSimpleName() + " left=" + screen.getGuiLeft() + " top=" + screen.getGuiTop());
    }
}
