// Stand-in for Minecraft's Screen: its widgets, their drawing and clicks, and the Shift key state.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static boolean shiftDown;

    protected final Font f_96547_ = Minecraft.m_91087_().f_91062_;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169411_(GuiEventListener widget) {
        widgets.remove(widget);
    }

    public List<AbstractWidget> m_6702_() {
        return widgets;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public static boolean m_96638_() {
        return shiftDown;
    }

    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    /** Lays the screen out anew: the widgets are cleared, then subclasses add theirs. */
    public void init() {
        widgets.clear();
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        for (AbstractWidget widget : widgets) {
            widget.render(graphics, mouseX, mouseY, partialTicks);
        }
    }

    /** The first widget under the mouse takes the click; a press may rebuild the widgets. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.mouseClicked(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }
}
