/*
 * Carries a worker from a source building to a destination building: the constructor plans the
 * path, startWork moves the worker out of its building into the unit list, and onCompletePath
 * stores the worker in the destination.
 */
package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

import util.pathfinder.Pathfinder;
import util.pathfinder.SimpleMap;

/**
 * Some factory work for workers like carrying stuff arount
 *
 */
public class FactoryWork implements Work {

	public Worker worker;
	public Entity src;
	public Entity dest;
	public ArrayList<Vector2f> path;
	
	public FactoryWork(Worker worker, Entity src, Entity dest){
		this.worker = worker;
		this.src = src;
		this.dest = dest;
		ArrayList<Entity> ignored = new ArrayList<Entity>();
		if(src != null)
			ignored.add(src);
		ignored.add(dest);
		// The search ignores src and dest so that their own tiles don't block it, and it starts
		// from the worker's position cut down to a whole tile.
		path = Pathfinder.getPath(new SimpleMap(ignored), (int)worker.x, (int)worker.y, dest.x, dest.y);
	}
	
	@Override
	public void startWork() {
		if(worker.currentBuilding != null){
			worker.currentBuilding.storedWorkers.remove(worker);
			worker.currentBuilding = null;
			Game.units.add(worker);
		}
	}

	@Override
	public void update(float d) {
		
	}

	@Override
	public ArrayList<Vector2f> getPath() {
		return path;
	}

	@Override
	public boolean onCompletePath() {
		// The worker is stored only while dest still exists and holds nobody; both branches return
		// false.
		if(Game.entities.contains(dest) && dest.storedWorkers.isEmpty()){
			if(Game.units.contains(worker)) worker.shouldBeRemoved = true;
			worker.currentBuilding = dest;
			dest.storedWorkers.add(worker);
			worker.workingBuilding = dest;
			return false;
		}
		return false;	//repeat
	}

}
