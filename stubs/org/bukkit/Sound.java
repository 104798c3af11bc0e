package org.bukkit;

/** Stand-in for Bukkit's Sound: the real sound names that the bundled config.yml and tests use. */
public enum Sound {
    /**
     * Real names not listed here are unknown.
     */
    AMBIENT_CAVE,
    MUSIC_CREATIVE,
    MUSIC_DRAGON,
    MUSIC_END,
    MUSIC_GAME,
    MUSIC_NETHER
}
