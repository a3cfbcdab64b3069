// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42383_ = new Item("minecraft:iron_sword");
    public static final Item f_42686_ = new Item("minecraft:nether_star");
    public static final Item f_42146_ = new Item("minecraft:anvil");

    private Items() {
    }
}
