// Stand-in for Minecraft's GuiGraphics: draws into a BufferedImage with Java2D and logs each text drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private static final int SCALE = 2;

    private final BufferedImage image;
    private final Graphics2D graphics;
    private final int width;
    private final int height;
    /** "x,y text" for every text drawn, in order. */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
        m_280509_(0, 0, width, height, 0xFF202020);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) {
        texts.add(x + "," + y + " " + text.getString());
        return draw(text, x, y, rgb);
    }

    /** Draws the component in its own colour, or the given one, then its siblings after it. */
    private int draw(Component text, int x, int y, int rgb) {
        MutableComponent part = (MutableComponent) text;
        int color = part.color != null ? part.color : rgb;
        graphics.setColor(new Color(color));
        graphics.drawString(part.contents(), x, y + 7);
        x += part.contents().length() * 6;
        for (Component sibling : part.siblings) {
            x = draw(sibling, x, y, color);
        }
        return x;
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        int textWidth = lines.stream().mapToInt(font::m_92852_).max().orElse(0);
        // Flips to the left of the mouse when it would leave the window, and stays inside it vertically.
        int left = x + 12 + textWidth > width - 4 ? Math.max(4, x - 16 - textWidth) : x + 12;
        int top = Math.max(4, Math.min(y - 12, height - lines.size() * 10 - 4));
        m_280509_(left - 3, top - 3, left + textWidth + 3, top + lines.size() * 10 + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            m_280614_(font, lines.get(i), left, top + i * 10, 0xFFFFFF, true);
        }
    }

    /** Missing item art: a blank square, tinted by the item's name. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            m_280509_(x, y, x + 16, y + 16, 0xFF404040 | stack.item.name.hashCode() & 0x7F7F7F);
        }
    }

    /** Missing texture art: a blank grey area. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280509_(x, y, x + width, y + height, 0xFFC6C6C6);
    }

    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
