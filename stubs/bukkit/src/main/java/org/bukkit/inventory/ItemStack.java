// Stands in for Bukkit's ItemStack: a material, an amount, a durability or data value, a meta and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short durability) { this.type = type; this.amount = amount; this.durability = durability; }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	@Deprecated
	public int getTypeId() { return type.getId(); }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getMaxStackSize() { return type.getMaxStackSize(); }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	/**
	 * Bukkit's MaterialData also holds the type, but this one holds only the durability cast to a
	 * byte.
	 */
	public MaterialData getData() { return new MaterialData((byte) durability); }

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (enchantment == null) throw new IllegalArgumentException("Enchantment cannot be null");
		enchantments.put(enchantment, level);
	}

	/** A copy of the meta; a book's is a BookMeta. */
	public ItemMeta getItemMeta() {
		// Every type except the two books gets a plain ItemMeta, air included, for which Bukkit's
		// gives null, and only the name, lore, author and title are copied.
		ItemMeta copy = type == Material.WRITTEN_BOOK || type == Material.BOOK_AND_QUILL ? new BookMeta() : new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
			copy.setLore(meta.getLore());
			if (meta instanceof BookMeta && copy instanceof BookMeta) {
				((BookMeta) copy).setAuthor(((BookMeta) meta).getAuthor());
				((BookMeta) copy).setTitle(((BookMeta) meta).getTitle());
			}
		}
		return copy;
	}

	/**
	 * This stores the given object itself and always returns true, while Bukkit's stores a copy
	 * and returns false when the meta does not suit the type.
	 */
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }

	/** Equal when type, amount, durability, meta and enchantments are. */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack s = (ItemStack) o;
		return s.type == type && s.amount == amount && s.durability == durability
				&& String.valueOf(s.meta).equals(String.valueOf(meta)) && s.enchantments.equals(enchantments);
	}

	@Override
	public int hashCode() { return type.hashCode() * 31 + amount; }

	@Override
	public String toString() {
		return amount + " " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? meta.toString() : "")
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
