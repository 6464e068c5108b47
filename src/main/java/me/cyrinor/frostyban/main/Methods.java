/*
 * Static helpers that read the ban entries the commands write to the plugin config. join kicks a
 * player whose entry is banned and counts the attempt, while kick removes an already online player
 * right after a ban.
 */
package me.cyrinor.frostyban.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Methods {

    public static void join(Player player) {
        String isbanned = Main.getInstance().getConfig().getString("db.bansgen."+player.getName()+".hasban");
        // players without a ban entry have no "hasban" value
        if (isbanned != null && !isbanned.equals("false")) {
            String reason = Main.getInstance().getConfig().getString("db.bansgen."+player.getName()+".ban.reason");
            // The reason was saved with § already in place, so this replace only changes a & typed
            // into the config by hand.
            String translatedcolors = reason.replace("&", "§");
            player.kickPlayer(translatedcolors);

            // getInt yields 0 for a missing key, so the first blocked attempt stores 1 and each
            // later one adds 1.
            Main.getInstance().getConfig().set("db.bansgen."+player.getName()+".ban.attempts", Main.getInstance().getConfig().getInt("db.bansgen."+player.getName()+".ban.attempts")+1);
            Main.getInstance().saveConfig();
            System.out.println("FrostyBan "+player.getName()+" tried to join but is banned! " );
        }
    }

    public static void kick(String toban) {
        Player tp = Bukkit.getServer().getPlayer(toban);
        // the banned player may be offline
        if (tp == null) {
            return;
        }
        // The ban command sets the reason just before calling this, so it exists for names banned
        // that way.
        String reason = Main.getInstance().getConfig().getString("db.bansgen."+toban+".ban.reason");
        String translatedcolors = reason.replace("&", "§");
        tp.kickPlayer(translatedcolors);
    }
}
