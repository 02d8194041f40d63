/*
 * Drives the MIDlet in MicroEmulator's headless host. start launches it once for the whole class
 * and keeps the MIDlet, its Display and the page List in static fields that every test shares.
 * open fires a list choice through the emulator's display access and polls with waitFor until a
 * new ItemList shows; press sends a key and waits for the event thread. The tests read page fields
 * such as items, lines, top and focus directly, and changes one test makes to shared statics must
 * be undone before it ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless host and works its page list and pages as a user
 * would.
 */
public class LeoHoroscopeTest
{
	private static OnFire onFire;
	private static Display display;
	private static List list;
	
	@BeforeClass
	public static void start() throws Exception {
		// The MIDlet is not constructed here; it is taken from MIDletBridge once the host has
		// started it.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "OnFire" });
		onFire = (OnFire)MIDletBridge.getCurrentMIDlet();
		display = Display.getDisplay(onFire);
		list = (List)waitFor(List.class, null);
	}
	
	/** Waits until the display shows a screen of type other than old, and returns it. */
	private static Displayable waitFor(final Class type, final Displayable old) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about 5 seconds, before failing. isShown skips a screen
		// that is current but not yet on screen.
		for (int i = 0; i < 100; ++i) {
			final Displayable current = display.getCurrent();
			if (type.isInstance(current) && current != old && current.isShown()) {
				return current;
			}
			Thread.sleep(50);
		}
		// fail throws, so the return below only satisfies the compiler.
		fail("no " + type.getName() + " shown");
		return null;
	}
	
	/** Chooses entry in the page list and returns the page that it shows. */
	private static ItemList open(final int entry) throws InterruptedException {
		final Displayable old = display.getCurrent();
		list.setSelectedIndex(entry, true);
		// Fires SELECT_COMMAND as the emulator would on a user's choice, so OnFire.commandAction
		// runs on the display's path.
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(List.SELECT_COMMAND, list);
		return (ItemList)waitFor(ItemList.class, old);
	}
	
	/** Presses the key of gameAction on page and waits until the page has handled it. */
	private static void press(final ItemList page, final int gameAction) throws InterruptedException {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(page.getKeyCode(gameAction));
		final CountDownLatch handled = new CountDownLatch(1);
		// The runnable is queued behind the key event, so once the latch counts down the page has
		// handled the key.
		display.callSerially(new Runnable() {
			public void run() {
				handled.countDown();
			}
		});
		assertTrue(handled.await(5, TimeUnit.SECONDS));
	}
	
	private static Item item(final ItemList page, final int index) {
		return (Item)page.items.elementAt(index);
	}
	
	@Test
	public void eachEntryShowsItsTextsThenImageAndMenuInLinesThatFit() throws Exception {
		final String[] entries = { "Overview", "Keywords", "Love" };
		final String[][] texts = { LeoHoroscope.overviewTexts, LeoHoroscope.keywordLines, LeoHoroscope.loveTexts };
		final int[] imageIndexes = { 3, 6, 0 };
		assertEquals(LeoHoroscope.title, list.getTitle());
		assertEquals(entries.length, list.size());
		for (int e = 0; e < entries.length; ++e) {
			assertEquals(entries[e], list.getString(e));
			final ItemList page = open(e);
			assertEquals(entries[e], page.getTitle());
			assertSame(OnFire.ticker, page.getTicker());
			assertEquals(LeoHoroscope.title, OnFire.ticker.getString());
			// One item per text, plus the image item and the Menu item.
			assertEquals(texts[e].length + 2, page.items.size());
			final int room = page.getWidth() - 2 * ScreenUtil.margin;
			int n = 0;
			for (int t = 0; t < texts[e].length; ++t) {
				final Item text = item(page, n++);
				final StringBuffer joined = new StringBuffer();
				for (int l = 0; l < text.lines.size(); ++l) {
					final String line = (String)text.lines.elementAt(l);
					assertTrue(line, text.font.stringWidth(line) <= room);
					// Joining the lines with single spaces gives back the text only because
					// setText drops the spaces it wraps at.
					joined.append(l == 0 ? "" : " ").append(line);
				}
				assertEquals(texts[e][t], joined.toString());
				// The image item comes right after the text at imageIndexes[e], so n steps past
				// it; for Love, index 0, it is the second item.
				if (t == imageIndexes[e]) {
					assertNotNull(item(page, n++).image);
				}
			}
			final Item menu = item(page, n);
			assertEquals("Menu", menu.label);
			assertSame(CommandHolder.command, menu.command);
			assertSame(onFire, menu.listener);
		}
	}
	
	@Test
	public void buildPageFailsOnUnknownTypeAndPlacesTheImageItemByIndex() {
		try {
			LeoHoroscope.buildPage(onFire, 2, 0, "x");
			fail("pageType 2 built a page");
		}
		catch (NullPointerException expected) {
		}
		// Index -1 matches no text, so the page has only its texts and Menu.
		final ItemList noImage = LeoHoroscope.buildPage(onFire, 1, -1, "x");
		assertEquals(LeoHoroscope.overviewTexts.length + 1, noImage.items.size());
		for (int i = 0; i < LeoHoroscope.overviewTexts.length; ++i) {
			assertNull(item(noImage, i).image);
		}
		final int imageId = Config.overviewImageId;
		// Id 99 makes the image load fail. The page still gets an image item after text 1, at
		// index 2, with no image and no lines. The finally block restores the id.
		Config.overviewImageId = 99;
		try {
			final ItemList failed = LeoHoroscope.buildPage(onFire, 1, 1, "x");
			assertEquals(LeoHoroscope.overviewTexts.length + 2, failed.items.size());
			assertNull(item(failed, 2).image);
			assertTrue(item(failed, 2).lines.isEmpty());
			assertEquals(LeoHoroscope.overviewTexts[2], item(failed, 3).lines.elementAt(0));
		}
		finally {
			Config.overviewImageId = imageId;
		}
	}
	
	@Test
	public void menuTakesTheFocusAtThePageEndAndFireShowsTheList() throws Exception {
		final ItemList page = open(2);
		final int menu = page.items.size() - 1;
		final int end = page.itemTop(page.items.size()) - page.getHeight();
		// The page is more than twice the screen's height, so DOWN has to scroll, not only move
		// the focus.
		assertTrue(end > page.getHeight());
		press(page, Canvas.UP);
		assertEquals(0, page.top);
		assertEquals(0, page.focus);
		int topBefore = -1;
		// topBefore keeps the scroll from before the press that gave Menu the focus; it must equal
		// end, so Menu takes the focus only at the page's end. The loop gives up after 1000
		// presses.
		for (int i = 0; page.focus != menu; ++i) {
			assertTrue("Menu never took the focus", i < 1000);
			topBefore = page.top;
			press(page, Canvas.DOWN);
		}
		assertEquals(end, topBefore);
		// Another DOWN leaves top clamped at end and the focus on Menu.
		press(page, Canvas.DOWN);
		assertEquals(end, page.top);
		assertEquals(menu, page.focus);
		press(page, Canvas.FIRE);
		assertSame(list, waitFor(List.class, null));
	}
}
