/*
 * Plugin entry point that connects the two listeners to the server and answers the /ol command
 * with a player's stored ore counts. Creating the listener fields during construction hands this
 * instance to each listener's static plugin field. onEnable then registers both listeners for
 * events, and both onEnable and onDisable save the configuration. The command reads counts under
 * the "<name>.<ore>" keys that the listeners write.
 */
package me.khaled.orelog;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class OreLog extends JavaPlugin {
 
    /**
     * Messages go to the logger named "Minecraft" rather than to the plugin's own logger.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static OreLog plugin;
    /**
     * Field initializers run while the plugin object is constructed, before onEnable, so the
     * listeners already hold the plugin by the time they are registered.
     */
    public final MyBlockListener bl = new MyBlockListener(this);
    public final MyPlayerListener pl = new MyPlayerListener(this);
    public void onDisable() {
        PluginDescriptionFile pdffile = this.getDescription();
        this.logger.info(pdffile.getName() + pdffile.getVersion() + " Has been disabled!");
        saveConfig();
    }
    
 
    public void onEnable() {
        PluginDescriptionFile pdffile = this.getDescription();
        this.logger.info(pdffile.getName() + " v" + pdffile.getVersion() + " Has been enabled!");
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this.bl, this);
        pm.registerEvents(this.pl, this);
        // Writes the in-memory configuration to the plugin's config file.
        saveConfig();
    }
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        // Console and other non-player senders, players without the permission, and other labels
        // all fall through with no reply.
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("OreLog.ol")){
                if(commandLabel.equalsIgnoreCase("ol")){
                    if(args.length != 0){
                        // Only an online player is found here; an offline or unknown name gives
                        // null, and the sender gets the usage hint.
                        Player target = getServer().getPlayer(args[0]);
                        if (target != null){
                            // getInt yields 0 for a missing entry, so a target with no stored
                            // counts is shown with zeros.
                            int diamond = getConfig().getInt(target.getName() + ".diamond");
                            int gold = getConfig().getInt(target.getName() + ".gold");
                            int iron = getConfig().getInt(target.getName() + ".iron");
                            int emerald = getConfig().getInt(target.getName() + ".emerald");
                            int lapis = getConfig().getInt(target.getName() + ".lapis");
                            int redstone = getConfig().getInt(target.getName() + ".redstone");
                            int coal = getConfig().getInt(target.getName() + ".coal");
                            player.sendMessage(ChatColor.YELLOW + "OreLog Info About: " + target.getName());
                            player.sendMessage(ChatColor.AQUA + "Diamonds: " + diamond);
                            player.sendMessage(ChatColor.GREEN + "Emeralds: " + emerald);
                            player.sendMessage(ChatColor.WHITE + "Irons: " + iron);
                            player.sendMessage(ChatColor.GOLD + "Golds: " + gold);
                            player.sendMessage(ChatColor.BLACK + "Coals: " + coal);
                            player.sendMessage(ChatColor.DARK_RED + "Redstones: " + redstone);
                            player.sendMessage(ChatColor.DARK_BLUE + "Lapis Lazulies: " + lapis);
                        }else{
                            player.sendMessage(ChatColor.RED + "Example: /ol <OnlinePlayer>");
                        }
                    }else {
                        player.sendMessage(ChatColor.RED + "Example: /ol <OnlinePlayer>");
                    }
                }
            }
        }
        // Returning true in every case stops Bukkit from printing the command's usage text.
        return true;
    }
}
