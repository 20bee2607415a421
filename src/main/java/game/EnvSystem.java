package game;

import org.lwjgl.util.vector.Vector4f;

/**
 * TODO: not really a system, on testing how environment is modeled/management
 *
 */

	/*====================== Map ===========================
	 * x = grass
	 * y = dirt
	 * z = abra
	 * w = water
	 * ======================================================
	 * Alte Species kommt von woanders her, also nicht weiter per ökologischer Simulation generieren,
	 * da diese keine Regeln brauchen. Ansiedelung von Tieren und Pflanzen quasi nach Wahrcheinlichkeit
	 * auf noch ökologisch freien Flächen
	 *
	 */
public class EnvSystem {

	public static Entity[][] trees;
	public static int mapSize;
	
	public static void init(){
		mapSize = Game.map.length;
		trees = new Entity[mapSize][mapSize];
		for(int y=1; y<mapSize-2; y++){
			for(int x=1; x<mapSize-2; x++){
				Game.map[x][y].y = 0;
			}
		}
	}
	
	/**
	 * Advances the environment simulation by d seconds.
	 * 
	 * @param d
	 */
	public static void update(float d){
		for(Entity entity:Game.entities){
			// Also marks a one-tile ring around the footprint. Rows run downward from entity.y
			// (entity.y - y - 1), so entities must sit at least one tile inside the map edge.
			for(int x=-1; x<entity.width+1; x++){
				for(int y=-1; y<entity.height+1; y++){
					// Woodcutters and farms leave the ground unpaved.
					if(ID.isBuilding(entity.id) && entity.id != ID.WOODCUTTER && entity.id != ID.FARM){
						Game.map[entity.x + x][entity.y - y -1].z = 1f;		//asphalting roads
						Game.map[entity.x + x][entity.y - y -1].y = 0f;
					}
					
					// Runs after the paving above, so wind replaces z = 1 with a lighter mix.
					if(entity.id == ID.WIND){									//Wind is a special edge case
						Game.map[entity.x + x][entity.y - y -1].z = 0.4f;	//asphalting roads
						Game.map[entity.x + x][entity.y - y -1].y = 0.6f;
					}
					
					if(entity.id == ID.OIL){
						Game.map[entity.x + x][entity.y - y -1].w = 0.6f;	//Water for environment
					}					
					if(entity.id == ID.MINE){
						Game.map[entity.x + x][entity.y - y -1].w = 0.4f;	//Water for environment
					}
					
					if(entity.id == ID.COAL){
						Game.map[entity.x + x][entity.y - y -1].w = 0.2f;	//Water for environment
					}
				}
			}
		}
		
		/*GROUND=========================================================*/
		for(int x=1; x<mapSize-1; x++){
			for(int y=1; y<mapSize-1; y++){
				// Paving spreads 0.2 at a time into a cell whenever a neighbour is more than 0.2
				// higher. That is up to four steps per cell per update.
				if(Game.map[x+1][y].z > Game.map[x][y].z + 0.2f) Game.map[x][y].z += 0.2f;
				if(Game.map[x-1][y].z > Game.map[x][y].z + 0.2f) Game.map[x][y].z += 0.2f;
				if(Game.map[x][y+1].z > Game.map[x][y].z + 0.2f) Game.map[x][y].z += 0.2f;
				if(Game.map[x][y-1].z > Game.map[x][y].z + 0.2f) Game.map[x][y].z += 0.2f;
				
				float sum = Game.map[x][y].y + Game.map[x][y].z + Game.map[x][y].w;
				// x takes whatever the other three leave. For example y 0.3, z 0.2, w 0.1 gives x
				// 0.4.
				if(sum < 1) Game.map[x][y].x = 1-sum;
			}
		}
		
		// About 1000*d random cells per update: 16 at d = 0.016, none once d is below 0.001.
		for(int i=0; i<(int)(1000*d); i++){
			int x = (int)(Math.random()*mapSize);
			int y = (int)(Math.random()*mapSize);
			// Border cells have no neighbour on one side; the exception resets such a cell to all
			// zero.
			try{
				
				// Trees appear with 1% chance only where y is above 0 and below 0.8.
				if(trees[x][y] == null && Game.map[x][y].y < 0.8f && Game.map[x][y].y != 0 && Math.random() > 0.99 && MathUtil.canBeBuilt(x, y)){//TODO: Replace canbeBuilt with another environmental check
					trees[x][y] = new Entity(ID.TREE, x, y, 1, 1);
					Game.addEntity(trees[x][y]);
				}
				// Any water or paving kills a tree; otherwise it dies with probability
				// airPollution.
				if(trees[x][y] != null && (Game.map[x][y].w > 0 || Game.map[x][y].z > 0 || Math.random() > (1-Game.airPollution))){	//water + asphalt + air polution kill
					Game.entities.remove(trees[x][y]);
					trees[x][y] = null;
				}
				// A living tree pins its cell's y at 1 before spreading.
				if(trees[x][y] != null) Game.map[x][y].y = 1;

				Game.map[x][y].y -= Game.map[x][y].w;		//outcompeting with water
				
				//Ploping
				if(Game.map[x][y].w <  Game.map[x+1][y].w - 0.05f) Game.map[x][y].w += 0.05f;
				else if(Game.map[x][y].w <  Game.map[x-1][y].w - 0.05f) Game.map[x][y].w += 0.05f;
				else if(Game.map[x][y].w <  Game.map[x][y+1].w - 0.05f) Game.map[x][y].w += 0.05f;
				else if(Game.map[x][y].w <  Game.map[x][y-1].w - 0.05f) Game.map[x][y].w += 0.05f;
				else Game.map[x][y].w -= 0.05f;
				
				if(Game.map[x][y].y <  Game.map[x+1][y].y - 0.05f) Game.map[x][y].y += 0.05f;
				else if(Game.map[x][y].y <  Game.map[x-1][y].y - 0.05f) Game.map[x][y].y += 0.05f;
				else if(Game.map[x][y].y <  Game.map[x][y+1].y - 0.05f) Game.map[x][y].y += 0.05f;
				else if(Game.map[x][y].y <  Game.map[x][y-1].y - 0.05f) Game.map[x][y].y += 0.05f;
				else Game.map[x][y].y -= 0.05f;
				
				if(Game.map[x][y].y < 0) Game.map[x][y].y = 0;
				if(Game.map[x][y].w < 0) Game.map[x][y].w = 0;

				if(Game.map[x][y].y > 1) Game.map[x][y].y = 1;
				if(Game.map[x][y].w > 1) Game.map[x][y].w = 1;
			}catch(IndexOutOfBoundsException e){
				Game.map[x][y] = new Vector4f(0, 0, 0, 0);
			}
			
			if(Game.map[x][y].y + Game.map[x][y].z > 1) Game.map[x][y].y = 1 - Game.map[x][y].z; //sum of terrain can't be bigger then 1
			
			float sum = Game.map[x][y].y + Game.map[x][y].z + Game.map[x][y].w;
			if(sum < 1) Game.map[x][y].x = 1-sum;
		}
	}
}
