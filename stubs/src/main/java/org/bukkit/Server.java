// Stand-in for a Minecraft server: loads one plug-in and feeds it the lines typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private static final Logger LOG = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    static {
        LOG.setUseParentHandlers(false);
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Only an exact name, in any case, finds a player here, while Bukkit's getPlayer also matches
     * the start of an online name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** Arguments: the plug-in's jar or classes folder, then the folder to run in (default: here). */
    public static void main(String[] args) throws Exception {
        URL[] urls = {new File(args[0]).toURI().toURL()};
        ClassLoader loader = new URLClassLoader(urls, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, description, new File(args.length > 1 ? args[1] : ".", "plugins/" + description.getName()));
        plugin.onEnable();
        CommandSender console = new CommandSender();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split(" +");
            switch (words[0]) {
                case "join":
                    Player player = server.players.computeIfAbsent(words[1].toLowerCase(), key -> new Player(words[1]));
                    server.pluginManager.callEvent(new PlayerJoinEvent(player));
                    break;
                case "op":
                    server.getPlayer(words[1]).setOp(true);
                    break;
                case "break":
                    Block block = new Block(Material.valueOf(words[2]));
                    server.pluginManager.callEvent(new BlockBreakEvent(block, server.getPlayer(words[1])));
                    break;
                case "as":
                    runCommand(plugin, server.getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
                    break;
                default:
                    runCommand(plugin, console, words);
            }
        }
        plugin.onDisable();
    }

    private static void runCommand(JavaPlugin plugin, CommandSender sender, String[] words) {
        Map<String, Object> command = plugin.getDescription().getCommands().get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // A command with no usage entry sends the text null here, whereas Bukkit defaults the
            // usage to a slash and the command name.
            sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", words[0]));
        }
    }
}
