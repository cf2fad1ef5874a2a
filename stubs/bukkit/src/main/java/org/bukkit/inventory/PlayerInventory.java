// Stands in for Bukkit's PlayerInventory: 36 slots (0 to 8 the hotbar, slot 0 in hand) and four armor slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
	private final Player holder;
	/** Boots, leggings, chestplate, helmet. */
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(Player holder) { super(36); this.holder = holder; }

	public Player getHolder() { return holder; }
	public void setContents(ItemStack[] items) { slots = Arrays.copyOf(items, 36); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4); }
	public ItemStack getHelmet() { return armor[3]; }
	public void setHelmet(ItemStack helmet) { armor[3] = helmet; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0]; }
	public void setItemInHand(ItemStack item) { slots[0] = item; }
	/**
	 * Unlike Bukkit's clear, which also empties the armor, this one leaves the armor in place.
	 */
	public void clear() { slots = new ItemStack[36]; }
}
