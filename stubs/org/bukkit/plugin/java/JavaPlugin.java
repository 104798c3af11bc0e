package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin: a data folder, its config.yml, and the enable and disable hooks. */
public abstract class JavaPlugin {
    /** Set by the Server before onEnable. */
    public File dataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies the bundled config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
            return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rereads the file on each call and adds no jar defaults; Bukkit caches it and falls back to
     * them.
     */
    public FileConfiguration getConfig() {
        try (InputStream in = Files.newInputStream(new File(dataFolder, "config.yml").toPath())) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
