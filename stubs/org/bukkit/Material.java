/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit;

public enum Material
{
    AIR(0), WOOD(5), WOOL(35), SNOW(78);

    private final int id;

    Material(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
