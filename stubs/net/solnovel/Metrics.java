/*
 * Stand-in (stubs/) for the MCStats metrics client. Its stats server can't be reached from here,
 * so it sends nothing.
 */
package net.solnovel;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics
{
    public Metrics(Plugin plugin) throws IOException
    {
    }

    /** Starts nothing, as there is nowhere to post the figures to; false says so. */
    public boolean start()
    {
        return false;
    }
}
