/*
 * Registers "unban" under youzer.admin.ban and passes only the first argument to Commands.unban.
 */
package fr.gardarix.yz.commands.admin;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Unban extends CommandType
{
  public Unban()
  {
    super("unban", "youzer.admin.ban");
  }

  public void execute(CommandSender sender, String... args)
  {
    // argsCheck requires at least one argument; any after the first are ignored here.
    new Commands(sender).unban(args[0]);
  }

  public boolean argsCheck(String... args) {
    if (args.length >= 1) return true;
    return false;
  }
}
