/*
 * Returns the worlds and players of the Server that the latest Server.run stored.
 */
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's static entry point to the running (stand-in) Server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
