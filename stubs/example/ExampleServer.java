// Stand-in for the server that loads a Bukkit plug-in, which is not rebuilt here: it does only
// the server's part for the plug-in in plugin.yml, and relays each line typed as one player's chat.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    /**
     * Makes plugins/ in the server's folder, reads plugin.yml from the class path, creates its main
     * class, hands it the server, its description and plugins/name as its data folder, and enables it.
     */
    public static JavaPlugin load(File folder, Server server) throws Exception {
        File plugins = new File(folder, "plugins");
        plugins.mkdir();
        PluginDescriptionFile description;
        try (InputStream in = ExampleServer.class.getResourceAsStream("/plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(plugins, description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Player player = new Player("Steve", System.out);
        Server server = new Server(System.out, player);
        JavaPlugin plugin = load(new File("."), server);
        BufferedReader typed = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = typed.readLine()) != null) {
            // Unlike a Bukkit server, the typed line itself is never shown afterwards, cancelled
            // or not.
            server.getPluginManager().callEvent(new PlayerChatEvent(player, line));
        }
        plugin.onDisable();
    }
}
