// Stand-in for Bukkit's Command: the command that plugin.yml declares, handed to onCommand.
package org.bukkit.command;

/**
 * Empty here; Bukkit's Command carries name and usage.
 */
public class Command {
}
