/*
 * Runs the ban plug-in on the stub server in a fresh temporary folder and captures standard
 * output. Tests then check both the printed lines and the config.yml the plug-in saved; building a
 * second Server on the same folder acts as a restart.
 */
package me.cyrinor.frostyban.main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrostyBanTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final CommandSender console = new CommandSender("CONSOLE");
    private Server server;

    @Before
    public void start() throws Exception {
        // Decode as UTF-8 both here and in the assertions, so that the § colour sign compares
        // correctly.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(dir.getRoot());
    }

    private YamlConfiguration saved() {
        return YamlConfiguration.loadConfiguration(new File(dir.getRoot(), "plugins/FrostyBan/config.yml"));
    }

    @Test
    public void ban() throws Exception {
        server.join("Steve");
        // The prefix "st" resolves to Steve, but the ban is stored under his full name, and &c
        // comes out as §c in the stored reason.
        server.run(console, "ban st x &cray");
        // The console reply comes before the kick line.
        assertTrue(out.toString("UTF-8").contains("§aPlayer banned.\nSteve was kicked: x §cray"));
        assertEquals("x §cray", saved().getString("db.bansgen.Steve.ban.reason"));
    }

    @Test
    public void bannedJoinIsKickedAndCountedAfterRestart() throws Exception {
        server.run(console, "ban Steve grief");
        server.join("Steve");
        server = new Server(dir.getRoot());
        server.join("Steve");
        assertNull(server.getPlayer("Steve"));
        // Two attempts: one before the restart and one after it, so the count survives on disk.
        assertEquals(2, saved().getInt("db.bansgen.Steve.ban.attempts"));
    }

    @Test
    public void unbanLetsInAndKeepsAttempts() throws Exception {
        server.run(console, "ban Steve grief");
        server.join("Steve");
        server.run(console, "unban Steve");
        server.join("Steve");
        assertNotNull(server.getPlayer("Steve"));
        assertTrue(out.toString("UTF-8").contains("[to CONSOLE] §aPlayer unbanned."));
        assertEquals(1, saved().getInt("db.bansgen.Steve.ban.attempts"));
    }

    @Test
    public void refusalsStoreNothing() throws Exception {
        server.run(console, "ban Steve");
        server.run(console, "unban");
        server.run(server.join("Alex"), "ban Steve grief");
        // The output must be exactly two lines, so refusing player Alex, who lacks permission,
        // prints nothing at all.
        assertEquals("[to CONSOLE] §cMissing arguments.\n".repeat(2), out.toString("UTF-8"));
        assertFalse(saved().contains("db"));
    }
}
