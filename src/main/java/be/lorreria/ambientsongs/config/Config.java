/*
 * Reads config.yml into public fields that Ambient reads directly, writing the bundled default
 * first if the file is absent. The constructor loads at once. A zero chance is raised to 1, and
 * each song list is filtered down to names that resolve to a Sound, with a warning logged for
 * every dropped name.
 */
package be.lorreria.ambientsongs.config;

import be.lorreria.ambientsongs.AmbientSongs;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    private AmbientSongs plugin;

    public int chance;
    public List<String> dawn;
    public List<String> midday;
    public List<String> dusk;
    public List<String> midnight;
    public List<String> nether;
    public List<String> end;

    public Config (AmbientSongs plugin) {
        this.plugin = plugin;
        load();
    }

    private void load() {
        // Load the configuration file and handle it if it doesn't exist
        File file = new File(plugin.getDataFolder(), "config.yml");
        if (!file.exists()) {
            plugin.saveDefaultConfig();
        }
        FileConfiguration config = plugin.getConfig();
        
        // Read config values
        chance = config.getInt("chance");
        // A missing key reads as 0, which nextInt would reject, so it becomes 1 and every trigger
        // plays.
        if (chance == 0) {
            chance = 1;
        }

        dawn = config.getStringList("overworld.dawn");
        checkSongList(dawn);
        midday = config.getStringList("overworld.midday");
        checkSongList(midday);
        dusk = config.getStringList("overworld.dusk");
        checkSongList(dusk);
        midnight = config.getStringList("overworld.midnight");
        checkSongList(midnight);

        nether = config.getStringList("nether");
        checkSongList(nether);
        
        end = config.getStringList("end");
        checkSongList(end);

    }

    /**
     * Sound.valueOf throws for unknown names. Removing through the iterator shrinks the list in
     * place, so Ambient's later valueOf calls never meet these names.
     */
    private void checkSongList(List<String> list) {
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String song = iterator.next();
            try {
                Sound.valueOf(song);
            } catch (Exception ex) {
                iterator.remove();
                Bukkit.getLogger().warning("[AmbientSongs} Song: " + song + " provided in config.yml does not exist!");
            }

        }
    }
}
