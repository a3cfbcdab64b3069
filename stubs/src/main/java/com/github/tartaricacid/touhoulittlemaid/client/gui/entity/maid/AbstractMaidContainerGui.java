// Stand-in for the maid mod's AbstractMaidContainerGui: the maid screen's layout, hooks, Init event and tooltips.
package com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid;

import com.github.tartaricacid.touhoulittlemaid.api.client.gui.ITooltipButton;
import com.github.tartaricacid.touhoulittlemaid.api.event.client.MaidContainerGuiEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.container.AbstractMaidContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractMaidContainerGui<T extends AbstractMaidContainer> extends AbstractContainerScreen<T> {
    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_HEIGHT = 166;

    protected final EntityMaid maid;

    protected AbstractMaidContainerGui(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.maid = menu.getMaid();
    }

    public EntityMaid getMaid() {
        return maid;
    }

    @Override
    public void init() {
        super.init();
        this.f_97735_ = (WIDTH - IMAGE_WIDTH) / 2;
        this.f_97736_ = (HEIGHT - IMAGE_HEIGHT) / 2;
        initAdditionWidgets();
        MaidContainerGuiEvent.Init event = new MaidContainerGuiEvent.Init(this, f_97735_, f_97736_);
        MinecraftForge.EVENT_BUS.post(event);
        event.buttons.values().forEach(this::m_142416_);
    }

    protected void initAdditionWidgets() {
    }

    protected void renderAddition(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }

    protected void renderAdditionTransTooltip(GuiGraphics graphics, int x, int y) {
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The panel is a flat grey fill in this stub, where the maid mod draws its background
        // texture.
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + IMAGE_WIDTH, f_97736_ + IMAGE_HEIGHT, 0xFFC6C6C6);
        super.render(graphics, mouseX, mouseY, partialTicks);
        renderAddition(graphics, mouseX, mouseY, partialTicks);
        for (AbstractWidget widget : m_6702_()) {
            if (widget instanceof ITooltipButton button && button.isTooltipHovered()) {
                button.renderTooltip(graphics, Minecraft.m_91087_(), mouseX, mouseY);
            }
        }
        renderAdditionTransTooltip(graphics, mouseX, mouseY);
    }
}
