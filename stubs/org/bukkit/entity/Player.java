package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

/** Stand-in for a Bukkit player: prints each sound played to it and keeps it in heard as "time SOUND". */
public class Player {
    public final List<String> heard = new ArrayList<>();
    private final String name;
    private final World world;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    /**
     * Records the sound instead of playing it; volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " in " + world.getName() + " at " + world.getTime() + " hears " + sound);
        heard.add(world.getTime() + " " + sound);
    }
}
