import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the app's images from its resources.
 */
public final class ResourceLoader
{
	/**
	 * Returns the image of the PNG resource /id.png, or throws an IllegalArgumentException when it
	 * can't be loaded.
	 */
	public static Image loadImage(final String id) {
		try {
			return Image.createImage("/" + id + ".png");
		}
		catch (IOException ex) {
			throw new IllegalArgumentException("no image " + id + ": " + ex.getMessage());
		}
	}
}
