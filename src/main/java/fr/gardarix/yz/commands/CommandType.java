/*
 * Base for every command handler: a subclass supplies its command name, its permission node and
 * whether only players may run it, and implements argsCheck and execute. initCommand binds the
 * handler to the plugin.yml command of the same name. It must run before getPluginCommand returns
 * anything but null.
 */
package fr.gardarix.yz.commands;

import fr.gardarix.yz.bukkit.Display;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The CommandType class
 * <br>
 * The main class that classes extends to get access
 * to the commands and execute them.
 *
 */
public abstract class CommandType {
  protected String perm;
  protected String cmd;
  /**
   * Defaults to false, so the two-argument constructor makes a command that any sender may run.
   */
  protected boolean humanCommand = false;
  protected PluginCommand plgcommand;

  public CommandType(String cmd, String perm)
  {
    this.cmd = cmd;
    this.perm = perm;
  }
  
  public CommandType(String cmd, String perm, boolean humanCommand)
  {
    this.cmd = cmd;
    this.perm = perm;
    this.humanCommand = humanCommand;
  }

  public abstract void execute(CommandSender sender, String... args);
  
  public abstract boolean argsCheck(String... args);

  public String getCmdName() { return cmd; }
  public String getPermNode() { return perm; }
  
  public boolean isHumanCommand() { return humanCommand; }
  
  public void initCommand(JavaPlugin plugin) throws CommandNotFound
  {
	  // A missing command throws CommandNotFound carrying the localized Error.commandNotFound
	  // message, leaving plgcommand null.
	  if ((plgcommand = plugin.getCommand(cmd)) == null){
		  HashMap<String, String> replace = new HashMap<String, String>();
		  replace.put("plugin", plugin.getName());
		  replace.put("command", cmd);
		  throw new CommandNotFound(Display.Ichat("Error.commandNotFound", replace));
	  }  
  }
  
  public PluginCommand getPluginCommand() { return plgcommand; }
}
