/*
 * Integer type ids for entities, units and particles, plus the mapping between entity ids and
 * BuildingData row indexes (BID).
 */
package game;

/**
 * Ids and static id convert function.
 *
 */
public class ID {

	/*===========Entitys==================*/
	/*Environment*/
	public static final int TREE = 0;
	
	
	//Building are worker producers or consumers
	/*Buildings*/
	private static final int FIRST_BUILDING_ID = 1;
	/**
	 * Building ids must stay contiguous from 1 to 8: isBuilding checks this range, and toBID maps
	 * the ids to BuildingData rows 0 to 7, e.g. STORAGE_HOUSE 8 becomes row 7.
	 */
	public static final int HOUSE = 1;
	public static final int FARM = 2;
	public static final int WOODCUTTER = 3;
	public static final int OIL = 4;
	public static final int MINE = 5;
	public static final int COAL = 6;
	public static final int WIND = 7;
	public static final int STORAGE_HOUSE = 8;
	private static final int LAST_BUILDING_ID = 8;
	
	/*Animals*/
	public static final int ANIMAL = 9;
	
	/*===========Units====================*/
	/*People*/
	public static final int WORKER = 10;
	public static final int WOODCUTTER_WORKER = 11;	
	public static final int TRANSPORT_WORKER = 12;
	
	
	
	
	/*===========Particles================*/
	public static final int DUST_PARTICLE = 0;
	/**
	 * Particle ids are numbered apart from entity ids, so 0 here does not mean TREE.
	 */
	public static final int FIRE_PARTICLE = 0;
	
	
	
	
	
	
	
	/*BID == id - 1*/
	public static int toBID(int id){
		return id-1;
	}
	public static int fromBID(int id){
		return id+1;
	}
	
	public static boolean isBuilding(int id){
		if(id >= FIRST_BUILDING_ID && id <= LAST_BUILDING_ID) return true;
		return false;
	}

}
