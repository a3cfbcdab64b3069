/*
 * Square text button with a tooltip, drawn as flat rectangles rather than the vanilla button
 * texture. The constructor builds a size-by-size Button at (x, y) through the vanilla builder.
 * Rendering fills an inset background, draws four one-pixel border strips, then centers the label.
 * The tooltip methods report the hover state and draw the stored lines at the mouse.
 */
package com.github.pelriria.tlmattributedisplay.client.gui.widget;

import com.github.tartaricacid.touhoulittlemaid.api.client.gui.ITooltipButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class MaidAttributeActionButton extends Button implements ITooltipButton {
    private static final int BORDER_COLOR = 0xFF8A7F72;
    private static final int BACKGROUND_COLOR = 0x55F2E8D9;
    private static final int HOVER_BACKGROUND_COLOR = 0x88FFF4DF;
    private static final int TEXT_COLOR = 0x303030;

    private final List<Component> tooltips;

    public MaidAttributeActionButton(int x, int y, int size, Component message, List<Component> tooltips, OnPress onPress) {
        super(Button.m_253074_(message, onPress).m_252794_(x, y).m_253046_(size, size));
        this.tooltips = tooltips;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Hovering changes only the fill colour; the border stays the same.
        int background = this.m_274382_() ? HOVER_BACKGROUND_COLOR : BACKGROUND_COLOR;
        // The fill is inset one pixel on every side so it does not cover the border. For example,
        // a 12-wide button at x=10 fills pixels 11 to 20, while the side strips take pixels 10 and
        // 21.
        graphics.m_280509_(this.m_252754_() + 1, this.m_252907_() + 1, this.m_252754_() + this.f_93618_ - 1,
                this.m_252907_() + this.f_93619_ - 1, background);
        // The top and bottom strips span the full width and are one pixel tall.
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + 1, BORDER_COLOR);
        graphics.m_280509_(this.m_252754_(), this.m_252907_() + this.f_93619_ - 1, this.m_252754_() + this.f_93618_,
                this.m_252907_() + this.f_93619_, BORDER_COLOR);
        // The left and right strips span the full height and cover the corners again.
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + 1, this.m_252907_() + this.f_93619_, BORDER_COLOR);
        graphics.m_280509_(this.m_252754_() + this.f_93618_ - 1, this.m_252907_(), this.m_252754_() + this.f_93618_,
                this.m_252907_() + this.f_93619_, BORDER_COLOR);

        Font font = Minecraft.m_91087_().f_91062_;
        // The label is centered horizontally by taking half the space left beside it. For example,
        // width 12 and a 6-pixel label give x + 3.
        int textX = this.m_252754_() + (this.f_93618_ - font.m_92852_(this.m_6035_())) / 2;
        // A text height of 8 is assumed, so (height - 8) / 2 centers the label vertically. It is
        // drawn without a shadow.
        graphics.m_280614_(font, this.m_6035_(), textX, this.m_252907_() + (this.f_93619_ - 8) / 2, TEXT_COLOR, false);
    }

    @Override
    public boolean isTooltipHovered() {
        return this.m_274382_();
    }

    @Override
    public void renderTooltip(GuiGraphics graphics, Minecraft mc, int mouseX, int mouseY) {
        Font font = mc.f_91062_;
        graphics.m_280666_(font, this.tooltips, mouseX, mouseY);
    }
}
