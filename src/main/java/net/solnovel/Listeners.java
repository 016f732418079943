/*
 * Event handlers that guard plugin state: they lock the helmet slot for players whose effect is
 * disco, cancel damage to and from mobs whose UUIDs are in Effects.ehatMobUuid, block those mobs'
 * snow forming and right-click interactions, and clear a player's entry on quit. Each mob check
 * scans the whole map, so the cost grows with the number of tracked mobs.
 */
package net.solnovel;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener
{

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e)
    {
    	// Keeps the disco helmet (slot 39) from being taken off.
        if ((Effects.ehatName.containsKey(e.getWhoClicked().getName())) && ("disco".equals(Effects.ehatName.get(e.getWhoClicked().getName()))))
        {
            if (e.getSlot() == 39)
            {
                e.setCancelled(true);
            }
            else {
                return;
            }
        }
    }
    
    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        // Damage from any cause is cancelled for a tracked mob, and the return ends the scan at
        // the first match.
        for(Map.Entry<UUID, String> entry : Effects.ehatMobUuid.entrySet()) { 
            UUID key = entry.getKey();
            if (key.equals(e.getEntity().getUniqueId())) {
                e.setCancelled(true);
                return;
            }
        }
    }
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
        for(Map.Entry<UUID, String> entry : Effects.ehatMobUuid.entrySet()) { 
            UUID key = entry.getKey();
            // Damage dealt by a tracked mob is cancelled as well, so it cannot hurt players or
            // other mobs.
            if (key.equals(e.getDamager().getUniqueId())) {
                e.setCancelled(true);
            }
        }
    }
    
    @EventHandler
    public void onEntityBlockForm(EntityBlockFormEvent e) {
        for(Map.Entry<UUID, String> entry : Effects.ehatMobUuid.entrySet()) { 
            UUID key = entry.getKey();
            // Only snow formed by a tracked snowman is blocked; other block forms and untracked
            // snowmen are left alone.
            if((e.getEntity() instanceof Snowman) && (e.getNewState().getType() == Material.SNOW))
            {
            	if (key.equals(e.getEntity().getUniqueId()))
            	{
            		e.setCancelled(true);
            	}
            }
        }
    }
    
    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
    	for(Map.Entry<UUID, String> entry : Effects.ehatMobUuid.entrySet()) { 
            UUID key = entry.getKey();
            // Right-clicks are cancelled only on tracked villagers, sheep and mushroom cows.
            if ((e.getRightClicked() instanceof Villager) || (e.getRightClicked() instanceof Sheep) || (e.getRightClicked() instanceof MushroomCow))
            {
            	if (key.equals(e.getRightClicked().getUniqueId()))
            	{
            		e.setCancelled(true);
            	}
            }
        }
    }
    
        @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        // Calling equals on the literal returns false when the player has no entry, so the null
        // from a missing key needs no extra check. The helmet is cleared before the entry is
        // removed because this check reads the map.
        if ("disco".equals(Effects.ehatName.get(p.getName())))
        {
            ItemStack air = new ItemStack(Material.AIR, 1);
            p.getInventory().setHelmet(air);
        }
        if (Effects.ehatName.containsKey(p.getName()))
        {
            Effects.ehatName.remove(p.getName());
        }
    }
}
