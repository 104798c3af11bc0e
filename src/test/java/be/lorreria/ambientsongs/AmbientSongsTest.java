/*
 * Each test writes an optional config.yml into a fresh temporary plugins folder and runs
 * Server.run with three players, one per world. It then checks either the configuration parsed by
 * AmbientSongs.config() or the "time SOUND" entries each player's heard list collected.
 */
package be.lorreria.ambientsongs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in on the stand-in server, each test with its own data folder. */
public class AmbientSongsTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Returns the config.yml path inside the plug-in's data folder. A null configYml leaves that
     * file absent, so the first-start test can see what the plug-in writes there itself.
     */
    private File start(String configYml, int ticks) throws Exception {
        File file = new File(plugins.getRoot(), "AmbientSongs/config.yml");
        if (configYml != null) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), configYml.getBytes());
        }
        // Server.run replaces Bukkit's server on every call, so each start gets a new set of
        // players. Their order of Steve in the overworld, Alex in the nether and Eve in the end
        // fixes the order of the expected lists below.
        Server.run(plugins.getRoot(), ticks, "Steve:world", "Alex:world_nether", "Eve:world_the_end");
        return file;
    }

    /** Each sound once at each trigger tick, the last at tick 0 again. */
    private static List<String> heardOverADay(String... sounds) {
        List<String> list = new ArrayList<>();
        // With four sounds A, B, C, D, the ticks 0, 6000, 12000, 18000 and 24000 give "0 A", "6000
        // B", "12000 C", "18000 D" and "0 A", because 24000 wraps to 0. With one sound, all five
        // entries use it.
        for (int tick = 0; tick <= 24000; tick += 6000)
            list.add(tick % 24000 + " " + sounds[tick / 6000 % sounds.length]);
        return list;
    }

    @Test
    public void firstStartWritesBundledConfigAndLaterStartsKeepIt() throws Exception {
        File file = start(null, 0);
        // The config.yml resource on the test classpath must match the written file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(file.toPath()));
        assertEquals(Arrays.asList("MUSIC_END", "MUSIC_DRAGON"), AmbientSongs.config().end);

        // The file already exists, so this start must keep the given text and read chance 7 from
        // it.
        start("chance: 7\n", 0);
        assertEquals("chance: 7\n", new String(Files.readAllBytes(file.toPath())));
        assertEquals(7, AmbientSongs.config().chance);
    }

    @Test
    public void playersHearTheirListAtTheFourTriggerTicksOnly() throws Exception {
        start("chance: 1\noverworld: {dawn: [MUSIC_GAME], midday: [MUSIC_CREATIVE], dusk: [AMBIENT_CAVE], "
                + "midnight: [MUSIC_DRAGON]}\nnether: [MUSIC_NETHER]\nend: [MUSIC_END]\n", 24000);
        // After 24000 ticks each world clock has wrapped back to 0, so these two calls run at the
        // same unchanged time. The expected lists allow only two tick-0 entries per player in all.
        Ambient stoppedClock = new Ambient();
        stoppedClock.run();
        stoppedClock.run();
        List<List<String>> heard = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers())
            heard.add(p.heard);
        assertEquals(Arrays.asList(heardOverADay("MUSIC_GAME", "MUSIC_CREATIVE", "AMBIENT_CAVE", "MUSIC_DRAGON"),
                heardOverADay("MUSIC_NETHER"), heardOverADay("MUSIC_END")), heard);
    }

    @Test
    public void chanceBecomesOneAndUnknownOrMissingSoundsAreDropped() throws Exception {
        // Chance 0 must come out as 1, the unknown name NOPE must be dropped while MUSIC_GAME
        // stays, and keys left out must give empty lists.
        start("chance: 0\noverworld: {dawn: [NOPE, MUSIC_GAME]}\n", 0);
        assertEquals(1, AmbientSongs.config().chance);
        assertEquals(Arrays.asList("MUSIC_GAME"), AmbientSongs.config().dawn);
        assertTrue(AmbientSongs.config().midday.isEmpty() && AmbientSongs.config().nether.isEmpty());

        // A file with no chance key must also give 1.
        start("end: []\n", 0);
        assertEquals(1, AmbientSongs.config().chance);
    }

    @Test
    public void emptyListsPlayNothing() throws Exception {
        // No sound list is set, so a full day of 24000 ticks must play nothing to any player.
        start("chance: 1\n", 24000);
        for (Player p : Bukkit.getOnlinePlayers())
            assertTrue(p.heard.isEmpty());
    }
}
