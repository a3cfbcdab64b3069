// Stand-in for Minecraft's Item: a named item.
package net.minecraft.world.item;

public class Item {
    public final String name;

    public Item(String name) {
        this.name = name;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }
}
