/*
 * Carries out a Bukkit server plugin's admin and player commands: moderation, items, kits, mobs,
 * time and weather, game modes, messages and teleports. Each instance binds a command sender, its
 * arguments and a target player, which the constructors resolve once. Its methods act on that
 * target and report through Display message keys, filled from the shared replace map. Per-player
 * and per-world toggles are kept as ExtrasUser entries. Kits, spawns, warps, homes and back points
 * are read and written through GeoManager YAML files. Pending teleport requests sit in one static
 * map, shared by all instances and by an async expiry task.
 */
package fr.gardarix.yz.commands;

import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.bukkit.ExtrasUser.Extras;
import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.utils.BMaterial;
import fr.gardarix.yz.utils.Mob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands {
	
	public CommandSender sender;
	/**
	 * Target of most commands. It may be the sender itself, another online player, or null when
	 * the lookup fails; most public methods do nothing when it is null.
	 */
	public Player player;
	public String[] args;
	/**
	 * Position in args of the target's name. setPlayerUser reads args[index], so the two-argument
	 * constructor looks at args[0].
	 */
	public int index = 0;
	/**
	 * Starts true. setPlayerUser clears it after reporting a missing player, so the later noplayer
	 * check does not send a second message that would read past the end of args.
	 */
	public boolean error = true;
	/**
	 * Placeholder values for Display messages. Keys put by one method stay in the map for later
	 * calls on the same instance.
	 */
	public HashMap<String, String> replace = new HashMap<String, String>();
	/**
	 * Maps the player who was asked to the requester's name. It is static so requests outlive the
	 * instance that made them, and concurrent because the expiry task removes entries from another
	 * thread.
	 */
	public static ConcurrentHashMap<Player, String> request = new ConcurrentHashMap<Player, String>();
	/**
	 * Last material parsed; each method that builds a BMaterial overwrites it.
	 */
	public BMaterial mat = null;
	
	
	/**
	 * Resolves the target from args[index], falling back as described in setPlayerUser.
	 */
	public Commands(CommandSender sender, String[] args, int index) {
		this.sender = sender;
		this.args = args;
		this.index = index;
		setPlayerUser();
	}
	
	/**
	 * Same as the constructor above with index left at 0, so the first argument names the target.
	 */
	public Commands(CommandSender sender, String[] args) {
		this.sender = sender;
		this.args = args;
		setPlayerUser();
	}
	
	/**
	 * Does no argument lookup: the target is the sender when the sender is a player, otherwise
	 * null.
	 */
	public Commands(CommandSender sender) {
		this.sender = sender;
		if (this.sender instanceof  Player) {
			this.player = (Player) this.sender;
		}
	}
	
	/**
	 * Picks the target in three cases. A name at args[index] is looked up on the server. With no
	 * name, a player sender targets itself. With neither, a console sender gets missingPlayer and
	 * error turns false, so nothing more is sent. A name that matches no online player leaves
	 * player null with error still true, so noplayer is sent with that name.
	 */
	public void setPlayerUser() {
		if (this.args.length >= this.index+1) {
			this.player = this.sender.getServer().getPlayer(this.args[this.index]);
		}
		else {
			if (this.sender instanceof Player) {
				this.player = (Player) this.sender;
				
			}
			else {
				if  (this.error) {
					Display.chat(this.sender, "Error.missingPlayer", "plugin", FileManager.getPlugin().getName());
					this.error = false;
				}
			}
		}
		if (this.error == true && this.player == null) {
			Display.chat(this.sender, "Error.noplayer", "player", this.args[this.index]);
		}
	}
	
	/**
	 * Kicks or bans the target. "banip" keys the ban by address, any cmd containing "ban" writes a
	 * Banned extras entry, and the rest only kick. The reason is the arguments after the target,
	 * or all arguments for kickall. Without them it is the Admin.kick or Admin.ban text naming the
	 * admin, with a console sender shown as Admin. The result is announced server-wide.
	 */
	public void disconnect(String cmd) {
		if (this.player != null) {
			String kicked = this.player.getName();
			if (cmd.equals("banip")) kicked = ".IP"+this.player.getAddress().getAddress().toString().replace('.', '-').replace('/', '.');
			String txt = "kick";
			if (cmd.contains("ban")) txt = "ban";
			
			String message = "§4";
			// With args ["target","griefing","again"] the reason is "§4griefing again " before the
			// trim. kickall starts at index 0 because it names no target.
			if (this.args.length >= 2 || (this.args.length >= 1 && cmd.equals("kickall"))) {
				int init = 1;
				if (cmd.equals("kickall")) init = 0;
				for (int i = init; i < this.args.length; i++) message += this.args[i]+" ";
			}
			else {
				if (this.sender instanceof Player) this.replace.put("admin", this.sender.getName());
				else this.replace.put("admin", "Admin");
				message = Display.Ichat("Admin."+txt,this.replace);
			}
			// The reason is stored in the ban entry before the kick, and the kicked player sees
			// the trimmed text.
			if (txt.contains("ban")) {
				ExtrasUser extrasfile = new ExtrasUser(kicked, Extras.Banned);
				extrasfile.add(message);
			}
			this.player.kickPlayer(message.trim());
			
			this.replace.put("player", this.player.getName());	
			Display.chat(this.sender.getServer(), "Admin."+txt+"Player", this.replace);
		}
	}

	/**
	 * Lifts a ban by player name or by "IP:" address. The player placeholder keeps the name as
	 * typed, while the file key is rewritten to match the one disconnect writes for banip. A
	 * missing entry reports noplayer.
	 */
	public void unban(String name) {
		this.replace.put("player", name);
		if (name.startsWith("IP:"))
			name = name.replace('.', '-').replace("IP:", ".IP.");
		ExtrasUser extrasfile = new ExtrasUser(name, Extras.Banned);
		if (extrasfile.exist()) {
			extrasfile.remove();
			Display.chat(this.sender.getServer(), "Admin.unban", this.replace);
		}
		else {
			Display.chat(this.sender, "Error.noplayer", this.replace);
		}
	}
	
	/**
	 * Toggles an extra for the target. An existing entry is removed and its effect undone;
	 * otherwise the entry is added and the effect applied. Float maps to flight permission and
	 * Invisible to hiding; other extras only change the entry.
	 */
	public void extras(Extras ex) {
		if (this.player != null) {
			ExtrasUser extrasfile = new ExtrasUser(this.player, ex);
			String disp = "enabled";
			if (extrasfile.exist()) {
				// On removal, flight stays allowed in creative mode, where players can fly anyway.
				if (ex.equals(Extras.Float) && this.player.getGameMode() != GameMode.CREATIVE)
					this.player.setAllowFlight(false);
				else if (ex.equals(Extras.Invisible))
						visiblePlayer(true);
				// Removal comes after visiblePlayer(true) because that method shows the player to
				// others only while the Invisible entry still exists. For the same reason, add()
				// runs before visiblePlayer(false) below.
				extrasfile.remove();
				disp = "disabled";
			}
			else {
				extrasfile.add();
				if (ex.equals(Extras.Float))
					this.player.setAllowFlight(true);
				else if (ex.equals(Extras.Invisible))
						visiblePlayer(false);
			}
			this.replace.put("extras", ex.name());
			Display.chat(this.player, "Extras."+disp, this.replace);
			// The comparison is by reference; when the target is the sender, only the first
			// message is sent.
			if (this.sender != this.player) {
				this.replace.put("player", this.player.getName());
				Display.chat(this.sender, "Extras."+disp+"Other", this.replace);
			}
		}
	}
	
	/**
	 * The target's own Invisible state is read once, before the loop. With see true, invisible
	 * players already hidden from the target stay hidden.
	 */
	public void visiblePlayer(boolean see) {
		boolean invisible = new ExtrasUser(this.player, Extras.Invisible).exist();
		for (Player online : this.player.getServer().getOnlinePlayers()) {
			// Every online player with the Invisible extra is hidden from this.player, and
			// this.player, when they have it, is hidden from or shown to every online player.
			if (!see && new ExtrasUser(online, Extras.Invisible).exist())
				this.player.hidePlayer(online);
			if (invisible) {
				if (see) {
					online.showPlayer(this.player);
				}
				else
					online.hidePlayer(this.player);
			}
		}
	}
	
	/**
	 * Equips a full armour set named by args[0]. "iron" builds IRON_BOOTS, IRON_LEGGINGS,
	 * IRON_CHESTPLATE and IRON_HELMET, in the boots-to-helmet order that setArmorContents takes. A
	 * name lacking any of the four materials throws in valueOf and leaves armor null.
	 */
	public void giveArmor() {
		if (this.player != null) {
			ItemStack[] armor = null;
			try {
				armor = new ItemStack[]{
						new ItemStack(Material.valueOf((this.args[0].toUpperCase()+"_BOOTS"))),
						new ItemStack(Material.valueOf((this.args[0].toUpperCase()+"_LEGGINGS"))),
						new ItemStack(Material.valueOf((this.args[0].toUpperCase()+"_CHESTPLATE"))),
						new ItemStack(Material.valueOf((this.args[0].toUpperCase()+"_HELMET")))
				};
			}
			catch (Exception e) {
				if (!this.args[0].equalsIgnoreCase("del"))
					Display.chat(this.sender, "Items.unknownarmor", "armor", this.args[0]);
			}
			// "del" also fails the lookup, so armor stays null and that null goes to
			// setArmorContents with the delArmor message. Any other unknown name only gets
			// unknownarmor.
			if (armor != null || this.args[0].equalsIgnoreCase("del")) {
				this.player.getInventory().setArmorContents(armor);
				String value = "setArmor";
				if (args[0].equalsIgnoreCase("del")) value = "delArmor";
				this.replace.put("armor", args[0]);
				Display.chat(this.player, "Items."+value, this.replace);
				if (this.sender != this.player) {
					this.replace.put("player", this.player.getName());
					Display.chat(this.sender, "Items."+value+"Other", this.replace);
				}
			}
		}
	}
	
	/**
	 * Gives the target args[0] as an item, with args[1] as the count (default 1). A count that is
	 * not a number sends errorQuantity and gives nothing. The messages go out before the stack is
	 * added.
	 */
	public void giveItem() {
		this.mat = new BMaterial(this.sender, this.args[0], true);
		if (this.player != null && this.mat.exist()) {
			
			int cnt = 1;
			if (this.args.length >= 2) {
				try {
					cnt = Integer.parseInt(this.args[1]);
				}
				catch (Exception e) {
					Display.chat(this.sender, "Items.errorQuantity");
					return;
				}
			}
			ItemStack stack = this.mat.setItem(cnt);
			
			this.replace.put("amount", String.valueOf(cnt));
			this.replace.put("material", this.mat.getMaterial().toString());
			if (this.sender != this.player) {
				if (this.sender instanceof Player)
					this.replace.put("sender", this.sender.getName());
				else
					this.replace.put("sender", "Admin");
				Display.chat(this.player, "Items.giveByOther", this.replace);
				// The sender placeholder is dropped after the target's message so it does not
				// linger in the map.
				this.replace.remove("sender");
				
				this.replace.put("player", this.player.getName());
				Display.chat(this.sender, "Items.giveOther", this.replace);
			}
			else
				Display.chat(this.player, "Items.give", this.replace);
			this.player.getInventory().addItem(stack);
			this.player.updateInventory();
		}
	}
	
	/**
	 * Enchants the target's held item with values[0] at level values[1], default 1. A level
	 * outside 0 to 10 falls back to 1, not to the nearest bound, so 15 becomes 1. The unsafe
	 * variant skips the usual item and level checks. Any exception, such as a level that is not a
	 * number, sends errorEnchant.
	 */
	public void enchantItem(String... values) {
		int level = 1;
		try {
			if (values.length >= 2) level = Integer.parseInt(values[1]);
			if (level < 0 || level > 10) level = 1;
			this.player.getItemInHand().addUnsafeEnchantment(Enchantment.getByName(values[0].toUpperCase()), level);
			Display.chat(this.player, "Items.enchantSuccess");
		}
		catch (Exception e) {
			Display.chat(this.player, "Items.errorEnchant");
		}
	}
	
	/**
	 * Puts a block or item on the target's head. "del" empties the slot, "hand" copies the held
	 * item's type and data value, and any other argument is parsed as a material. The stack starts
	 * as the current helmet, so an unknown material, or one with durability such as armour or
	 * tools, leaves the helmet unchanged when setHelmet runs.
	 */
	public void setHat() {
		if (this.player != null) {
			ItemStack stack = this.player.getInventory().getHelmet();
			if (this.args[0].equalsIgnoreCase("del")) {
				stack = null;
				Display.chat(this.player, "Items.delHat");
				if (this.sender != this.player)
					Display.chat(this.sender, "Items.delHatOther", "player", this.player.getName());
			}
			else {
				if (!this.args[0].equalsIgnoreCase("hand"))
					this.mat = new BMaterial(this.sender, this.args[0], true);
				else
					this.mat = new BMaterial(this.sender, this.player.getItemInHand().getType()+":"+this.player.getItemInHand().getData().getData(), true);
				if (this.mat.exist())
					if (!isRepairable(this.mat.getMaterial())) {
						stack = this.mat.setItem(1);
						
						this.replace.put("hat", this.mat.getMaterial().toString());
						Display.chat(this.player, "Items.setHat", this.replace);
						
						if (this.sender != this.player) {
							this.replace.put("player", this.player.getName());
							Display.chat(this.sender, "Items.setHatOther", this.replace);
						}
					}
			}
			this.player.getInventory().setHelmet(stack);
			this.player.updateInventory();
		}
	}
	
	/**
	 * Joins args from index 1 with spaces, turns & colour codes into §, and trims; args[0] is the
	 * subcommand and is skipped. ["title","&aMy","Book"] gives "§aMy Book".
	 */
	private String setName(String... args) {
		String name = "";
		for (int i = 1; i < args.length; i++)
			name += args[i]+" ";
		name = name.replace('&', '§').trim();
		return name;
	}
	
	/**
	 * Edits a written book in the target's hand. "edit" turns it back into a writable book, and
	 * "author" or "title" followed by more words sets that field. Any other first word with extra
	 * words changes nothing but still reports modifiedBook. The meta read at the start is written
	 * back after either branch.
	 */
	@SuppressWarnings("deprecation")
	public void setBook(String... args) {
		if (this.player.getItemInHand().getType() == Material.WRITTEN_BOOK) {
			BookMeta meta = (BookMeta) this.player.getItemInHand().getItemMeta();
			
			if (args[0].equalsIgnoreCase("edit")) {
				this.player.getItemInHand().setType(Material.BOOK_AND_QUILL);
				
				Display.chat(this.sender, "Items.reeditBook");
			}
			else {
				if (args.length > 1) {
					if (args[0].equalsIgnoreCase("author")) meta.setAuthor(setName(args));
					else if (args[0].equalsIgnoreCase("title")) meta.setTitle(setName(args));
					Display.chat(this.sender, "Items.modifiedBook");
				}
				else Display.chat(this.sender, "Items.noAuthorOrTitle");
			}
			this.player.getItemInHand().setItemMeta(meta);
		}
		else
			Display.chat(this.sender, "Items.notBook");
	}
	
	/**
	 * Sets the display name, or replaces the whole lore with one line, built by setName from the
	 * words after "name" or "lore". Any other first word writes the meta back unchanged and still
	 * reports setMeta.
	 */
	@SuppressWarnings("deprecation")
	public void setItemMeta(String... args) {
		ItemMeta meta = this.player.getItemInHand().getItemMeta();
		if (args[0].equalsIgnoreCase("name")) meta.setDisplayName(setName(args));
		else if (args[0].equalsIgnoreCase("lore")) {
			List<String> lore = new ArrayList<String>();
			lore.add(setName(args));
			meta.setLore(lore);
		}
		this.player.getItemInHand().setItemMeta(meta);
		Display.chat(this.sender, "Items.setMeta");
	}

	/**
	 * Rebuilds the held item with the same type and a new data value, keeping its amount. A
	 * combination BMaterial does not know leaves the hand untouched.
	 */
	public void setColorItem(String data) {
		this.mat = new BMaterial(this.sender, this.player.getItemInHand().getType()+":"+data, true);
		if (this.mat.exist()) {
			this.player.getInventory().setItemInHand(this.mat.setItem(this.player.getItemInHand().getAmount()));
		}
	}
	
	/**
	 * Tops up the held stack. With no quantity, the amount is set to 64. With a quantity, what
	 * fits stays in the hand and the rest is added to the inventory as a new stack of the same
	 * type and data value. Holding 50 with a maximum of 64 and adding 30 gives 64 in hand and 16
	 * elsewhere. The message reports the amount asked for, 30 here.
	 */
	@SuppressWarnings("deprecation")
	public void giveMoreItem(String... quantity) {
		ItemStack hand = this.player.getItemInHand();
		if (hand == null || hand.getType() == Material.AIR) {
			Display.chat(this.sender, "Items.errorHolding");
			return;
		}
		int toAdd = 64;
		if (quantity.length == 0) hand.setAmount(toAdd);
		else {
			try {
				toAdd = Integer.parseInt(quantity[0]);
			}
			catch (Exception e) {
				Display.chat(this.sender, "Items.errorQuantity");
				return;
			}
			if (hand.getAmount() + toAdd > hand.getMaxStackSize()) {
				int inInventory = (hand.getAmount() + toAdd) - hand.getMaxStackSize();
				hand.setAmount(hand.getMaxStackSize());
				this.player.getInventory().addItem(new ItemStack(hand.getType(), inInventory, hand.getData().getData()));
			}
			else
				hand.setAmount(hand.getAmount() + toAdd);
		}
		this.replace.put("amount", String.valueOf(toAdd));
		this.replace.put("item", hand.getType().toString());
		Display.chat(this.player, "Items.moreItems", this.replace);
	}
	
	/**
	 * Repairs the held item by resetting its damage to 0 and playing an anvil sound, but only when
	 * its material has durability. Otherwise it sends errorRepair naming the type.
	 */
	public void repairItem() {
		ItemStack stack = this.player.getItemInHand();
		String type = "errorRepair";
		if (stack != null && isRepairable(stack.getType())) {
			stack.setDurability((short) 0);
			this.player.playSound(this.player.getLocation(), Sound.ANVIL_USE, 1, 1);
			type = "repair"; 
		}
		Display.chat(this.player, "Items."+type, "type", stack.getType().toString());
	}
	
	/**
	 * Repairs every inventory and armour slot the same way, skipping empty slots and materials
	 * without durability. The sound and messages are sent even when nothing needed repair.
	 */
	public void repairAllItems() {
		if (this.player != null) {
			for (ItemStack item : this.player.getInventory().getContents())
				if (item != null && isRepairable(item.getType()))
					item.setDurability((short) 0);
			for (ItemStack item : this.player.getInventory().getArmorContents())
				if (item != null && isRepairable(item.getType()))
					item.setDurability((short) 0);
			this.player.playSound(this.player.getLocation(), Sound.ANVIL_USE, 1, 1);
			Display.chat(this.player, "Items.repairAll");
			if (this.sender != this.player)
				Display.chat(this.sender, "Items.repairAllOther", "player", this.player.getName());
		}
	}
	
	/**
	 * Only materials with a positive maximum durability, such as tools, weapons and armour, count
	 * as repairable.
	 */
	public boolean isRepairable(Material mat) {
		if (mat.getMaxDurability() <= 0)
			return false;
		return true;
	}
	
	/**
	 * Clears the part of the target's inventory chosen by args[0]: all, bar, main, armor or hand.
	 * "all" also empties the armour and reports clearAll, "armor" reports delArmor, and the rest
	 * report clearInv. The sender gets the same key with Other appended.
	 */
	public void clearInventory() {
		if (this.player != null) {
			String msg = "Items.clearInv";
			if (this.args[0].equalsIgnoreCase("all")) {
				msg = "Items.clearAll";
				this.player.getInventory().clear();
				this.player.getInventory().setArmorContents(null);
			}
			else if (this.args[0].equalsIgnoreCase("bar")) {
				// Slots 0 to 8 are the hotbar; the loop below clears slots 9 to 35, the main
				// storage. An unrecognised argument clears nothing but still sends the clearInv
				// message.
				for (int i = 0; i < 9; i++)
					this.player.getInventory().setItem(i, null);
			}
			else if (this.args[0].equalsIgnoreCase("main")) {
				for (int i = 9; i < 36; i++)
					this.player.getInventory().setItem(i, null);
			}
			else if (this.args[0].equalsIgnoreCase("armor")) {
					msg = "Items.delArmor";
					this.player.getInventory().setArmorContents(null);
				}
			else if (this.args[0].equalsIgnoreCase("hand")) {
					this.player.getInventory().setItemInHand(null);
				}
			Display.chat(this.player, msg);
			if (this.sender != this.player)
				Display.chat(this.sender, msg+"Other", "player", this.player.getName());
		}
	}

	/**
	 * Stores a kit. args[0] is its name, an optional "add" in args[1] keeps the stored entries,
	 * and the remaining arguments are item names. args ["pvp","add","bread"] on a stored "sword;"
	 * give "sword;bread;". Without "add", entries start at args[1] and replace the stored kit.
	 * Invalid names are skipped and listed back. The kit is saved even when every name is invalid,
	 * as an empty string. args needs at least two entries.
	 */
	public void setKit(String... args) {
		String kit = "";
		String incorrect = "";
		int init = 1;
		
		GeoManager lf = new GeoManager("kits.yml");
		if (args[1].equalsIgnoreCase("add")) {
			init = 2;
			// With "add", the new entries are appended to the stored kit, kept under the
			// lower-cased name.
			if (lf.getFile().get(args[0].toLowerCase()) != null)
				kit = lf.getFile().getString(args[0].toLowerCase());
		}
		for (int i = init; i < args.length; i++) {
			this.mat = new BMaterial(this.sender, args[i], false);
			
			if (this.mat.exist())
				kit += args[i]+";";
			else
				incorrect += args[i]+", ";
		}
		lf.set(args[0].toLowerCase(), kit);
		this.replace.put("kit", args[0]);
		// Trims the last separator, so "foo, bar, " becomes "foo, bar".
		if (incorrect.endsWith(", "))
			incorrect = incorrect.substring(0, incorrect.lastIndexOf(", "));
		if (!incorrect.equals("")) {
			this.replace.put("incorrect", incorrect);
			Display.chat(this.sender, "Kits.setSemiKit", this.replace);
		}
		else
			Display.chat(this.sender, "Kits.setkit", this.replace);
	}
	
	/**
	 * Gives one of each item in the named kit, skipping entries that no longer resolve. The
	 * trailing ';' yields no empty entry because split drops trailing empty strings. The name is
	 * matched lower-cased, as setKit stores it, while messages show it as typed.
	 */
	public void getKit(String kit) {
		if (this.player != null) {
			GeoManager lf = new GeoManager("kits.yml");
			this.replace.put("kit", kit);
			if (lf.getFile().get(kit.toLowerCase()) != null) {
				String[] items = lf.getFile().getString(kit.toLowerCase()).split(";");
				for (int i = 0; i < items.length; i++) {
					this.mat = new BMaterial(this.sender, items[i], false);
					if (this.mat.exist())
						this.player.getInventory().addItem(this.mat.setItem(1));
				}			
				Display.chat(this.player, "Kits.getkit", this.replace);
				if (this.sender != this.player) {
					this.replace.put("player", this.player.getName());
					Display.chat(this.sender, "Kits.getkitOther", this.replace);
				}
				this.player.updateInventory();
			}
			else
				Display.chat(this.player, "Kits.unknownkit", this.replace);
		}
	}
	
	/**
	 * Spawns name[1] of the mob name[0], one block above the block the player looks at, up to 100
	 * blocks away. The count is 1 when name[1] is missing or not a number.
	 */
	public void spawnmob(String... name) {
		int nb = 1;
		try {
			nb = Integer.parseInt(name[1]);
		}
		catch (Exception e) {
			
		}
		this.replace.put("mob", name[0]);
		Mob mob = Mob.fromName(name[0]);
		if (mob == null)
			Display.chat(this.sender, "Mobs.error", this.replace);
		else {
			EntityType entMob = mob.getEntity();
			boolean spawned = true;
			@SuppressWarnings("deprecation")
			Location loc = this.player.getTargetBlock(null, 100).getLocation().add(0,1,0);

			for (int i = 0; i < nb && spawned; i++) {
				
				// The test does not depend on i, so either it fails on the first pass and spawns
				// nothing, or it never fails. With a monster limit of 70, asking for 80 spawns
				// none and sends Mobs.limit.
				if (mob.isAnimal() && nb > this.player.getWorld().getAnimalSpawnLimit() ||
						mob.isMonster() && nb > this.player.getWorld().getMonsterSpawnLimit()) {
					Display.chat(this.sender, "Mobs.limit");
					spawned = false;
				}
				else {
					this.player.getWorld().spawnEntity(loc, entMob);
				}
			}
			if (spawned) {
				this.replace.put("amount", String.valueOf(nb));
				Display.chat(this.sender, "Mobs.spawn", this.replace);
			}
		}
	}
	
	/**
	 * Sets the mob type of the spawner block the player looks at, within 256 blocks. update() is
	 * needed because getState returns a snapshot, and changes to it reach the world only when
	 * written back.
	 */
	public void setmob(String name) {
		@SuppressWarnings("deprecation")
		Block b = this.player.getTargetBlock(null, 256);
		if (b.getType() != Material.MOB_SPAWNER)
			Display.chat(this.sender, "Mobs.notSpawner");
		else {
			if (Mob.fromName(name) == null)
				Display.chat(this.sender, "Mobs.error", "mob", name);
			else {
				CreatureSpawner spawner = (CreatureSpawner) b.getState();
				spawner.setCreatureTypeByName(Mob.fromName(name).getName());
				spawner.update();
				Display.chat(this.sender, "Mobs.setSpawner", "mob", name);
			}
		}
	}
	
	/**
	 * Removes living entities and reports the count. A console sender covers every world, a player
	 * only their own. name[0] selects "all" (the default), a mob name, "animal" or "monster".
	 */
	public void killmob(String... name) {
		List<LivingEntity> mobs = new ArrayList<LivingEntity>();
		if (this.player == null)
			for (World w : this.sender.getServer().getWorlds())
				mobs.addAll(w.getLivingEntities());
		else
			mobs.addAll(this.player.getWorld().getLivingEntities());
		
		String type = "all";
		int count = 0;
		if (name.length >= 1)
			type = name[0];
		Mob mob = Mob.fromName(type);
		for (LivingEntity entity : mobs) {
			// Players are excluded here and are neither Animals nor Monster, so no branch removes
			// a player. When mob is null, this test matches only "all".
			if (!(entity instanceof Player) && (type.equalsIgnoreCase("all") || (mob != null && entity.getType().equals(mob.getEntity())))) {
				entity.remove();
				count++;
			}
			else if (entity instanceof Animals && type.equalsIgnoreCase("animal")) {
				entity.remove();
				count++;
			}
			else if (entity instanceof Monster && type.equalsIgnoreCase("monster")) {
				entity.remove();
				count++;
			}
		}
		this.replace.put("mob", type);
		this.replace.put("amount", String.valueOf(count));
		
		Display.chat(this.sender, "Mobs.kill", this.replace);
	}
	
	/**
	 * Reports block coordinates such as "12 X, 64 Y, -30 Z [world]" with a compass label taken
	 * from the yaw. It goes to the sender when the sender differs from the target, otherwise to
	 * the target.
	 */
	public void getLocation() {
		if (this.player != null) {
			Location loc = this.player.getLocation();
			String pos = loc.getBlockX()+" X, "+loc.getBlockY()+" Y, "+loc.getBlockZ()+" Z"+" ["+loc.getWorld().getName()+"]";
			String[] facing = {"S", "SO", "O", "NO", "N", "NE", "E", "SE"};
			// Shifting by 22.5 centres each 45-degree sector on its label, and the check below
			// wraps negative yaws into 0..360. Yaw 0 looks south; a yaw of 100 gives 122.5, and
			// 122.5 / 45 is index 2, west.
			double yaw = (loc.getYaw() + 22.5) % 360;
			if (yaw < 0) yaw += 360;
			
			this.replace.put("pos", pos);
			this.replace.put("facing", facing[(int) yaw / 45]);
			if (this.sender != this.player) {
				this.replace.put("player", this.player.getName());
				Display.chat(this.sender, "Player.geoposOther", this.replace);
			}
			else
				Display.chat(this.player, "Player.geopos", this.replace);
		}
	}
	
	/**
	 * "heal" restores full health and a food level of 20; any other type sets health to 0. The
	 * message key is built from type, for example Player.heal and Player.healOther.
	 */
	public void setHealth(String type) {
		if (this.player != null) {
			if (type.equals("heal")) {
				this.player.setHealth(this.player.getMaxHealth());
				this.player.setFoodLevel(20);
			}
			else
				this.player.setHealth(0);
			Display.chat(this.player, "Player."+type);
			if (this.sender != this.player)
				Display.chat(this.sender, "Player."+type+"Other", "player", this.player.getName());
		}
	}
	
	/**
	 * Sets the target's game mode from args[0], as a number or a mode name; with no argument it
	 * steps to the next mode. Anything above 2 wraps to 0, so creative (1) steps to 2, and
	 * adventure (2) steps to 3 and wraps to 0. An argument that parses as neither keeps the
	 * current mode.
	 */
	public void setMode() {
		if (this.player != null) {
			int current = this.player.getGameMode().getValue();
			if (this.args.length >= 1) {
				try {
					current = Integer.parseInt(this.args[0]);
				}
				catch (Exception e) {
					try {
						current = GameMode.valueOf(this.args[0].toUpperCase()).getValue();
					}
					catch (Exception e1) {
						
					}
				}
			}
			else
				current += 1;
			if (current > 2) current = 0;
			this.player.setGameMode(GameMode.getByValue(current));
			// Flight is allowed again for Float holders because a mode change can turn it off.
			if (new ExtrasUser(this.player, Extras.Float).exist())
				this.player.setAllowFlight(true);
			this.replace.put("extras", this.player.getGameMode().name());
			Display.chat(this.player, "Extras.enabled", this.replace);
			if (this.sender != this.player) {
				this.replace.put("player", this.player.getName());
				Display.chat(this.sender, "Extras.enabledOther", this.replace);
			}
		}
	}
	
	/**
	 * Opens the target's live inventory for the sender. The sender is cast to Player whenever it
	 * differs from the target, so it must be a player then.
	 */
	public void openInventory() {
		if (this.player != null) {
			if (this.sender != this.player)
				((Player) this.sender).openInventory(this.player.getInventory());
			else
				Display.chat(this.sender, "Player.ownInventory");
		}
	}

	/**
	 * Sends the words after args[0] to the target and echoes them to the sender. Online players
	 * with the SpyMsg extra also get a copy, except the sender and target. A console sender
	 * appears as Admin. Every copy uses the same key and placeholders.
	 */
	public void privateMessage() {
		if (this.player != null) {
			String msg = "";
			if (this.sender instanceof Player)
				this.replace.put("sender", this.sender.getName());
			else
				this.replace.put("sender", "Admin");
			for (int i = 1; i < this.args.length; i++)
				msg += this.args[i]+" ";
			this.replace.put("msg", msg);
			this.replace.put("receiver", this.player.getName());
			Display.chat(this.sender, "Player.privateMsg", this.replace);
			if (this.sender != this.player)
				Display.chat(this.player, "Player.privateMsg", this.replace);
			for (Player spy : this.sender.getServer().getOnlinePlayers()) {
				if (spy != this.sender && spy != this.player && new ExtrasUser(spy, Extras.SpyMsg).exist())
					Display.chat(spy, "Player.privateMsg", this.replace);
			}
		}
	}

	/**
	 * Grows a tree one block above the targeted block. Only the first two underscore-separated
	 * parts of the name are kept, then upper-cased: "big_tree_x" becomes "BIG_TREE" and "birch"
	 * becomes "BIRCH". An unknown type sends unknowntree, and a tree the world cannot grow at that
	 * spot sends Tree.error. Messages show the name as typed.
	 */
	@SuppressWarnings("deprecation")
	public void spawnTree(String name) {
		Block b = this.player.getTargetBlock(null, 256);
		Location loc = new Location(this.player.getWorld(), b.getX(), b.getY()+1, b.getZ());
		this.replace.put("tree", name);
		String[] ctree = name.split("_");
		if (ctree.length > 1)
			name = ctree[0]+"_"+ctree[1];
		name = name.toUpperCase();
		try {
			TreeType tree = TreeType.valueOf(name);
			if (this.player.getWorld().generateTree(loc, tree))
				Display.chat(this.sender, "Tree.spawn", this.replace);
			else
				Display.chat(this.sender, "Tree.error", this.replace);
		}
		catch (Exception e) {
			Display.chat(this.sender, "Tree.unknowntree", this.replace);
		}
	}

	/**
	 * Maps day, night, dusk and dawn to fixed times and parses any other text as a number. Text
	 * that does not parse keeps the world's current time.
	 */
	private void timeSet(World w, String args) {
		long newtime = w.getTime();
		if (args.equalsIgnoreCase("day"))
			newtime = 0;
		else if (args.equalsIgnoreCase("night"))
			newtime = 14000;
		else if (args.equalsIgnoreCase("dusk"))
			newtime = 12500;
		else if (args.equalsIgnoreCase("dawn"))
			newtime = 23000;
		else {
			try {
			newtime = Integer.parseInt(args);
			} catch (Exception e) { }
		}
		w.setTime(newtime);
	}
	
	/**
	 * A console sender sets every world, a player only their own.
	 */
	public void setTime(String time) {
		if (this.player == null) {
			for (World w : this.sender.getServer().getWorlds())
				timeSet(w, time);
		}
		else
			timeSet(this.player.getWorld(), time);
	}
	
	/**
	 * Teleports
	 */
	
	public void teleportTo(String perm, String... teleported) {
		// Tries three forms in order. Three or more values with the .loc permission teleport the
		// sender to those x, y, z in its own world; a parse failure sends errorLocation and stops.
		// Two names with .p2p move the first player to the second. Otherwise the target moves to
		// the player named first. With three values but no .loc, the first two are read as names.
		if (teleported.length >= 3 && this.sender instanceof Player && this.sender.hasPermission(perm+".loc")) {
			this.player = (Player) this.sender;
			try {
				this.player.teleport(new Location(this.player.getWorld(), Double.parseDouble(teleported[0]), Double.parseDouble(teleported[1]), Double.parseDouble(teleported[2])));
				return;
			}
			catch (Exception e) {
				Display.chat(this.sender, "Tp.errorLocation");
			}
		}
		else if (teleported.length >= 2 && this.sender.hasPermission(perm+".p2p"))
			teleport(teleported[0], teleported[1]);
		else if (this.player != null)
			teleport(this.player.getName(), teleported[0]);
	}
	
	/**
	 * "all" brings every online player except the sender and those with Invisible; any other name
	 * brings that one player. Both paths look up the sender's name, so it must belong to an online
	 * player.
	 */
	public void teleportHere(String name) {
		if (name.equalsIgnoreCase("all")) {
			for (Player p : this.sender.getServer().getOnlinePlayers())
				if (p != this.sender && !new ExtrasUser(p, Extras.Invisible).exist())
					teleport(p.getName(), this.sender.getName());
		}
		else
			teleport(name, this.sender.getName());
	}
	
	/**
	 * Answers the sender's pending request. "accept" moves the requester to the sender; any other
	 * word denies and tells the requester if online. The entry is removed in both cases, including
	 * when the requester is offline.
	 */
	public void tpAnswer(String args) {
		if (!request.containsKey(this.sender))
			Display.chat(this.sender, "Tp.noRequest");
		else {
			this.player = this.sender.getServer().getPlayer(request.get(this.sender));
			if (args.equalsIgnoreCase("accept")) {
				if (this.player != null)
					teleport(this.player.getName(), this.sender.getName());
				else
					Display.chat(this.sender, "Error.noplayer", "player", request.get(this.sender));
				request.remove(this.sender);
			}
			else {
				Display.chat(this.sender, "Tp.requestDenied", "player", request.get(this.sender));
				if (this.player != null)
					Display.chat(this.player, "Tp.requestDeniedByPlayer", "player", this.sender.getName());
				request.remove(this.sender);
			}
		}
	}
	
	/**
	 * Asks the target to accept a teleport from the sender. The map is keyed by the asked player,
	 * so each player holds at most one pending request, and a second requester gets
	 * alreadyRequested.
	 */
	public void tpRequest() {
		if (this.player != null) {
			if (this.player == this.sender)
				Display.chat(this.sender, "Tp.requestToYou");
			else if (request.containsKey(this.player)) {
				Display.chat(this.sender, "Tp.alreadyRequested", "player", this.player.getName());
			}
			else {
				// The expiry task below sleeps two minutes (120000 ms) on an async task, then
				// drops the entry and tells the requester if it is still this request.
				request.put(this.player, this.sender.getName());
				Display.chat(this.sender, "Tp.sendRequest", "player", this.player.getName());
				Display.chat(this.player, "Tp.requestReceived", "player", this.sender.getName());
				
				 this.sender.getServer().getScheduler().runTaskAsynchronously(FileManager.getPlugin(), new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(120000);
							if (request.remove(Commands.this.player, Commands.this.sender.getName()) && ((Player) Commands.this.sender).isOnline())
								Display.chat(Commands.this.sender, "Tp.requestCancelled", "player", Commands.this.player.getName());
						}
						catch (Exception e) {
							
						}
					}
				});
			}
		}
	}
	
	/**
	 * Moves the player named nFrom to the one named nTo. Each missing name is reported on its own,
	 * so two unknown names give two messages and no teleport. The tpP2P message goes to the mover,
	 * to the destination unless it is the same player, and to the sender if it is neither.
	 */
	public void teleport(String nFrom, String nTo) {
		boolean found = true;
		Player pFrom = this.sender.getServer().getPlayer(nFrom);
		Player pTo = this.sender.getServer().getPlayer(nTo);
		if (pFrom == null) {
			Display.chat(this.sender, "Error.noplayer", "player", nFrom);
			found = false;
		}
		if (pTo == null) {
			Display.chat(this.sender, "Error.noplayer", "player", nTo);
			found = false;
		}
		if (found) {
			pFrom.teleport(pTo);
			this.replace.put("fromPlayer", pFrom.getName());
			this.replace.put("toPlayer", pTo.getName());
			Display.chat(pFrom, "Tp.tpP2P", this.replace);
			if (pFrom != pTo)
				Display.chat(pTo, "Tp.tpP2P", this.replace);
			if (this.sender != pFrom && this.sender != pTo)
				Display.chat(this.sender, "Tp.tpP2P", this.replace);
		}
	}
	
	/**
	 * With no argument, lists all world names. With one, checks that the world exists and sends
	 * the target to its spawn. An unknown world gives null, and calling getName on it throws into
	 * the catch, which shows errorWorld and the list. The list "a, b, " is cut at its last comma
	 * to "a, b".
	 */
	public void teleportWorld() {
		if (this.player != null) {
			String worlds = "";
			for (World w : this.sender.getServer().getWorlds())
				worlds += w.getName()+", ";
			if (worlds.endsWith(", "))
				worlds = worlds.substring(0,worlds.lastIndexOf(","));
			if (this.args.length < 1) {
				this.sender.sendMessage(Display.Ichat("Tp.worlds")+worlds);
				return;
			}
			try {
				this.sender.getServer().getWorld(this.args[0]).getName();
				tpSpawn(this.args[0]);
			}
			catch (Exception e) {
				Display.chat(this.sender, "Tp.errorWorld", "world", this.args[0]);
				this.sender.sendMessage(Display.Ichat("Tp.worlds")+worlds);
				return;
			}
		}
	}

	/**
	 * Changes one world's weather unless it is frozen. "frozen" toggles the WorldFrozen entry
	 * keyed by world name, and any type other than rain or storm clears the weather. Rain and
	 * storm last 12000 by default. A numeric duration is multiplied by 60, so "5" gives 300. A
	 * non-number sends notDuration, keeps 12000 and uses the plain message.
	 */
	private void weatherSet(World w, String type, String[] duration) {
		ExtrasUser extrasfile = new ExtrasUser(w.getName(), Extras.WorldFrozen);
		this.replace.put("world", w.getName());
		if (!type.equals("frozen")) {
			if (extrasfile.exist()) {
				Display.chat(this.sender, "Weather.frozen", this.replace);
			}
			else {
				boolean storm = false;
				boolean thunder = false;
				String disp = "Weather.sunny";
				if (type.equals("rain") || type.equals("storm")) {
					storm = true;
					if (type.equals("storm")) thunder = true;
					disp = "Weather.badweather";
					int wtime = 12000;
					if (duration.length >= 1) {
						this.replace.put("duration", duration[0]);
						try {
							wtime = Integer.parseInt(duration[0]) * 60;
							disp += "Duration";
						}
						catch (NumberFormatException e) {
							Display.chat(this.sender, "Weather.notDuration", this.replace);
						}
						
					}
					w.setWeatherDuration(wtime);
				}
				w.setStorm(storm);
				w.setThundering(thunder);
				Display.chat(this.sender.getServer(), disp, this.replace);
			}
		}
		else {
			if (extrasfile.exist()) {
				extrasfile.remove();
				Display.chat(this.sender.getServer(), "Weather.unfrozen", this.replace);
			}
			else {
				extrasfile.add();
				Display.chat(this.sender.getServer(), "Weather.frozen", this.replace);
			}
		}
	}
	
	/**
	 * A console sender changes every world, a player only their own.
	 */
	public void setWeather(String type, String[] duration) {
		if (this.player == null) {
			for (World w : this.sender.getServer().getWorlds())
				weatherSet(w, type, duration);
		}
		else weatherSet(this.player.getWorld(), type, duration);
	}
	
	/**
	 * Saves the player's location under path in the given file. For spawn.yml, "default" only
	 * marks the default spawn, while any other path also moves that world's own spawn point to the
	 * player's block. Home paths are prefixed with the sender's name, as "<sender>.base", so each
	 * player keeps separate homes. The messages go out before the location is written.
	 */
	public void setPosition(String filename, String path) {
		Location loc = this.player.getLocation();
		if (filename.equals("spawn.yml")) {
			if (path.equalsIgnoreCase("default"))
				Display.chat(this.sender, "Spawn.setdefaultspawn");
			else {
				this.player.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
				Display.chat(this.sender, "Spawn.setspawn", "world", path);
			}
		}
		else if (filename.equals("warps.yml"))
			Display.chat(this.sender, "Warps.setwarp", "warp", path);
		else if (filename.equals("homes.yml")) {
			Display.chat(this.sender, "Homes.sethome", "home", path);
			path = this.sender.getName()+"."+path;
		}
		GeoManager lf = new GeoManager(filename);
		lf.setLocation(path, loc);
	}
	
	/**
	 * Uses the default spawn saved in spawn.yml, falling back to the spawn of the world the target
	 * stands in.
	 */
	public void tpDefaultSpawn() {
		if (this.player != null) {
			GeoManager lf = new GeoManager("spawn.yml");
			Location loc = lf.getLocation("default");
			if (loc == null) loc = this.sender.getServer().getWorld(this.player.getWorld().getName()).getSpawnLocation();
			this.player.teleport(loc);
			Display.chat(this.player, "Spawn.defaultspawn");
			if (this.sender != this.player)
				Display.chat(this.sender, "Spawn.defaultspawnOther", "player", this.player.getName());
		}
	}
	
	/**
	 * A spawn saved for path comes first; otherwise path is taken as a world name and that world's
	 * spawn is used.
	 */
	public void tpSpawn(String path) {
		GeoManager lf = new GeoManager("spawn.yml");
		Location loc = lf.getLocation(path);
		if (loc == null) loc = this.sender.getServer().getWorld(path).getSpawnLocation();
		teleport(loc, "Spawn.spawn", path, "world");
	}
	
	public void tpSpawn() {
		if (this.player != null) {
			tpSpawn(this.player.getWorld().getName());
		}
	}
	
	/**
	 * Reads the target's back point from tpback.yml, keyed by player name.
	 */
	public void tpBack() {
		if (this.player != null) {
			Location loc = new GeoManager("tpback.yml").getLocation(this.player.getName());
			if (loc == null) {
				if (this.sender != this.player) Display.chat(this.sender, "Tp.unknownbackOther", "player", this.player.getName());
				else Display.chat(this.sender, "Tp.unknownback");
			}
			else {
				this.player.teleport(loc);
				Display.chat(this.player, "Tp.tpback");
				if (this.sender != this.player)
					Display.chat(this.sender, "Tp.tpbackOther", "player", this.player.getName());
			}
		}
	}
	
	/**
	 * Homes are looked up under the sender's name, matching the keys setPosition writes, so the
	 * target is moved to the sender's home.
	 */
	public void tpHome(String path) {
		GeoManager lf = new GeoManager("homes.yml");
		Location loc = lf.getLocation(this.sender.getName()+"."+path);
		if (loc == null)
			Display.chat(this.sender, "Homes.unknownhome", "home", path);
		else
			teleport(loc, "Homes.tphome", path, "home");
	}
	
	/**
	 * Warps are shared by all players and keyed by path alone.
	 */
	public void tpWarp(String path) {
		GeoManager lf = new GeoManager("warps.yml");
		Location loc = lf.getLocation(path);
		if (loc == null)
			Display.chat(this.sender, "Warps.unknownwarp", "warp", path);
		else
			teleport(loc, "Warps.tpwarp", path, "warp");
	}

	/**
	 * Shared step for location teleports. It moves the target and puts path under the replaceTo
	 * placeholder. It then sends text to the target, and text with Other appended to a sender who
	 * is not the target.
	 */
	public void teleport(Location loc, String text, String path, String replaceTo) {
		if (this.player != null) {
			this.player.teleport(loc);
			this.replace.put(replaceTo, path);
			Display.chat(this.player, text, this.replace);
			if (this.sender != this.player) {
				this.replace.put("player", this.player.getName());
				Display.chat(this.sender, text+"Other", this.replace);
			}
		}
	}
}
