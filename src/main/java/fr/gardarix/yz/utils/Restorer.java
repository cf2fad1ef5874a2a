/*
 * Holds a dead player's inventory and armor until respawn, keyed by player name in a map shared by
 * all instances.
 */
package fr.gardarix.yz.utils;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Restorer {
	public ItemStack[] inventory;
	public ItemStack[] armor;
	private static HashMap<String, Restorer> restore = new HashMap<String, Restorer>();

	public void collectItems(Player p, List<ItemStack> drops){
		this.inventory = p.getInventory().getContents();
		this.armor = p.getInventory().getArmorContents();

		restore.put(p.getName(), this);
		// Clearing the drops stops the items from also falling on the ground.
		drops.clear();
	}

	public void restoreItems(Player p){
		// Without a stored entry the inventory is left alone; the entry is removed after one use.
		if (restore.containsKey(p.getName())){
			p.getInventory().clear();
			p.getInventory().setContents(restore.get(p.getName()).inventory);
			p.getInventory().setArmorContents(restore.get(p.getName()).armor);
			restore.remove(p.getName());
		}
	}
}
