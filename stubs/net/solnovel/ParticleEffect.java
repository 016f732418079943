/*
 * Stand-in (stubs/) for the particle library, the renderer's side: each particle shown is a line
 * on standard output, "particle NAME X Y Z SPEED" or "blockcrack ID:DATA X Y Z".
 */
package net.solnovel;

import org.bukkit.Location;

public enum ParticleEffect
{
    hugeexplosion, largeexplode, fireworksspark, bubble, suspend, depthsuspend, townaura, crit,
    magiccrit, smoke, mobspell, mobspellambient, spell, instantspell, witchmagic, note, portal,
    enchantmenttable, explode, flame, lava, footstep, splash, wake, largesmoke, cloud, reddust,
    snowballpoof, dripwater, driplava, snowshovel, slime, heart, angryVillager, happyVillager;

    /** The effect of that name in any case, or null for a name it doesn't know. */
    public static ParticleEffect fromName(String name)
    {
        for (ParticleEffect effect : values())
        {
            if (effect.name().equalsIgnoreCase(name))
            {
                return effect;
            }
        }
        return null;
    }

    public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount)
    {
        for (int i = 0; i < amount; i++)
        {
            System.out.println("particle " + name() + " " + at(center) + " " + speed);
        }
    }

    public static void displayBlockCrack(Location center, int id, byte data, float offsetX, float offsetY, float offsetZ, int amount)
    {
        for (int i = 0; i < amount; i++)
        {
            System.out.println("blockcrack " + id + ":" + data + " " + at(center));
        }
    }

    private static String at(Location center)
    {
        return center.getX() + " " + center.getY() + " " + center.getZ();
    }
}
