/* Stand-in (stubs/) for the Bukkit 1.7 API: only what EffectsPB and the stand-in server call. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final int type;
    private final short damage;

    public ItemStack(Material type, int amount)
    {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage)
    {
        this(type.getId(), amount, damage);
    }

    public ItemStack(int type, int amount, short damage)
    {
        this.type = type;
        this.damage = damage;
    }

    public int getTypeId()
    {
        return type;
    }

    public short getDurability()
    {
        return damage;
    }
}
