// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, then reads commands.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File root) throws Exception {
        Bukkit.server = this;
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(new File(root, "plugins/" + description.getString("name")), description);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        CommandSender console = new CommandSender("CONSOLE");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.startsWith("join ")) {
                server.join(line.substring(5));
            } else if (!line.isEmpty()) {
                server.run(console, line);
            }
        }
        server.plugin.onDisable();
    }

    public Player getPlayer(String name) {
        return players.values().stream().filter(p -> p.isOnline() && p.getName().regionMatches(true, 0, name, 0, name.length()))
                .min((a, b) -> a.getName().length() - b.getName().length()).orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player join(String name) throws Exception {
        Player player = new Player(name);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void run(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
        } else {
            // The boolean from execute is dropped here, whereas Bukkit sends the usage text from
            // plugin.yml when a command's executor returns false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
