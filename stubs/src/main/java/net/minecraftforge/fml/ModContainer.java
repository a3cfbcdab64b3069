// Stand-in for Forge's ModContainer: a loaded mod, which is here also its own mod info.
package net.minecraftforge.fml;

public record ModContainer(String getDisplayName) {
    public ModContainer getModInfo() {
        return this;
    }
}
