/*
 * Registers "kick" under youzer.admin.kick and passes the sender and arguments to
 * Commands.disconnect in "kick" mode.
 */
package fr.gardarix.yz.commands.admin;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Kick extends CommandType
{
  public Kick()
  {
    super("kick", "youzer.admin.kick");
  }

  public void execute(CommandSender sender, String... args)
  {
    new Commands(sender, args).disconnect("kick");
  }

  public boolean argsCheck(String... args) {
    // Needs at least one argument; zero arguments fails the check.
    if (args.length >= 1) return true;
    return false;
  }
}
