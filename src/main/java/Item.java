import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a page: an icon, an image, wrapped text lines and a label, drawn in that order, top
 * to bottom. A selectable item can take the focus; FIRE on it reports its command to its listener.
 * anchor, layout, alignment, indent, lineCount and visible are kept but not read.
 */
public class Item
{
	public Image icon;
	public Image image;
	public int width;
	public int anchor;
	public int layout;
	public int alignment;
	public int indent;
	public int lineCount;
	public boolean visible;
	public boolean selectable;
	public Integer color;
	Font font = Font.getDefaultFont();
	String label;
	/** The wrapped lines of the text, as Strings. */
	Vector lines = new Vector();
	int margin;
	int spacing;
	Command command;
	CommandListener listener;
	
	/**
	 * Wraps text at its spaces into lines no wider than width less margin on each side, in font
	 * (the default font when null), with spacing pixels between them. A word longer than a line is
	 * broken; an empty text gives one empty line.
	 */
	public void setText(final String text, final int margin, final Font font, final int spacing) {
		if (font != null) {
			this.font = font;
		}
		this.margin = margin;
		this.spacing = spacing;
		lines.removeAllElements();
		final int room = width - 2 * margin;
		int start = 0;
		do {
			int end = Math.min(start + 1, text.length());
			while (end < text.length() && this.font.substringWidth(text, start, end + 1 - start) <= room) {
				++end;
			}
			final int space = text.lastIndexOf(' ', end);
			if (end < text.length() && space > start) {
				end = space;
			}
			lines.addElement(text.substring(start, end));
			for (start = end; start < text.length() && text.charAt(start) == ' '; ++start) {
			}
		} while (start < text.length());
	}
	
	public void setLabel(final String label) {
		this.label = label;
	}
	
	public void setFont(final Font font) {
		this.font = font;
	}
	
	public void addCommand(final Command command) {
		this.command = command;
	}
	
	public void setListener(final CommandListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The height that paint takes.
	 */
	int getHeight() {
		return (icon == null ? 0 : icon.getHeight()) + (image == null ? 0 : image.getHeight())
				+ lines.size() * (font.getHeight() + spacing) + (label == null ? 0 : font.getHeight());
	}
	
	/**
	 * Draws the item from y down, in its color and font.
	 */
	void paint(final Graphics g, int y) {
		g.setColor(color.intValue());
		g.setFont(font);
		if (icon != null) {
			g.drawImage(icon, 0, y, Graphics.TOP | Graphics.LEFT);
			y += icon.getHeight();
		}
		if (image != null) {
			g.drawImage(image, 0, y, Graphics.TOP | Graphics.LEFT);
			y += image.getHeight();
		}
		for (int i = 0; i < lines.size(); ++i) {
			g.drawString((String)lines.elementAt(i), margin, y, Graphics.TOP | Graphics.LEFT);
			y += font.getHeight() + spacing;
		}
		if (label != null) {
			g.drawString(label, margin, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
