/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server
{
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    List<World> getWorlds();

    Player[] getOnlinePlayers();

    Player getPlayerExact(String name);
}
