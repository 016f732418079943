/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit;

public class Location
{
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld()
    {
        return world;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    public void setY(double y)
    {
        this.y = y;
    }
}
