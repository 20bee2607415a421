package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector4f;

/**
 * The core game data/functions. It additional contains some global constants
 * like CARRYING_CAPACITY for example.
 * 
 */
public class Game {
	
	public static final String TITLE = "Environment Interface LD34";
	
	public static int gamestate = 0;
	
	public static final float WORKER_SPEED = 9f;
	public static final float WOODCUTTER_RANGE = 15f;
	public static final int NUMBER_OF_BIOMES = 4;
	public static final int NUMBER_OF_ENTITYS = 13;
	public static final int NUMBER_OF_RESOURCES = 4;
	public static final boolean RECALC_PATHS = false;
	/**
	 * Amount moved by one transport job.
	 */
	public static final float CARRYING_CAPACITY = 1f;
	/**
	 * Per-resource cap on Entity.resources.
	 */
	public static final float BUILDING_STORAGE_CAPACITY = 10f;	//e.g. how much resources a house can store
	public static final float TREE_COST = 2f;
	public static boolean music = true;
	public static boolean sound = true;
	public static int score = 0;
	
	public static Vector4f[][] map;
	public static ArrayList<Entity> entities = new ArrayList<Entity>();	//All entities on the world without beeing workers
	public static ArrayList<Unit> units = new ArrayList<Unit>();		//Units = movable persons
	public static float[] resources;
	public static float[] resourcesChange;	//shows the change in resources
	public static ArrayList<TransportJob> transportJobs = new ArrayList<TransportJob>();
	public static Entity storageHouse;
	
	public static Entity buildingMode = null;
	public static boolean deleteMode = false;
	public static boolean treePlantMode = false;
	
	public static float airPollution = 0;
	
	public static void init(){
		// The map must be square, since code uses map.length for both axes.
		map = new Vector4f[100][100];	//beginning state of the environment
		for(int x=0; x<map.length; x++){
			for(int y=0; y<map.length; y++){
				map[x][y] = new Vector4f(0, 0, 0, 0);
			}
		}
		EnvSystem.init();
		resources = new float[NUMBER_OF_RESOURCES];
		resources[0] = 40;
		resources[1] = 15;
		resources[2] = 50;
		resources[3] = 1;
		resourcesChange = new float[NUMBER_OF_RESOURCES];
		for(int i=0; i<resourcesChange.length; i++){
			resourcesChange[i] = 0;
		}
		// Must exist before any building runs production, because transport jobs reference it.
		storageHouse = new Entity(ID.STORAGE_HOUSE, 48, 44, 4, 2);
		addEntity(storageHouse);
	}
	
	/** 
	 * Adds an entity to the entitylist by sorting it into the list in order.
	 * The list is sorted so the entity list can be rendered in logical order and is not able to
	 * cover each other.
	 * 
	 * @param entity
	 */
	public static void addEntity(Entity entity){
		// Keeps entities in ascending y order, and equal y goes after existing ones. For example,
		// with y 3,5,5,9 a new y 5 is inserted before 9.
		for(int i=0; i<entities.size(); i++){
			if(entities.get(i).y > entity.y){
				entities.add(i, entity);
				return;
			}
		}
		
		entities.add(entity);
	}
	
	/**
	 * Adds an unit to the end of the unitlist.
	 * 
	 * @param unit
	 */
	public static void addUnit(Unit unit){
		units.add(unit);
	}
	
	/**
	 * Every house's worker looks for work now, e.g. after a building was added or deleted.
	 */
	public static void findWorkplaces(){
		for(Entity entity : entities){
			if(entity instanceof House) ((House)entity).worker.searchWork();
		}
	}
}
