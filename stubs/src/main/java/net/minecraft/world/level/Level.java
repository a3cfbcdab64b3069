// Stand-in for Minecraft's Level: the entities of the one world, by id.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class Level {
    final Map<Integer, Entity> entities = new HashMap<>();

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public void addEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
    }
}
