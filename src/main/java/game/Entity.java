package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

import particles.Particle;
import particles.ParticleManager;

import util.pathfinder.Pathfinder;
import util.pathfinder.SimpleMap;

/**
 * Every building, tree or house on the map that doesn't move in a simulation frame.
 *
 */
public class Entity{
	
	/* Construction Data */
	public int id;			//Type of entity thing...
	public int x;			//left x coordinate
	public int y;			//lower y coordinate
	public int width;		//width in map tiles
	public int height;		//height in map tiles
	
	
	/* Render Data */
	public int offsetX =0;	//In pixels
	public int offsetY =0;
	
	/* life Data */
	public float resources[];	//Resources in this entity
	
	/* Production Data */
	private ArrayList<Entity> woodCutting = new ArrayList<Entity>();
	
	/* Needed for some stuff like production-> no production, also used it a queue*/
	public ArrayList<Worker> storedWorkers = new ArrayList<Worker>();
	
	public ArrayList<TransportJob> transportJobs = new ArrayList<TransportJob>();
	

	public Entity(int id, int x, int y , int width, int height){
		this(id, x, y, width, height, 0, 0);
	}
	
	public Entity(int id, int x, int y, int width, int height, int offsetX, int offsetY){
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		
		// Only three slots are needed. Resource 3 is always read from and paid into
		// Game.resources, never this array.
		resources = new float[3];
		resources[0] = 0f;
		resources[1] = 0f;
		resources[2] = 0f;
	}
	
	/**
	 * Update the production, premissions will be checked
	 * @param d
	 */
	public boolean updateProduction(float d){
		// Two passes: first check that every consumed resource can cover d seconds, then apply all
		// deltas, so a building never pays in part.
		boolean payed = true;
		for(int i=0; i<Game.NUMBER_OF_RESOURCES; i++){
			// Resource 3, and everything a house consumes, goes through the global pool.
			if(i == 3 || id == ID.HOUSE){
				if(BuildingData.production[ID.toBID(id)][i] < 0 && Game.resources[i] < Math.abs(BuildingData.production[ID.toBID(id)][i])*d){
					payed = false;
				}
			}else{	//Buildings other than houses use every resource but the last one from their own storage
				if(BuildingData.production[ID.toBID(id)][i] < 0 && resources[i] < Math.abs(BuildingData.production[ID.toBID(id)][i])*d){
					payed = false;
				}
				// Asks the storage house for a delivery while queued amounts fall short of free
				// space. With capacity 10, 7 stored and jobs summing 2, free space is 3 > 2, so
				// one more job of 1 is added. This happens even when production fails.
				if(BuildingData.production[ID.toBID(id)][i] < 0 && Game.BUILDING_STORAGE_CAPACITY-(int)resources[i] > getTransportJobSum(i)){	//2nd criteria means: all resources set to be transported are not enough to fill the storage with resources
					transportJobs.add(new TransportJob(Game.storageHouse, this, i, Game.CARRYING_CAPACITY, this));
				}
			}
		}
		
		if(id == ID.WOODCUTTER){
			boolean treeFound = false;
			for(Entity entity:Game.entities){
				// Range is measured from x+1.5, the middle of the 3-tile woodcutter. Only the
				// first tree in range is used.
				if(entity.id == ID.TREE && Vector2f.sub(new Vector2f(entity.x, entity.y), new Vector2f(x+1.5f, y), null).length() < Game.WOODCUTTER_RANGE){
					woodcut(entity);
					treeFound = true;
					break;
				}
			}
			// With no tree in range the woodcutter produces nothing.
			if(!treeFound){
				payed = false;
			}
		}
		
		if(payed){
			for(int i=0; i<Game.NUMBER_OF_RESOURCES; i++){
				if(i == 3 || id == ID.HOUSE){
					Game.resources[i] += BuildingData.production[ID.toBID(id)][i]*d;
				}else{
					resources[i] += BuildingData.production[ID.toBID(id)][i]*d;
					if(resources[i] > Game.BUILDING_STORAGE_CAPACITY) resources[i] = Game.BUILDING_STORAGE_CAPACITY;
					// Offers output for pickup while the stored amount, truncated, exceeds what is
					// already queued for transport.
					if((int)resources[i] > getTransportJobSum(i) && BuildingData.production[ID.toBID(id)][i] > 0) transportJobs.add(new TransportJob(this, Game.storageHouse, i, Game.CARRYING_CAPACITY, this));
				}
				// Adds the per-second rate, not the amount scaled by d.
				Game.resourcesChange[i] += BuildingData.production[ID.toBID(id)][i];
				
				if(id == ID.FARM) Game.resourcesChange[i] += BuildingData.production[ID.toBID(id)][i];
			}
			if(id == ID.OIL){		//Create Dust-animation
				spawnOilDustAnimation(d);
			}
			if(id == ID.COAL){		//Create Dust-Smoke-animation
				spawnCoalDustAnimation(d);
			}
		}
		return payed;
	}
	
	public void updateStoredWorkers(float d){
		for(Worker worker: storedWorkers){
			worker.updateWorker(d);
		}
	}
	
	/**
	 * Pushes all workers into the game world again
	 */
	public void releaseStoredWorkers(){
		for(Worker worker: storedWorkers){
			Game.units.add(worker);
			worker.currentBuilding = null;
			worker.workingBuilding = null;
		}
	}
	
	public void updateAnimation(float d){
		// The storage house mirrors the global pool for the first three resources.
		if(id == ID.STORAGE_HOUSE){
			resources[0] = Game.resources[0];
			resources[1] = Game.resources[1];
			resources[2] = Game.resources[2];
		}
	}
	
	private void woodcut(Entity entity){
		//clear away not existant trees from woodcutting-list
		ArrayList<Entity> toRemove = new ArrayList<Entity>();
		// Trees removed from the world are dropped from the list so that tile can be targeted
		// again.
		for(Entity e:woodCutting){
			if(!Game.entities.contains(e)) toRemove.add(e);
		}
		while(!toRemove.isEmpty()){
			woodCutting.remove(toRemove.remove(0));
		}
		
		// Each call has a 5% chance of sending a worker to a tree not already being cut. This
		// building and the tree are ignored by pathfinding so both ends of the path are open.
		if(!woodCutting.contains(entity) && Math.random() < 0.05){
			woodCutting.add(entity);
			//create worker
			ArrayList<Entity> ignored = new ArrayList<Entity>();
			ignored.add(this);
			ignored.add(entity);
			Game.addUnit(new Woodcutter(ID.WOODCUTTER_WORKER, x+1.5f, y, Game.WORKER_SPEED, new Vector2f(0, 0), 
					Pathfinder.getPath(new SimpleMap(ignored), x+1, y, entity.x, entity.y), entity));
		}
	}
	
	private void spawnCoalDustAnimation(float d){
		// Each chance is per call and is not scaled by d, so the amount of dust follows the frame
		// rate.
		if(Math.random() < 0.4) ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(x+0.85f, y-3.7f), 
				new Vector2f((float)Math.random()*0.4f-0.2f, -0.8f), new Vector2f(0, -0.2f), (float)(Math.random()*360), 0, 1, 1.5f, 5, 0.7f));
		if(Math.random() < 0.4) ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(x+1.72f, y-3.5f), 
				new Vector2f((float)Math.random()*0.4f-0.2f, -0.8f), new Vector2f(0, -0.2f), (float)(Math.random()*360), 0, 1, 1.5f, 5, 0.7f));
		if(Math.random() < 0.4) ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(x+2.25f, y-3.7f), 
				new Vector2f((float)Math.random()*0.4f-0.2f, -0.8f), new Vector2f(0, -0.2f), (float)(Math.random()*360), 0, 1, 1.5f, 5, 0.7f));
		if(Math.random() < 0.4) ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(x+3.12f, y-3.5f), 
				new Vector2f((float)Math.random()*0.4f-0.2f, -0.8f), new Vector2f(0, -0.2f), (float)(Math.random()*360), 0, 1, 1.5f, 5, 0.7f));
	}
	
	/**
	 * Counts both incoming and outgoing jobs for the resource, since both kinds are queued here.
	 */
	private int getTransportJobSum(int resID){
		int sum = 0;
		for(TransportJob transportJob:transportJobs){
			if(transportJob.resId == resID) sum += transportJob.value;
		}
		return sum;
	}
	
	private void spawnOilDustAnimation(float d){
		if(Math.random() < 0.2) ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(x+2.3f, y-3.1f), 
				new Vector2f((float)Math.random()*0.4f-0.2f, -0.4f), new Vector2f(0, -0.1f), (float)(Math.random()*360), 0, 0.7f, 1.5f, 5, 0.7f));
	}
}
