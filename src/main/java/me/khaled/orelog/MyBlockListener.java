/*
 * Counts, per player name, how many blocks of each of seven ore types that player breaks, and
 * keeps the tallies in the plugin's configuration. The break handler maps the broken block's
 * material to a key such as "<name>.diamond" and reads the current value as text. It uses isInt to
 * choose between adding one to that value and starting it at 1, then saves the configuration at
 * once. The plugin reference is a static field set by the constructor, so the listener must be
 * built with the plugin before any event arrives.
 */
package me.khaled.orelog;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MyBlockListener implements Listener {
    /**
     * Static, so every instance shares it and the most recently constructed listener's plugin is
     * the one used; the handler dereferences it without a null check.
     */
    public static OreLog plugin;
    
    /**
     * Holds the same seven ore materials that the break handler tests one by one.
     */
    public static Material[] oreslist = {
        Material.DIAMOND_ORE,
        Material.EMERALD_ORE,
        Material.IRON_ORE,
        Material.GOLD_ORE,
        Material.LAPIS_ORE,
        Material.REDSTONE_ORE,
        Material.COAL_ORE
    };
    
    public MyBlockListener(OreLog instance){
        plugin = instance;
    }
    
    /**
     * MONITOR makes this run after handlers of every other priority have acted on the event, so it
     * sees the final outcome of the break.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        // Only the block type matters; silk touch and tool are counted alike, cancelled breaks not
        // at all.
        Material block = event.getBlock().getType();
        // The key prefix is the player's name, so every break under the same name adds to one
        // shared tally.
        Player player = event.getPlayer();
        // A block has exactly one material, so at most one of these seven branches runs per event.
        if (block == Material.DIAMOND_ORE){
            // check existence
            String diamond = plugin.getConfig().getString(player.getName() + ".diamond");
            // Example: a stored 4 reads back as "4", parses, and becomes 5; an absent or
            // non-numeric entry fails isInt and is set to 1 instead.
            if(isInt(diamond) == true){
                int diamondint = Integer.parseInt(diamond);
                plugin.getConfig().set(player.getName() + ".diamond", diamondint+1);
                // Saving after each change writes the whole configuration on every counted ore
                // break.
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".diamond", 1);
                plugin.saveConfig();
            }
        }
        if (block == Material.EMERALD_ORE){
            // check existence
            String emerald = plugin.getConfig().getString(player.getName() + ".emerald");
            if(isInt(emerald) == true){
                int emeraldint = Integer.parseInt(emerald);
                plugin.getConfig().set(player.getName() + ".emerald", emeraldint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".emerald", 1);
                plugin.saveConfig();
            }
        }
        if (block == Material.IRON_ORE){
            // check existence
            String iron = plugin.getConfig().getString(player.getName() + ".iron");
            if(isInt(iron) == true){
                int ironint = Integer.parseInt(iron);
                plugin.getConfig().set(player.getName() + ".iron", ironint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".iron", 1);
                plugin.saveConfig();
            }
        }        
        if (block == Material.GOLD_ORE){
            // check existence
            String gold = plugin.getConfig().getString(player.getName() + ".gold");
            if(isInt(gold) == true){
                int goldint = Integer.parseInt(gold);
                plugin.getConfig().set(player.getName() + ".gold", goldint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".gold", 1);
                plugin.saveConfig();
            }
        }
        if (block == Material.COAL_ORE){
            // check existence
            String coal = plugin.getConfig().getString(player.getName() + ".coal");
            if(isInt(coal) == true){
                int coalint = Integer.parseInt(coal);
                plugin.getConfig().set(player.getName() + ".coal", coalint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".coal", 1);
                plugin.saveConfig();
            }
        }
        if (block == Material.REDSTONE_ORE){
            // check existence
            String redstone = plugin.getConfig().getString(player.getName() + ".redstone");
            if(isInt(redstone) == true){
                int redstoneint = Integer.parseInt(redstone);
                plugin.getConfig().set(player.getName() + ".redstone", redstoneint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".redstone", 1);
                plugin.saveConfig();
            }
        }
        if (block == Material.LAPIS_ORE){
            // check existence
            String lapis = plugin.getConfig().getString(player.getName() + ".lapis");
            if(isInt(lapis) == true){
                int lapisint = Integer.parseInt(lapis);
                plugin.getConfig().set(player.getName() + ".lapis", lapisint+1);
                plugin.saveConfig();
            }else{
                plugin.getConfig().set(player.getName() + ".lapis", 1);
                plugin.saveConfig();
            }
        }
    }
    
    /**
     * Returns true only when Integer.parseInt accepts the text; a null argument also raises
     * NumberFormatException, so a missing entry counts as not an integer rather than throwing.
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
