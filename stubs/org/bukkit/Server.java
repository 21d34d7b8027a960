// Stand-in for the Bukkit server API, which can't be had here; a real server provides it.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server is an interface, not a class.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream console;
    private final List<Player> players;

    public Server(PrintStream console, Player... players) {
        this.console = console;
        this.players = Arrays.asList(players);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Shows the text to every player and on the console. */
    public void broadcastMessage(String message) {
        for (Player p : players) {
            p.sendMessage(message);
        }
        console.println(message);
    }
}
