/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity
{
    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    boolean isDead();

    void remove();
}
