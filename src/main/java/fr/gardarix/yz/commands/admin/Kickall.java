/*
 * Registers "kickall" under youzer.admin.kick and runs Commands.disconnect in "kickall" mode once
 * for each online player.
 */
package fr.gardarix.yz.commands.admin;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kickall extends CommandType
{
  public Kickall()
  {
    super("kickall", "youzer.admin.kick");
  }

  public void execute(CommandSender sender, String... args)
  {
    for (Player p : sender.getServer().getOnlinePlayers()) {
      // Each player gets a fresh Commands, with args and player set directly on its fields before
      // disconnect is called.
      Commands kick = new Commands(sender);
      kick.args = args;
      kick.player = p;
      kick.disconnect("kickall");
    }
  }

  public boolean argsCheck(String... args)
  {
    // Any argument count is accepted, including none.
    return true;
  }
}
