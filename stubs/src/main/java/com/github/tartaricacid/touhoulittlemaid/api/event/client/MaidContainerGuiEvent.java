// Stand-in for the maid mod's MaidContainerGuiEvent: Init lets listeners add buttons to a maid screen.
package com.github.tartaricacid.touhoulittlemaid.api.event.client;

import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.AbstractMaidContainerGui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.components.Button;

public class MaidContainerGuiEvent {
    public static class Init extends MaidContainerGuiEvent {
        private final AbstractMaidContainerGui<?> gui;
        private final int leftPos;
        private final int topPos;
        public final Map<String, Button> buttons = new LinkedHashMap<>();

        public Init(AbstractMaidContainerGui<?> gui, int leftPos, int topPos) {
            this.gui = gui;
            this.leftPos = leftPos;
            this.topPos = topPos;
        }

        public AbstractMaidContainerGui<?> getGui() {
            return gui;
        }

        public int getLeftPos() {
            return leftPos;
        }

        public int getTopPos() {
            return topPos;
        }

        public void addButton(String id, Button button) {
            buttons.put(id, button);
        }
    }
}
