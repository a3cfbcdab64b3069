// Stand-in for Minecraft's Entity: an id, a level, a position on one axis and whether it is alive.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId;

    private final int id = nextId++;
    private final Level level;
    public double x;
    public boolean alive = true;

    public Entity(Level level) {
        this.level = level;
        level.addEntity(this);
    }

    public int m_19879_() {
        return id;
    }

    public boolean m_6084_() {
        return alive;
    }

    public Level m_9236_() {
        return level;
    }
}
