/*
 * Handles the unban command. When the sender has the permission and gives a name, it overwrites
 * that name's entry with an unbanned reason, type and hasban flag, saves the config, logs the
 * change and confirms to the sender. The attempts counter left by join stays in place.
 */
package me.cyrinor.frostyban.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnBanPlayer implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("frostyban.permaban")) {
            if (args.length < 1) {
                String fromfile = Main.getInstance().getConfig().getString("settings.msgs.missing-args");
                String translated = fromfile.replace("&", "§");
                sender.sendMessage(translated);
            }else {

                // Used exactly as typed, with no online-player lookup, so it only clears the entry
                // if it matches the key written at ban time.
                String tounban = args[0];

                Main.getInstance().getConfig().set("db.bansgen."+tounban+".ban.reason", "[unbanned]");
                // "false" is the only value that join treats as not banned.
                Main.getInstance().getConfig().set("db.bansgen."+tounban+".hasban", "false");
                Main.getInstance().getConfig().set("db.bansgen."+tounban+".ban.type", "unbanned");
                Main.getInstance().saveConfig();
                System.out.println("FrostyBan "+tounban+" was unbanned by "+sender.getName());

                String fromfile = Main.getInstance().getConfig().getString("settings.msgs.unbanned_a_player");
                String translatedcolors = fromfile.replace("&", "§");
                sender.sendMessage(translatedcolors);
                return true;
            }
        }
        // Returned both without permission and after the missing-arguments message, so the server
        // also shows the usage text.
        return false;
    }
}
