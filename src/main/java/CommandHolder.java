import javax.microedition.lcdui.Command;

/**
 * Holds the command of the latest page's Menu item, which OnFire answers with the page list.
 */
public final class CommandHolder
{
	public static Command command;
}
