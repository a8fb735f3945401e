/*
 * Runs a loop about once a second that shows players their height and the server-wide height
 * record, and starts queued launch requests one at a time. Requests sit in a shared map keyed by
 * random UUID. While no launch task is running, the loop picks one and schedules a fast repeating
 * task. That task pushes every online player upward and spawns a rotating ring of short-lived
 * block displays, with one explosion per player per run. It removes its request and clears both
 * running flags when its repetition count is reached or its status turns false, so the next
 * request can start.
 */
package fr.veldebex.satelisation;

import fr.veldebex.satelisation.command.ClearTimes;
import fr.veldebex.satelisation.command.ForceCommand;
import fr.veldebex.satelisation.command.SatelisationCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.BlockDisplay;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class Satelisation extends JavaPlugin implements Listener {

    private static Satelisation instance;

    /**
     * Set once a launch has been scheduled and cleared by the launch task when it ends; while it
     * is true the outer loop skips looking for new requests.
     */
    private boolean executing = false;
    private Map<UUID, JetPackCustom> uuidJetPackCustomMap = new HashMap<>();

    /**
     * Scheduler id of the current launch task, or -1 when none runs; no other request starts while
     * it is set.
     */
    private int taskIdRunning = -1;
    /**
     * Highest block Y any player has reached; it only ever increases and is shown to everyone on
     * the action bar.
     */
    private int maxHeight = 0;

    @Override
    public void onEnable() {
        instance = this;

        getCommand("ForceCommand").setExecutor(new ForceCommand());
        getCommand("cleartimes").setExecutor(new ClearTimes());
        getCommand("satelisation").setExecutor(new SatelisationCommands());

        // Delay 0 and period 20 ticks, so this body runs about once a second on the main thread.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, ()-> {
            Bukkit.getOnlinePlayers().forEach(player -> {
                // A player gets the height title and counts toward the record only above Y 240,
                // but the record line is sent to every player on every pass.
                if (player.getLocation().getBlockY() > 240) {
                    player.sendTitle("§6HAUTEUR", ""+player.getLocation().getBlockY());
                    if (player.getLocation().getBlockY() > maxHeight){
                        maxHeight = player.getLocation().getBlockY();
                    }
                }
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§6§lRECORD HAUTEUR: §2§l"+maxHeight));
            });

            // Checked after the display update so titles and the record keep refreshing while a
            // launch is in progress.
            if (executing){
                return;
            }

            if (uuidJetPackCustomMap.isEmpty()) return;
            // Iterates a copy of the map; because of the check below, only the first entry reached
            // starts and the rest wait for later passes.
            for (Map.Entry<UUID, JetPackCustom> jetPackCustomEntry : new HashMap<>(uuidJetPackCustomMap).entrySet()) {
                if (taskIdRunning != -1) continue;
                JetPackCustom jetPackCustom = jetPackCustomEntry.getValue();

                AtomicInteger executedCount = new AtomicInteger(0);
                AtomicReference<Double> angle = new AtomicReference<>(0D);
                // Parsed once per launch and reused on every run of the task below.
                double currentRadius = Double.parseDouble(jetPackCustom.getRayon());

                // The task counts its own runs in executedCount and cancels itself, so its id is
                // kept in taskIdRunning for that.
                taskIdRunning = Bukkit.getScheduler().scheduleSyncRepeatingTask(getInstance(), ()-> {
                    // A request whose status is false cancels its stored task and frees the slot,
                    // but only if it is still in the map.
                    if (!jetPackCustomEntry.getValue().isStatus()) {
                        if (uuidJetPackCustomMap.containsKey(jetPackCustomEntry.getKey())) {
                            Bukkit.getScheduler().cancelTask(uuidJetPackCustomMap.get(jetPackCustomEntry.getKey()).getTask());
                            uuidJetPackCustomMap.remove(jetPackCustomEntry.getKey());
                            executing = false;
                            taskIdRunning = -1;
                        }
                        return;
                    }
                    // After executeCount runs (for example 40 if the command was given 40), the
                    // task cancels itself, drops its request and clears both flags so a later pass
                    // can start another.
                    if (executedCount.get() >= Integer.parseInt(jetPackCustom.getExecuteCount())) {
                        executing = false;
                        Bukkit.getScheduler().cancelTask(taskIdRunning);
                        uuidJetPackCustomMap.remove(jetPackCustomEntry.getKey());
                        taskIdRunning = -1;
                        jetPackCustomEntry.getValue().setStatus(false);
                        return;
                    }

                    Bukkit.getOnlinePlayers().forEach(player -> {
                        // Every online player is launched on every run, not only one.
                        player.setVelocity(new Vector(0, 500, 0));
                        int tnt = Integer.parseInt(jetPackCustom.getTnt());
                        // Spreads tnt displays evenly round a circle: with tnt 4 the step is π/2,
                        // so with radius 3 they sit 3 blocks at +X, +Z, -X and -Z from the player
                        // (angle 0 is along +X).
                        double angleIncrement = 2 * Math.PI / tnt;

                        Location center = player.getLocation();
                        boolean hasExplod = false;
                        for (int i = 0; i < tnt; i++) {
                            if (player.getLocation().getBlockY() > maxHeight) {
                                maxHeight = player.getLocation().getBlockY();
                            }
                            double x = center.getX() + currentRadius * Math.cos(angle.get());
                            double z = center.getZ() + currentRadius * Math.sin(angle.get());

                            Location particleLoc = new Location(center.getWorld(), x, center.getY(), z);
                            // Location.add changes particleLoc itself, so both the display and the
                            // explosion below sit at the ring point shifted by the stored start
                            // offset.
                            BlockDisplay blockDisplay = (BlockDisplay) player.getWorld().spawnEntity(particleLoc.add(jetPackCustom.getStartX(), jetPackCustom.getStartY(), jetPackCustom.getStartZ()), EntityType.BLOCK_DISPLAY);
                            // shows the block placed at -5 -2 -4 by the satelisation command
                            blockDisplay.setBlock(new Location(player.getWorld(), -5, -2, -4).getBlock().getBlockData());

                            // Only the first ring point per player per run explodes, at power 50
                            // with neither fire nor block damage.
                            if (!hasExplod) {
                                particleLoc.getWorld().createExplosion(particleLoc, 50,false,false);
                                hasExplod = true;
                            }

                            player.performCommand("particle minecraft:smoke ~ ~ ~ 1 0 1 0 50 force");
                            player.performCommand("particle minecraft:campfire_signal_smoke ~ ~ ~ 1 0 1 0 50 force");
                            player.performCommand("cube cancel");

                            // Each display is removed 20 ticks after it spawns.
                            Bukkit.getScheduler().runTaskLater(getInstance(), blockDisplay::remove, 20);
                            angle.updateAndGet(v -> v + angleIncrement);
                        }
                        // By this point the angle has grown by a full turn, so this extra 0.1
                        // radian is what rotates the next ring; one angle is shared by all players
                        // in a run.
                        angle.updateAndGet(v -> v + 0.1);
                    });
                    executedCount.getAndIncrement();
                }, 0, 0);

                // Stored on the request so the status check above can cancel the task by id.
                jetPackCustomEntry.getValue().setTask(taskIdRunning);
            }
            // Reached only when the map was non-empty, so the loop stays paused until a launch
            // task resets this flag.
            executing = true;
        }, 0, 20);

    }

    @Override
    public void onDisable() {
    }

    public static Satelisation getInstance() {
        return instance;
    }

    /**
     * Returns the live map itself: the command adds requests to it and the launch tasks remove
     * them.
     */
    public Map<UUID, JetPackCustom> getUuidJetPackCustomMap() {
        return uuidJetPackCustomMap;
    }
}
