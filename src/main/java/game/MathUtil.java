/*
 * Static helpers that place buildings on the tile grid. They find which entity covers a tile,
 * check whether the building in Game.buildingMode fits and can be paid for, and then place it. A
 * footprint covers x to x+width-1 and y down to y-height+1 from its anchor. build checks both
 * tests before it deducts costs, adds the entity and calls Game.findWorkplaces.
 */
package game;

import graphics.Graphics;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import sound.Sound;

public class MathUtil {
	/**
	 * Walks every footprint tile of every entity and returns the first entity covering (xN, yN),
	 * or null. Example: an entity at (5,5) sized 2x2 covers x 5..6 and y 5..4.
	 */
	public static Entity getEntity(int xN, int yN){
		for(Entity entity : Game.entities){
			for(int x = entity.x; x < entity.x + entity.width; x++){
				for(int y = entity.y; y > entity.y - entity.height; y--){
					if(x == xN && y == yN){
						return entity;
					}
				}
			}
		}
		return null;
	}
	
	public static boolean canBeBuilt(int xN, int yN){
		for(Entity entity : Game.entities){
			for(int x = entity.x; x < entity.x + entity.width; x++){
				for(int y = entity.y; y > entity.y - entity.height; y--){
					if(x == xN && y == yN){
						return false;
					}
					if(xN<1 || yN<1 || xN>Game.map.length-3 || yN>Game.map.length-3)return false;
					try{
					if(Game.map[xN][yN].w>0)return false;
					}catch(ArrayIndexOutOfBoundsException ex){
						
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Compares every tile of the Game.buildingMode footprint with every tile of every entity. An
	 * overlap, a tile outside 1..map.length-3 or a map cell whose w is above zero rejects the
	 * placement.
	 */
	public static boolean canBeBuilt(){
		for(Entity entity : Game.entities){
			for(int x = entity.x; x < entity.x + entity.width; x++){
				for(int y = entity.y; y > entity.y - entity.height; y--){
					for(int x2 = Game.buildingMode.x; x2 < Game.buildingMode.x+Game.buildingMode.width; x2++){
						for(int y2 = Game.buildingMode.y; y2 > Game.buildingMode.y-Game.buildingMode.height; y2--){
					if(x == x2 && y == y2){
						return false;
					}
					if(x2<1 || y2<1 || x2>Game.map.length-3 || y2>Game.map.length-3)return false;
					try{
						if(Game.map[x2][y2].w>0)return false;
					}catch(ArrayIndexOutOfBoundsException ex){
						
					}
				}
			}
		}
			}
		}
		return true;
	}
	
	public static boolean canBeAfforded(){
		for(int i=0;i<Game.NUMBER_OF_RESOURCES;i++){
			if(Game.resources[i]<BuildingData.buildCost[ID.toBID(Game.buildingMode.id)][i]){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * The House swap must come before addEntity so that a House is stored. Holding left shift
	 * keeps build mode with a fresh copy of the building at (0,0). Otherwise the mode ends and the
	 * cursor is reset.
	 */
	public static void build(){
		if(canBeAfforded() && canBeBuilt()){
			for(int i=0;i<Game.NUMBER_OF_RESOURCES;i++){
				Game.resources[i]-=BuildingData.buildCost[ID.toBID(Game.buildingMode.id)][i];
			}
			if(Game.sound && Sound.spawnSounds[ID.toBID(Game.buildingMode.id)] != null)Sound.spawnSounds[ID.toBID(Game.buildingMode.id)].playAsSoundEffect(1.0f, 1.0f, false);
			// A house is placed as a House rather than a plain Entity.
			if(Game.buildingMode.id == ID.HOUSE){
				Game.buildingMode = new House(Game.buildingMode.id, Game.buildingMode.x, Game.buildingMode.y, Game.buildingMode.width, Game.buildingMode.height);
			}
			Game.addEntity(Game.buildingMode);
			if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)){
				Game.buildingMode = new Entity(Game.buildingMode.id, 0, 0, BuildingData.sizes[ID.toBID(Game.buildingMode.id)][0], BuildingData.sizes[ID.toBID(Game.buildingMode.id)][1]);
			}else{
				Game.buildingMode = null;
				try{
					Mouse.setNativeCursor(Graphics.cursor);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
			Game.findWorkplaces();
		}
	}
	
	/**
	 * True when both values share a sign or either one is zero, because the product is then
	 * non-negative.
	 */
	public static boolean SameSign(float x, float y) {
    if (x * y >= 0) {
      return true;
    } else {
      return false;
    }
   }
}
