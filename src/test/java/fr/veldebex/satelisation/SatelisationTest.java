/*
 * Each test reloads the plug-in with the given players, runs one console line, advances the
 * scheduler a set number of ticks and checks the printed output. Output is captured per call of
 * run, so each result holds only what that line and those ticks printed. State from earlier calls
 * in the same test still carries over, such as tasks that are already queued.
 */
package fr.veldebex.satelisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.util.Vector;
import org.junit.Test;

// Loads the plug-in into the stand-in server and reads what it prints.
public class SatelisationTest {

    /**
     * System.out is restored only after the ticks, so output from the tasks they run is captured
     * too; a null line only advances time.
     */
    private static String run(String line, int ticks) {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        if (line != null) Server.dispatch(Server.CONSOLE, line);
        for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
        System.setOut(standardOut);
        return printed.toString(UTF_8);
    }

    private static int count(String printed, String what) {
        // Limit -1 keeps trailing empty pieces, so pieces minus one is the number of occurrences:
        // "aXbX" split on X gives a, b and an empty string, so 2. Quoting makes characters such as
        // . and / literal.
        return printed.split(java.util.regex.Pattern.quote(what), -1).length - 1;
    }

    @Test
    public void satelisationPlacesTntAndRunsEachQueuedLaunch() throws Exception {
        Server.load("Alice", "Bob");
        String first = run("satelisation 3 3 4 1 0 0", 21);
        assertTrue(first.contains("world -5.00 -2.00 -4.00 set to TNT"));
        assertEquals(24, count(first, "shows TNT"));
        assertEquals(24, count(first, "performs /particle minecraft:smoke"));
        assertTrue(first.contains("BLOCK_DISPLAY #1 spawned at world 4.00 564.00 0.00"));
        assertEquals(6, count(first, "explosion of power 50.0"));
        assertFalse(first.contains("removed"));

        // No command is dispatched here, so every line comes from tasks that the first command
        // queued.
        String next = run(null, 40);
        assertTrue(next.startsWith("BLOCK_DISPLAY #1 removed"));
        assertEquals(24, count(next, "removed"));
        assertFalse(next.contains("spawned at"));
    }

    @Test
    public void clearTimesStopsTheLaunchAndLetsANewOneStart() throws Exception {
        Server.load("Alice");
        assertTrue(run("satelisation 1 1 1000 0 0 0", 5).contains("spawned at"));
        assertFalse(run("cleartimes", 40).contains("spawned at"));
        assertTrue(run("satelisation 1 1 1 0 0 0", 25).contains("spawned at"));
    }

    @Test
    public void forceCommandMakesTheNamedPlayerPerformTheCommand() throws Exception {
        Server.load("Alice", "Bob");
        // The lower-case alice still reaches Alice. Bob, now the sender, is the one sent the reply
        // of the argument-less satelisation command.
        String printed = run("ForceCommand Bob satelisation", 0) + run("ForceCommand alice cube cancel", 0);
        assertTrue(printed.contains("Bob performs /satelisation\nBob gets message: /zone reload"));
        assertEquals(1, count(printed, "performs /satelisation"));
        assertEquals(1, count(printed, "Alice performs /cube cancel"));
    }

    @Test
    public void onlyAPlayerAboveTheLimitGetsHauteurAndAllTheRecord() throws Exception {
        Server.load("Alice", "Bob");
        // Player 0 is Alice because load adds names in order, and the velocity moves her at once
        // from y 64 to 264.
        Bukkit.getOnlinePlayers().get(0).setVelocity(new Vector(0, 200, 0));
        String printed = run(null, 1);
        assertTrue(printed.contains("Alice gets title: §6HAUTEUR 264"));
        assertFalse(printed.contains("Bob gets title"));
        assertEquals(2, count(printed, "ACTION_BAR: §6§lRECORD HAUTEUR: §2§l264"));
    }

    @Test
    public void wrongArgumentsAnswerTheUsageOrFailAndQueueNothing() throws Exception {
        Server.load();
        assertTrue(run("satelisation", 0).contains("console gets message: /zone reload"));
        // Server.dispatch catches the exception and prints it as a message to the console.
        assertTrue(run("satelisation 1 x 1 0 0 0", 21).contains("Command failed: java.lang.NumberFormatException"));
        assertTrue(run("ForceCommand", 0).contains("console gets message: /fc <player> <command>"));
    }
}
