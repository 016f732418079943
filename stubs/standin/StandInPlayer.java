/*
 * Stand-in (stubs/) for a player on the Minecraft server: standing at x 0, y 64, z 0, with a
 * helmet slot, operator status and permission nodes set from the console.
 */
package standin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player, PlayerInventory
{
    private final String name;
    private final StandInWorld world;
    private final UUID id = UUID.randomUUID();
    private ItemStack helmet;
    boolean op;
    final Set<String> permissions = new HashSet<String>();

    StandInPlayer(String name, StandInWorld world)
    {
        this.name = name;
        this.world = world;
    }

    public String getName()
    {
        return name;
    }

    /** A copy, as on a real server. */
    public Location getLocation()
    {
        return new Location(world, 0, 64, 0);
    }

    public World getWorld()
    {
        return world;
    }

    public UUID getUniqueId()
    {
        return id;
    }

    public boolean isDead()
    {
        return world.players.get(name) != this;
    }

    /** Players leave by quitting, not by being removed. */
    public void remove()
    {
    }

    public PlayerInventory getInventory()
    {
        return this;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String node)
    {
        return op || permissions.contains(node);
    }

    public ItemStack getHelmet()
    {
        return helmet;
    }

    public void setHelmet(ItemStack helmet)
    {
        this.helmet = helmet;
        System.out.println("helmet " + name + " " + (helmet == null ? "0:0" : helmet.getTypeId() + ":" + helmet.getDurability()));
    }
}
