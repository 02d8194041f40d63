/**
 * The ids of the app's images. ResourceLoader loads the image of id n from the resource /n.png.
 */
public final class Config
{
	public static int overviewImageId = 1;
	public static int keywordImageId = 2;
	public static int loveImageId = 3;
	public static int menuImageId = 4;
	public static int backgroundImageId = 5;
}
