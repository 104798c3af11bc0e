package org.bukkit;

/** Stand-in for a Bukkit world: a name, a dimension and a clock in ticks. */
public class World {
    private final String name;
    private final Environment environment;
    /**
     * Starts at 0, unlike a loaded world.
     */
    private long time;

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public enum Environment {
        NORMAL,
        NETHER,
        THE_END
    }
}
