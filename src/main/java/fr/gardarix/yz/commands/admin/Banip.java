/*
 * Registers "banip", sharing the youzer.admin.ban permission with "ban", and passes the sender and
 * arguments to Commands.disconnect in "banip" mode.
 */
package fr.gardarix.yz.commands.admin;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Banip extends CommandType
{
  public Banip()
  {
    super("banip", "youzer.admin.ban");
  }

  public void execute(CommandSender sender, String... args)
  {
    new Commands(sender, args).disconnect("banip");
  }

  public boolean argsCheck(String... args) {
    // A call with no arguments is rejected.
    if (args.length >= 1) return true;
    return false;
  }
}
