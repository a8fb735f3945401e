// Stand-in for a Bukkit/Spigot server: it loads the plug-in through plugin.yml and joins players at y 64;
// main then ticks 20 times a second and runs each typed line as a console command, until `stop`.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    public static final CommandSender CONSOLE = message -> System.out.println("console gets message: " + message);
    private static final Map<String, Command> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static JavaPlugin load(String... names) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands.clear();
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name.toLowerCase(), new Command()));
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.players.clear();
        World world = new World();
        // With no names one default player joins, where a real server starts with none online.
        for (String name : names.length == 0 ? new String[] {"Joueur"} : names) {
            Bukkit.players.add(new Player(name, new Location(world, 0, 64, 0)));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    // runs the line when it names a command of the plug-in, and tells whether it did
    public static boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = getPluginCommand(words[0]);
        if (command == null) return false;
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("Command failed: " + e);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); line = in.ready() ? in.readLine().trim() : "") {
            if (!line.isEmpty() && !dispatch(CONSOLE, line)) {
                CONSOLE.sendMessage("Unknown command: " + line);
            }
            Bukkit.scheduler.tick();
            Thread.sleep(50);
        }
        plugin.onDisable();
    }
}
