/**
 * Turns the app's strings into the text that an Item takes.
 */
public final class StringUtil
{
	/**
	 * Returns text as it is: the app's strings are plain text.
	 */
	public static String toText(final String text) {
		return text;
	}
}
