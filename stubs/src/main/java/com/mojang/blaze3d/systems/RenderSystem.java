// Stand-in for the game's RenderSystem: there is no depth buffer here, so this does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableDepthTest() {
    }
}
