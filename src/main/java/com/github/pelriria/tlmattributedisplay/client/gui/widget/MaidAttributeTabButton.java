/*
 * Side tab for maid container screens that shows an item icon and a two-line translated tooltip.
 * It is created 24 by 26 pixels at the layout's default tab offset from the GUI's left and top,
 * and the layout may move it later. While the button is inactive, it draws the selected-tab
 * background from the maid GUI side texture. The icon is drawn in both states.
 */
package com.github.pelriria.tlmattributedisplay.client.gui.widget;

import com.github.tartaricacid.touhoulittlemaid.api.client.gui.ITooltipButton;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MaidAttributeTabButton extends Button implements ITooltipButton {
    private static final ResourceLocation SIDE = new ResourceLocation("touhou_little_maid", "textures/gui/maid_gui_side.png");
    /**
     * This is the U coordinate of the selected-tab background in the 256-by-256 side texture; V is
     * 21.
     */
    private static final int SELECTED_BG_U = 107;

    /**
     * Each button holds its own default stack of the icon item.
     */
    private final ItemStack icon = Items.f_42383_.m_7968_();
    private final List<Component> tooltips;

    public MaidAttributeTabButton(int leftPos, int topPos, boolean active, OnPress onPress) {
        super(Button.m_253074_(Component.m_237119_(), onPress)
                .m_252794_(leftPos + MaidAttributeTabLayout.getDefaultTabX(), topPos + MaidAttributeTabLayout.getTabY())
                .m_253046_(24, 26));
        this.tooltips = Lists.newArrayList(Component.m_237115_("gui.tlm_atrribute_display.button.attribute"),
                Component.m_237115_("gui.tlm_atrribute_display.button.attribute.desc"));
        // This field is the widget's active flag. An inactive button ignores clicks and renders
        // with the selected-tab background.
        this.f_93623_ = active;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.enableDepthTest();
        if (!this.f_93623_) {
            graphics.m_280163_(SIDE, this.m_252754_(), this.m_252907_(), SELECTED_BG_U, 21,
                    this.f_93618_, this.f_93619_, 256, 256);
        }
        // The icon sits 4 pixels right and 6 pixels down from the tab's corner.
        graphics.m_280480_(this.icon, this.m_252754_() + 4, this.m_252907_() + 6);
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
