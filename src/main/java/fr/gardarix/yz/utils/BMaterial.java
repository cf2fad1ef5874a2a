/*
 * Parses a material argument written as name or name:data into a Bukkit material and a damage
 * value, and can build an ItemStack from the pair.
 */
package fr.gardarix.yz.utils;

import fr.gardarix.yz.bukkit.Display;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class BMaterial {
	public Material material;
	public short data;
	
	public BMaterial(CommandSender sender, String arg, boolean read){
		// For "wool:14" the material is matched from "wool" and data is 14; without a colon, data
		// stays 0.
		String[] info = arg.split(":");
		material = getMaterial(info[0]);
		if (info.length > 1){
			data = getShort(info[1]);
		}
		else{
			data = 0;
		}

		if (read){
			if (isNull()){
				Display.chat(sender, "Items.unknownmat", "material", info[0]);
			}
			else if (material == Material.AIR){
				Display.chat(sender, "Items.errorHolding");
			}
		}
	}

	public Material getMaterial(String material){
		return Material.matchMaterial(material);
	}

	public ItemStack setItem(int amount){
		return new ItemStack(material, amount, data);
	}

	/**
	 * Text that is not a number or is out of range, such as "x" or "40000", yields 0 rather than
	 * an error.
	 */
	public short getShort(String data){
		short d = 0;

		try{
			d = Short.parseShort(data);
		}
		catch (NumberFormatException e){ }

		return d;
	}

	public boolean isNull(){
		if (material == null){
			return true;
		}
		else{
			return false;
		}
	}

	public boolean exist(){
		return (!isNull() && (material != Material.AIR));
	}

	public Material getMaterial(){
		return material;
	}

	public short getData(){
		return data;
	}
}
