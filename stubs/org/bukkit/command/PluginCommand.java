/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command
{
    private CommandExecutor executor;

    protected PluginCommand(String name, Plugin owner)
    {
        super(name);
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String commandLabel, String[] args)
    {
        return executor != null && executor.onCommand(sender, this, commandLabel, args);
    }
}
