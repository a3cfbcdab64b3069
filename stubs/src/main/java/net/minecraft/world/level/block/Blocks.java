// Stand-in for Minecraft's Blocks: the grass block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public final class Blocks {
    public static final Block f_50440_ = new Block(new Item("minecraft:grass_block"));

    private Blocks() {
    }
}
