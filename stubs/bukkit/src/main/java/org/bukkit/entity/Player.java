// Stands in for Bukkit's Player: a player of the stand-in server, moved and played from its console.
// It keeps every message it receives for tests to read.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
	private final Server server;
	private final String name;
	public final List<String> received = new ArrayList<String>();
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private InetSocketAddress address;
	private boolean op, online, playedBefore, allowFlight, sneaking;
	private GameMode mode = GameMode.SURVIVAL;
	private int food = 20, fireTicks;
	private Vector velocity = new Vector(0, 0, 0);
	private PlayerInventory viewing;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		init(EntityType.PLAYER, server.getWorlds().get(0).getSpawnLocation());
	}

	public void sendMessage(String message) { received.add(message); server.print(name, message); }
	public String getName() { return name; }
	public Server getServer() { return server; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String node) { return op || permissions.contains(node); }
	public void addPermission(String node) { permissions.add(node); }
	public boolean isOnline() { return online; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public InetSocketAddress getAddress() { return address; }
	/** What the server sets when the player logs in, joins or leaves. */
	public void connect(InetSocketAddress address, boolean online) { this.address = address; this.online = online; }
	public void setPlayedBefore() { playedBefore = true; }
	public void setLocation(Location loc) { location = loc.clone(); }

	public void kickPlayer(String message) { server.kick(this, message); }

	public GameMode getGameMode() { return mode; }

	/** Creative allows flight; the other modes take it away, as the game does. */
	public void setGameMode(GameMode mode) { this.mode = mode; setAllowFlight(mode == GameMode.CREATIVE); }

	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; }
	/** No one flies in the stand-in: flight is only ever allowed. */
	public boolean isFlying() { return false; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneak) { sneaking = sneak; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int food) { this.food = food; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public Vector getVelocity() { return new Vector(velocity.getX(), velocity.getY(), velocity.getZ()); }
	public void setVelocity(Vector v) { velocity = v; }

	/** Setting no health kills the player, who then respawns. */
	@Override
	public void setHealth(double health) {
		super.setHealth(health);
		if (health <= 0 && online) server.die(this);
	}

	public void showPlayer(Player p) { hidden.remove(p); }
	public void hidePlayer(Player p) { hidden.add(p); }
	public boolean canSee(Player p) { return !hidden.contains(p); }

	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void updateInventory() { }
	public void openInventory(PlayerInventory inv) { viewing = inv; server.print(name, "(opens the inventory of " + inv.getHolder().getName() + ")"); }
	public void playSound(Location loc, Sound sound, float volume, float pitch) { server.print(name, "(hears " + sound + ")"); }

	/** Walks the line of sight from the eyes; the first block that is not air, or the last one reached. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location eye = getLocation().add(0, 1.62, 0);
		Vector step = eye.getDirection().multiply(0.05);
		Block b = eye.getBlock();
		for (int i = 0; i < maxDistance * 20 && b.getType() == Material.AIR; i++)
			b = eye.add(step.getX(), step.getY(), step.getZ()).getBlock();
		return b;
	}

	public Entity launchProjectile(Class<? extends Entity> projectile) {
		return getWorld().spawnEntity(getLocation().add(0, 1.62, 0), EntityType.FIREBALL);
	}

	/** Fires PlayerTeleportEvent while the player stands at the start; moves only if it is not cancelled. */
	public boolean teleport(Location to) {
		if (server.getPluginManager().callEvent(new PlayerTeleportEvent(this, getLocation(), to.clone())).isCancelled()) return false;
		location = to.clone();
		return true;
	}

	public boolean teleport(Entity to) { return teleport(to.getLocation()); }

	/** A line starting with / is a command; anything else is said to everyone unless a listener cancels it. */
	public void chat(String line) {
		if (line.startsWith("/")) { server.dispatchCommand(this, line.substring(1)); return; }
		AsyncPlayerChatEvent e = server.getPluginManager().callEvent(new AsyncPlayerChatEvent(this, line));
		if (!e.isCancelled()) server.broadcastMessage("<" + name + "> " + e.getMessage());
	}

	@Override
	public String toString() {
		List<String> seenBy = new ArrayList<String>();
		for (Player p : server.getOnlinePlayers())
			if (p != this && p.canSee(this)) seenBy.add(p.getName());
		return name + (online ? "" : " (offline)") + ": " + location + " facing " + location.getYaw() + " " + location.getPitch()
				+ ", health " + health + ", food " + food + ", fire " + fireTicks + ", mode " + mode + ", flight "
				+ (allowFlight ? "allowed" : "not allowed") + (sneaking ? ", sneaking" : "")
				+ ", velocity " + velocity + ", hand " + getItemInHand() + ", inventory [" + inventory + "], armor "
				+ java.util.Arrays.toString(inventory.getArmorContents()) + ", seen by " + seenBy
				+ (viewing != null ? ", viewing the inventory of " + viewing.getHolder().getName() : "");
	}
}
