/*
 * Square icon button with a tooltip and a selected flag. The flag is final, so showing a different
 * selection means building a new button. Rendering enables depth testing, fills an inset
 * background that is brighter when selected, draws four one-pixel border strips, and finally draws
 * the item icon one pixel in from the top-left corner. The tooltip methods report hover and draw
 * the stored lines at the mouse.
 */
package com.github.pelriria.tlmattributedisplay.client.gui.widget;

import com.github.tartaricacid.touhoulittlemaid.api.client.gui.ITooltipButton;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class MaidAttributeGroupButton extends Button implements ITooltipButton {
    private static final int BORDER_COLOR = 0xFF8A7F72;
    private static final int BACKGROUND_COLOR = 0x55F2E8D9;
    private static final int SELECTED_COLOR = 0xAAFFF4DF;

    private final ItemStack icon;
    private final List<Component> tooltips;
    private final boolean selected;

    public MaidAttributeGroupButton(int x, int y, int size, boolean selected, ItemStack icon, List<Component> tooltips, OnPress onPress) {
        // The message is empty, so the button shows only its icon and its meaning comes from the
        // tooltip lines.
        super(Button.m_253074_(Component.m_237119_(), onPress).m_252794_(x, y).m_253046_(size, size));
        this.selected = selected;
        this.icon = icon;
        this.tooltips = tooltips;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Depth testing is switched on before drawing, so the item icon drawn last renders with
        // depth.
        RenderSystem.enableDepthTest();
        // Unlike the action button, hovering does not change the fill here; only selection does.
        int color = this.selected ? SELECTED_COLOR : BACKGROUND_COLOR;
        graphics.m_280509_(this.m_252754_() + 1, this.m_252907_() + 1, this.m_252754_() + this.f_93618_ - 1,
                this.m_252907_() + this.f_93619_ - 1, color);
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + 1, BORDER_COLOR);
        graphics.m_280509_(this.m_252754_(), this.m_252907_() + this.f_93619_ - 1, this.m_252754_() + this.f_93618_,
                this.m_252907_() + this.f_93619_, BORDER_COLOR);
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + 1, this.m_252907_() + this.f_93619_, BORDER_COLOR);
        graphics.m_280509_(this.m_252754_() + this.f_93618_ - 1, this.m_252907_(), this.m_252754_() + this.f_93618_,
                this.m_252907_() + this.f_93619_, BORDER_COLOR);
        // A 16-pixel item icon placed at +1,+1 stays inside the border when size is at least 18.
        graphics.m_280480_(this.icon, this.m_252754_() + 1, this.m_252907_() + 1);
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
