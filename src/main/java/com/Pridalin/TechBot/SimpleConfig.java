/*
 * Manages a line-based "item: value" text file. It can append entries, comment lines and blank
 * lines, and it can look up a value by key. The first constructor places the file in the plugin
 * data folder with a ".txt" extension. The second joins directory, name and extension directly, so
 * the directory must end with a separator. add and getValue throw if the file does not exist yet.
 */
package com.Pridalin.TechBot;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class SimpleConfig {

    private String name;
    private String ext = ".txt";
    private final TechBot t;
    public File config;

    public SimpleConfig(String configname, String directory, TechBot plugin) {
        name = configname;
        t = plugin;
        config = new File(t.getDataFolder().getPath() + File.separator + name + ext);

    }

    public SimpleConfig(String configname, String extension, String directory) {
        name = configname;
        ext = extension;
        config = new File(directory + name + extension);
        t = null;
    }

    public void create(String directory) throws IOException {
        // Re-targets config and creates the file or truncates it to empty, because
        // FileOutputStream opens without append.
        config = new File(directory + name + ext);
        FileOutputStream out = new FileOutputStream(config);
        out.flush();
        out.close();
    }

    public void add(String item, String value) throws FileNotFoundException, IOException {
        if (!config.exists()) {
            throw new FileNotFoundException("The config was not created or found");
        }
        BufferedWriter write = new BufferedWriter(new FileWriter(config, true));
        write.write(item + ": " + value);
        write.newLine();
        write.flush();
        write.close();
    }

    /**
     * Each line is split on runs of colons and spaces, so "name: TechBot" gives ["name",
     * "TechBot"]. Only the second token is returned, so "name: Tech Bot" yields "Tech". The key is
     * compared case-insensitively, and the literal string "null" means the key was not found.
     */
    public String getValue(String option) throws FileNotFoundException, IOException {
        if (!config.exists()) {
            throw new FileNotFoundException("The config was not created or found");
        }
        BufferedReader read = new BufferedReader(new InputStreamReader(new FileInputStream(config)));
        String l;
        while ((l = read.readLine()) != null) {
            if (!l.startsWith("#")) {
                String delim = "[: ]+";
                String[] tokens = l.split(delim);
                if (tokens.length >= 2) {
                    if (tokens[0].equalsIgnoreCase(option)) {
                        read.close();
                        return tokens[1];
                    }
                }
            }
        }
        read.close();
        return "null";

    }

    public boolean delete() {
        return config.delete();
    }

    /**
     * Comment lines start with "#", so getValue skips them. Write errors are silently ignored.
     */
    public void insertComment(String comment) {
        try {
            BufferedWriter write = new BufferedWriter(new FileWriter(config, true));
            write.write("#" + comment);
            write.newLine();
            write.flush();
            write.close();
        } catch (IOException e) {
        }
    }

    /**
     * getValue ignores blank lines because splitting one yields a single token.
     */
    public void newLine() {
        try {
            BufferedWriter write = new BufferedWriter(new FileWriter(config, true));
            write.newLine();
            write.flush();
            write.close();
        } catch (IOException e) {
        }
    }
}
