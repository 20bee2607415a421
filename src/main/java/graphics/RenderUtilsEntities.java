/*
 * Draws every entity with the standard shader and slips the tinted building-mode preview in before
 * the first entity whose y exceeds the preview's, or after all entities if none does, so it is
 * drawn at most once.
 */
package graphics;

import game.Entity;
import game.Game;
import game.ID;
import game.MathUtil;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class RenderUtilsEntities {
	
	public static void renderEntities(){
		GL20.glUseProgram(shaderEngine.standard);
		
		boolean buildingModeRenderNeeded = Game.buildingMode != null;
		
		for(Entity entity : Game.entities){
			
			if(buildingModeRenderNeeded && entity.y > Game.buildingMode.y){
				// White when placeable and affordable, yellow-green whenever unaffordable,
				// red-tinted when affordable but not placeable.
				if(MathUtil.canBeBuilt() && MathUtil.canBeAfforded()){
					GL11.glColor4f(1, 1, 1, 1);
				}else if(!MathUtil.canBeAfforded()){
					GL11.glColor4f(0.7f, 1, 0.2f, 1);
				}else{
					GL11.glColor4f(1, 0.4f, 0.4f, 1);
				}
				
				renderEntity(Game.buildingMode);
				buildingModeRenderNeeded = false;
				GL11.glColor4f(1, 1, 1, 1);
			}
			
			renderEntity(entity);
			
		}
		
		if(buildingModeRenderNeeded){
			if(MathUtil.canBeBuilt() && MathUtil.canBeAfforded()){
				GL11.glColor4f(1, 1, 1, 1);
			}else if(!MathUtil.canBeAfforded()){
				GL11.glColor4f(0.7f, 1, 0.2f, 1);
			}else{
				GL11.glColor4f(1, 0.4f, 0.4f, 1);
			}
			
			renderEntity(Game.buildingMode);
			buildingModeRenderNeeded = false;
			GL11.glColor4f(1, 1, 1, 1);
		}
		
	}
	
	public static void renderEntity(Entity entity){
		// Takes tile coordinates times 32 plus a pixel offset as the image's bottom-left corner.
		Renderer.entityImages[entity.id].drawBot(entity.x * 32 + entity.offsetX, entity.y * 32 + entity.offsetY);
		
		// mine wheel:
		if(entity.id == ID.MINE){
			// Still with no stored workers; otherwise the angle follows a sine over a 10 second
			// cycle, between -720 and 720 degrees.
			Renderer.mineWheel.drawMidRot(entity.x * 32 + entity.offsetX + 12, entity.y * 32 + entity.offsetY - 52, (entity.storedWorkers.isEmpty() ? 0 : (float)(Math.sin(System.currentTimeMillis() % 10000 / 10000f * 3.14159f * 2f) * 360 * 2)));
		}
		
		// wind rotor:
		if(entity.id == ID.WIND){
			// Long arithmetic with integer division gives 0 to 359 degrees per 2.5 s turn; 1250 ms
			// in gives 180.
			Renderer.windRotor.drawMidRot(entity.x * 32 + entity.offsetX + 33, entity.y * 32 + entity.offsetY - 95, (System.currentTimeMillis() % 2500 * 360 / 2500));
		}
	}
	
}
