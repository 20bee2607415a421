package graphics;

import game.Game;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class GraphicsUtil {
	
	/**
	 * Creates the window titled Game.TITLE at the desktop's display mode, fullscreen while
	 * Graphics.FULLSCREEN is true.
	 */
	public static void initDisplay(){
		try{
			Display.setDisplayMode(Display.getDesktopDisplayMode());
			Display.setFullscreen(Graphics.FULLSCREEN);
			Display.setTitle(Game.TITLE);
			Display.create();
		}catch(LWJGLException e){
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 2D projection in screen pixels: origin at the top left, y growing downward. The modelview
	 * matrix stays selected for the renderers.
	 */
	public static void initOrtho(){
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, Display.getWidth(), Display.getHeight(), 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
	}
	
}
