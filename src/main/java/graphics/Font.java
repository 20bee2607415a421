package graphics;

import org.newdawn.slick.TrueTypeFont;

public class Font {
	
	public static org.newdawn.slick.TrueTypeFont buildingResourceFont;
	public static org.newdawn.slick.TrueTypeFont resourceFont;
	
	/**
	 * Builds the two Impact fonts, 12 and 15 pt, antialiased; called from Graphics.init once the
	 * display exists.
	 */
	public static void init(){
		java.awt.Font tempFONT = new java.awt.Font("Impact", java.awt.Font.PLAIN, 12);
		buildingResourceFont = new org.newdawn.slick.TrueTypeFont(tempFONT, true);
		tempFONT = new java.awt.Font("Impact", java.awt.Font.PLAIN, 15);
		resourceFont = new org.newdawn.slick.TrueTypeFont(tempFONT, true);
	}

}
