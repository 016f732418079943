/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    private Server server;
    private String name;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;
    private Logger logger;

    /** The stand-in server hands the loaded plug-in what its plugin.yml and data folder give. */
    public final void init(Server server, String name, File dataFolder, Map<String, PluginCommand> commands)
    {
        this.server = server;
        this.name = name;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public final String getName()
    {
        return name;
    }

    public final Server getServer()
    {
        return server;
    }

    public PluginCommand getCommand(String name)
    {
        // Bukkit also retries with the plug-in's name as a prefix, as in name:command; here only
        // the lowercased plugin.yml name is found.
        return commands.get(name.toLowerCase());
    }

    /** Log lines go to standard output, behind the level and the plug-in's name. */
    public Logger getLogger()
    {
        if (logger == null)
        {
            logger = Logger.getAnonymousLogger();
            logger.setUseParentHandlers(false);
            logger.addHandler(new Handler()
            {
                public void publish(LogRecord record)
                {
                    System.out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
                }

                public void flush()
                {
                }

                public void close()
                {
                }
            });
        }
        return logger;
    }

    public FileConfiguration getConfig()
    {
        // Only config.yml in the data folder is read; unlike Bukkit, no defaults from the
        // plug-in's own bundled config.yml are attached.
        if (config == null)
        {
            config = new FileConfiguration();
            try
            {
                if (configFile.exists())
                {
                    config.load(configFile);
                }
            } catch (IOException e) {
                getLogger().log(Level.SEVERE, "Cannot load " + configFile + ": " + e);
            }
        }
        return config;
    }

    public void saveConfig()
    {
        try
        {
            getConfig().save(configFile);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save config to " + configFile + ": " + e);
        }
    }
}
