// Stand-in for Minecraft's ServerPlayer: a player with a reach of 3 blocks.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private static final double REACH = 3.0D;

    public ServerPlayer(Level level) {
        super(level);
    }

    public boolean canReach(Entity entity, double padding) {
        return Math.abs(entity.x - x) < REACH + padding;
    }
}
