/*
 * Plugin entry point. On enable it publishes itself for getInstance, registers itself as the join
 * listener and binds the ban and unban executors. It then writes the default config if none
 * exists.
 */
package me.cyrinor.frostyban.main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {


    /**
     * Set only in onEnable, so getInstance returns null before the plugin is enabled.
     */
    public static Main plugin;
    public void onEnable() {
        plugin = this;
        setup();
        saveDefaultConfig();
    }

    public void setup() {

        Bukkit.getPluginManager().registerEvents(this, this);

        getCommand("ban").setExecutor(new BanPlayer());
        getCommand("unban").setExecutor(new UnBanPlayer());
    }

    public void onDisable() {

    }

    public static Main getInstance() {
        return plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Every join is checked against the ban entries.
        Methods.join(e.getPlayer());
    }
}
