/*
 * Sets up the window, projection, cursors, alpha blending and the graphics resources in one static
 * init, and close tears the display down. The order matters: the display and ortho projection come
 * first, because the GL calls and the texture and font loading after them need a live context.
 */
package graphics;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import particles.ParticleManager;

public class Graphics {
	
	public static final boolean FULLSCREEN = true;
	public static final int FRAMES_PER_SECOND = 60;
	
	public static float movX, movY;
	public static float zoom = 1f;

	public static int mapHeight;
	
	public static Cursor noCursor;
	public static Cursor cursor;
	
	public static void init(){
		
		//initialize Display and set Projection to ortho
		GraphicsUtil.initDisplay();
		GraphicsUtil.initOrtho();
		
		// Leaves room for the 64 pixel resource bar that RenderUtilsGUI draws along the bottom of
		// the screen.
		mapHeight = Display.getHeight() - 64;
		
		//create an empty cursor and remember the native one
		try{
			noCursor = new Cursor(1, 1, 0, 0, 1, BufferUtils.createIntBuffer(1), null);
		}catch(LWJGLException e){
			e.printStackTrace();
		}
		cursor = Mouse.getNativeCursor();
		
		//enable Blending
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA , GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		Renderer.loadTextures();
		Font.init();
		shaderEngine.init();
		
		ParticleManager.init();
		
	}
	
	public static void close(){
		Display.destroy();
	}
	
}
