/*
 * Enumerates the mobs the plugin recognises, each tied to a Bukkit EntityType, a category of
 * animal, monster or neutral, and an optional alternate name. A static map built when the class
 * loads lets fromName resolve either the constant name or the alternate, ignoring case, so
 * "MagmaCube", "magmacube" and "magma_cube" all give MAGMA_CUBE.
 */
package fr.gardarix.yz.utils;

import java.util.HashMap;

import org.bukkit.entity.EntityType;

public enum Mob {

	//Animals
	BAT(Enemy.ANIMAL, EntityType.BAT),
	CHICKEN(Enemy.ANIMAL, EntityType.CHICKEN),
	COW(Enemy.ANIMAL, EntityType.COW),
	HORSE(Enemy.ANIMAL, EntityType.HORSE),
	IRON_GOLEM(Enemy.ANIMAL, EntityType.IRON_GOLEM),
	MUSHROOM_COW(Enemy.ANIMAL, EntityType.MUSHROOM_COW, "MushroomCow"),
	OCELOT(Enemy.ANIMAL, EntityType.OCELOT, "Cat"),
	PIG(Enemy.ANIMAL, EntityType.PIG),
	SHEEP(Enemy.ANIMAL, EntityType.SHEEP),
	SNOWMAN(Enemy.ANIMAL, EntityType.SNOWMAN),
	SQUID(Enemy.ANIMAL, EntityType.SQUID),
	VILLAGER(Enemy.NEUTRAL, EntityType.VILLAGER, "NPC"),
	/**
	 * The category comes from the enemy argument, not from the group comment above, so WITCH
	 * counts as a monster.
	 */
	WITCH(Enemy.MONSTER, EntityType.WITCH),
	WOLF(Enemy.ANIMAL, EntityType.WOLF),

	//Monsters
	BLAZE(Enemy.MONSTER, EntityType.BLAZE),
	CAVE_SPIDER(Enemy.MONSTER, EntityType.CAVE_SPIDER, "CaveSpider"),
	CREEPER(Enemy.MONSTER, EntityType.CREEPER),
	ENDERMAN(Enemy.MONSTER, EntityType.ENDERMAN),
	ENDER_DRAGON(Enemy.MONSTER, EntityType.ENDER_DRAGON, "EnderDragon"),
	GHAST(Enemy.MONSTER, EntityType.GHAST),
	GIANT(Enemy.MONSTER, EntityType.GIANT),
	MAGMA_CUBE(Enemy.MONSTER, EntityType.MAGMA_CUBE, "MagmaCube"),
	PIG_ZOMBIE(Enemy.MONSTER, EntityType.PIG_ZOMBIE, "PigZombie"),
	SILVERFISH(Enemy.MONSTER, EntityType.SILVERFISH),
	SKELETON(Enemy.MONSTER, EntityType.SKELETON),
	SLIME(Enemy.MONSTER, EntityType.SLIME),
	SPIDER(Enemy.MONSTER, EntityType.SPIDER),
	WITHER(Enemy.MONSTER, EntityType.WITHER),
	ZOMBIE(Enemy.MONSTER, EntityType.ZOMBIE),

	//Neutrals
	ENDER_CRYSTAL(Enemy.NEUTRAL, EntityType.ENDER_CRYSTAL, "EnderCrystal");

	public Mob.Enemy enemy;
	public EntityType entity;
	public String alternate;
	/**
	 * Keys are lower-case; the static block fills the map after every constant is constructed, so
	 * each alternate is already set.
	 */
	private static HashMap<String, Mob> mobs;
	
	public static enum Enemy {
		ANIMAL,
		MONSTER,
		NEUTRAL;
	}

	static{
		mobs = new HashMap<String, Mob>();
		for (Mob mob : values()){
			mobs.put(mob.toString().toLowerCase(), mob);
			if (mob.alternate != null){
				mobs.put(mob.alternate.toLowerCase(), mob);
			}
		}
	}

	Mob(Mob.Enemy enemy, EntityType entity){
		this.enemy = enemy;
		this.entity = entity;
	}

	Mob(Mob.Enemy enemy, EntityType entity, String alternate){
		this(enemy, entity);
		this.alternate = alternate;
	}

	/**
	 * Returns null for an unknown name; name itself must not be null.
	 */
	public static Mob fromName(String name){
		return mobs.get(name.toLowerCase());
	}

	public String getName(){
		return this.toString();
	}

	public EntityType getEntity(){
		return entity;
	}

	/**
	 * NEUTRAL mobs such as VILLAGER and ENDER_CRYSTAL make both isAnimal and isMonster false.
	 */
	public boolean isAnimal(){
		if (enemy == Mob.Enemy.ANIMAL){
			return true;
		}
		else{
			return false;
		}
	}

	public boolean isMonster(){
		if (enemy == Mob.Enemy.MONSTER){
			return true;
		}
		else{
			return false;
		}
	}
}
