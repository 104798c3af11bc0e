/*
 * Plays randomly chosen ambient sounds to players at four fixed points of each world's day. A task
 * run every tick scans all worlds and, when a world's clock has just reached 0, 6000, 12000 or
 * 18000, passes it to playSong. playSong picks out that world's players and routes them by
 * dimension. Overworld players get the list for that time of day, while Nether and End players get
 * their own list at any trigger. Each play is gated by a one-in-chance roll and draws its sound
 * name from the shared Config.
 */
package be.lorreria.ambientsongs;

import be.lorreria.ambientsongs.config.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Ambient implements Runnable {

    private Random random = new Random();
    /**
     * Time each world had on the previous run. put stores the new time and returns the old one, so
     * a trigger fires only on the tick the clock arrives at it.
     */
    private Map<World, Long> lastTimes = new HashMap<>();

    @Override
    public void run() {
        // Example: 5999 last tick and 6000 now makes put return 5999, so the switch sees 6000 and
        // plays MIDDAY. If it is still 6000 next tick, put returns 6000 and the switch sees -1.
        for (World w : Bukkit.getWorlds())
            // A stopped clock (-1) plays once, not every tick.
            switch (Long.valueOf(w.getTime()).equals(lastTimes.put(w, w.getTime())) ? -1 : (int) w.getTime()) {
                case 0:
                    playSong(w, TimeOfDay.DAWN);
                    break;

                case 6000:
                    playSong(w, TimeOfDay.MIDDAY);
                    break;

                case 12000:
                    playSong(w, TimeOfDay.DUSK);
                    break;

                case 18000:
                    playSong(w, TimeOfDay.MIDNIGHT);
                    break;

                default:
                    // Not one of the trigger times -- skip it
                    break;
            }

    }

    private void playSong(World w, TimeOfDay timeOfDay) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            // Identity comparison: only players standing in the triggering world are handled.
            if (p.getWorld() != w) continue;

            switch (p.getWorld().getEnvironment()) {
                case NORMAL:
                    playNormalSong(p, timeOfDay);
                    break;
                case NETHER:
                    // Nether and End ignore timeOfDay, so they can play at each of the four
                    // triggers.
                    if (!(AmbientSongs.config().nether.isEmpty())) {
                        playNetherSong(p);
                    }
                    break;
                case THE_END:
                    if (!(AmbientSongs.config().end.isEmpty())) {
                        playEndSong(p);
                    }
                    break;
                default:
                    // Not a known dimension -- exclude it
                    break;
            }

        }
    }

    private void playNormalSong(Player p, TimeOfDay timeOfDay) {
        Config config = AmbientSongs.config();
        int chance = config.chance;

        switch (timeOfDay) {
            case DAWN:
                // One roll per player: with chance 4, nextInt(4) is 0 one time in four. A
                // uniformly chosen name is then turned into a Sound.
                if (!(config.dawn.isEmpty()))
                    if (random.nextInt(chance) == 0)
                        p.playSound(p.getLocation(), Sound.valueOf(config.dawn.get(random.nextInt(config.dawn.size()))), Float.MAX_VALUE, 1);
                break;

            case MIDDAY:
                if (!(config.midday.isEmpty()))
                    if (random.nextInt(chance) == 0)
                        p.playSound(p.getLocation(), Sound.valueOf(config.midday.get(random.nextInt(config.midday.size()))), Float.MAX_VALUE, 1);
                break;

            case DUSK:
                if (!(config.dusk.isEmpty()))
                    if (random.nextInt(chance) == 0)
                        p.playSound(p.getLocation(), Sound.valueOf(config.dusk.get(random.nextInt(config.dusk.size()))), Float.MAX_VALUE, 1);
                break;

            case MIDNIGHT:
                if (!(config.midnight.isEmpty()))
                    if (random.nextInt(chance) == 0)
                        p.playSound(p.getLocation(), Sound.valueOf(config.midnight.get(random.nextInt(config.midnight.size()))), Float.MAX_VALUE, 1);
                break;

            default:
                break;
        }
    }

    private void playNetherSong(Player p) {
        Config config = AmbientSongs.config();

        // Callers check that the list is non-empty, since nextInt(0) would throw.
        if (random.nextInt(config.chance) == 0)
            p.playSound(p.getLocation(), Sound.valueOf(config.nether.get(random.nextInt(config.nether.size()))), Float.MAX_VALUE, 1);
    }

    private void playEndSong(Player p) {
        Config config = AmbientSongs.config();

        if (random.nextInt(config.chance) == 0)
            p.playSound(p.getLocation(), Sound.valueOf(config.end.get(random.nextInt(config.end.size()))), Float.MAX_VALUE, 1);
    }

    public enum TimeOfDay {
        DAWN,
        MIDDAY,
        DUSK,
        MIDNIGHT
    }
}
