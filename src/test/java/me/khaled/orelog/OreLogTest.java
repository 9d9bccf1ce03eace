/*
 * Runs the OreLog plug-in end to end. Each test hands console lines to Server.main, which loads
 * the plug-in from target/classes and uses the temporary folder as its server folder. The test
 * then checks either the printed text or the config.yml left under plugins/OreLog. The helper
 * counts builds the expected file, so its key order and indentation must match what the plug-in
 * saves.
 */
package me.khaled.orelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives OreLog, loaded through its plugin.yml, on the stand-in server in a temporary folder. */
public class OreLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The lines are joined with newlines, so the server reads one command per line. At the end of
     * the input the server leaves its loop and calls onDisable. System.out is put back in finally,
     * so later tests print normally even if main throws.
     */
    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            // The second argument places the plug-in's data folder at plugins/<name> inside the
            // temporary folder, which is where config() looks.
            Server.main(new String[] {"target/classes", folder.getRoot().getPath()});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    private File config() {
        return new File(folder.getRoot(), "plugins/OreLog/config.yml");
    }

    private String saved() throws Exception {
        return new String(Files.readAllBytes(config().toPath()));
    }

    /**
     * Builds one player's saved YAML. For example, counts("Alex", 0, 0, 0, 0, 0, 0, 0) gives
     * "Alex:" and then seven lines such as "  diamond: 0". It needs at least seven counts, in the
     * order of keys, or it throws ArrayIndexOutOfBoundsException.
     */
    private String counts(String name, int... ores) {
        String[] keys = {"diamond", "emerald", "iron", "gold", "coal", "redstone", "lapis"};
        String text = name + ":\n";
        for (int i = 0; i < keys.length; i++) {
            text += "  " + keys[i] + ": " + ores[i] + "\n";
        }
        return text;
    }

    @Test
    public void enablesAndDisables() throws Exception {
        String printed = run();
        // The enable message comes first, printed by the server's log handler as [LEVEL] and then
        // the message.
        assertTrue(printed.startsWith("[INFO] OreLog v1.0 Has been enabled!"));
        assertTrue(printed.contains("Has been disabled!"));
        assertTrue(config().exists());
    }

    @Test
    public void countsEachOreBreakButNotStone() throws Exception {
        run("join Steve", "break Steve DIAMOND_ORE", "break Steve EMERALD_ORE", "break Steve IRON_ORE",
                "break Steve GOLD_ORE", "break Steve COAL_ORE", "break Steve REDSTONE_ORE", "break Steve LAPIS_ORE",
                "break Steve STONE", "break Steve DIAMOND_ORE");
        // The two DIAMOND_ORE breaks make diamond 2, and STONE changes no count.
        assertEquals(counts("Steve", 2, 1, 1, 1, 1, 1, 1), saved());
    }

    @Test
    public void seedsNewPlayerOnJoin() throws Exception {
        run("join Alex");
        // Joining alone writes a zero for each of the seven ores.
        assertEquals(counts("Alex", 0, 0, 0, 0, 0, 0, 0), saved());
    }

    @Test
    public void showsCountsToOperator() throws Exception {
        String printed = run("join Steve", "op Steve", "break Steve DIAMOND_ORE", "as Steve ol steve");
        // The section sign followed by a code is how ChatColor prints, so e and b are the yellow
        // and aqua prefixes.
        assertTrue(printed.contains("[Steve] \u00A7eOreLog Info About: Steve\n[Steve] \u00A7bDiamonds: 1\n"));
        // Lapis is the last line sent, and the next log line follows it directly.
        assertTrue(printed.contains("[Steve] \u00A71Lapis Lazulies: 0\n[INFO]"));
    }

    @Test
    public void storedCountsSurviveRestartAndNonNumbersRestartAtOne() throws Exception {
        run("join Steve", "break Steve DIAMOND_ORE");
        String text = saved();
        // "lots" is not a Number, so getInt reads it as 0, and one IRON_ORE break then stores 1.
        Files.write(config().toPath(), text.replace("iron: 0", "iron: lots").getBytes());
        run("join Steve", "break Steve DIAMOND_ORE", "break Steve IRON_ORE");
        // Diamond goes from the stored 1 to 2, so the counts are read back from config.yml after a
        // restart.
        assertEquals(counts("Steve", 2, 0, 1, 0, 0, 0, 0), saved());
    }

    @Test
    public void olErrorPaths() throws Exception {
        String printed = run("join Steve", "join Alex", "op Steve", "as Steve ol", "as Steve ol Herobrine",
                "as Alex ol Steve", "ol Steve");
        String example = "[Steve] \u00A7cExample: /ol <OnlinePlayer>\n";
        // Only Steve's two calls, with no name and with an offline name, print the example. Alex,
        // who is not an operator, and the console get nothing before the disable line, and no
        // usage text appears either.
        assertTrue(printed.contains("enabled!\n" + example + example + "[INFO]"));
    }
}
