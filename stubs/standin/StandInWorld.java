/*
 * Stand-in (stubs/) for the Minecraft server's one world: its players, and its mobs and dropped
 * items as bare entities that print a line when they appear and when they are removed.
 */
package standin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World
{
    final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    /** Mobs and items still in the world, oldest first. */
    final List<Entity> entities = new ArrayList<Entity>();

    public List<Player> getPlayers()
    {
        return new ArrayList<Player>(players.values());
    }

    public List<Entity> getEntities()
    {
        List<Entity> all = new ArrayList<Entity>(players.values());
        all.addAll(entities);
        return all;
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz)
    {
        System.out.println("spawn " + clazz.getSimpleName() + " " + xyz(location));
        return add(clazz, location, UUID.randomUUID());
    }

    public Item dropItemNaturally(Location location, ItemStack item)
    {
        System.out.println("drop " + item.getTypeId() + ":" + item.getDurability() + " " + xyz(location));
        return add(Item.class, location, UUID.randomUUID());
    }

    /** An entity of that type at that place; it is dead once it has left the world. */
    <T extends Entity> T add(final Class<T> type, Location location, final UUID id)
    {
        final double x = location.getX(), y = location.getY(), z = location.getZ();
        T entity = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName())
            {
            case "getUniqueId":
                return id;
            case "isDead":
                return !entities.contains(proxy);
            case "remove":
                if (entities.remove(proxy))
                {
                    System.out.println("remove " + type.getSimpleName());
                }
                return null;
            case "getLocation":
                return new Location(this, x, y, z);
            case "getWorld":
                return this;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return type.getSimpleName();
            default:
                return null; // setPickupDelay: nobody here picks items up
            }
        }));
        entities.add(entity);
        return entity;
    }

    /**
     * The chunk unloads and loads again: each mob and item comes back as a new entity, read back
     * with an equal UUID that is not the same object, and the old one is dead.
     */
    void reloadChunk()
    {
        for (Entity old : new ArrayList<Entity>(entities))
        {
            entities.remove(old);
            UUID id = old.getUniqueId();
            add(old.getClass().getInterfaces()[0].asSubclass(Entity.class), old.getLocation(), new UUID(id.getMostSignificantBits(), id.getLeastSignificantBits()));
        }
    }

    static String xyz(Location location)
    {
        return location.getX() + " " + location.getY() + " " + location.getZ();
    }
}
