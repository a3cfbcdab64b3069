/*
 * On the client only, ties the mod's maid attribute menu type to the screen class that shows it,
 * so opening that menu on the client builds a MaidAttributeScreen.
 */
package com.github.pelriria.tlmattributedisplay.client;

import com.github.pelriria.tlmattributedisplay.TlmAtrributeDisplay;
import com.github.pelriria.tlmattributedisplay.client.gui.MaidAttributeScreen;
import com.github.pelriria.tlmattributedisplay.init.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = TlmAtrributeDisplay.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetupEventHandler {
    private ClientSetupEventHandler() {
    }

    /**
     * The menu type is registered by then, so the attribute screen is bound to it for the client.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the binding on the main thread after the parallel setup stage; the
        // method reference builds a new screen for each menu opened.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.MAID_ATTRIBUTE_MENU.get(), MaidAttributeScreen::new));
    }
}
