// Stands in for Bukkit's PlayerInventory: 36 slots (0 to 8 the hotbar, slot 0 in hand) and four armor slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player holder;
	private ItemStack[] slots = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(Player holder) { this.holder = holder; }

	public Player getHolder() { return holder; }
	public ItemStack[] getContents() { return slots.clone(); }
	public void setContents(ItemStack[] items) { slots = Arrays.copyOf(items, 36); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4); }
	public ItemStack getHelmet() { return armor[3]; }
	public void setHelmet(ItemStack helmet) { armor[3] = helmet; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0]; }
	public void setItemInHand(ItemStack item) { slots[0] = item; }
	public void clear() { slots = new ItemStack[36]; }

	/** Fills the stacks of the same item up to its stack size, then the empty slots; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int pass = 0; pass < 2 && left > 0; pass++)
				for (int i = 0; i < slots.length && left > 0; i++) {
					ItemStack s = slots[i];
					if (pass == 0 && s != null && s.getType() == item.getType() && s.getDurability() == item.getDurability()
							&& String.valueOf(s.getItemMeta()).equals(String.valueOf(item.getItemMeta()))) {
						int put = Math.min(left, item.getMaxStackSize() - s.getAmount());
						if (put > 0) { s.setAmount(s.getAmount() + put); left -= put; }
					}
					else if (pass == 1 && s == null) {
						int put = Math.min(left, item.getMaxStackSize());
						slots[i] = new ItemStack(item.getType(), put, item.getDurability());
						slots[i].setItemMeta(item.getItemMeta());
						left -= put;
					}
				}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null) text.append(text.length() > 0 ? ", " : "").append(i).append('=').append(slots[i]);
		return text.toString();
	}
}
