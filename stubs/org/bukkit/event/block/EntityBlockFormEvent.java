/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.event.block;

import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityBlockFormEvent extends Event implements Cancellable
{
    private final Entity entity;
    private final BlockState newState;
    private boolean cancelled;

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }

    /**
     * Unlike Bukkit's constructor, which also takes the forming Block, this stub holds no block.
     */
    public EntityBlockFormEvent(Entity entity, BlockState newState)
    {
        this.entity = entity;
        this.newState = newState;
    }

    public Entity getEntity()
    {
        return entity;
    }

    public BlockState getNewState()
    {
        return newState;
    }
}
