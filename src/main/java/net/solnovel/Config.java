/*
 * Seeds the configuration of the plugin registered as "EffectsPB" with default values and writes
 * them to its config file. Three groups of keys are defined: a boolean enabled flag for each
 * effect's hat, body and foot slots under effects.<name>.enabled, a boolean per mob type under
 * effects.mobdrop.enabled, and English message strings under language. The addDefault calls only
 * register defaults in memory; the closing copyDefaults and saveConfig steps put any missing keys
 * into the saved file. Effects.onEnable calls loadConfig before it registers listeners and the
 * command.
 */
package net.solnovel;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Has no instance members; all state and behavior are static, so callers use Config.loadConfig
 * without creating an object.
 */
public class Config
{

    /**
     * Resolved once, when the class is first initialized, which happens on the first call to
     * loadConfig. Bukkit's getPlugin returns null when no plugin is loaded under that exact name,
     * and every getConfig call in loadConfig would then throw a NullPointerException, so this name
     * must match the plugin's registered name.
     */
    static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("EffectsPB");
    
    /**
     * JavaPlugin.getConfig loads config.yml on its first call and returns the same cached object
     * afterwards, so all the repeated calls here write into one in-memory config. addDefault never
     * overwrites a value already in the file, so a server owner's edits survive restarts; for
     * example, if config.yml has effects.crit.enabled.body set to false, it stays false after this
     * method, while a key absent from the file reads as the default given here.
     */
    public static void loadConfig()
    {
        // Dotted paths become nested YAML sections when saved, so this key is written as effects,
        // then hugeexplosion, then enabled, then hat: true. Boolean.valueOf(true) supplies the
        // boxed value that addDefault takes as an Object, and getBoolean on this path returns true
        // unless the file says otherwise.
        Config.plugin.getConfig().addDefault("effects.hugeexplosion.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.hugeexplosion.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.hugeexplosion.enabled.foot", Boolean.valueOf(true));

        // Each effect follows the same three-key pattern, one key per slot. A new effect needs all
        // three slot keys added here, because Bukkit's getBoolean on a path with neither a file
        // value nor a default returns false rather than true.
        Config.plugin.getConfig().addDefault("effects.largeexplode.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.largeexplode.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.largeexplode.enabled.foot", Boolean.valueOf(true));
        
        Config.plugin.getConfig().addDefault("effects.fireworksspark.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.fireworksspark.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.fireworksspark.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.bubble.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.bubble.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.bubble.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.suspend.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.suspend.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.suspend.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.depthsuspend.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.depthsuspend.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.depthsuspend.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.townaura.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.townaura.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.townaura.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.crit.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.crit.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.crit.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.magiccrit.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.magiccrit.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.magiccrit.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.smoke.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.smoke.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.smoke.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.mobspell.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobspell.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobspell.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.mobspellambient.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobspellambient.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobspellambient.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.spell.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.spell.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.spell.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.instantspell.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.instantspell.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.instantspell.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.witchmagic.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.witchmagic.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.witchmagic.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.note.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.note.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.note.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.portal.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.portal.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.portal.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.enchantmenttable.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.enchantmenttable.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.enchantmenttable.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.explode.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.explode.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.explode.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.flame.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.flame.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.flame.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.lava.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.lava.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.lava.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.footstep.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.footstep.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.footstep.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.splash.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.splash.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.splash.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.wake.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.wake.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.wake.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.largesmoke.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.largesmoke.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.largesmoke.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.cloud.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.cloud.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.cloud.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.reddust.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.reddust.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.reddust.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.snowballpoof.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.snowballpoof.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.snowballpoof.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.dripwater.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.dripwater.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.dripwater.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.driplava.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.driplava.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.driplava.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.snowshovel.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.snowshovel.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.snowshovel.enabled.foot", Boolean.valueOf(true));

        // These keys sit under effects.slime, which is a different path from
        // effects.mobdrop.enabled.slime further down, so the effect's slot flags and the mob flag
        // are set independently.
        Config.plugin.getConfig().addDefault("effects.slime.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.slime.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.slime.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.heart.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.heart.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.heart.enabled.foot", Boolean.valueOf(true));

        // This key is in camel case, unlike most effect names here; configuration paths are
        // case-sensitive, so any code that reads it must spell it angryVillager exactly.
        Config.plugin.getConfig().addDefault("effects.angryVillager.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.angryVillager.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.angryVillager.enabled.foot", Boolean.valueOf(true));

        Config.plugin.getConfig().addDefault("effects.happyVillager.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.happyVillager.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.happyVillager.enabled.foot", Boolean.valueOf(true));
        
        Config.plugin.getConfig().addDefault("effects.itemdrop.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.itemdrop.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.itemdrop.enabled.foot", Boolean.valueOf(true));
        
        Config.plugin.getConfig().addDefault("effects.blockcrack.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.blockcrack.enabled.body", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.blockcrack.enabled.foot", Boolean.valueOf(true));

        // The name disco is also the value that Listeners and Effects look for in ehatName when
        // they lock the helmet slot and clear the helmet. Its three slot keys follow the same
        // layout as the effects above.
        Config.plugin.getConfig().addDefault("effects.disco.enabled.hat", Boolean.valueOf(true));
        
        Config.plugin.getConfig().addDefault("effects.disco.enabled.body", Boolean.valueOf(true));
        
        Config.plugin.getConfig().addDefault("effects.disco.enabled.foot", Boolean.valueOf(true));
        
        // blockfall gets only a hat flag. Reading its body or foot flag from this config returns
        // Bukkit's fallback for a missing path, because no default is set for those keys.
        Config.plugin.getConfig().addDefault("effects.blockfall.enabled.hat", Boolean.valueOf(true));
        
        // mobdrop has a hat flag plus one flag per mob type. The per-mob keys sit beside hat in
        // the same enabled section, so mobdrop.enabled holds hat together with names such as bat
        // and zombie.
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.hat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.bat", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.blaze", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.cavespider", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.chicken", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.cow", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.creeper", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.enderman", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.ghast", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.horse", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.irongolem", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.mushroomcow", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.ocelot", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.pig", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.pigzombie", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.sheep", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.silverfish", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.skeleton", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.slime", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.snowman", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.spider", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.squid", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.villager", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.witch", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.wolf", Boolean.valueOf(true));
        Config.plugin.getConfig().addDefault("effects.mobdrop.enabled.zombie", Boolean.valueOf(true));
        
        // Message strings shown to players, stored verbatim as defaults, so editing them in
        // config.yml changes the text without touching code. They are read by exact path, so
        // renaming a key here leaves any reader of the old path with no default.
        Config.plugin.getConfig().addDefault("language.thisCommandCanUseOnlyPlayer", "This command can be used only by the player");
        Config.plugin.getConfig().addDefault("language.youDontHavePermissionToUseThisCommand", "You dont have permissions to use thit command");
        Config.plugin.getConfig().addDefault("language.youDontHavePermissionToUseThisEffect", "You dont have permissions to use this effect");
        Config.plugin.getConfig().addDefault("language.youDontHavePermissionToUseSpeedOrData", "You dont have permissions to use speed/datau");
        Config.plugin.getConfig().addDefault("language.type", "Type");
        Config.plugin.getConfig().addDefault("language.listOfEffects", "List of effects");
        Config.plugin.getConfig().addDefault("language.page", "Page");
        Config.plugin.getConfig().addDefault("language.pageNumber", "page_number");
        Config.plugin.getConfig().addDefault("language.use", "Use");
        Config.plugin.getConfig().addDefault("language.forNextPage", "for next page");
        Config.plugin.getConfig().addDefault("language.forAnotherPage", "for another page");
        Config.plugin.getConfig().addDefault("language.speedOrData", "Speed/Data");
        // The message text names a limit of five, but nothing here checks a limit, so editing the
        // message does not change whatever limit is applied elsewhere.
        Config.plugin.getConfig().addDefault("language.speedSetToZeroBecouseMaxAllowedSpeedOrDataIsFive", "Speed/Data set to 0, becouse max allowed Speed/Data is five");
        Config.plugin.getConfig().addDefault("language.infoAboutEffect", "Info about effect");
        Config.plugin.getConfig().addDefault("language.thatPlayerDontHaveEffect", "That player dont have effect");
        Config.plugin.getConfig().addDefault("language.effectSuccessfullyTurnedOffForPlayer", "Effect successully turned off for player");
        Config.plugin.getConfig().addDefault("language.effectSuccessfullyTurnedOff", "Effect successfully turned off");
        Config.plugin.getConfig().addDefault("language.thatPlayerIsNotOnline", "That player is not online");
        Config.plugin.getConfig().addDefault("language.youDontHaveAnyEnabledEffect", "You dont have enabled any effect");
        Config.plugin.getConfig().addDefault("language.thatEffectDoesntExist", "This effect doesnt exist");
        Config.plugin.getConfig().addDefault("language.thisEffectIsTurnedOff", "This effect is turned off");
        Config.plugin.getConfig().addDefault("language.help", "Help");
        Config.plugin.getConfig().addDefault("language.effect", "effect");
        Config.plugin.getConfig().addDefault("language.player", "player");
        Config.plugin.getConfig().addDefault("language.setEffect", "Set effect");
        Config.plugin.getConfig().addDefault("language.optional", "Optional");
        Config.plugin.getConfig().addDefault("language.required", "Required");
        Config.plugin.getConfig().addDefault("language.turnOffEffect", "Turn off effect");
        Config.plugin.getConfig().addDefault("language.showEffectsList", "Show effects list");
        // This key starts with a capital letter, unlike the other language keys, and must be read
        // with that exact case.
        Config.plugin.getConfig().addDefault("language.Id", "ID");
        Config.plugin.getConfig().addDefault("language.firstTakeOffYourHelmet", "First take off your helmet");
        
        // copyDefaults(true) makes the registered defaults count as real values of the config, so
        // the following save writes every key missing from config.yml while keys already in the
        // file keep their values. Without it, saveConfig would write only what the file already
        // held, and new keys would exist only in memory as defaults.
        Config.plugin.getConfig().options().copyDefaults(true);
        // Writes config.yml in the plugin's data folder. JavaPlugin.saveConfig logs an I/O failure
        // instead of throwing it, so loadConfig still returns and the defaults remain available in
        // memory.
        Config.plugin.saveConfig();
    }
}
