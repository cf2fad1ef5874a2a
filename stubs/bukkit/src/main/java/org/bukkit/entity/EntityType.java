// Stands in for Bukkit's EntityType: the kinds of entity the plug-in names, with the class each is made of.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class), BAT(Animals.class), CHICKEN(Animals.class), COW(Animals.class), HORSE(Animals.class),
	IRON_GOLEM(LivingEntity.class), MUSHROOM_COW(Animals.class), OCELOT(Animals.class), PIG(Animals.class),
	SHEEP(Animals.class), SNOWMAN(LivingEntity.class), SQUID(LivingEntity.class), VILLAGER(LivingEntity.class),
	WITCH(Monster.class), WOLF(Animals.class), BLAZE(Monster.class), CAVE_SPIDER(Monster.class), CREEPER(Monster.class),
	ENDERMAN(Monster.class), ENDER_DRAGON(LivingEntity.class), GHAST(LivingEntity.class), GIANT(Monster.class),
	MAGMA_CUBE(LivingEntity.class), PIG_ZOMBIE(Monster.class), SILVERFISH(Monster.class), SKELETON(Monster.class),
	SLIME(LivingEntity.class), SPIDER(Monster.class), WITHER(Monster.class), ZOMBIE(Monster.class),
	ENDER_CRYSTAL(Entity.class), MINECART(Vehicle.class), MINECART_CHEST(Vehicle.class),
	MINECART_FURNACE(Vehicle.class), MINECART_TNT(Vehicle.class), MINECART_HOPPER(Vehicle.class),
	FIREBALL(Fireball.class), LIGHTNING(Entity.class);

	private final Class<? extends Entity> kind;

	EntityType(Class<? extends Entity> kind) { this.kind = kind; }

	/**
	 * Gives a broad class, such as Animals for COW, where Bukkit gives the kind's own class, such
	 * as Cow.
	 */
	public Class<? extends Entity> getEntityClass() { return kind; }
}
