// Stands in for Bukkit's MaterialData: an item's data value.
package org.bukkit.material;

public class MaterialData {
	private final byte data;

	public MaterialData(byte data) { this.data = data; }

	public byte getData() { return data; }
}
