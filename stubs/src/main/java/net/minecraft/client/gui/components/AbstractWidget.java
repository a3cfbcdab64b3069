// Stand-in for Minecraft's AbstractWidget: position, size, state, hover and click of a widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    public int f_93618_;
    public int f_93619_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private int x;
    private int y;
    private final Component message;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_253211_(int y) {
        this.y = y;
    }

    public boolean m_274382_() {
        return hovered;
    }

    public Component m_6035_() {
        return message;
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks);

    protected abstract void onClick();

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        hovered = f_93624_ && isMouseOver(mouseX, mouseY);
        if (f_93624_) {
            m_87963_(graphics, mouseX, mouseY, partialTicks);
        }
    }

    /**
     * Takes no mouse button and plays no sound here, unlike Minecraft's, which checks the button
     * and plays a click sound before onClick.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (f_93623_ && f_93624_ && isMouseOver(mouseX, mouseY)) {
            onClick();
            return true;
        }
        return false;
    }

    private boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }
}
