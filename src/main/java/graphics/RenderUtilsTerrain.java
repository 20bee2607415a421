/*
 * Draws the map as 32 px tiles with the terrain program. renderTerrain binds four biome textures
 * to units 0 to 3 once. Then, for each tile, it passes the tile's own biome vector and those of
 * its four neighbours as uniforms before drawing its quad. It switches back to the standard
 * program at the end.
 */
package graphics;

import game.Game;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.util.vector.Vector4f;

public class RenderUtilsTerrain {
	
	/**
	 * Expects the array ordered own, top, right, bottom, left, matching the uniforms b, bt, br, bb
	 * and bl.
	 */
	public static void renderTerrainTile(float x, float y, Vector4f[] biomes){
		GL20.glUniform4f(GL20.glGetUniformLocation(shaderEngine.terrain, "b"), biomes[0].x, biomes[0].y, biomes[0].z, biomes[0].w);
		GL20.glUniform4f(GL20.glGetUniformLocation(shaderEngine.terrain, "bt"), biomes[1].x, biomes[1].y, biomes[1].z, biomes[1].w);
		GL20.glUniform4f(GL20.glGetUniformLocation(shaderEngine.terrain, "br"), biomes[2].x, biomes[2].y, biomes[2].z, biomes[2].w);
		GL20.glUniform4f(GL20.glGetUniformLocation(shaderEngine.terrain, "bb"), biomes[3].x, biomes[3].y, biomes[3].z, biomes[3].w);
		GL20.glUniform4f(GL20.glGetUniformLocation(shaderEngine.terrain, "bl"), biomes[4].x, biomes[4].y, biomes[4].z, biomes[4].w);
		
		GL11.glBegin(GL11.GL_QUADS);
			GL11.glTexCoord2f(0, 0);
			// Texture coordinates run from 0 to 1 across each tile; tile (2, 3) covers x 64 to 96
			// and y 96 to 128.
			GL11.glVertex2f(x * 32, y * 32);
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(x * 32 + 32, y * 32);
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(x * 32 + 32, y * 32 + 32);
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x * 32, y * 32 + 32);
		GL11.glEnd();
	}
	
	public static void renderTerrain(){
		
		GL20.glUseProgram(shaderEngine.terrain);
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        
		// biome textures on units 0 to 3:
		GL13.glActiveTexture(GL13.GL_TEXTURE0);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, Renderer.biomeImages[0].getTextureID());
		GL20.glUniform1i(GL20.glGetUniformLocation(shaderEngine.terrain, "b0Tex"), 0);
		GL13.glActiveTexture(GL13.GL_TEXTURE1);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, Renderer.biomeImages[1].getTextureID());
		GL20.glUniform1i(GL20.glGetUniformLocation(shaderEngine.terrain, "b1Tex"), 1);
		GL13.glActiveTexture(GL13.GL_TEXTURE2);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, Renderer.biomeImages[2].getTextureID());
		GL20.glUniform1i(GL20.glGetUniformLocation(shaderEngine.terrain, "b2Tex"), 2);
		GL13.glActiveTexture(GL13.GL_TEXTURE3);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, Renderer.biomeImages[3].getTextureID());
		GL20.glUniform1i(GL20.glGetUniformLocation(shaderEngine.terrain, "b3Tex"), 3);
		// reset:
		GL13.glActiveTexture(GL13.GL_TEXTURE0);
		
		// Both loops use Game.map.length, so the map must be square; each tile gets a fresh set of
		// neighbour vectors.
		for(int x = 0; x < Game.map.length; x++){
			for(int y = 0; y < Game.map.length; y++){
				// neighbours outside the map stay empty
				Vector4f bt = new Vector4f(0,0,0,0);
				Vector4f br = new Vector4f(0,0,0,0);
				Vector4f bb = new Vector4f(0,0,0,0);
				Vector4f bl = new Vector4f(0,0,0,0);
				// A neighbour index past an edge, such as y - 1 on row 0, throws and is caught,
				// which leaves that neighbour as the zero vector.
				try{
					bt = Game.map[x][y - 1];
				}catch(IndexOutOfBoundsException e){}
				try{
					br = Game.map[x + 1][y];
				}catch(IndexOutOfBoundsException e){}
				try{
					bb = Game.map[x][y + 1];
				}catch(IndexOutOfBoundsException e){}
				try{
					bl = Game.map[x - 1][y];
				}catch(IndexOutOfBoundsException e){}
				
				renderTerrainTile(x, y, new Vector4f[]{Game.map[x][y], bt, br, bb, bl});
			}
		}
		
		// Restores the standard program so that drawing after this point does not run through the
		// terrain shader.
		GL20.glUseProgram(shaderEngine.standard);
		
	}
	
}
