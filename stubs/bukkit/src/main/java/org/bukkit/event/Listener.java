// Stands in for Bukkit's Listener: a class whose @EventHandler methods hear events.
package org.bukkit.event;

public interface Listener {
}
