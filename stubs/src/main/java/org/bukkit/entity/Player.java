// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    private final String name;
    private final Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " gets message: " + message);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println(name + " gets title: " + title + " " + subtitle);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    // the stand-in's whole physics: a velocity moves the player by it once
    public void setVelocity(Vector velocity) {
        location.add(velocity.getX(), velocity.getY(), velocity.getZ());
        System.out.println(name + " pushed to " + location);
    }

    /**
     * Prints the command first, which Bukkit doesn't, and only runs the plug-in's commands; other
     * lines return false where a server would also try its built-in ones.
     */
    public boolean performCommand(String command) {
        System.out.println(name + " performs /" + command);
        return Server.dispatch(this, command);
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent component) {
            System.out.println(name + " gets " + position + ": " + component.toPlainText());
        }
    }
}
