/*
 * Client-only Forge listeners that add an attribute tab to maid container screens. When a maid GUI
 * initializes, a tab button is added. Pressing it sends the maid's entity id to the server through
 * the mod channel in an open-attribute-screen message. After any maid container screen finishes
 * its init, each attribute tab button among its children is moved by the tab layout, so it sits in
 * a free tab slot.
 */
package com.github.pelriria.tlmattributedisplay.client;

import com.github.tartaricacid.touhoulittlemaid.api.event.client.MaidContainerGuiEvent;
import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.AbstractMaidContainerGui;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.pelriria.tlmattributedisplay.TlmAtrributeDisplay;
import com.github.pelriria.tlmattributedisplay.client.gui.MaidAttributeScreen;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeTabButton;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeTabLayout;
import com.github.pelriria.tlmattributedisplay.network.ModNetwork;
import com.github.pelriria.tlmattributedisplay.network.message.OpenMaidAttributeScreenMessage;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TlmAtrributeDisplay.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MaidGuiEventHandler {
    private static final String BUTTON_ID = "tlm_atrribute_display:attribute_tab";

    private MaidGuiEventHandler() {
    }

    @SubscribeEvent
    public static void onMaidGuiInit(MaidContainerGuiEvent.Init event) {
        // An attribute screen gets no tab of its own.
        if (event.getGui() instanceof MaidAttributeScreen) {
            return;
        }
        EntityMaid maid = event.getGui().getMaid();
        // Without a maid there is no entity id to send, so no button is added.
        if (maid == null) {
            return;
        }
        // The button starts active at the default tab offset. Its final x is chosen later, in
        // onScreenInit.
        event.addButton(BUTTON_ID, new MaidAttributeTabButton(event.getLeftPos(), event.getTopPos(), true,
                button -> ModNetwork.CHANNEL.sendToServer(new OpenMaidAttributeScreenMessage(maid.m_19879_()))));
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // This runs after the init of every screen, so screens that are not maid containers are
        // ignored.
        if (!(event.getScreen() instanceof AbstractMaidContainerGui<?> gui)) {
            return;
        }
        // After init all widgets exist, so the layout can see which tab positions other buttons
        // already hold.
        gui.m_6702_().stream()
                .filter(MaidAttributeTabButton.class::isInstance)
                .map(MaidAttributeTabButton.class::cast)
                .forEach(button -> MaidAttributeTabLayout.layoutButton(gui, button));
    }
}
