/*
 * Replies to player chat whenever a message contains a trigger phrase, using entries of the form
 * "trigger:reply". When t.loadmode is anything other than "read", triggers come from the in-memory
 * t.phraselist; with "read", phrases.txt in the plugin data folder is scanned again on every
 * message. Each reply is prefixed with the bot's name colour, prefix, name, suffix and chat
 * colour, and &-colour codes are converted. If t.mode is "pm" only the speaker sees the reply;
 * otherwise it is broadcast to the server.
 */
package com.Pridalin.TechBot;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatBot implements Listener {

    private final TechBot t;

    ChatBot(TechBot t) {
        this.t = t;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerChat(PlayerChatEvent event) {

        // Listening at MONITOR priority lets other plugins cancel first; a cancelled message gets
        // no reply.
        if (event.isCancelled()) {
            return;
        }
        if (!t.loadmode.toLowerCase().equalsIgnoreCase("read")) {
            // List order decides: only the first entry whose trigger occurs in the message is
            // answered. For example, the entry "hello:Hi there" and the message "Well HELLO all"
            // match case-insensitively, so the reply is "Hi there".
            for (String x : t.phraselist) {
                if (event.getMessage().toLowerCase().indexOf(this.splitMessage(x).toLowerCase()) > -1) {
                    if (t.mode.equalsIgnoreCase("pm")) {
                        // Only hex-digit codes are converted, so "&aHi" becomes "§aHi", while
                        // "&lHi" is left unchanged.
                        event.getPlayer().sendMessage(t.namecolor + t.cbprefix + t.cbname + t.cbsuffix + t.chatcolor + this.splitPhrase(x).replaceAll("&([0-9a-fA-F])", "\u00A7$1"));
                        return;
                    } else {
                        t.getServer().broadcastMessage(t.namecolor + t.cbprefix + t.cbname + t.cbsuffix + t.chatcolor + this.splitPhrase(x).replaceAll("&([0-9a-fA-F])", "\u00A7$1"));
                        return;
                    }
                }

            }
        } else {
            // The file is read twice, once to test for a match and once to fetch the reply. Both
            // scans stop at the same first match as long as the file does not change between them.
            if (this.findPhrase(event.getMessage())) {
                if (t.mode.equalsIgnoreCase("pm")) {
                    event.getPlayer().sendMessage(t.namecolor + t.cbprefix + t.cbname + t.cbsuffix + t.chatcolor + this.comparetoPhrases(event.getMessage()).replaceAll("&([0-9a-fA-F])", "\u00A7$1"));
                } else {
                    t.getServer().broadcastMessage(t.namecolor + t.cbprefix + t.cbname + t.cbsuffix + t.chatcolor + this.comparetoPhrases(event.getMessage()).replaceAll("&([0-9a-fA-F])", "\u00A7$1"));

                }
            }
        }
    }

    /**
     * Lines starting with "#" and lines without a colon are skipped. Any IOException, such as a
     * missing file, results in false, so the player gets no reply.
     */
    public boolean findPhrase(String message) {
        try {
            BufferedReader read = new BufferedReader(new InputStreamReader(new FileInputStream(t.getDataFolder().getPath() + File.separator + "phrases.txt")));
            String l;
            while ((l = read.readLine()) != null) {
                if (!l.startsWith("#")) {
                    String delim = "[:]";
                    // The split limit of 2 keeps later colons in the reply: "time:It is 12:00"
                    // gives the trigger "time" and the reply "It is 12:00".
                    String[] tokens = l.split(delim, 2);
                    if (tokens.length == 2) {
                        if (message.toLowerCase().indexOf(tokens[0].toLowerCase()) > -1) {

                            read.close();
                            return true;
                        }
                    }
                }
            }
            read.close();
            return false;
        } catch (IOException ioe) {
            return false;
        }
    }

    /**
     * Returns the trigger, meaning the text before the first colon.
     */
    public String splitMessage(String phrase) {
        String delim = "[:]";
        String[] tokens = phrase.split(delim, 2);
        if (tokens.length == 2) {
            // This check is always true for a two-token split, since tokens[0] is a prefix of
            // phrase.
            if (phrase.toLowerCase().indexOf(tokens[0].toLowerCase()) > -1) {
                return tokens[0];
            }
        }
        return "Error: Could not find reply";

    }

    /**
     * Returns the reply, meaning everything after the first colon. "a:" yields an empty reply
     * because a positive split limit keeps the trailing empty token.
     */
    public String splitPhrase(String phrase) {
        String delim = "[:]";
        String[] tokens = phrase.split(delim, 2);
        if (tokens.length == 2) {
            if (phrase.toLowerCase().indexOf(tokens[0].toLowerCase()) > -1) {
                return tokens[1];
            }
        }
        return "Error: Could not find reply";
    }

    public String comparetoPhrases(String message) {
        try {
            BufferedReader read = new BufferedReader(new InputStreamReader(new FileInputStream(t.getDataFolder().getPath() + File.separator + "phrases.txt")));
            String l;
            while ((l = read.readLine()) != null) {
                if (!l.startsWith("#")) {
                    String delim = "[:]";
                    String[] tokens = l.split(delim, 2);
                    if (tokens.length == 2) {
                        if (message.toLowerCase().indexOf(tokens[0].toLowerCase()) > -1) {

                            read.close();
                            return tokens[1];
                        }
                    }
                }
            }
            read.close();
            return "/*/*";
        } catch (IOException ioe) {
            t.log.warning("[TechBot]Cannot find/read phrase list!  Is it even there? :S");
        }
        return "/*/*";
    }
}
