/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event implements Cancellable
{
    private final HumanEntity whoClicked;
    private final int slot;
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
     * Unlike Bukkit's constructor, built from the clicker and slot alone, with no InventoryView,
     * click type or action.
     */
    public InventoryClickEvent(HumanEntity whoClicked, int slot)
    {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked()
    {
        return whoClicked;
    }

    public int getSlot()
    {
        return slot;
    }
}
