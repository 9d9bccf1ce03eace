/*
 * Seeds a joining player's seven ore counters with 0 in the plugin configuration when that
 * player's diamond entry is not a readable integer, then saves. Like the block listener, it
 * reaches the plugin through a static field set in its constructor.
 */
package me.khaled.orelog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MyPlayerListener implements Listener {
    public static OreLog plugin;
    
    public MyPlayerListener(OreLog instance){
        plugin = instance;
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String diamond = plugin.getConfig().getString(player.getName() + ".diamond");
        // Only the diamond entry is checked: if it is valid, the other six are left as they are;
        // if not, all seven are overwritten with 0, even ones that already hold counts.
        if (!isInt(diamond)){
            plugin.getConfig().set(player.getName() + ".diamond", 0);
            plugin.getConfig().set(player.getName() + ".emerald", 0);
            plugin.getConfig().set(player.getName() + ".iron", 0);
            plugin.getConfig().set(player.getName() + ".gold", 0);
            plugin.getConfig().set(player.getName() + ".coal", 0);
            plugin.getConfig().set(player.getName() + ".redstone", 0);
            plugin.getConfig().set(player.getName() + ".lapis", 0);
            plugin.saveConfig();
        }
    }
    
    /**
     * Same parse test as in the block listener: null or non-numeric text yields false.
     */
    public static boolean isInt(String string){
        try{
            Integer.parseInt(string);
            return true;
        } catch( NumberFormatException nFE ){
            return false;
        }
    }
    }
