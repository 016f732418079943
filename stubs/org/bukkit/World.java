/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World
{
    List<Player> getPlayers();

    List<Entity> getEntities();

    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

    Item dropItemNaturally(Location location, ItemStack item);
}
