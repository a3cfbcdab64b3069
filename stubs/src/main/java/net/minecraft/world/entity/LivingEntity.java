// Stand-in for Minecraft's LivingEntity: its attribute instances and whether it sleeps.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public boolean sleeping;

    public LivingEntity(Level level) {
        super(level);
    }

    public void addAttribute(Attribute attribute) {
        attributes.put(attribute, new AttributeInstance(attribute));
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        // An attribute never added throws NullPointerException here, where Minecraft throws
        // IllegalArgumentException.
        return attributes.get(attribute).getValue();
    }

    public boolean m_5803_() {
        return sleeping;
    }
}
