/*
 * Plugin entry point: on enable it loads Config into a static field, runs Ambient on the main
 * thread every tick from the start, and starts Metrics.
 */
package be.lorreria.ambientsongs;

import be.lorreria.ambientsongs.config.Config;
import be.lorreria.ambientsongs.metrics.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AmbientSongs extends JavaPlugin {
    private static Config config;

    @Override
    public void onEnable() {
        config = new Config(this);
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Ambient(), 0, 1);
        new Metrics(this);
    }

    @Override
    public void onDisable() {

    }

    /**
     * Returns null until onEnable has run.
     */
    static Config config(){
        return config;
    }
}
