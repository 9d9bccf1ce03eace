// Stand-in for Bukkit's ChatColor: each colour prints as the section sign and its colour code.
package org.bukkit;

public enum ChatColor {
    /**
     * Holds only nine of Bukkit's colours.
     */
    BLACK('0'), DARK_BLUE('1'), DARK_RED('4'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
