package fr.gardarix.yz.commands;

import org.bukkit.command.CommandException;

/**
 * The CommandNotFound exception
 * <br>
 * Exception required within the initCommand()
 * from the class CommandType.
 *
 */
public class CommandNotFound extends CommandException {
	/**
	 * Unchecked, because CommandException is a RuntimeException. CommandExecution catches it by
	 * its parent type.
	 */
	private static final long serialVersionUID = -4046041057205651331L;

	public CommandNotFound(String info) { super(info); }
	
	public CommandNotFound(String info, Throwable cause) { super(info, cause); }
}
