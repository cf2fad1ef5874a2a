// Stands in for Bukkit's World: flat ground (grass at y 63, earth and stone under it), its blocks, entities,
// time, weather and spawn. Not a game world: nothing grows, falls or moves by itself.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private Location spawn;
	private long time;
	private boolean storm, thundering;
	private int weatherDuration;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
		spawn = new Location(this, 0, 64, 0);
	}

	public String getName() { return name; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public boolean hasStorm() { return storm; }
	public boolean isThundering() { return thundering; }
	/**
	 * Fires no ThunderChangeEvent, unlike Bukkit.
	 */
	public void setThundering(boolean thundering) { this.thundering = thundering; }
	public int getWeatherDuration() { return weatherDuration; }
	public void setWeatherDuration(int duration) { weatherDuration = duration; }
	/**
	 * These limits are fixed here; Bukkit takes them from the server settings.
	 */
	public int getAnimalSpawnLimit() { return 15; }
	public int getMonsterSpawnLimit() { return 70; }
	public Location getSpawnLocation() { return spawn.clone(); }
	public boolean setSpawnLocation(int x, int y, int z) { spawn = new Location(this, x, y, z); return true; }
	/**
	 * This is the world's own list, so changing it changes the world; Bukkit returns a new list.
	 */
	public List<Entity> getEntities() { return entities; }

	/** Fires WeatherChangeEvent; a cancelled change leaves the weather as it is. */
	public void setStorm(boolean storm) {
		if (storm != this.storm && !server.getPluginManager().callEvent(new WeatherChangeEvent(this)).isCancelled())
			this.storm = storm;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block b = blocks.get(key);
		if (b == null) {
			Material type = y == 63 ? Material.GRASS : y >= 60 && y < 63 ? Material.DIRT : y > 0 && y < 60 ? Material.STONE
					: y == 0 ? Material.BEDROCK : Material.AIR;
			blocks.put(key, b = new Block(this, x, y, z, type));
		}
		return b;
	}

	/** The living entities, the players in this world among them. */
	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<LivingEntity>();
		for (Entity e : entities)
			if (e instanceof LivingEntity) living.add((LivingEntity) e);
		for (Player p : server.getOnlinePlayers())
			if (p.getWorld() == this) living.add(p);
		return living;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		try {
			Entity e = type.getEntityClass().newInstance();
			e.init(type, loc);
			entities.add(e);
			return e;
		} catch (ReflectiveOperationException ex) { throw new IllegalArgumentException(type.toString(), ex); }
	}

	/**
	 * Only prints and records a lightning entity, with no fire or harm, unlike the game.
	 */
	public Entity strikeLightning(Location loc) {
		server.print(name, "lightning strikes at " + loc);
		return spawnEntity(loc, EntityType.LIGHTNING);
	}

	/** Fires EntityExplodeEvent with the blocks within the power; not cancelled, they go. */
	public boolean createExplosion(Location loc, float power) {
		// Takes every block but air and bedrock within a sphere of radius power, for example up to
		// 4 blocks out for power 4, and hurts no entity, unlike the game.
		List<Block> hit = new ArrayList<Block>();
		int r = (int) power;
		for (int x = -r; x <= r; x++)
			for (int y = -r; y <= r; y++)
				for (int z = -r; z <= r; z++) {
					Block b = getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z);
					if (x * x + y * y + z * z <= power * power && b.getType() != Material.AIR && b.getType() != Material.BEDROCK) hit.add(b);
				}
		EntityExplodeEvent e = server.getPluginManager().callEvent(new EntityExplodeEvent(null, loc, hit));
		if (e.isCancelled()) return false;
		for (Block b : e.blockList()) b.setType(Material.AIR);
		server.print(name, "explosion at " + loc + ": " + e.blockList().size() + " blocks gone");
		return true;
	}

	/** Grows a small tree on grass or earth; elsewhere says false. */
	public boolean generateTree(Location loc, TreeType type) {
		// The TreeType is ignored: every tree is a log 5 blocks high under 5×5 leaves, from 3 to 5
		// blocks above loc.
		Block ground = getBlockAt(loc.getBlockX(), loc.getBlockY() - 1, loc.getBlockZ());
		if (ground.getType() != Material.GRASS && ground.getType() != Material.DIRT) return false;
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				for (int y = 3; y <= 5; y++)
					getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z).setType(Material.LEAVES);
		for (int y = 0; y < 5; y++)
			getBlockAt(loc.getBlockX(), loc.getBlockY() + y, loc.getBlockZ()).setType(Material.LOG);
		return true;
	}

	@Override
	public String toString() {
		Map<EntityType, Integer> counts = new java.util.TreeMap<EntityType, Integer>();
		for (Entity e : entities) counts.put(e.getType(), counts.containsKey(e.getType()) ? counts.get(e.getType()) + 1 : 1);
		return name + ": time " + time + ", " + (storm ? thundering ? "storm" : "rain" : "clear") + " (duration " + weatherDuration
				+ "), spawn " + spawn + ", spawn limits " + getAnimalSpawnLimit() + " animals " + getMonsterSpawnLimit()
				+ " monsters, entities " + counts;
	}
}
