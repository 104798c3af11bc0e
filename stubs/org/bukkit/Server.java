package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, which is not rebuilt here: it does the host's part for one
 * plug-in and no more. Arguments: the number of ticks to run, then players as name:world.
 */
public class Server {
    /**
     * These three worlds are fixed, unlike a real server's loaded ones.
     */
    final List<World> worlds = Arrays.asList(new World("world", World.Environment.NORMAL),
            new World("world_nether", World.Environment.NETHER), new World("world_the_end", World.Environment.THE_END));
    final List<Player> players = new ArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static void main(String[] args) throws Exception {
        run(new File("plugins"), Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }

    /** Enables the plugin.yml's plug-in with its data folder in pluginsFolder, runs ticks, disables it. */
    public static void run(File pluginsFolder, int ticks, String... players) throws Exception {
        Server server = Bukkit.server = new Server();
        for (String player : players) {
            String[] nameWorld = player.split(":");
            server.players.add(new Player(nameWorld[0],
                    server.worlds.stream().filter(w -> w.getName().equals(nameWorld[1])).findFirst().get()));
        }
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
        for (int i = 0; i < ticks; i++) {
            server.scheduler.tick();
            for (World w : server.worlds)
                w.setTime((w.getTime() + 1) % 24000);
        }
        plugin.onDisable();
    }
}
