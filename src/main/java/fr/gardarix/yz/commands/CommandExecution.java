/*
 * Routes the plugin's Bukkit commands to their CommandType handlers. The constructor creates each
 * handler class reflectively, binds it to its plugin.yml command and sets this object as that
 * command's executor, filling a map keyed by the PluginCommand. onCommand then looks the command
 * up, checks arguments and then permission, and refuses human-only commands from non-players.
 * Otherwise it runs the handler, turning any thrown error into a message that is both logged and
 * sent.
 */
package fr.gardarix.yz.commands;

import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.Main;
import fr.gardarix.yz.commands.admin.Ban;
import fr.gardarix.yz.commands.admin.Banip;
import fr.gardarix.yz.commands.admin.Kick;
import fr.gardarix.yz.commands.admin.Kickall;
import fr.gardarix.yz.commands.admin.Unban;
import fr.gardarix.yz.commands.extras.CFly;
import fr.gardarix.yz.commands.extras.Fly;
import fr.gardarix.yz.commands.extras.Frozen;
import fr.gardarix.yz.commands.extras.God;
import fr.gardarix.yz.commands.extras.Hitblock;
import fr.gardarix.yz.commands.extras.Invisible;
import fr.gardarix.yz.commands.extras.Mute;
import fr.gardarix.yz.commands.extras.Nopickup;
import fr.gardarix.yz.commands.extras.Replacer;
import fr.gardarix.yz.commands.extras.SpyMsg;
import fr.gardarix.yz.commands.homes.DelHome;
import fr.gardarix.yz.commands.homes.HomeList;
import fr.gardarix.yz.commands.homes.SetHome;
import fr.gardarix.yz.commands.homes.TpHome;
import fr.gardarix.yz.commands.items.Armor;
import fr.gardarix.yz.commands.items.Book;
import fr.gardarix.yz.commands.items.Color;
import fr.gardarix.yz.commands.items.Enchant;
import fr.gardarix.yz.commands.items.Hat;
import fr.gardarix.yz.commands.items.Item;
import fr.gardarix.yz.commands.items.Meta;
import fr.gardarix.yz.commands.items.More;
import fr.gardarix.yz.commands.items.Repair;
import fr.gardarix.yz.commands.items.Repairall;
import fr.gardarix.yz.commands.items.Trash;
import fr.gardarix.yz.commands.kits.DelKit;
import fr.gardarix.yz.commands.kits.GiveKit;
import fr.gardarix.yz.commands.kits.KitList;
import fr.gardarix.yz.commands.kits.SetKit;
import fr.gardarix.yz.commands.mobs.KillMob;
import fr.gardarix.yz.commands.mobs.SetMob;
import fr.gardarix.yz.commands.mobs.SpawnMob;
import fr.gardarix.yz.commands.player.Geoposition;
import fr.gardarix.yz.commands.player.Heal;
import fr.gardarix.yz.commands.player.Kill;
import fr.gardarix.yz.commands.player.Mode;
import fr.gardarix.yz.commands.player.OpenInv;
import fr.gardarix.yz.commands.player.PrivateMsg;
import fr.gardarix.yz.commands.spawn.SetSpawn;
import fr.gardarix.yz.commands.spawn.Spawn;
import fr.gardarix.yz.commands.spawn.SpawnTree;
import fr.gardarix.yz.commands.time.Day;
import fr.gardarix.yz.commands.time.Night;
import fr.gardarix.yz.commands.time.SetTime;
import fr.gardarix.yz.commands.tp.TpBack;
import fr.gardarix.yz.commands.tp.TpHere;
import fr.gardarix.yz.commands.tp.TpRequest;
import fr.gardarix.yz.commands.tp.TpTo;
import fr.gardarix.yz.commands.tp.TpWorld;
import fr.gardarix.yz.commands.warps.DelWarp;
import fr.gardarix.yz.commands.warps.SetWarp;
import fr.gardarix.yz.commands.warps.TpWarp;
import fr.gardarix.yz.commands.warps.WarpList;
import fr.gardarix.yz.commands.weather.Rain;
import fr.gardarix.yz.commands.weather.Storm;
import fr.gardarix.yz.commands.weather.Sun;
import fr.gardarix.yz.commands.weather.WFrozen;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The Commands Execution
 * <br>
 * This class register all the commands of YouzerCmds (by Categories)
 * and is able to know if the command is launched with the good syntax.
 * <br><br>
 * Every class are childs of the CommandType main class
 * @see {@link CommandType} class
 */
public class CommandExecution implements CommandExecutor {
   /**
    * Filled only by registerCommand; the Command Bukkit hands to onCommand is the registered
    * PluginCommand, so it serves as the lookup key.
    */
   private HashMap<Command, CommandType> commands = new HashMap<Command, CommandType>();
   /**
    * Static, so every instance, including one made with the no-argument constructor, uses the
    * plugin set by the last call to the main constructor.
    */
   private static Main plugin;
   
   public CommandExecution(Main mf)
   {
	   // Must be set before any registerCommand call, which passes it to initCommand and uses its
	   // name in error output.
	   plugin = mf;
  
		/** Admin */
		registerCommand(Ban.class);
		registerCommand(Banip.class);
		registerCommand(Unban.class);
		registerCommand(Kick.class);
		registerCommand(Kickall.class);
	
		/** Extra */
		registerCommand(CFly.class);
		registerCommand(Fly.class);
		registerCommand(Frozen.class);
		registerCommand(God.class);
		registerCommand(Hitblock.class);
		registerCommand(Invisible.class);
		registerCommand(Mute.class);
		registerCommand(Nopickup.class);
		registerCommand(Replacer.class);
		registerCommand(SpyMsg.class);
	
		/** Home */
		registerCommand(DelHome.class);
		registerCommand(SetHome.class);
		registerCommand(TpHome.class);
		registerCommand(HomeList.class);
	
		/** Item */		
		registerCommand(Armor.class);
		registerCommand(Book.class);
		registerCommand(Color.class);
		registerCommand(Enchant.class);
	    registerCommand(Hat.class);
		registerCommand(Item.class);
		registerCommand(Meta.class);
		registerCommand(More.class);
		registerCommand(Repair.class);
		registerCommand(Repairall.class);
		registerCommand(Trash.class);
	
		/** Kits */
		registerCommand(DelKit.class);
		registerCommand(GiveKit.class);
		registerCommand(KitList.class);
		registerCommand(SetKit.class);
		
		/** Mobs */
		registerCommand(KillMob.class);
		registerCommand(SetMob.class);
		registerCommand(SpawnMob.class);
		
		/** Player */
	    registerCommand(Geoposition.class);
	    registerCommand(Heal.class);
	    registerCommand(Kill.class);
	    registerCommand(Mode.class);
	    registerCommand(OpenInv.class);
	    registerCommand(PrivateMsg.class);
		
		/** Spawn */
		registerCommand(SetSpawn.class);
		registerCommand(Spawn.class);
		registerCommand(SpawnTree.class);
		
		/** Time */
	    registerCommand(Day.class);
	    registerCommand(Night.class);
	    registerCommand(SetTime.class);
		
		/** TP */
		registerCommand(TpBack.class);
		registerCommand(TpHere.class);
		registerCommand(TpTo.class);
		registerCommand(TpRequest.class);
		registerCommand(TpWorld.class);
		
		/** Warp */
		registerCommand(DelWarp.class);
		registerCommand(SetWarp.class);
		registerCommand(TpWarp.class);
		registerCommand(WarpList.class);
		
		/** Weather */
		registerCommand(Rain.class);
		registerCommand(Storm.class);
		registerCommand(Sun.class);
		registerCommand(WFrozen.class);
   }
   
   /**
    * Leaves the map empty, so onCommand on such an instance never runs a command; canExecute still
    * works once the static plugin is set.
    */
   public CommandExecution(){}
   
   /**
    * canExecute boolean
    * Method that returns if the player can execute the command
    * <br>
    * Also sends a message to the player if he doesn't have the 
    * persmission node required to execute the command (if the command
    * is supposed to be visible, e.g. <u>not /tools</u>)
    * @param sender - The CommandSender that called the command
    * @param perm - The permission node of the command
    */
   public boolean canExecute(CommandSender sender, String perm)
   {
	   // Operators pass even without the permission node.
	   if (!sender.hasPermission(perm) && !sender.isOp()){
		   // A refusal for nodes containing "tools" or "cansee" sends no message, but the caller
		   // still gets false.
		   if (!perm.contains("tools") && !perm.contains("cansee")){
			   HashMap<String, String> replace = new HashMap<String, String>();
			   replace.put("plugin", plugin.getName());
			   replace.put("permission", perm);
			   Display.chat(sender, "Error.permissionNotAllowed", replace);
		   }
		   return false;
	   }
	   return true;
   }
   
   /**
    * registerCommand method
    * <br>
    * Method to register the commands with a class as parameter.
    * @param classname - Class of the command to register
    */
   public void registerCommand(Class<?> classname)
   {
	   try{
		   // Each registered class must be a CommandType with an accessible no-argument
		   // constructor.
		   CommandType ref = (CommandType)classname.newInstance();
		   // Throws CommandNotFound when plugin.yml lacks the command; it is caught below as a
		   // CommandException, so that command is skipped and the rest still register.
		   ref.initCommand(plugin);
		   // Order matters: getPluginCommand stays null until initCommand succeeds.
		   ref.getPluginCommand().setExecutor(this);
		   // Registering the same command twice replaces the earlier handler in the map.
		   commands.put(ref.getPluginCommand(), ref);
	   }
	   catch (InstantiationException e){
	   e.printStackTrace();
	   }
	   catch (IllegalAccessException e){
	   e.printStackTrace();
	   }
	   catch (CommandException e){
	   // The message was already localized by initCommand.
	   System.out.println("[" + plugin.getName() + "] " + e.getMessage());
	   }
   }

   /**
    * Returning false lets Bukkit reply with the command's usage text. That happens for unknown
    * commands, failed argument checks, missing permission and thrown errors.
    */
   public boolean onCommand(CommandSender sender, Command cmdsent, String label, String[] args)
   {
	 boolean exec = false;
	 try{
		 CommandType cmd = null;
		 // The && chain short-circuits: cmd is assigned only when the map holds the command, and
		 // permission, with its refusal message, is checked only after the arguments pass.
		 if (commands.containsKey(cmdsent) && (cmd = commands.get(cmdsent)).argsCheck(args) && 
			 canExecute(sender, cmd.getPermNode())){
			 // A console or command block calling a human-only command gets an error message, but
			 // exec still becomes true, so no usage text follows.
			 if (cmd.isHumanCommand() && !(sender instanceof Player))
				 Display.chat(sender, "Error.humanCommand", "plugin", plugin.getName());
			 else cmd.execute(sender, args);
			 exec = true;
         }
	 }
	 catch (Throwable t){
		 // Catches Throwable, so even errors inside a handler are reported to both console and
		 // sender instead of reaching Bukkit. exec stays false here, because it is set only after
		 // execute returns.
		 HashMap<String, String> replace = new HashMap<String, String>();
		 replace.put("plugin", plugin.getName());
		 replace.put("command", cmdsent.getName());
		 String error = Display.Ichat("Error.commandProblem", replace);
		 System.out.println(error);
		 sender.sendMessage(error);
		 t.printStackTrace();
	 }
	 return exec;
}
}
