// Stand-in for Minecraft's CreativeModeTab: only its icon.
package net.minecraft.world.item;

public class CreativeModeTab {
    private final ItemStack icon;

    public CreativeModeTab(ItemStack icon) {
        this.icon = icon;
    }

    public ItemStack m_40787_() {
        return icon;
    }
}
