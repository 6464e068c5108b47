// Stand-in for the Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private boolean online = true;

    public Player(String name) {
        super(name);
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String reason) {
        online = false;
        System.out.println(getName() + " was kicked: " + reason);
    }
}
