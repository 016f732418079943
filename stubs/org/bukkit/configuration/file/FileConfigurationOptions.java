/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
    private boolean copyDefaults;

    public boolean copyDefaults()
    {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean value)
    {
        copyDefaults = value;
        return this;
    }
}
