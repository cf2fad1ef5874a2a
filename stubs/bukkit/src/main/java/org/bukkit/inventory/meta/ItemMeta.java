// Stands in for Bukkit's ItemMeta: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public List<String> getLore() { return lore; }
	/**
	 * This stores the given list itself, while Bukkit's copies it.
	 */
	public void setLore(List<String> lore) { this.lore = lore; }

	@Override
	public String toString() { return (displayName == null ? "" : " name=" + displayName) + (lore == null ? "" : " lore=" + lore); }
}
