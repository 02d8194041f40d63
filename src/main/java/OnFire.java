import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the list of Leo pages, opens the page chosen in it, and shows the list again
 * when a page's Menu item is fired.
 */
public class OnFire extends MIDlet implements CommandListener
{
	/** The ticker that every page shows. */
	public static Ticker ticker = new Ticker(LeoHoroscope.title);
	/** The list entries, with the pageType and imageIndex that buildPage takes for each. */
	private static final String[] entries = { "Overview", "Keywords", "Love" };
	private static final int[] pageTypes = { 1, 4, 7 };
	private static final int[] imageIndexes = { 3, 6, 0 };
	private List list;
	
	protected void startApp() {
		if (list == null) {
			list = new List(LeoHoroscope.title, List.IMPLICIT, entries, null);
			list.setCommandListener(this);
			Display.getDisplay(this).setCurrent(list);
		}
	}
	
	protected void pauseApp() {
	}
	
	protected void destroyApp(final boolean unconditional) {
	}
	
	public void commandAction(final Command command, final Displayable displayable) {
		if (command == List.SELECT_COMMAND) {
			final int i = list.getSelectedIndex();
			Display.getDisplay(this).setCurrent(LeoHoroscope.buildPage(this, pageTypes[i], imageIndexes[i], entries[i]));
		}
		else if (command == CommandHolder.command) {
			Display.getDisplay(this).setCurrent(list);
		}
	}
}
