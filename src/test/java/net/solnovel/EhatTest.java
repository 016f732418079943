/*
 * Drives the plugin through the test server's console with run() commands such as "join", "op",
 * "perm", "wear" and "Steve: /ehat ...", then compares the printed lines. Messages appear as
 * "[name] text", and world actions as lines starting "particle", "drop", "helmet", "spawn" or
 * "remove". ticksUntil advances one tick at a time to find when a drawn effect first shows. Each
 * test starts from a fresh server with the default config.yml, and restartWithConfig edits that
 * file between runs.
 */
package net.solnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The jobs of /ehat and the Worker that draws what it sets, through the stand-in server. */
public class EhatTest extends StandInServerTest
{
    /**
     * The five lines that help() sends with the default language texts, in the order it sends
     * them.
     */
    static final List<String> HELP = Arrays.asList(
        "Help",
        "/ehat <effect> [ID] [Speed/Data] - Set effect",
        "/ehat off [player] - Turn off effect",
        "/ehat list [page_number] - Show effects list",
        "<> - Required, [] - Optional");

    /**
     * Prefixes each text with its receiver's name so that it matches a sendMessage line.
     */
    static List<String> to(String who, List<String> texts)
    {
        List<String> lines = new ArrayList<String>();
        for (String text : texts)
        {
            lines.add("[" + who + "] " + text);
        }
        return lines;
    }

    /**
     * Keeps a tick's lines that start with prefix, such as the twelve ring points among other
     * output.
     */
    static List<String> startingWith(String prefix, List<String> lines)
    {
        List<String> found = new ArrayList<String>();
        for (String line : lines)
        {
            if (line.startsWith(prefix))
            {
                found.add(line);
            }
        }
        return found;
    }

    @Test
    public void enablingWritesTheDefaultsAndKeepsWhatTheOwnerChanged() throws Exception
    {
        assertTrue(config().contains("language:\n  thisCommandCanUseOnlyPlayer: This command can be used only by the player\n"));
        // Changes the help text and deletes the effect key. After the restart, the owner's "Aide"
        // must stay, while the missing key is written back from the defaults.
        restartWithConfig("  help: Help\n  effect: effect\n", "  help: Aide\n");
        assertTrue(config().contains("  help: Aide\n"));
        assertTrue("a key the owner deleted comes back", config().contains("  effect: effect\n"));
        assertEquals("[console] Aide", run("/ehat help").get(0));
    }

    @Test
    public void helpListsTheUsage()
    {
        // The console and a player get the same help, both for no argument and for "help".
        assertEquals(to("console", HELP), run("/ehat"));
        assertEquals(to("Steve", HELP), run("join Steve", "Steve: /ehat help"));
    }

    @Test
    public void listShowsTenEffectsAPage()
    {
        // Page 1 has the header at index 0, the first ten names at 1 to 10 (smoke is the tenth),
        // the next-page hint at 11 and the general hint at 12.
        List<String> first = run("/ehat list");
        assertEquals("[console] List of effects - Page 1/4", first.get(0));
        assertEquals("[console] hugeexplosion", first.get(1));
        assertEquals("[console] smoke", first.get(10));
        assertEquals("[console] Use /ehat list 2 for next page", first.get(11));
        assertEquals("[console] Use /ehat list [page_number] for another page", first.get(12));
        // Page 4 has 11 lines: the header, nine names and the general hint, with no next-page
        // hint.
        List<String> last = run("/ehat list 4");
        assertEquals("[console] List of effects - Page 4/4", last.get(0));
        assertEquals("[console] mobdrop", last.get(9));
        assertEquals("[console] Use /ehat list [page_number] for another page", last.get(10));
        assertEquals(11, last.size());
        // An out-of-range page and a non-numeric page both give page 1.
        assertEquals(first, run("/ehat list 5"));
        assertEquals(first, run("/ehat list two"));
    }

    @Test
    public void aParticleEffectIsARingOfTwelveTwoBlocksAboveThePlayer()
    {
        // The name's case is ignored, and the reply uses the list's spelling. op lets Steve
        // through the permission checks.
        List<String> set = run("join Steve", "op Steve", "Steve: /ehat ANGRYvillager 3");
        assertEquals(to("Steve", Arrays.asList("Info about effect", "Type: angryVillager", "Speed/Data: 3")), set);
        assertTrue(ticksUntil("particle", 60) > 0);
        List<String> ring = startingWith("particle", lastTick);
        assertEquals(12, ring.size());
        // The ring has radius 0.5 around x 0, z 0. Since 0.5·cos 210° ≈ -0.43 and 0.5·sin 210° =
        // -0.25, the twelve points lie 30° apart, all at y 66.0.
        assertTrue(ring.contains("particle angryVillager 0.5 66.0 0.0 3.0"));
        assertTrue(ring.contains("particle angryVillager -0.43 66.0 -0.25 3.0"));
        for (String line : ring)
        {
            assertTrue(line, line.matches("particle angryVillager \\S+ 66\\.0 \\S+ 3\\.0"));
        }
        run("Steve: /ehat flame");
        assertTrue(ticksUntil("particle", 60) > 0);
        // setEffect stores no speed for flame, yet the particles are expected with speed 0.0.
        assertTrue("without a speed it is 0", lastTick.contains("particle flame 0.0 66.0 0.5 0.0"));
    }

    @Test
    public void itemdropDropsTheItemAndRemovesItTwentyTicksLater()
    {
        // ID 264 with data 2 should drop as "264:2" at the player's x and z.
        run("join Steve", "op Steve", "Steve: /ehat itemdrop 264 2");
        assertTrue(ticksUntil("drop", 60) > 0);
        assertTrue(lastTick.contains("drop 264:2 0.0 66.0 0.0"));
        // Counted from the tick after the drop, the item is removed 20 ticks later.
        assertEquals(20, ticksUntil("remove Item", 30));
    }

    @Test
    public void blockcrackShowsTheBlocksDataZeroWhenNotGiven()
    {
        // No data was given, so setEffect stored 0 and the crack shows "1:0".
        run("join Steve", "op Steve", "Steve: /ehat blockcrack 1");
        assertTrue(ticksUntil("blockcrack", 60) > 0);
        List<String> ring = startingWith("blockcrack", lastTick);
        assertEquals(12, ring.size());
        assertTrue(ring.contains("blockcrack 1:0 0.0 66.0 -0.5"));
    }

    @Test
    public void discoPutsPaletteBlocksOnTheHeadAndTheNextEffectTakesThemOff()
    {
        run("join Steve", "op Steve", "Steve: /ehat disco 3");
        assertTrue(ticksUntil("helmet Steve", 60) > 0);
        // Palette 3's helmet must be one of the two block IDs that the regex allows.
        assertTrue(lastTick.toString(), startingWith("helmet", lastTick).get(0).matches("helmet Steve (20|95):\\d+"));
        // Setting heart runs endEffect, which puts air on the head, printed as "helmet Steve 0:0".
        assertTrue(run("Steve: /ehat heart").contains("helmet Steve 0:0"));
    }

    @Test
    public void mobdropSpawnsTheMobAndRemovesItTenTicksLater()
    {
        // ID 25 is the last entry of mobs, chicken.
        run("join Steve", "op Steve", "Steve: /ehat mobdrop 25");
        assertTrue(ticksUntil("spawn", 60) > 0);
        assertTrue(lastTick.contains("spawn Chicken 0.0 66.0 0.0"));
        assertEquals(10, ticksUntil("remove Chicken", 30));
    }

    @Test
    public void offEndsTheOwnEffectAndAnotherPlayers()
    {
        run("join Steve", "op Steve", "join Alex", "op Alex", "Steve: /ehat disco 1", "Alex: /ehat flame");
        // The helmet line comes before the message because endEffect runs before the message is
        // sent.
        assertEquals(Arrays.asList("helmet Steve 0:0", "[Steve] Effect successfully turned off"), run("Steve: /ehat off"));
        assertEquals(Arrays.asList("[Steve] Effect successully turned off for player Alex"), run("Steve: /ehat off Alex"));
        // An empty prefix matches any line, so 0 means six ticks pass with nothing drawn for
        // either player.
        assertEquals(0, ticksUntil("", 6));
    }

    @Test
    public void effectRefusalsComeInTheirOrder() throws Exception
    {
        // The group keeps flame's enabled.hat path, and only its true becomes false.
        restartWithConfig("(flame:\n    enabled:\n      hat:) true", "$1 false");
        assertEquals(Arrays.asList("[console] This command can be used only by the player"), run("/ehat flame"));
        run("join Steve");
        // blockfall has a config switch but is not in the effects list.
        assertEquals(Arrays.asList("[Steve] This effect doesnt exist"), run("Steve: /ehat blockfall"));
        assertEquals(Arrays.asList("[Steve] This effect is turned off"), run("Steve: /ehat flame"));
        assertEquals(Arrays.asList("[Steve] You dont have permissions to use this effect"), run("Steve: /ehat heart"));
        run("perm Steve ehat.effect.heart");
        // With only the heart node granted, giving a Speed/Data still needs ehat.speedordata.
        assertEquals(Arrays.asList("[Steve] You dont have permissions to use speed/datau"), run("Steve: /ehat heart 2"));
        // The index is 1 because index 0 is "Info about effect".
        assertEquals("[Steve] Type: heart", run("Steve: /ehat heart").get(1));
    }

    @Test
    public void badNumbersShowTheHelpAndSpeedAboveFiveBecomesZero() throws Exception
    {
        // Turns off the villager mob, ID 21 of mobdrop.
        restartWithConfig(" villager: true", " villager: false");
        run("join Steve", "op Steve");
        // Out-of-range IDs (disco 8, mobdrop 0 and 26), missing IDs, and a non-numeric ID or
        // Speed/Data all give the help.
        for (String args : Arrays.asList("disco 8", "disco", "mobdrop 0", "mobdrop 26", "itemdrop", "itemdrop x", "blockcrack 1 x", "flame x"))
        {
            assertEquals(args, to("Steve", HELP), run("Steve: /ehat " + args));
        }
        assertEquals(Arrays.asList("[Steve] This effect is turned off"), run("Steve: /ehat mobdrop 21"));
        // The refused mobdrop set nothing, so there is no effect to end.
        assertEquals(Arrays.asList("[Steve] You dont have enabled any effect"), run("Steve: /ehat off"));
        // 6 is above 5, so it becomes 0, and the notice comes before the info lines.
        assertEquals(to("Steve", Arrays.asList("Speed/Data set to 0, becouse max allowed Speed/Data is five",
            "Info about effect", "Type: itemdrop", "ID: 7", "Speed/Data: 0")), run("Steve: /ehat itemdrop 7 6"));
    }

    @Test
    public void discoWaitsForTheHelmetToComeOffUnlessItIsTheDiscoOne()
    {
        // wear puts a helmet of that ID on the player, and ID 0 later clears it.
        run("join Steve", "op Steve", "wear Steve 310");
        assertEquals(Arrays.asList("[Steve] First take off your helmet"), run("Steve: /ehat disco 1"));
        run("wear Steve 0", "Steve: /ehat disco 1");
        assertTrue(ticksUntil("helmet Steve", 60) > 0);
        // The worn helmet is now the disco one, so changing palette is allowed.
        assertTrue(run("Steve: /ehat disco 2").contains("[Steve] ID: 2"));
    }

    @Test
    public void offRefusals()
    {
        // Steve is not made op here, so his "/ehat off Alex" is refused.
        run("join Steve", "join Alex", "op Alex");
        assertEquals(Arrays.asList("[console] This command can be used only by the player"), run("/ehat off"));
        assertEquals(Arrays.asList("[Steve] You dont have enabled any effect"), run("Steve: /ehat off"));
        assertEquals(Arrays.asList("[Steve] You dont have permissions to use thit command"), run("Steve: /ehat off Alex"));
        // For another player the checks run in this order: permission, then online, then having an
        // effect. The console passes the permission check.
        assertEquals(Arrays.asList("[console] That player is not online"), run("/ehat off Herobrine"));
        assertEquals(Arrays.asList("[console] That player dont have effect"), run("/ehat off Alex"));
    }
}
