package org.bukkit;

/** Stand-in for Bukkit's Location: a place in a world; nothing here reads its coordinates. */
public class Location {
}
