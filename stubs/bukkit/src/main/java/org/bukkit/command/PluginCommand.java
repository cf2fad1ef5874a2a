// Stands in for Bukkit's PluginCommand: a command of plugin.yml and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) { super(name, usage); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** Runs the command; when the executor says false the sender gets the usage line. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor != null && !executor.onCommand(sender, this, label, args) && getUsage() != null)
			for (String line : getUsage().replace("<command>", label).split("\n"))
				sender.sendMessage(line);
	}
}
