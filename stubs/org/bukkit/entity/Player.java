// Stand-in for the Bukkit server API, which can't be had here; a real server provides it.
package org.bukkit.entity;

import java.io.PrintStream;

/** A player whose screen is the given stream. */
public class Player {

    private final String name;
    private final PrintStream screen;

    public Player(String name, PrintStream screen) {
        this.name = name;
        this.screen = screen;
    }

    /** Shows the text to this player alone. */
    public void sendMessage(String message) {
        // Bukkit adds no such prefix.
        screen.println("[to " + name + "] " + message);
    }
}
