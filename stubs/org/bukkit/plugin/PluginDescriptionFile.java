// Stand-in for the Bukkit server API, which can't be had here; a real server provides it.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The name, main and version of a plugin.yml, read from its plain "key: value" lines. */
public class PluginDescriptionFile {

    private final Map<String, String> values = new HashMap<String, String>();

    /**
     * A missing name or main gives null here; Bukkit throws instead.
     */
    public PluginDescriptionFile(InputStream stream) throws IOException {
        BufferedReader read = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String l;
        while ((l = read.readLine()) != null) {
            String[] tokens = l.split(":", 2);
            if (tokens.length == 2 && !l.startsWith("#")) {
                values.put(tokens[0].trim(), tokens[1].trim());
            }
        }
    }

    public String getName() {
        return values.get("name");
    }

    public String getMain() {
        return values.get("main");
    }

    public String getVersion() {
        return values.get("version");
    }
}
