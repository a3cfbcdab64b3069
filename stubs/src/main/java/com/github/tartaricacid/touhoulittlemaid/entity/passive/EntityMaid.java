// Stand-in for the maid mod's EntityMaid: a living entity with an owner.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityMaid extends LivingEntity {
    public LivingEntity owner;

    public EntityMaid(Level level) {
        super(level);
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity != null && entity == owner;
    }
}
