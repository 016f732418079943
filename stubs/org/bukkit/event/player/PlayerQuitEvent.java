/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event
{
    private final Player player;

    public PlayerQuitEvent(Player who)
    {
        this.player = who;
    }

    public Player getPlayer()
    {
        return player;
    }
}
