/*
 * Registers "ban" under youzer.admin.ban and passes the sender and arguments to
 * Commands.disconnect in "ban" mode.
 */
package fr.gardarix.yz.commands.admin;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Ban extends CommandType
{
  public Ban()
  {
    super("ban", "youzer.admin.ban");
  }

  public void execute(CommandSender sender, String... args)
  {
    new Commands(sender, args).disconnect("ban");
  }

  public boolean argsCheck(String... args) {
    // At least one argument is required, so a bare "ban" fails the check.
    if (args.length >= 1) return true;
    return false;
  }
}
