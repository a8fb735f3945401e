package fr.veldebex.satelisation.command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0){
            sender.sendMessage("/fc <player> <command>");
            return false;
        }

        StringBuilder commands = new StringBuilder();
        for (int argsID = 0; argsID < args.length; argsID++){
            if (!commands.isEmpty()){
                commands.append(" ");
            }
            commands.append(args[argsID]);
        }

        for (Player player : Bukkit.getOnlinePlayers()){
            player.performCommand(commands.toString());
        }
        return false;
    }
}
