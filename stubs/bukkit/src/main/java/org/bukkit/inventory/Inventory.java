// Stands in for Bukkit's Inventory: a row of slots, such as a dispenser's nine.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	protected ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }

	public ItemStack[] getContents() { return slots.clone(); }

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

	/** Takes each item's amount from the stacks of the same item; returns, by argument index, what was missing. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> missing = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < items.length; n++) {
			int left = items[n].getAmount();
			for (int i = 0; i < slots.length && left > 0; i++)
				if (slots[i] != null && slots[i].getType() == items[n].getType() && slots[i].getDurability() == items[n].getDurability()) {
					int take = Math.min(left, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - take);
					left -= take;
					if (slots[i].getAmount() == 0) slots[i] = null;
				}
			if (left > 0) missing.put(n, new ItemStack(items[n].getType(), left, items[n].getDurability()));
		}
		return missing;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null) text.append(text.length() > 0 ? ", " : "").append(i).append('=').append(slots[i]);
		return text.toString();
	}
}
