/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent
{
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee)
    {
        super(damagee);
        this.damager = damager;
    }

    public Entity getDamager()
    {
        return damager;
    }
}
