/*
 * Exercises the item commands by running console lines and reading back hands, inventories and
 * armour slots. Stacks print as count and material, with a data suffix where set. Inventories
 * print as slot=stack pairs with empty slots left out. Each error path is checked against the
 * message the same key yields through Ichat.
 */
package fr.gardarix.yz.commands;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import fr.gardarix.yz.ServerTest;

public class ItemCommandsTest extends ServerTest {

	/**
	 * For keys with no placeholder; the empty name can only replace a literal {}.
	 */
	private String msg(String key) { return msg(key, "", ""); }

	private String hand(String p) { return player(p).getItemInHand().toString(); }

	/**
	 * Armour prints in the order boots, leggings, chestplate, helmet, with null for an empty slot.
	 */
	private String armor(String p) { return Arrays.toString(player(p).getInventory().getArmorContents()); }

	@Test
	public void itemTakesNameOrIdWithDataAndATarget() {
		// item takes a name or a numeric id, an optional :data, an amount and a target; stone:x
		// still gives plain stone, as the inventory shows.
		run("join Steve", "op Steve", "join Alex", "Steve: /item wool:14 3", "item 276 1 Alex", "item stone:x 2 Alex");
		assertEquals("3 WOOL:14", hand("Steve"));
		assertEquals("0=1 DIAMOND_SWORD, 1=2 STONE", player("Alex").getInventory().toString());
		run("item foo 1 Alex");
		assertEquals(msg("Items.unknownmat", "material", "foo"), last("console"));
		// A non-numeric amount is refused rather than defaulted.
		run("item stone x Alex");
		assertEquals(msg("Items.errorQuantity"), last("console"));
		// Giving air is refused with the errorHolding text.
		run("Steve: /item air");
		assertEquals(msg("Items.errorHolding"), last("Steve"));
	}

	@Test
	public void armorAndHat() {
		// hat puts the item in the helmet slot, replacing the helmet that armor iron gave.
		run("join Steve", "op Steve", "join Alex", "Steve: /armor iron", "armor diamond Alex", "Steve: /hat wool:14");
		assertEquals("[1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, 1 WOOL:14]", armor("Steve"));
		assertEquals("1 DIAMOND_HELMET", player("Alex").getInventory().getHelmet().toString());
		run("armor wood Alex");
		assertEquals(msg("Items.unknownarmor", "armor", "wood"), last("console"));
		// hat del empties only the helmet slot, while armor del empties all four.
		run("hat del Steve", "armor del Alex");
		assertEquals("[1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, null]", armor("Steve"));
		assertEquals("[null, null, null, null]", armor("Alex"));
		// hat hand moves the held item onto the head.
		run("hold Steve glass", "Steve: /hat hand");
		assertEquals("1 GLASS", player("Steve").getInventory().getHelmet().toString());
	}

	@Test
	public void enchantBookAndMeta() {
		// knockback asked at level 20 ends at level 1, while damage_all keeps its level 5.
		run("join Steve", "op Steve", "hold Steve diamond_sword", "Steve: /enchant damage_all 5", "Steve: /enchant knockback 20");
		assertEquals("1 DIAMOND_SWORD {DAMAGE_ALL=5, KNOCKBACK=1}", hand("Steve"));
		run("Steve: /enchant foo");
		assertEquals(msg("Items.errorEnchant"), last("Steve"));
		// & codes in the display name are turned into § colour codes.
		run("Steve: /meta name &bBig Sword", "Steve: /meta lore sharp");
		assertEquals("§bBig Sword", player("Steve").getItemInHand().getItemMeta().getDisplayName());
		assertEquals("[sharp]", player("Steve").getItemInHand().getItemMeta().getLore().toString());
		run("Steve: /book title Tales");
		assertEquals(msg("Items.notBook"), last("Steve"));
		// After edit, the book becomes a book and quill that keeps its author and title; the
		// author's colour code is stripped before comparing.
		run("hold Steve written_book", "Steve: /book author &aJo Do", "Steve: /book title Tales", "Steve: /book edit");
		assertEquals("1 BOOK_AND_QUILL author=Jo Do title=Tales", hand("Steve").replaceAll("§.", ""));
		// From the console, enchant answers with the human-only error.
		run("enchant damage_all 2");
		assertEquals(msg("Error.humanCommand", "plugin", "Youzer"), last("console"));
	}

	@Test
	public void colorAndMore() {
		// color sets the data value to 14, and more with no amount fills the stack to 64.
		run("join Steve", "op Steve", "hold Steve wool 10", "Steve: /color 14", "Steve: /more");
		assertEquals("64 WOOL:14", hand("Steve"));
		// more 30 on 50 stone overflows: 50 + 30 = 80 gives 64 in the held slot and 16 in the
		// next.
		run("hold Steve stone 50", "Steve: /more 30");
		assertEquals("0=64 STONE, 1=16 STONE", player("Steve").getInventory().toString());
		// The reply fills both placeholders, the amount asked and the material.
		assertEquals(msg("Items.moreItems", "amount", "30").replace("{item}", "STONE"), last("Steve"));
		run("Steve: /more x");
		assertEquals(msg("Items.errorQuantity"), last("Steve"));
		run("hold Steve air", "Steve: /more");
		assertEquals(msg("Items.errorHolding"), last("Steve"));
	}

	@Test
	public void repairAndRepairall() {
		// repair clears the damage, so the :100 is gone from the sword.
		run("join Steve", "op Steve", "join Alex", "hold Steve diamond_sword:100", "Steve: /repair");
		assertEquals("1 DIAMOND_SWORD", hand("Steve"));
		// An item that cannot be damaged is refused, naming its type.
		run("hold Steve stone", "Steve: /repair");
		assertEquals(msg("Items.errorRepair", "type", "STONE"), last("Steve"));
		run("hold Alex iron_pickaxe:50", "item diamond_helmet:30 1 Alex", "item stone:2 1 Alex", "armor iron Alex");
		// Damages the chestplate (armour index 2) directly, so repairall is also checked on
		// armour.
		player("Alex").getInventory().getArmorContents()[2].setDurability((short) 7);
		// repairall clears damage on tools and armour but keeps the data of wool (14) and stone
		// (2), which is not damage.
		run("hat wool:14 Alex", "repairall Alex");
		assertEquals("0=1 IRON_PICKAXE, 1=1 DIAMOND_HELMET, 2=1 STONE:2", player("Alex").getInventory().toString());
		assertEquals("[1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, 1 WOOL:14]", armor("Alex"));
		assertEquals(msg("Items.repairAllOther", "player", "Alex"), last("console"));
	}

	@Test
	public void trashClearsThePartNamed() {
		// Fills the hotbar with stone, dirt, wool and glass stacks.
		run("join Steve", "op Steve", "hold Steve stone", "item dirt 40 Steve", "Steve: /item wool 64", "Steve: /item glass 64");
		// Copies the held stone into slot 35, outside the hotbar, so trash bar can be seen to
		// spare it.
		player("Steve").getInventory().setItem(35, player("Steve").getItemInHand());
		run("Steve: /trash bar");
		assertEquals("35=1 STONE", player("Steve").getInventory().toString());
		// trash main clears the slots above the hotbar, here the stone at 35, and keeps the fresh
		// dirt at slot 0.
		run("Steve: /item dirt", "Steve: /trash main");
		assertEquals("0=1 DIRT", player("Steve").getInventory().toString());
		// trash hand removes the held dirt and the next item dirt refills slot 0; trash armor
		// empties only the armour.
		run("Steve: /trash hand", "armor iron Steve", "item dirt 1 Steve", "trash armor Steve");
		assertEquals("0=1 DIRT", player("Steve").getInventory().toString());
		assertEquals("[null, null, null, null]", armor("Steve"));
		// trash all empties everything, so the inventory prints as an empty string.
		run("trash all Steve");
		assertEquals("", player("Steve").getInventory().toString());
		assertEquals(msg("Items.clearAllOther", "player", "Steve"), last("console"));
	}
}
