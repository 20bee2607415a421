/*
 * Wraps one image from the /images/ classpath folder as a GL texture and draws it as a textured
 * quad. Every draw helper passes through drawMidRotScale, which treats its point as the image
 * centre. drawNumber instead reads the texture as a strip of digit glyphs, and intersects
 * hit-tests against the same centred box.
 */
package graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.util.BufferedImageUtil;

public class Image {

	private Texture texture;
	
	private int width, height, textureWidth, textureHeight;
	
	public Image(String src) {
		try {
			BufferedImage image = ImageIO.read(Image.class.getResource("/images/" + src));
			width = image.getWidth();
			height = image.getHeight();
			texture = BufferedImageUtil.getTexture("", image);
			textureWidth = texture.getTextureWidth();
			textureHeight = texture.getTextureHeight();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	// convenience wrappers:
	public void draw(int x, int y){
		// Treats (x, y) as the top-left corner; because the halving is integer, an odd size places
		// the image half a pixel off.
		drawMidRotScale(x + width / 2, y + height / 2, 0, 1f, 1f);
	}
	
	public void drawBot(int x, int y){
		drawMidRotScale(x + width / 2, y - height / 2, 0, 1f, 1f);
	}

	public void drawMid(int x, int y){
		drawMidRotScale(x, y, 0, 1f, 1f);
	}
	
	public void drawMidRot(int x, int y, float rot){
		drawMidRotScale(x, y, rot, 1f, 1f);
	}
	
	public void drawMidScale(int x, int y, float scaleX, float scaleY){
		drawMidRotScale(x, y, 0, scaleX, scaleY);
	}
	
	// real method
	public void drawMidRotScale(int x, int y, float rot, float scaleX, float scaleY){
		// The order is translate, rotate (in degrees about z), then scale, so rotation and scaling
		// both pivot on (x, y); push and pop restore the caller's matrix.
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0);
		GL11.glRotatef(rot, 0, 0, 1);
		GL11.glScalef(scaleX, scaleY, 1);
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
	    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
	    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
	    
	    GL11.glBegin(GL11.GL_QUADS);
	    	GL11.glTexCoord2f(0, 0);
	    	GL11.glVertex2f(-width / 2f, -height / 2f);
	    	// The texture can be larger than the image, so u stops at width/textureWidth: a 100 px
	    	// image in a 128 px texture gives 0.78125.
	    	GL11.glTexCoord2f((float) width / textureWidth, 0);
	    	GL11.glVertex2f(width / 2f, -height / 2f);
	    	GL11.glTexCoord2f((float) width / textureWidth, (float) height / textureHeight);
	    	GL11.glVertex2f(width / 2f, height / 2f);
	    	GL11.glTexCoord2f(0, (float) height / textureHeight);
	    	GL11.glVertex2f(-width / 2f, height / 2f);
	    GL11.glEnd();
	    
	    GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	    GL11.glPopMatrix();
	}
	
	public void drawNumber(long number_, int x, int y, float scaleX, float scaleY){
		// The number must be non-negative, because a '-' character would make Integer.parseInt
		// throw.
		String number = "" + number_;
		
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0);
		GL11.glScalef(scaleX, scaleY, 1);
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
	    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
	    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
	    
	    for(int i = 0; i < number.length(); i++){
	    	int digit = Integer.parseInt(number.substring(i, i + 1));
	    	
	    	GL11.glBegin(GL11.GL_QUADS);
		    	GL11.glTexCoord2f(digit * 0.078125f, 0);
		    	// Each digit quad is 5 units wide and 7 tall, placed 6 units apart and centred on
		    	// (x, y): for 42, the 4 spans -6 to -1 and the 2 spans 0 to 5.
		    	GL11.glVertex2f(-3 * number.length() + 6 * i, -3.5f);
		    	GL11.glTexCoord2f((digit + 1) * 0.078125f, 0);
		    	GL11.glVertex2f(-3 * number.length() + 6 * (i + 1) - 1, -3.5f);
		    	GL11.glTexCoord2f((digit + 1) * 0.078125f, 0.109375f);
		    	GL11.glVertex2f(-3 * number.length() + 6 * (i + 1) - 1, 3.5f);
		    	GL11.glTexCoord2f(digit * 0.078125f, 0.109375f);
		    	GL11.glVertex2f(-3 * number.length() + 6 * i, 3.5f);
		    GL11.glEnd();
	    }
	    
	    GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	    GL11.glPopMatrix();
		
	}

	public boolean intersects(int x, int y, int cX, int cY) {
		// Half-open box around (cX, cY), so a point on the right or bottom edge does not count as
		// a hit.
		if(x >= cX - width / 2 && x < cX + width / 2 && y >= cY - height / 2 && y < cY + height / 2){
			return true;
		}
		return false;
	}
	
	public int getTextureID(){
		return texture.getTextureID();
	}
	
	public int getWidth() {
		return width;
	}

	/**
	 * Changes both the drawn size and the sampled texture region, since both use width.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
}
