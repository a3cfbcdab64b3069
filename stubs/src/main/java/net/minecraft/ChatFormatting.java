// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE(0x5555FF), GOLD(0xFFAA00), GREEN(0x55FF55), RED(0xFF5555), GRAY(0xAAAAAA), DARK_GRAY(0x555555);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
