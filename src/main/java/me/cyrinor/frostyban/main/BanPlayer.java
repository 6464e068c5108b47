/*
 * Handles the permanent-ban command. When the sender has the permission and gives a name plus at
 * least one reason word, it writes a ban entry under db.bansgen in the plugin config, saves the
 * file, confirms to the sender and then kicks the target through Methods.kick. Methods.join reads
 * the same entry later, when the player tries to rejoin.
 */
package me.cyrinor.frostyban.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanPlayer implements CommandExecutor{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("frostyban.permaban")) {

            if (args.length < 2) {
                String fromfile = Main.getInstance().getConfig().getString("settings.msgs.missing-args");
                String translated = fromfile.replace("&", "§");
                sender.sendMessage(translated);
            } else {
                Player tp = Bukkit.getServer().getPlayer(args[0]);
                // An online target is stored under its exact server name, so the key matches the
                // name that join lookups use.
                String toban = tp != null ? tp.getName() : args[0];
                String message = "";
                // Joins the reason words, e.g. ["Steve","&cGrief","spawn"] gives "&cGrief spawn "
                // before trimming, then "§cGrief spawn" once & becomes the § colour prefix.
                for (int i = 1; i < args.length; i++) {
                    message += args[i] + " ";
                }
                message = message.trim();
                String msgnew = message.replace("&", "§");

                // Bans are keyed by the online player's name, else as typed, and Methods.join
                // looks them up by the joining player's name.
                Main.getInstance().getConfig().set("db.bansgen."+toban+".ban.reason", msgnew);
                // Stored as the string "true", but join treats any value other than "false" as
                // banned.
                Main.getInstance().getConfig().set("db.bansgen."+toban+".hasban", "true");
                Main.getInstance().getConfig().set("db.bansgen."+toban+".ban.type", "permanent");
                Main.getInstance().saveConfig();
                System.out.println("FrostyBan "+toban+" was banned by "+sender.getName()+" for "+msgnew);

                String fromfile = Main.getInstance().getConfig().getString("settings.msgs.banned_a_player");
                String translatedcolors = fromfile.replace("&", "§");
                sender.sendMessage(translatedcolors);

                // Runs after the reason is set, because kick reads the reason back from the
                // config.
                Methods.kick(toban);
                return true;
            }
        }
        // Reached both without permission and after the missing-arguments message, so Bukkit also
        // shows the command's usage text.
        return false;
    }
}
