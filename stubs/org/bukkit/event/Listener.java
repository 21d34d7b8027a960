// Stand-in for the Bukkit server API, which can't be had here; a real server provides it.
package org.bukkit.event;

public interface Listener {
}
