import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The page layout values, and the screen whose width every page has.
 */
public final class ScreenUtil
{
	/** The pixels left free on each side of a text. */
	public static int margin = 4;
	/** The color of the page image items. */
	public static int fontColor = 0;
	private static Displayable screen;
	
	/**
	 * Returns the app's screen, whose getWidth() is the width of a page. display is not read: the
	 * app has a single display.
	 */
	public static Displayable getDisplay(final Display display) {
		if (screen == null) {
			screen = new ItemList();
		}
		return screen;
	}
}
