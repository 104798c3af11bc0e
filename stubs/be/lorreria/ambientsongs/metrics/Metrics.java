package be.lorreria.ambientsongs.metrics;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the bStats usage-statistics client, whose service can't be reached here: it sends
 * nothing.
 */
public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
