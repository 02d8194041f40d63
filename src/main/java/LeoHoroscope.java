/*
 * Builds scrollable pages of fixed horoscope text for a phone screen. A static initializer fills
 * the text arrays once, when the class loads. buildPage then picks one array by page type and
 * turns each non-null entry into a text item. It inserts an image item after the chosen paragraph
 * and ends the page with a menu item tied to the caller's listener. The helpers size items to the
 * current display width and load images through ResourceLoader, using Config image ids converted
 * to strings. The menu command is kept in the shared CommandHolder.command field, so each page
 * build replaces it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

/**
 * Holds only static state and static methods, so it is used without creating instances.
 */
public final class LeoHoroscope
{
	/**
	 * The three color fields are set in the static block; no method in this class reads them, so
	 * any effect they have comes from other classes reading them.
	 */
	public static int textColor;
	public static int backgroundColor;
	public static int defaultColor;
	/**
	 * title and homeUrl are likewise only assigned here and are not used by the page-building
	 * methods below.
	 */
	public static String title;
	public static String homeUrl;
	/**
	 * Passed through StringUtil.toText to become the label of the menu item that closes every
	 * page.
	 */
	private static String menuLabel;
	/**
	 * Shown for page type 1. Index 2 holds an empty string, which is not null, so it still
	 * produces its own text item between the second and fourth paragraphs.
	 */
	public static String[] overviewTexts;
	/**
	 * Shown for page type 4. Each line becomes a separate item, and the empty strings become blank
	 * items that space the strength list apart from the weakness list.
	 */
	public static String[] keywordLines;
	/**
	 * Shown for page type 7.
	 */
	public static String[] loveTexts;
	
	/**
	 * Runs once at class load, so the public arrays are filled before any call to buildPage can
	 * read them.
	 */
	static
	{
		textColor = 16777215;
		backgroundColor = 16777215;
		defaultColor = 0;
		title = "Leo 2009";
		homeUrl = "http://www.horoscope-tips.example/m/index.php?hl=en";
		menuLabel = "Menu";
		LeoHoroscope.overviewTexts = new String[] { "In 2009, you find yourself connecting with people effortlessly as your warm-hearted actions are acknowledged and radiated back to you in a way you've never experienced before. The confident joy and happiness you freely give to others gives you the innate ability to be productive. For you, kind actions are the way to transformation and success.", "This is a perfect time for proud Leo, because you have the desire, drive and power to help society. You realize there's work to do, and you'll give a helping hand wherever you can. You are ready to align yourself with a higher level of awareness, and exhibit a regenerative attitude is about reaping the harvest by submitting to the larger purpose. What you are able to give to others directly reflects the transformation happening within you.", "", "Your heart is in the right place, and you are likely to accomplish all that you set out to do this year. You're developing excellent skills in your own personal transformation process, and you are ready to make the conscious decision to be the best you can be. You feel secure, and the beauty of who you are shines through easily and effortlessly." };
		final String[] careerTexts = { "As you help others in your work, you find balance in your own life and, as a result, financial opportunities arise. You are far from conventional, and this helps you have no fear in starting new projects and developing ways for making a good living.", "You are able to make major changes in your career without completely eliminating your current foundation. During the summer, career advancements streamline as greater responsibility and commitment come your way. This is an excellent time to focus on your ideals for social progress, and actualize them in a public sphere.", "", "As a Leo, you have the communication skills required to bring new opportunities for growth. This year, you easily visualize new possibilities and eliminate potential roadblocks. Your co-workers appreciate your leadership skills and respect your ability to bring people and resources together for positive change. You may be conservative financially while learning to carve out ways of meeting your material needs, but you continue to draw greater resources to you to serve the greater good." };
		final String[] relationshipTexts = { "You feel as if you're reaping the harvest this year in your relationships. Socially, your connections are very positive and your altruistic, visionary personality brings you a great circle of friends. Very strong and intuitive, your sense of self-worth in a close relationship makes it a very loving and secure one -- your main focus for some time now. Your enthusiasm bubbles over as an intimate relationship blossoms, and the challenges of constructive communication become easier and easier.", "Energetically, you are uplifted when you choose to be in a relationship and master the art of accepting someone as they are. In the springtime, your focus may shift to marriage as many blessings come your way, giving you opportunities to experience conscious acts of sharing, cooperation and honor. Things may seem to move fast, but if you go with the flow, you'll gain confidence in your progress.", "", "Much healing takes place when you have someone close to share your life with. Reap the rewards, and you will encounter feelings that will become the basis for far-reaching transformation in your life -- and in that of others as well. Leo\u2019s need to be in charge is no problem, because you and your partner are energetically and equally matched. Be grateful for the love and growth you are experiencing -- both metaphysically and spiritually." };
		LeoHoroscope.keywordLines = new String[] { "Leo Strength Keywords:", "", "- Confident", "- Ambitious", "- Generous", "- Loyal", "- Encouraging", "Leo Weakness Keywords:", "", "- Pretentious", "- Domineering", "- Melodramatic", "- Stubborn", "- Vain" };
		final String[] personalityTexts = { "Leos are extremely sensitive but they hide that very well. Leos love praise and flattery, their egos demand respect and adoration. Leo is all about pride.", "This can cause them to be self-centered but the warmth of the Leo heart keeps it under control. If Leo's audience (otherwise known as their friends) do not provide the needed appreciation, Leo is too proud to ask for it and they will suffer a hurt ego, but no one will ever know and they will suffer in silence. The secret of the Leo is that they need to be needed." };
		final String[] workTexts = { "Business dealings are easy and successful for Leo, if they are in command and control. This can cause conflict in the workplace should the Leo not be in a position of superiority, but they usually get there eventually thanks to their powerful drive to succeed, in other words, they are excellent leaders because this is their kingdom they have to control, and they do it well. ", "Leo has an amazing ability to get along with people and they work best in a group as opposed to alone. They can be very diplomatic in a group setting and can delegate people well, however Leo will not take orders. They need to give orders but with their enthusiasm and cheerfulness, other people do not have a problem taking orders from a Leo because they are never condescending and they treat others with respect and equality. Leos are full of drama, flair and extravagance and this reflects in the business world. They make an impact, they make a difference in the workplace and help to keep the parts moving in sync and iron out any problems before they arise. If the business fails, that means that Leo fails and they are extremely determined not to fail. Leo is the most extravagant sender of all astrology signs. They will not over do it but they will surround themselves with luxury as much as possible. They will never settle for second best." };
		LeoHoroscope.loveTexts = new String[] { "The Leo man falls in love easily and it usually does not last. This is because his emotional ideals of a grand and magnificent love affair quickly turn into reality. Leo man needs a woman who is grounded and in-tune with the realities of life so she can help him keep his feet on the ground.", "He may seem like he is casual and detached about love but this is not the case, he needs adoration and approval and if he receives this, he feels quite passionately inside and will treat her with amazing affection and be a wonderful cheerful companion. The Leo man appears to be a rock solid unemotional king but truthfully, he is very sensitive. He wants a woman who caters to him, not in a demanding way but he thinks he is entitled to this because of how great he is. Leo men are prone to be self-centered but underneath they are gentle and have lots of love to give providing the woman can give him what he wants. Leos get along with just about anyone and just about any type of girl is suited to him. The woman who caters to him and overlooks his faults (he thinks he does not have any) and the woman who does not nag at him will obviously have preference and a chance at a long term relationship. If the relationship lasts, eventually she will have to teach him that he is not the only great thing in the world." };
		final String[] womanTexts = { "The first step is to give her praise and adoration. The relationship will never work if she does not receive this from you. Do not look at other women when you are with her, she has to be the only one in your eyes.", "The thought of competition with other women completely turns her off, for she is marvelous and grand and better then any other woman (in her eyes)! Be prepared however to compete with other men. She attracts men, deliberately or not, because of her dazzling personality. She makes a good partner because she gives undying affection and love and makes you feel really mood about yourself. She is kind and supportive with an adventurous streak, she is always fun to be with. Leo woman will dominate,. But not completely for she still needs the man to lead the way and give her the desired sense of approval, she looks up to her man. Leo woman is perfect for the man who is affectionate and has a strong character but not too controlling. She needs someone who is passionate about everything in their life and who strives for the best in everything, because so does she." };
		final String[] attractTexts = { "Admiration is key. Admire them ands they will be yours. Leo is a fairly easy sign to attract they are very receptive to advances and come ons. Give them compliments, dish them out in handfuls because Leos never think a compliment can go too far.", "Even if you are faking it, they don't care, the simply love the attention. Be funny, Leos love to be entertained and they love to laugh. If you can make them laugh, you're good! Leos like the grand things in life, treat them to a lavish dinner or a cultural upscale event. Always have the best of the best and never try to offer them second rate. They think nothing is too good for them, they like everything posh so dress classy and nice, and have a good night on the town with the charming Leo!" };
	}
	
	/**
	 * Returns a new ItemList on each call. imageIndex is the array index after which the image
	 * item goes; a value below 0 or at least texts.length means the page gets no image.
	 */
	public static ItemList buildPage(final OnFire onFire, final int pageType, final int imageIndex, final String pageTitle) {
        String[] texts = null;
        String imageId = null;
        // Only 1, 4 and 7 pick an array. For any other value, texts stays null and texts.length
        // below throws, so callers must pass one of these three.
        switch (pageType) {
            case 1: {
                texts = LeoHoroscope.overviewTexts;
                // Config ids are numbers, and ResourceLoader.loadImage is called with a string
                // name, hence String.valueOf here and in the helpers.
                imageId = String.valueOf(Config.overviewImageId);
                break;
            }
            case 4: {
                texts = LeoHoroscope.keywordLines;
                imageId = String.valueOf(Config.keywordImageId);
                break;
            }
            case 7: {
                texts = LeoHoroscope.loveTexts;
                imageId = String.valueOf(Config.loveImageId);
                break;
            }
        }
        final ItemList itemList = new ItemList();
        itemList.setTitle(pageTitle);
        // The ticker comes from a static field on OnFire, so every built page shows the same
        // ticker object.
        itemList.ticker = OnFire.ticker;
        for (int i = 0; i < texts.length; ++i) {
            // Null entries are skipped but still advance i, so the image is placed by array index,
            // not by how many items were added. For example, overviewTexts with imageIndex 1
            // gives: paragraph 0, paragraph 1, image, empty item, paragraph 3, menu.
            if (texts[i] != null) {
                final Item textItem = createTextItem(texts[i]);
                // Text items are made selectable here rather than in createTextItem, so that
                // helper leaves selection to its caller.
                textItem.selectable = true;
                itemList.addItem(textItem);
                // Requests a garbage collection after each text item is added. This is only a hint
                // to the VM, and it runs once per non-null entry.
                System.gc();
            }
            // the page image goes right after the paragraph at imageIndex
            if (i == imageIndex) {
                addTitleItem(itemList, imageId);
            }
        }
        // The menu item is added after the loop, so it is the last entry on every page, below all
        // text and the image.
        itemList.addItem(createMenuItem(onFire));
        return itemList;
    }
	
	/**
	 * Builds the closing menu entry. It loads two images, a menu image and a background icon, and
	 * installs a fresh command that events reach through onFire.
	 */
	private static Item createMenuItem(final OnFire onFire) {
        final Item item = new Item();
        // Unlike addTitleItem, this load is not wrapped in a try block, so an exception here
        // propagates out of buildPage.
        item.image = ResourceLoader.loadImage(String.valueOf(Config.menuImageId));
        item.setLabel(StringUtil.toText(LeoHoroscope.menuLabel));
        // The command has an empty label and priority 0. The shared
        // CommandHolder.command field is replaced on every page build, so it only ever refers to
        // the latest menu item's command.
        CommandHolder.command = new Command("", Command.EXIT, 0);
        item.addCommand(CommandHolder.command);
        // onFire is both the ticker source and the listener, so command events from this item go
        // back to the object that requested the page.
        item.setListener(onFire);
        item.anchor = 1;
        item.layout = 2;
        item.selectable = true;
        item.color = new Integer(8283726);
        item.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        item.alignment = 2;
        item.visible = false;
        // The icon uses the background image id, separate from the menu image assigned to
        // item.image above.
        item.icon = ResourceLoader.loadImage(String.valueOf(Config.backgroundImageId));
        return item;
    }
	
	/**
	 * Appends one image item to the list, stretched to the full display width.
	 */
	private static void addTitleItem(final ItemList list, final String imageId) {
        final Item item = new Item();
        // Width is read from the display at build time, so pages built after a screen size change
        // pick up the new width.
        item.width = ScreenUtil.getDisplay(null).getWidth();
        // A failed image load is caught and printed, so the item is still added, without an image,
        // and the page build continues.
        try {
            item.image = ResourceLoader.loadImage(imageId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        item.layout = 0;
        item.indent = 0;
        item.alignment = 0;
        // The color comes from ScreenUtil.fontColor at the moment of the call, so later changes to
        // that field do not affect items already built.
        item.color = new Integer(ScreenUtil.fontColor);
        item.selectable = true;
        list.addItem(item);
    }
	
	/**
	 * Wraps one paragraph in an item as wide as the display; buildPage makes it selectable and
	 * adds it.
	 */
	private static Item createTextItem(final String text) {
        final Item item = new Item();
        item.width = ScreenUtil.getDisplay(null).getWidth();
        // The string is converted through StringUtil.toText and laid out with ScreenUtil.margin;
        // the null and 0 arguments are passed unchanged for every paragraph.
        item.setText(StringUtil.toText(text), ScreenUtil.margin, null, 0);
        item.anchor = 0;
        // Each text item gets a lineCount of 3 regardless of how long its paragraph is.
        item.lineCount = 3;
        item.color = new Integer(10976014);
        return item;
    }
}
