/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
    private static Server server;

    public static Server getServer()
    {
        return server;
    }

    /** Unlike the real one, it takes a new server each time: the tests start one after another. */
    public static void setServer(Server server)
    {
        Bukkit.server = server;
    }

    public static BukkitScheduler getScheduler()
    {
        return server.getScheduler();
    }
}
