/*
 * Holds two shared Impact fonts, 12 and 15 point, which init creates after Graphics.init has
 * opened the display.
 */
package graphics;

import org.newdawn.slick.TrueTypeFont;

public class Font {
	
	public static TrueTypeFont buildingResourceFont;
	public static TrueTypeFont resourceFont;
	
	public static void init(){
		buildingResourceFont = new TrueTypeFont(new java.awt.Font("Impact", java.awt.Font.PLAIN, 12), true);
		resourceFont = new TrueTypeFont(new java.awt.Font("Impact", java.awt.Font.PLAIN, 15), true);
	}

}
