/*
 * Handles the /ehat command. onCommand sends "help" or no argument to the usage text, "list" to a
 * paged listing of the effects list, and "off" to ending an effect; any other first word goes to
 * setEffect as an effect name. setEffect runs its checks in a fixed order, and each failed check
 * ends the command with one message. Only when all checks pass does it call endEffect and write
 * the player's entries in the static maps Effects.ehatName, Effects.ehatId and
 * Effects.ehatSpeedOrData, keyed by player name. Every text a player sees is read through text()
 * from the plugin's configuration when it is sent.
 */
package net.solnovel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * The /ehat command: sets a player's hat effect in the maps that Worker reads, turns it off, and
 * shows the help and the list of effects. Every text comes from the language.* keys in config.yml.
 */
public class eHat implements CommandExecutor
{

    /**
     * The EffectsPB plugin is looked up by name when eHat is constructed, so it must already be
     * registered by then. If getPlugin gives null here, every text() call throws
     * NullPointerException.
     */
    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("EffectsPB");

    /**
     * Every effect, spelled as in Config: the particles, then the four that Worker draws itself.
     * Blockfall has a switch in Config, but nothing draws it.
     */
    static final List<String> effects = Arrays.asList(
        "hugeexplosion", "largeexplode", "fireworksspark", "bubble", "suspend", "depthsuspend",
        "townaura", "crit", "magiccrit", "smoke", "mobspell", "mobspellambient", "spell",
        "instantspell", "witchmagic", "note", "portal", "enchantmenttable", "explode", "flame", "lava",
        "footstep", "splash", "wake", "largesmoke", "cloud", "reddust", "snowballpoof", "dripwater",
        "driplava", "snowshovel", "slime", "heart", "angryVillager", "happyVillager",
        "itemdrop", "blockcrack", "disco", "mobdrop");

    /**
     * The mobs of mobdrop's IDs 1 to 25 in Worker's order, named as Config's
     * effects.mobdrop.enabled.* keys name them.
     */
    static final List<String> mobs = Arrays.asList(
        "bat", "blaze", "cavespider", "cow", "creeper", "enderman", "ghast", "horse", "irongolem",
        "mushroomcow", "ocelot", "pig", "pigzombie", "sheep", "silverfish", "skeleton", "slime",
        "snowman", "spider", "squid", "villager", "witch", "wolf", "zombie", "chicken");

    /**
     * With the 39 names in effects, this makes 4 pages, and the last page holds 9 names.
     */
    static final int effectsPerPage = 10;

    /**
     * Every branch returns true, so Bukkit never answers with the command's plugin.yml usage,
     * which it sends when an executor returns false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // The length test comes first so that args[0] is read only when it exists. Any first word
        // other than help, list and off is taken as an effect name.
        if ((args.length == 0) || ("help".equalsIgnoreCase(args[0])))
        {
            help(sender);
        } else if ("list".equalsIgnoreCase(args[0])) {
            list(sender, args);
        } else if ("off".equalsIgnoreCase(args[0])) {
            off(sender, args);
        } else {
            setEffect(sender, args);
        }
        return true;
    }

    /**
     * A key missing from both the file and the defaults gives null, which the callers' string
     * concatenation prints as "null".
     */
    String text(String key)
    {
        return plugin.getConfig().getString("language." + key);
    }

    void help(CommandSender sender)
    {
        sender.sendMessage(text("help"));
        sender.sendMessage("/ehat <" + text("effect") + "> [" + text("Id") + "] [" + text("speedOrData") + "] - " + text("setEffect"));
        sender.sendMessage("/ehat off [" + text("player") + "] - " + text("turnOffEffect"));
        sender.sendMessage("/ehat list [" + text("pageNumber") + "] - " + text("showEffectsList"));
        sender.sendMessage("<> - " + text("required") + ", [] - " + text("optional"));
    }

    void list(CommandSender sender, String[] args)
    {
        // Rounds up: (39 + 9) / 10 = 4.
        int pages = (effects.size() + effectsPerPage - 1) / effectsPerPage;
        // A page that is not a number, or lies outside 1 to pages, falls back to page 1 instead of
        // giving an error, so "/ehat list 5" and "/ehat list two" both show page 1.
        Integer page = (args.length > 1) ? number(args[1]) : null;
        if ((page == null) || (page < 1) || (page > pages))
        {
            page = 1;
        }
        sender.sendMessage(text("listOfEffects") + " - " + text("page") + " " + page + "/" + pages);
        // Page 4 takes indexes 30 up to min(40, 39) = 39, which is nine names ending with mobdrop.
        for (String name : effects.subList((page - 1) * effectsPerPage, Math.min(page * effectsPerPage, effects.size())))
        {
            sender.sendMessage(name);
        }
        // The last page gets no next-page hint.
        if (page < pages)
        {
            sender.sendMessage(text("use") + " /ehat list " + (page + 1) + " " + text("forNextPage"));
        }
        sender.sendMessage(text("use") + " /ehat list [" + text("pageNumber") + "] " + text("forAnotherPage"));
    }

    /**
     * /ehat EFFECT [ID] [Speed/Data]. Nothing changes until every check has passed.
     */
    void setEffect(CommandSender sender, String[] args)
    {
        if (!(sender instanceof Player))
        {
            sender.sendMessage(text("thisCommandCanUseOnlyPlayer"));
            return;
        }
        Player p = (Player) sender;
        String name = null;
        // Matching ignores case but keeps the list's spelling, so "ANGRYvillager" is stored, and
        // looked up in config, as "angryVillager".
        for (String effect : effects)
        {
            if (effect.equalsIgnoreCase(args[0]))
            {
                name = effect;
            }
        }
        if (name == null)
        {
            p.sendMessage(text("thatEffectDoesntExist"));
            return;
        }
        if (!plugin.getConfig().getBoolean("effects." + name + ".enabled.hat"))
        {
            p.sendMessage(text("thisEffectIsTurnedOff"));
            return;
        }
        // The permission node is lowercased, so angryVillager needs ehat.effect.angryvillager.
        if (!p.hasPermission("ehat.effect." + name.toLowerCase()))
        {
            p.sendMessage(text("youDontHavePermissionToUseThisEffect"));
            return;
        }
        // itemdrop, blockcrack, disco and mobdrop take an ID first. The particles, itemdrop and
        // blockcrack take a Speed/Data; for the last two it is the item's data, 0 when not given.
        boolean takesId = effects.indexOf(name) >= effects.indexOf("itemdrop");
        boolean takesSpeedOrData = !"disco".equals(name) && !"mobdrop".equals(name);
        // A missing ID is parsed from "", which number turns into null, and badId then rejects it.
        // This means each of the four effects from itemdrop on must be given its ID.
        Integer id = takesId ? number((args.length > 1) ? args[1] : "") : null;
        // The Speed/Data follows the ID when there is one: "/ehat itemdrop 264 2" gives ID 264 and
        // data 2, while "/ehat flame 3" gives speed 3. Arguments after these are ignored, as is
        // anything after disco's or mobdrop's ID.
        int speedOrDataAt = takesId ? 2 : 1;
        Integer speedOrData = (takesSpeedOrData && (args.length > speedOrDataAt)) ? number(args[speedOrDataAt]) : null;
        // disco's palettes run from 1 to 7 and mobdrop's mobs from 1 to 25.
        boolean badId = takesId && ((id == null)
            || ("disco".equals(name) && ((id < 1) || (id > 7)))
            || ("mobdrop".equals(name) && ((id < 1) || (id > mobs.size()))));
        // A Speed/Data that is given but is not a whole number shows the help, while an absent one
        // passes. itemdrop and blockcrack IDs get no range check.
        if (badId || ((speedOrData == null) && takesSpeedOrData && (args.length > speedOrDataAt)))
        {
            help(p);
            return;
        }
        // id cannot be null here because badId already caught that case. For example, mobdrop 21
        // reads effects.mobdrop.enabled.villager, the 21st entry of mobs.
        if ("mobdrop".equals(name) && !plugin.getConfig().getBoolean("effects.mobdrop.enabled." + mobs.get(id - 1)))
        {
            p.sendMessage(text("thisEffectIsTurnedOff"));
            return;
        }
        ItemStack helmet = p.getInventory().getHelmet();
        // A helmet of type ID 0 counts as no helmet. When the current effect is already disco, the
        // disco helmet being worn doesn't block a change of palette.
        if ("disco".equals(name) && (helmet != null) && (helmet.getTypeId() != 0) && !"disco".equals(Effects.ehatName.get(p.getName())))
        {
            p.sendMessage(text("firstTakeOffYourHelmet"));
            return;
        }
        // Any value that is given, 0 included, needs ehat.speedordata. This check runs after the
        // helmet check.
        if ((speedOrData != null) && !p.hasPermission("ehat.speedordata"))
        {
            p.sendMessage(text("youDontHavePermissionToUseSpeedOrData"));
            return;
        }
        // Values above 5 become 0 with a notice, so "/ehat itemdrop 7 6" stores 0.
        if ((speedOrData != null) && (speedOrData > 5))
        {
            speedOrData = 0;
            p.sendMessage(text("speedSetToZeroBecouseMaxAllowedSpeedOrDataIsFive"));
        }
        // itemdrop and blockcrack default to data 0. A particle given no speed keeps null, so its
        // ehatSpeedOrData entry is removed below.
        if ((speedOrData == null) && takesId && takesSpeedOrData)
        {
            speedOrData = 0;
        }
        // Ending the old effect first takes a disco helmet off when the player switches to another
        // effect.
        endEffect(p);
        Effects.ehatName.put(p.getName(), name);
        // Removing on null clears an ID left by an earlier effect, as when switching from itemdrop
        // 264 to flame.
        putOrRemove(Effects.ehatId, p.getName(), id);
        putOrRemove(Effects.ehatSpeedOrData, p.getName(), speedOrData);
        p.sendMessage(text("infoAboutEffect"));
        p.sendMessage(text("type") + ": " + name);
        if (id != null)
        {
            p.sendMessage(text("Id") + ": " + id);
        }
        if (speedOrData != null)
        {
            p.sendMessage(text("speedOrData") + ": " + speedOrData);
        }
    }

    /**
     * /ehat off turns off the player's own effect; /ehat off PLAYER another player's.
     */
    void off(CommandSender sender, String[] args)
    {
        // With no player named, only a player can use this form, and it ends that player's own
        // effect.
        if (args.length == 1)
        {
            if (!(sender instanceof Player))
            {
                sender.sendMessage(text("thisCommandCanUseOnlyPlayer"));
            } else if (!Effects.ehatName.containsKey(sender.getName())) {
                sender.sendMessage(text("youDontHaveAnyEnabledEffect"));
            } else {
                endEffect((Player) sender);
                sender.sendMessage(text("effectSuccessfullyTurnedOff"));
            }
            return;
        }
        // getPlayerExact needs the full name. The console may end another player's effect if it
        // holds ehat.off.others.
        Player target = Bukkit.getServer().getPlayerExact(args[1]);
        if (!sender.hasPermission("ehat.off.others"))
        {
            sender.sendMessage(text("youDontHavePermissionToUseThisCommand"));
        } else if (target == null) {
            sender.sendMessage(text("thatPlayerIsNotOnline"));
        } else if (!Effects.ehatName.containsKey(target.getName())) {
            sender.sendMessage(text("thatPlayerDontHaveEffect"));
        } else {
            // endEffect removes only the ehatName entry. The ID and Speed/Data entries stay until
            // the player's next setEffect puts or removes them.
            endEffect(target);
            sender.sendMessage(text("effectSuccessfullyTurnedOffForPlayer") + " " + target.getName());
        }
    }

    /**
     * Ends the player's effect. A disco helmet comes off, as in Listeners and Effects.onDisable.
     */
    static void endEffect(Player p)
    {
        // Map.remove returns the removed value, so one call both ends the effect and tells whether
        // it was disco. For a player with no effect it returns null, and nothing else happens.
        if ("disco".equals(Effects.ehatName.remove(p.getName())))
        {
            ItemStack air = new ItemStack(Material.AIR, 1);
            p.getInventory().setHelmet(air);
        }
    }

    /**
     * A null value means "none", so the key is dropped rather than mapped to null.
     */
    static void putOrRemove(HashMap<String, Integer> map, String key, Integer value)
    {
        if (value == null)
        {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    /** The whole number in text, or null where there is none. */
    static Integer number(String text)
    {
        try
        {
            // Accepts an optional sign, as in "-3" or "+5". Inputs such as "", "3.0", "x", or a
            // value beyond Integer's range give null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
