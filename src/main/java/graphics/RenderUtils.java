package graphics;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class RenderUtils {
	
	/**
	 * A filled rectangle in the current colour. The fixed pipeline draws it untextured, then the
	 * standard program the GUI draws with is back in use.
	 */
	public static void renderQuad(int x, int y, int width, int height){
		GL20.glUseProgram(0);
		GL11.glBegin(GL11.GL_QUADS);
			GL11.glVertex2f(x, y);
			GL11.glVertex2f(x + width, y);
			GL11.glVertex2f(x + width, y + height);
			GL11.glVertex2f(x, y + height);
		GL11.glEnd();
		GL20.glUseProgram(shaderEngine.standard);
	}
	
}
