package game;

/**
 * Contains data about buildings.
 *
 */
public class BuildingData {
		
		/*building cost*/
		public static int[][]buildCost = new int[][]{
				{5,1,0,0},
				{10,0,0,0},
				{5,0,0,0},
				{10,5,0,0},
				{5,1,0,0},
				{10,10,0,0},
				{5,1,0,0},
				{0,0,0,0}};
		
		/*production per second, negative values are consumed*/
		public static int[][]production = new int[][]{
				{0,0,-1,-1},	//House
				{0,0,4,0},		//Farm
				{6,0,0,0},		//Woodcutter
				{0,0,0,6},		//Oil
				{0,3,0,0},		//Mine
				{0,-1,0,8},		//Coal
				{0,0,0,1},		//Wind
				{0,0,0,0}};		//Storage House
		
		/*sizes in map tiles*/
		public static int[][] sizes = new int[][]{		//[BID][ width, height ]
				{2,1},		//House			/-/BID = ENTITY_ID - 1/-/
				{4,4},		//Farm
				{3,1},		//Woodcutter
				{3,2},		//Oil
				{2,1},		//Mine
				{4,2},		//Coal
				{2,1},		//Wind
				{4,2}};		//Storage
}
