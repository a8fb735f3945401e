/*
 * Parses six arguments: radius, repetition count, TNT count, then an x y z start offset. It places
 * TNT at block -5 -2 -4 in each online player's world for the launch task to copy into its
 * displays. It then queues an active launch request under a fresh random UUID for the plugin's
 * loop to pick up.
 */
package fr.veldebex.satelisation.command;

import fr.veldebex.satelisation.JetPackCustom;
import fr.veldebex.satelisation.Satelisation;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SatelisationCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 6){
            sender.sendMessage("/zone reload");
            return false;
        }
        // Parsing before turning back to text rejects bad input with NumberFormatException and
        // normalises the rest: a radius of 3 becomes "3.0", while 3.5 given as a count fails the
        // integer parse.
        String radiusArgs = ""+Double.parseDouble(args[0]);
        String executeArgs = ""+Integer.parseInt(args[1]);
        String tntCountArgs = ""+Integer.parseInt(args[2]);
        Double x = Double.parseDouble(args[3]);
        Double y = Double.parseDouble(args[4]);
        Double z = Double.parseDouble(args[5]);

        for (Player player : Bukkit.getOnlinePlayers()){
            new Location(player.getWorld(), -5, -2, -4 ).getBlock().setType(Material.TNT);
        }

        // Task -1 marks the request as not yet scheduled, and status true lets the launch task run
        // it.
        JetPackCustom jetPackCustom = new JetPackCustom(radiusArgs, tntCountArgs, executeArgs, x, y, z, -1, true);
        UUID uuid = UUID.randomUUID();

        System.out.println("Create: " + uuid);
        Satelisation.getInstance().getUuidJetPackCustomMap().put(uuid, jetPackCustom );
        return true;
    }
}
