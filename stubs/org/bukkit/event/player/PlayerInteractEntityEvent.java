/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Extends Event directly, where Bukkit's class extends PlayerEvent.
 */
public class PlayerInteractEntityEvent extends Event implements Cancellable
{
    private final Player player;
    private final Entity clickedEntity;
    private boolean cancelled;

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }

    public PlayerInteractEntityEvent(Player who, Entity clickedEntity)
    {
        this.player = who;
        this.clickedEntity = clickedEntity;
    }

    public Player getPlayer()
    {
        return player;
    }

    public Entity getRightClicked()
    {
        return clickedEntity;
    }
}
