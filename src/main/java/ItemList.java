import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Ticker;

/**
 * A page screen: draws its items top to bottom, scrolls through them with UP and DOWN and reports
 * the focused item's command to the item's listener on FIRE.
 */
public class ItemList extends Canvas
{
	/** The ticker that the screen shows. */
	public Ticker ticker;
	Vector items = new Vector();
	/** How far the page is scrolled down, in pixels. */
	int top;
	/** The index of the focused item, or -1 before a selectable item is added. */
	int focus = -1;
	
	public void addItem(final Item item) {
		items.addElement(item);
		if (focus < 0 && item.selectable) {
			focus = items.size() - 1;
		}
	}
	
	protected void showNotify() {
		setTicker(ticker);
	}
	
	private Item item(final int index) {
		return (Item)items.elementAt(index);
	}
	
	/**
	 * The y of the item at index on the unscrolled page; the page's height for items.size().
	 */
	int itemTop(final int index) {
		int y = 0;
		for (int i = 0; i < index; ++i) {
			y += item(i).getHeight();
		}
		return y;
	}
	
	/**
	 * Whether the item at index is on the screen, wholly or at least in part.
	 */
	private boolean shows(final int index, final boolean wholly) {
		final int y = itemTop(index) - top;
		final int bottom = y + item(index).getHeight();
		return wholly ? y >= 0 && bottom <= getHeight() : bottom > 0 && y < getHeight();
	}
	
	/**
	 * The index of the next selectable item after index in direction (1 down, -1 up), or -1.
	 */
	private int nextSelectable(int index, final int direction) {
		do {
			index += direction;
		} while (index >= 0 && index < items.size() && !item(index).selectable);
		return index < items.size() ? index : -1;
	}
	
	protected void paint(final Graphics g) {
		g.setColor(LeoHoroscope.backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		int y = -top;
		for (int i = 0; i < items.size(); ++i) {
			final Item item = item(i);
			item.paint(g, y);
			if (i == focus) {
				g.drawRect(0, y, getWidth() - 1, item.getHeight() - 1);
			}
			y += item.getHeight();
		}
	}
	
	protected void keyPressed(final int keyCode) {
		final int action = getGameAction(keyCode);
		if (action == DOWN || action == UP) {
			move(action == DOWN ? 1 : -1);
		}
		else if (action == FIRE && focus >= 0 && item(focus).listener != null) {
			item(focus).listener.commandAction(item(focus).command, this);
		}
		repaint();
	}
	
	/**
	 * Moves the focus to the next selectable item in direction (1 down, -1 up) when that item is
	 * wholly on the screen. Otherwise scrolls the page one line that way, no further than its top
	 * or its end, and moves the focus on to the first selectable item that shows when the focused
	 * one has left the screen.
	 */
	private void move(final int direction) {
		final int next = nextSelectable(focus, direction);
		if (next >= 0 && shows(next, true)) {
			focus = next;
			return;
		}
		final int end = Math.max(0, itemTop(items.size()) - getHeight());
		top = Math.max(0, Math.min(end, top + direction * Font.getDefaultFont().getHeight()));
		for (int i = focus; i >= 0 && !shows(focus, false); i = nextSelectable(i, direction)) {
			if (shows(i, false)) {
				focus = i;
			}
		}
	}
}
