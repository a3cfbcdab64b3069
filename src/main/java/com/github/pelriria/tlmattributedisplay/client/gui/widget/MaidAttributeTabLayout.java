/*
 * Places attribute tab buttons on a container screen. The tabs share one row, TAB_Y below the GUI
 * top, with slots TAB_SPACING apart starting BASE_TAB_X right of the GUI's left edge. layoutButton
 * tries each of the EXTRA_TAB_SLOTS slots in order and takes the first one that no other widget
 * occupies.
 */
package com.github.pelriria.tlmattributedisplay.client.gui.widget;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public final class MaidAttributeTabLayout {
    private static final int BASE_TAB_X = 194;
    private static final int TAB_Y = 5;
    private static final int TAB_SPACING = 25;
    private static final int EXTRA_TAB_SLOTS = 2;

    private MaidAttributeTabLayout() {
    }

    public static int getDefaultTabX() {
        return BASE_TAB_X;
    }

    public static int getTabY() {
        return TAB_Y;
    }

    public static void layoutButton(AbstractContainerScreen<?> screen, AbstractWidget button) {
        int guiLeft = screen.getGuiLeft();
        int guiTop = screen.getGuiTop();
        button.m_252865_(findAvailableTabX(screen, button, guiLeft, guiTop));
        button.m_253211_(guiTop + TAB_Y);
    }

    private static int findAvailableTabX(AbstractContainerScreen<?> screen, AbstractWidget button, int guiLeft, int guiTop) {
        int tabY = guiTop + TAB_Y;
        for (int slot = 0; slot < EXTRA_TAB_SLOTS; slot++) {
            int candidateX = guiLeft + BASE_TAB_X + slot * TAB_SPACING;
            if (!isOccupied(screen, button, candidateX, tabY)) {
                return candidateX;
            }
        }
        // When both slots are taken, slot 1 is used anyway.
        return guiLeft + BASE_TAB_X + TAB_SPACING;
    }

    private static boolean isOccupied(AbstractContainerScreen<?> screen, AbstractWidget self, int x, int y) {
        for (GuiEventListener child : screen.m_6702_()) {
            // Non-widget listeners are skipped. So is the button itself, so its own current
            // position never counts as occupied.
            if (!(child instanceof AbstractWidget widget) || widget == self) {
                continue;
            }
            // A widget in the same row and less than one spacing away blocks the slot. For
            // example, with guiLeft 0, slot 1 at 219 is blocked by a widget at 200 (19 away) but
            // not by one at 194 (25 away).
            if (widget.m_252907_() == y && Math.abs(widget.m_252754_() - x) < TAB_SPACING) {
                return true;
            }
        }
        return false;
    }
}
