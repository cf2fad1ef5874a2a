package fr.gardarix.yz.bukkit;

import org.bukkit.entity.Player;

/**
 * The ExtrasUser class
 * <br>
 * ExtrasUser is an object that represents a
 * player who can have actives Extras toggles
 * like Glide, Fly, IsPlayerInvisible...
 * <br>
 * @see {@link FileManager}
 */
public class ExtrasUser extends FileManager {

	/** The username of the player. */
	public String user;
	/** The Extras that need to be configured. (Float, Fly, Frozen...) */
	public Extras extras;
	
	/**
	 * The enum Extras
	 * <br>
	 * Twelve extras toggles:
	 * {@link #Float}
	 * <br>
	 * {@link #Fly}
	 * <br>
	 * {@link #Frozen}
	 * <br>
	 * {@link #God}
	 * <br>
	 * {@link #Replacer}
	 * <br>
	 * {@link #HitBlock}
	 * <br>
	 * {@link #Invisible}
	 * <br>
	 * {@link #Mute}
	 * <br>
	 * {@link #NoPickup}
	 * <br>
	 * {@link #SpyMsg}
	 * <br>
	 * {@link #WorldFrozen}
	 * <br>
	 * {@link #Banned}
	 * <br><br>
	 * Each toggle is stored under its lower case name followed by the username.
	 * A boolean value tells whether the toggle is active; any other value
	 * counts as active and can be read with {@link ExtrasUser#getInfo()}.
	 */
	public enum Extras {
		/** Extras.Float */
		Float,
		/** Extras.Fly */
		Fly, 
		/** Extras.Frozen */
		Frozen,
		/** Extras.God */
		God,
		/** Extras.Replacer */
		Replacer,
		/** Extras.HitBlock */
		HitBlock,
		/** Extras.Invisible */
		Invisible,
		/** Extras.Mute */
		Mute,
		/** Extras.NoPickup */
		NoPickup,
		/** Extras.SpyMsg */
		SpyMsg,
		/** Extras.WorldFrozen */
		WorldFrozen,
		/** Extras.Banned */
		Banned;
		
		/**
		 * ToString
		 * <br>
		 * Method to convert the enum into String
		 * in lower case.
		 * @return The Extras toString();
		 */
		@Override
		public String toString(){  
		    // The lowercase name is the top-level key of every toggle, e.g. SpyMsg is stored under
		    // "spymsg".
		    return super.toString().toLowerCase();  
		}  
	}

	/**
	 * Extras Constructor
	 * <br>
	 * Constructor of the ExtrasUser from a username.
	 * @param user - The username of the player
	 * @param extras - The extras that will be configurable
	 * @see {@link FileManager}
	 */
	public ExtrasUser(String user, Extras extras)
	{
		// Every ExtrasUser reads and writes the same extras.yml in the plugin data folder.
		// FileManager.plugin must already be set.
		super("extras.yml");
		this.user = user;
		this.extras = extras;
	}
	
	/**
	 * Extras Constructor
	 * <br>
	 * Constructor of the ExtrasUser from a Player.
	 * @param user - The Player object
	 * @param extra - The extras that will be configurable
	 * @see {@link FileManager}
	 */
	public ExtrasUser(Player user, Extras extra)
	{
		super("extras.yml");
		this.user = user.getName();
		this.extras = extra;
	}
	
	/**
	 * Extras Constructor
	 * <br>
	 * Constructor of the ExtrasUser from a Player, without any extras set.
	 * @param user - The Player object
	 * @see {@link FileManager}
	 */
	public ExtrasUser(Player user)
	{
		super("extras.yml");
		// extras is left null here. Assign it before calling exist, add, remove or getInfo, since
		// they build the key from it.
		this.user = user.getName();
	}
	
	/**
	 * Method to check if the Extras is an option of the known user.
	 * @return boolean
	 */
	public boolean exist()
	{
		// The key is the lowercase toggle plus the username as given, e.g. SpyMsg and "Steve" give
		// "spymsg.Steve".
		String read = extras.toString() + "." + user;
		if(getFile().get(read) != null){
			// A stored false means inactive. Any other non-null value, such as a string, counts as
			// active.
			if(getFile().isBoolean(read)) return getFile().getBoolean(read);
			return true;
		}
		return false;
	}

	/**
	 * Method to add a player to extras options.
	 * @param info - The player information
	 */
	public void add(Object info)
	{
		set(extras + "." + user, info);
	}

	/**
	 * Method to add a player to extras options.
	 * Has been overloaded.
	 */
	public void add()
	{
		// Stores true under the key. set() writes the file at once.
		add(true);
	}
	
	/**
	 * Method to remove a player from extras options.
	 */
	public void remove()
	{
		// Setting the key to null deletes it, and the file is saved right away.
		remove(extras + "." + user);
	}
	
	/**
	 * Method to remove a player from all extras options.
	 */
	public void removeAll()
	{
		for(Extras ex : Extras.values()){
			// This overwrites the extras field, so after the loop it is left at the last enum
			// value, Banned.
			extras = ex;
			if(exist()) remove();
		}
	}
	
	/**
	 * Method that returns .extras value of a user.
	 * @return String
	 */
	public String getInfo()
	{
		String read = extras.toString() + "." + user;
		// Returns null when the key is absent, so callers must check for null.
		if(getFile().get(read) != null) return getFile().getString(read);
		return null;
	}
}
