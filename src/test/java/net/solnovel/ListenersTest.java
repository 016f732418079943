/*
 * Checks that events are cancelled only for the disco helmet and for mobs spawned by mobdrop,
 * while the same events pass for other helmets and mobs. Also checks that quitting and stopping
 * the server take disco helmets off and remove mobdrop's mobs. Each event check reads the test
 * server's line saying whether the event was cancelled or allowed.
 */
package net.solnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** What Listeners and Effects.onDisable guard, through the stand-in server's events. */
public class ListenersTest extends StandInServerTest
{
    @Test
    public void theDiscoHelmetCantBeClickedOffWhileAnotherHelmetCan()
    {
        run("join Steve", "op Steve", "join Alex", "wear Alex 310", "Steve: /ehat disco 1");
        assertTrue(ticksUntil("helmet Steve", 60) > 0);
        // Clicks on slot 39 are refused only for the disco wearer. A click on another slot is
        // allowed, and Alex's ordinary helmet comes off.
        assertEquals(Arrays.asList("InventoryClickEvent cancelled"), run("click Steve 39"));
        assertEquals(Arrays.asList("InventoryClickEvent allowed"), run("click Steve 10"));
        assertEquals(Arrays.asList("InventoryClickEvent allowed", "helmet Alex 0:0"), run("click Alex 39"));
    }

    @Test
    public void mobdropsMobsAreNotHurtHurtNobodyFormNoSnowAndCantBeRightClicked()
    {
        // Mobdrop IDs 18 and 21 are snowman and villager in eHat.mobs.
        run("join Steve", "op Steve", "Steve: /ehat mobdrop 18");
        assertTrue(ticksUntil("spawn Snowman", 60) > 0);
        assertEquals(Arrays.asList("EntityBlockFormEvent cancelled"), run("snow"));
        run("Steve: /ehat mobdrop 21");
        assertTrue(ticksUntil("spawn Villager", 60) > 0);
        assertEquals(Arrays.asList("EntityDamageByEntityEvent cancelled"), run("hit Steve"));
        assertEquals(Arrays.asList("EntityDamageByEntityEvent cancelled"), run("bite Steve"));
        assertEquals(Arrays.asList("PlayerInteractEntityEvent cancelled"), run("use Steve"));

        // The same events on mobs spawned from the console are allowed, so only mobdrop's mobs are
        // guarded.
        assertEquals(Arrays.asList("spawn Snowman 5.0 64.0 5.0", "EntityBlockFormEvent allowed"), run("spawn Snowman", "snow"));
        run("spawn Villager");
        assertEquals(Arrays.asList("PlayerInteractEntityEvent allowed"), run("use Steve"));
        assertEquals(Arrays.asList("EntityDamageByEntityEvent allowed"), run("bite Steve"));
        assertEquals(Arrays.asList("EntityDamageByEntityEvent allowed", "remove Villager"), run("hit Steve"));
    }

    @Test
    public void mobdropsMobsThatComeBackWithTheirChunkAreStillGuardedAndRemovedOnStop()
    {
        run("join Steve", "op Steve", "Steve: /ehat mobdrop 18");
        assertTrue(ticksUntil("spawn Snowman", 60) > 0);
        // "chunk" reloads the mobs, and they are still guarded afterwards.
        assertEquals(Arrays.asList("EntityBlockFormEvent cancelled"), run("chunk", "snow"));
        run("Steve: /ehat mobdrop 21");
        assertTrue(ticksUntil("spawn Villager", 60) > 0);
        assertEquals(Arrays.asList("EntityDamageByEntityEvent cancelled", "EntityDamageByEntityEvent cancelled",
            "PlayerInteractEntityEvent cancelled"), run("chunk", "hit Steve", "bite Steve", "use Steve"));
        // Even after off and 12 ticks, past mobdrop's 10-tick removal, the reloaded mobs must
        // still be removed on stop.
        run("Steve: /ehat off", "tick 12");
        List<String> stopped = run("stop");
        assertTrue(stopped.contains("remove Snowman"));
        assertTrue(stopped.contains("remove Villager"));
    }

    @Test
    public void aPlayerWhoQuitsWithDiscoLosesTheHelmetAndTheEffect()
    {
        run("join Steve", "op Steve", "Steve: /ehat disco 1");
        // The disco helmet comes off on quit. After rejoining, the player has no effect to turn
        // off.
        assertEquals(Arrays.asList("helmet Steve 0:0", "PlayerQuitEvent allowed"), run("quit Steve"));
        assertEquals(Arrays.asList("[Steve] You dont have enabled any effect"), run("join Steve", "Steve: /ehat off"));
    }

    @Test
    public void stoppingTakesDiscoHelmetsOffAndRemovesMobdropsMobs()
    {
        run("join Steve", "op Steve", "join Alex", "op Alex", "Steve: /ehat disco 1", "Alex: /ehat mobdrop 4", "spawn Pig");
        assertTrue(ticksUntil("spawn Cow", 60) > 0);
        List<String> stopped = run("stop");
        assertTrue(stopped.contains("helmet Steve 0:0"));
        assertTrue(stopped.contains("remove Cow"));
        // The pig spawned from the console is left in place.
        assertFalse(stopped.contains("remove Pig"));
    }
}
