/*
 * Makes each online player whose name matches the first argument, ignoring case, run the remaining
 * arguments as their own command, joined by single spaces.
 */
package fr.veldebex.satelisation.command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With fewer than two arguments it prints a hint and returns false, so Bukkit also shows
        // the command's usage.
        if (args.length < 2){
            sender.sendMessage("/fc <player> <command>");
            return false;
        }

        StringBuilder commands = new StringBuilder();
        for (int argsID = 1; argsID < args.length; argsID++){
            // Adds a space only between words, so the arguments name, say, hi make the player run
            // "say hi".
            if (!commands.isEmpty()){
                commands.append(" ");
            }
            commands.append(args[argsID]);
        }

        for (Player player : Bukkit.getOnlinePlayers()){
            if (player.getName().equalsIgnoreCase(args[0])) player.performCommand(commands.toString());
        }
        return true;
    }
}
