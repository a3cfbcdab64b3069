/*
 * Tests the attribute tab the mod adds to maid screens, through the shared game: where it sits,
 * its tooltip, that it moves past buttons other listeners add, and that pressing it opens the
 * attribute screen only when the server's checks pass. Listener buttons come from takenSlots,
 * which each test must put back to 0.
 */
package com.github.pelriria.tlmattributedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelriria.tlmattributedisplay.client.gui.MaidAttributeScreen;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeTabButton;
import com.github.pelriria.tlmattributedisplay.network.ModNetwork;
import com.github.pelriria.tlmattributedisplay.network.message.OpenMaidAttributeScreenMessage;
import com.github.tartaricacid.touhoulittlemaid.api.event.client.MaidContainerGuiEvent;
import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.AbstractMaidContainerGui;
import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.MaidMainContainerGui;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/**
 * J2 to J4: the attribute tab on maid screens, its placement, and the request that opens the attribute screen.
 */
class TabTest {
    /** Tab slots that other buttons take on the next maid screen, from the left. */
    private static int takenSlots;

    static {
        Game.MAIN.getClass();
        // For each taken slot, adds a 24 by 26 button at left + 194 + 25 per slot and top + 5, the
        // spots the tab itself uses.
        MinecraftForge.EVENT_BUS.addListener(MaidContainerGuiEvent.Init.class, event -> {
            for (int slot = 0; slot < takenSlots; slot++) {
                event.addButton("test:" + slot, Button.m_253074_(Component.m_237119_(), button -> { })
                        .m_252794_(event.getLeftPos() + 194 + slot * 25, event.getTopPos() + 5).m_253046_(24, 26).m_253136_());
            }
        });
    }

    private static AbstractMaidContainerGui<?> screen() {
        return (AbstractMaidContainerGui<?>) Minecraft.m_91087_().screen;
    }

    private static List<MaidAttributeTabButton> tabs() {
        return screen().m_6702_().stream().filter(MaidAttributeTabButton.class::isInstance).map(MaidAttributeTabButton.class::cast).toList();
    }

    @Test
    void maidScreenGetsTabWithTooltip() {
        Game.run("open");
        MaidAttributeTabButton tab = tabs().get(0);
        // Slot 0: x 112 + 194 = 306, y 52 + 5 = 57, size 24 by 26.
        assertEquals(List.of(112 + 194, 52 + 5, 24, 26), List.of(tab.m_252754_(), tab.m_252907_(), tab.f_93618_, tab.f_93619_));
        assertTrue(tab.f_93623_);

        GuiGraphics graphics = new GuiGraphics(480, 270);
        screen().render(graphics, 310, 60, 0);
        // The mouse at 310, 60 is over the tab, so the first two texts are its tooltip title and
        // description; split drops the position prefix.
        assertEquals(I18n.m_118938_("gui.tlm_atrribute_display.button.attribute"), graphics.texts.get(0).split(" ", 2)[1]);
        assertEquals(I18n.m_118938_("gui.tlm_atrribute_display.button.attribute.desc"), graphics.texts.get(1).split(" ", 2)[1]);
    }

    @Test
    void noTabWithoutMaidAndSelectedTabOnAttributeScreen() {
        // The player's own entity id finds no EntityMaid, so the screen has no maid and gets no
        // tab.
        Minecraft.m_91087_().setScreen(new MaidMainContainerGui(Game.MAIN.player.inventory, Game.MAIN.player.m_19879_()));
        assertTrue(tabs().isEmpty());

        Game.run("open", "click 310 60");
        assertInstanceOf(MaidAttributeScreen.class, screen());
        assertEquals(1, tabs().size());
        // On the attribute screen the tab is present but inactive.
        assertFalse(tabs().get(0).f_93623_);
    }

    @Test
    void tabMovesToFirstFreeSlot() {
        try {
            takenSlots = 1;
            Game.run("open");
            // Slot 0 at 306 is taken, so the tab moves one slot right: 306 + 25 = 331, or 112 +
            // 219.
            assertEquals(112 + 219, tabs().get(0).m_252754_());
            takenSlots = 2;
            Game.run("open");
            assertEquals(112 + 219, tabs().get(0).m_252754_());
        } finally {
            takenSlots = 0;
        }
    }

    @Test
    void pressingTabOpensAttributeScreenForThatMaid() {
        // A distance of 5.5 at the press still passes; the refused case below uses 6.
        Game.run("open", "maid distance 5.5", "click 310 60", "maid distance 2");
        assertInstanceOf(MaidAttributeScreen.class, screen());
        assertSame(Game.MAIN.maid, screen().getMaid());
    }

    @Test
    void serverRefusesEveryFailedCheck() {
        String[][] refusals = {{"maid owned false", "maid owned true"}, {"maid sleeping true", "maid sleeping false"},
                {"maid alive false", "maid alive true"}, {"maid distance 6", "maid distance 2"}};
        for (String[] refusal : refusals) {
            // Each case breaks one condition before the press and restores it after, and the maid
            // screen must stay open.
            Game.run("open", refusal[0], "click 310 60", refusal[1]);
            assertInstanceOf(MaidMainContainerGui.class, screen(), refusal[0]);
        }
        // A request naming the player rather than a maid, and a packet received with a null second
        // argument, must also leave the maid screen open.
        ModNetwork.CHANNEL.sendToServer(new OpenMaidAttributeScreenMessage(Game.MAIN.player.m_19879_()));
        ModNetwork.CHANNEL.receive(ModNetwork.CHANNEL.encode(new OpenMaidAttributeScreenMessage(Game.MAIN.maid.m_19879_())), null);
        assertInstanceOf(MaidMainContainerGui.class, screen());
    }
}
