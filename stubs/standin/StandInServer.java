/*
 * Stand-in (stubs/) for the Minecraft server that hosts the plug-in: it loads the plug-in by its
 * plugin.yml, enables it, and carries out console lines as the server and its players would,
 * printing what happens on standard output. Run it with no arguments; it reads standard input.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler
{
    final StandInWorld world = new StandInWorld();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final File root;
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Task> tasks = new ArrayList<Task>();
    private JavaPlugin plugin;
    private long currentTick;
    private long nextTickAt;
    private int lastTaskId;

    /** The console: it has every permission. */
    private final CommandSender console = new CommandSender()
    {
        public String getName()
        {
            return "CONSOLE";
        }

        public void sendMessage(String message)
        {
            System.out.println("[console] " + message);
        }

        public boolean hasPermission(String name)
        {
            return true;
        }
    };

    /** A server whose plugins/ folder lies in root. */
    public StandInServer(File root)
    {
        this.root = root;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception
    {
        StandInServer server = new StandInServer(new File("."));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do
        {
            line = in.readLine();
        } while (server.console(line == null ? "stop" : line));
    }

    /**
     * Loads the plug-in that plugin.yml on the class path names, in a class loader of its own as on
     * a real server, registers it under its name and its commands, then enables it.
     */
    public void load() throws Exception
    {
        URL yml = StandInServer.class.getClassLoader().getResource("plugin.yml");
        Map<String, Object> description;
        try (InputStream in = yml.openStream())
        {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        ClassLoader loader = new PluginClassLoader(new URL(yml, "."), StandInServer.class.getClassLoader());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Object command : declared == null ? Collections.emptySet() : declared.keySet())
        {
            commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), plugin)
            {
            });
        }
        plugin.init(this, name, new File(root, "plugins/" + name), commands);
        plugins.put(name, plugin);
        plugin.onEnable();
    }

    /** Carries out one console line; false once the server has stopped. */
    public boolean console(String line)
    {
        String[] words = line.trim().split("\\s+");
        String verb = words[0] + " " + (words.length - 1);
        StandInPlayer player = world.players.get(words.length > 1 ? words[1] : "");
        if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/"))
        {
            player = world.players.get(words[0].substring(0, words[0].length() - 1));
            verb = "NAME: /";
        }
        Entity mob = newestMob();
        try
        {
            switch (verb)
            {
            case "stop 0":
                plugin.onDisable();
                return false;
            case "join 1":
                world.players.put(words[1], new StandInPlayer(words[1], world));
                return true;
            case "tick 1":
                tick(Integer.parseInt(words[1]));
                return true;
            case "spawn 1":
                Class<?> type = Class.forName("org.bukkit.entity." + words[1]);
                if (Entity.class.isAssignableFrom(type) && !HumanEntity.class.isAssignableFrom(type))
                {
                    world.spawn(new Location(world, 5, 64, 5), type.asSubclass(Entity.class));
                    return true;
                }
                break;
            case "chunk 0":
                world.reloadChunk();
                return true;
            case "snow 0":
                if (mob != null)
                {
                    fire(new EntityBlockFormEvent(mob, () -> Material.SNOW));
                    return true;
                }
                break;
            }
            if (line.startsWith("/"))
            {
                command(console, line);
                return true;
            }
            if (player != null)
            {
                switch (verb)
                {
                case "NAME: /":
                    command(player, line.substring(line.indexOf('/')));
                    return true;
                case "op 1":
                    player.op = true;
                    return true;
                case "perm 2":
                    player.permissions.add(words[2]);
                    return true;
                case "wear 2":
                    String[] item = words[2].split(":");
                    player.setHelmet(new ItemStack(Integer.parseInt(item[0]), 1, item.length > 1 ? Short.parseShort(item[1]) : 0));
                    return true;
                case "quit 1":
                    fire(new PlayerQuitEvent(player));
                    world.players.remove(player.getName());
                    return true;
                case "click 2":
                    int slot = Integer.parseInt(words[2]);
                    if (fire(new InventoryClickEvent(player, slot)) && (slot == 39))
                    {
                        player.setHelmet(null);
                    }
                    return true;
                }
                if (mob != null)
                {
                    switch (verb)
                    {
                    case "hit 1":
                        // An allowed hit removes the mob at once, where a real server would only
                        // deal damage.
                        if (fire(new EntityDamageByEntityEvent(player, mob)))
                        {
                            mob.remove();
                        }
                        return true;
                    case "bite 1":
                        fire(new EntityDamageByEntityEvent(mob, player));
                        return true;
                    case "use 1":
                        fire(new PlayerInteractEntityEvent(player, mob));
                        return true;
                    }
                }
            }
        } catch (NumberFormatException | ClassNotFoundException e) {
            // a number that isn't one, or a type that isn't: unknown as below
        }
        System.out.println("unknown: " + line);
        return true;
    }

    /** The newest mob still in the world, or null. */
    private Entity newestMob()
    {
        for (int i = world.entities.size() - 1; i >= 0; i--)
        {
            if (!(world.entities.get(i) instanceof Item))
            {
                return world.entities.get(i);
            }
        }
        return null;
    }

    /** Fires the event and prints whether it went ahead; true when it did. */
    private boolean fire(Event event)
    {
        callEvent(event);
        boolean allowed = !(event instanceof Cancellable) || !((Cancellable) event).isCancelled();
        System.out.println(event.getEventName() + (allowed ? " allowed" : " cancelled"));
        return allowed;
    }

    /** A command found by its plugin.yml name and handed to the executor that the plug-in set. */
    private void command(CommandSender sender, String text)
    {
        String[] words = text.substring(1).trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null)
        {
            System.out.println("unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** n ticks, each 50 ms after the one before, each running the tasks that fall due, in the order they were scheduled. */
    private void tick(int n)
    {
        for (int i = 0; i < n; i++)
        {
            try
            {
                Thread.sleep(Math.max(0, nextTickAt - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            nextTickAt = System.currentTimeMillis() + 50;
            currentTick++;
            for (Task task : new ArrayList<Task>(tasks))
            {
                if (task.due <= currentTick)
                {
                    if (task.period > 0)
                    {
                        task.due = currentTick + task.period;
                    } else {
                        tasks.remove(task);
                    }
                    task.runnable.run();
                }
            }
        }
    }

    public PluginManager getPluginManager()
    {
        return this;
    }

    public BukkitScheduler getScheduler()
    {
        return this;
    }

    public List<World> getWorlds()
    {
        return Collections.<World>singletonList(world);
    }

    public Player[] getOnlinePlayers()
    {
        return world.players.values().toArray(new Player[0]);
    }

    public Player getPlayerExact(String name)
    {
        return world.players.get(name);
    }

    public Plugin getPlugin(String name)
    {
        return plugins.get(name);
    }

    /**
     * The plugin argument is ignored, so handlers are not tied to a plug-in as Bukkit ties them;
     * they are called in registration order, with no priorities or ignoreCancelled.
     */
    public void registerEvents(Listener listener, Plugin plugin)
    {
        listeners.add(listener);
    }

    /**
     * Calls every @EventHandler of the registered listeners whose parameter type the event is an
     * instance of, as a real server does.
     */
    public void callEvent(Event event)
    {
        for (Listener listener : listeners)
        {
            // Only public methods are found, where Bukkit also takes the listener class's own
            // non-public handlers.
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(EventHandler.class) && (method.getParameterTypes().length == 1)
                    && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Bukkit logs a failing handler and goes on to the others; here the
                        // exception ends the event and propagates out of callEvent.
                        throw new IllegalStateException("Could not pass " + event.getEventName() + " to " + method, e);
                    }
                }
            }
        }
    }

    /**
     * A period of 0 makes a one-shot task here, whereas Bukkit's scheduler raises a period of 0 to
     * 1.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period)
    {
        return schedule(task, delay, period).getTaskId();
    }

    /** Runs on the server's thread, when its tick comes. */
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay)
    {
        return schedule(task, delay, 0);
    }

    /**
     * The plugin is neither checked nor kept, where Bukkit rejects a disabled plugin and tracks
     * tasks per plugin.
     */
    private Task schedule(Runnable runnable, long delay, long period)
    {
        Task task = new Task(++lastTaskId, runnable, currentTick + delay, period);
        tasks.add(task);
        return task;
    }

    private static class Task implements BukkitTask
    {
        final int id;
        final Runnable runnable;
        long due;
        final long period;

        Task(int id, Runnable runnable, long due, long period)
        {
            this.id = id;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }

        public int getTaskId()
        {
            return id;
        }
    }

    /**
     * Loads the plug-in's own classes afresh, so each server has its own; Bukkit and the stand-in
     * server come from the server's class loader.
     */
    private static class PluginClassLoader extends URLClassLoader
    {
        PluginClassLoader(URL folder, ClassLoader parent)
        {
            super(new URL[] {folder}, parent);
        }

        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
        {
            synchronized (getClassLoadingLock(name))
            {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null && !name.startsWith("org.bukkit.") && !name.startsWith("standin.") && !name.startsWith("java"))
                {
                    try
                    {
                        loaded = findClass(name);
                    } catch (ClassNotFoundException e) {
                        // not the plug-in's own: the server's class loader has it
                    }
                }
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
        }
    }
}
