/*
 * Sets the status of every JetPackCustom value in Satelisation's getUuidJetPackCustomMap to false,
 * ignoring the sender and the arguments.
 */
package fr.veldebex.satelisation.command;

import fr.veldebex.satelisation.JetPackCustom;
import fr.veldebex.satelisation.Satelisation;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ClearTimes implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        for (JetPackCustom jetPackCustom : Satelisation.getInstance().getUuidJetPackCustomMap().values()){
            jetPackCustom.setStatus(false);
        }
        // Returning true tells Bukkit the command was handled, so it shows no usage text.
        return true;
    }
}
