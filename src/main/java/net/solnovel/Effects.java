/*
 * Main plugin class: on enable it seeds config defaults, registers the event listener and the ehat
 * command executor, and starts a repeating task; on disable it undoes live state. Four static maps
 * hold that state, shared with Listeners, eHat and Worker: the chosen effect name, an id and a
 * speed-or-data value for each player name, and an effect name for each tracked mob UUID.
 */
package net.solnovel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Effects extends JavaPlugin
{
	/*
	 * Effects.java: main class of the plugin, registers listeners and
	 * loads the plugin. More about listeners > Listeners.java
	 * 
	 * Listeners.java: where listeners are
	 * 
	 * eHat.java: plugin commands
	 * 
	 * Config.java: loading plugin config
	 */

    public static HashMap<String, String> ehatName = new HashMap<String, String>();
    public static HashMap<String, Integer> ehatId = new HashMap<String, Integer>();
    public static HashMap<String, Integer> ehatSpeedOrData = new HashMap<String, Integer>();
    public static HashMap<UUID, String> ehatMobUuid = new HashMap<UUID, String>();
    
    public void onEnable()
    {
        Config.loadConfig();
        getLogger().log(Level.INFO, "Config has been successfully loaded.");
        getServer().getPluginManager().registerEvents(new Listeners(), this);
        this.getCommand("ehat").setExecutor(new eHat());
        // Delay 0 and period 1 run Worker on the main server thread once every tick, beginning on
        // the first tick.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Worker(), 0L, 1L);   
        
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            // A failed metrics start is only logged, and enabling goes on without metrics.
            getLogger().log(Level.WARNING, "Failed when posting data to McStats.");
        }
        
    }
    
    public void onDisable()
    {
        for(World world : Bukkit.getServer().getWorlds())
        {
            for(Player p : world.getPlayers()){
                if (ehatName.containsKey(p.getName()))
                {
                    // A disco player's helmet is replaced with air before the entry is removed, so
                    // no effect helmet is left on the player after shutdown.
                    if ("disco".equals(ehatName.get(p.getName())))
                    {
                   ItemStack air = new ItemStack(Material.AIR, 1);
                 p.getInventory().setHelmet(air);
                 ehatName.remove(p.getName());
                    } else {
                     ehatName.remove(p.getName());
                    }
                }
            }
                // For each entity the whole mob map is scanned. A matching entity that is still
                // alive is removed from the world and its entry is dropped through the iterator,
                // which avoids a ConcurrentModificationException; entries whose entity is dead
                // stay in the map.
                for (Entity entity : world.getEntities()) {
                    Iterator<Map.Entry<UUID, String>> it = ehatMobUuid.entrySet().iterator();
                    while (it.hasNext()) {
                        UUID key = it.next().getKey();
                        if (key.equals(entity.getUniqueId())) {
                            if (entity != null && !entity.isDead()) {
                                entity.remove();
                                it.remove();
                            }
                        }
                    }
                }
        }
    }   
}
