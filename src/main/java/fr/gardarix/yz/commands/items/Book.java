/*
 * Registers "book" and passes the full argument array to Commands.setBook; argsCheck admits only
 * edit, author or title as the first word.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Book extends CommandType
{
	public Book()
	{
		super("book", "youzer.items.book", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).setBook(args);
	}

	public boolean argsCheck(String... args) {
		// Matching ignores case, so "Title" passes; words after the first are not checked here.
		if (args.length >= 1 && (args[0].equalsIgnoreCase("edit") || args[0].equalsIgnoreCase("author") || args[0].equalsIgnoreCase("title"))) return true;
		return false;
	}
}
