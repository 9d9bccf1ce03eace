// Stand-in for Bukkit's EventPriority: the order in which handlers see an event; MONITOR comes last.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Bukkit also has LOWEST through HIGHEST.
     */
    NORMAL, MONITOR
}
