// Stand-in for Bukkit's Material: the block types OreLog tests, and STONE, which it does not count.
package org.bukkit;

public enum Material {
    /**
     * Only eight of Bukkit's materials.
     */
    DIAMOND_ORE, EMERALD_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, COAL_ORE, STONE
}
