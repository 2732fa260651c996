// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public interface LivingEntity {
    Level m_9236_();
    /**
     * Position is always zero in this stub.
     */
    default double m_20185_() { return 0; }
    default double m_20186_() { return 0; }
    default double m_20189_() { return 0; }
}
