/*
 * Draws the screen overlay: the mode buttons and score at the top left, the building cost and
 * production table in the bottom bar, resource totals at its right, the sound and music toggles,
 * and the air pollution bar. Colour is set with glColor4f before each element and reset to white
 * after text and icons.
 */
package graphics;

import game.BuildingData;
import game.Game;
import game.ID;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.opengl.TextureImpl;

public class RenderUtilsGUI {
	
	public static void renderGUI(){
		
		// delete button:
		GL11.glColor4f(0.05f, 0.05f, 0.05f, 0.8f);
		RenderUtils.renderQuad(0, 0, 80, 80);
		// Full opacity marks the active mode; otherwise the icon is dimmed.
		if(Game.deleteMode){
			GL11.glColor4f(1, 1, 1, 1);
		}else{
			GL11.glColor4f(0.6f, 0.6f, 0.6f, 0.6f);
		}
		Renderer.trashBin.draw(8, 8);

		// tree planting button:
		GL11.glColor4f(0.05f, 0.05f, 0.05f, 0.8f);
		RenderUtils.renderQuad(100, 0, 80, 80);
		if(Game.treePlantMode){
			GL11.glColor4f(1, 1, 1, 1);
		}else{
			GL11.glColor4f(0.6f, 0.6f, 0.6f, 0.6f);
		}
		Renderer.treeIcon.draw(108, 8);
		
		// score tab:
		GL11.glColor4f(0.05f, 0.05f, 0.05f, 0.8f);
		RenderUtils.renderQuad(200, 0, 80, 80);
		GL11.glColor4f(1, 1, 1, 1);
		
		// Clears Slick's record of the bound texture so that drawString binds the font texture
		// again after the raw GL binds.
		TextureImpl.bindNone();
		Font.resourceFont.drawString(235, 28, "" + Game.score);
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0); //unbind texture
		
		// resource-bar:
		GL11.glColor4f(0.05f, 0.05f, 0.05f, 0.8f);
		RenderUtils.renderQuad(0, Display.getHeight() - 64, Display.getWidth(), 64);
		
		GL11.glColor4f(1, 1, 1, 1);

		for(int i = 0; i < 7; i++){
			GL11.glColor4f(1, 1, 1, 1);
			// Columns sit 145 px apart; scaling both axes by 64/height fits each icon to the 64 px
			// bar, so a 128 px tall image is drawn at half size.
			Renderer.entityImages[ID.fromBID(i)].drawMidScale(32 + 145 * i, Graphics.mapHeight + 32, 64f / Renderer.entityImages[ID.fromBID(i)].getHeight(), 64f / Renderer.entityImages[ID.fromBID(i)].getHeight());
			
			for(int iRes = 0; iRes < Game.NUMBER_OF_RESOURCES; iRes++){
				Renderer.resourceImages[iRes].draw(145 * i + 70, Graphics.mapHeight + iRes * 16);
				
				Color productionColor = Color.white;
				// Production shows green when positive, red when negative and white when zero;
				// only its absolute value is printed.
				if(BuildingData.production[i][iRes] > 0){
					productionColor = new Color(0f, 1f, 0f);
				}
				if(BuildingData.production[i][iRes] < 0){
					productionColor = new Color(1f, 0f, 0f);
				}
				
				TextureImpl.bindNone();
				Font.buildingResourceFont.drawString(145 * i + 97, Graphics.mapHeight + iRes * 16 - 1, "" + BuildingData.buildCost[i][iRes], Color.yellow);
				TextureImpl.bindNone();
				Font.buildingResourceFont.drawString(145 * i + 111, Graphics.mapHeight + iRes * 16 - 1, "|", Color.white);
				TextureImpl.bindNone();
				Font.buildingResourceFont.drawString(145 * i + 121, Graphics.mapHeight + iRes * 16 - 1, "" + Math.abs(BuildingData.production[i][iRes]), productionColor);
				
				GL11.glColor4f(1, 1, 1, 1);
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0); //unbind texture
				
			}
			
			GL11.glColor4f(1, 1, 1, 0.2f);
			RenderUtils.renderQuad(145 * i + 137, Graphics.mapHeight + 4, 4, 56);
		}
		
		// additional resource-entries on right side:
		
		for(int i = 0; i < Game.NUMBER_OF_RESOURCES; i++){
			GL11.glColor4f(1, 1, 1, 1);
			// Resources fill two columns, 100 and 200 px from the right edge, with one 32 px row
			// per pair: i = 3 lands 200 px from the edge in row 1.
			Renderer.resourceImages[i].drawMidScale(Display.getWidth() - ((i % 2 + 1) * 100), Graphics.mapHeight + 32 * (i / 2) + 16, 1.8f, 1.8f);
			
			TextureImpl.bindNone();
			Font.resourceFont.drawString(Display.getWidth() - ((i % 2 + 1) * 100) + 23, Graphics.mapHeight + 32 * (i / 2) + 7, "" + (int)(Game.resources[i]), Color.white);
			TextureImpl.bindNone();
			// Positive changes get a plus sign; the colour is red only when the change is
			// negative, so zero shows green.
			Font.resourceFont.drawString(Display.getWidth() - ((i % 2 + 1) * 100) + 48, Graphics.mapHeight + 32 * (i / 2) + 7, (Game.resourcesChange[i] > 0 ? "(+" : "(") + Math.round(Game.resourcesChange[i]) + ")", (Game.resourcesChange[i] < 0 ? Color.red : Color.green));
		}
		
		// misc options:
		GL11.glColor4f(0.7f, 0.7f, 0.7f, 0.7f);
		Renderer.soundIcon.drawBot(Display.getWidth() - 300, Display.getHeight() - 23);
		if(!Game.sound){
			Renderer.crossIcon.drawBot(Display.getWidth() - 300, Display.getHeight() - 23);
		}
		Renderer.musicIcon.drawBot(Display.getWidth() - 280, Display.getHeight() - 23);
		if(!Game.music){
			Renderer.crossIcon.drawBot(Display.getWidth() - 280, Display.getHeight() - 23);
		}
		GL11.glColor4f(1, 1, 1, 1);
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		// air pollution bar:
		GL11.glColor4f(1, 1, 1, 0.6f);
		Renderer.airPollutionBar.draw(Display.getWidth() - 360, 10);
		
		GL11.glColor4f(1, 1, 0, 0.6f);
		// The yellow fill is anchored 12 px from the right edge and grows leftwards by 346 px per
		// unit of airPollution, so 0.5 gives 173 px.
		RenderUtils.renderQuad((int)(Display.getWidth() - 12 - Game.airPollution * 346), 12, (int)(Game.airPollution * 346), 46);
	}
	
}
