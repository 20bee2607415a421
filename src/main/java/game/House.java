/*
 * A building that owns exactly one worker, made in the constructor; that worker is updated only in
 * frames where the house's production is paid, and it is detached from its building when the house
 * releases its workers.
 */
package game;

import org.lwjgl.util.vector.Vector2f;

/**
 * The standart building every human inhabits.
 *
 */
public class House extends Entity{

	public Worker worker = null;

	public House(int id, int x, int y, int width, int height) {
		super(id, x, y, width, height);
		createWorker();
	}
	
	/**
	 * The house creates a single worker by default
	 */
	public void createWorker(){
		worker = new Worker(ID.WORKER, x, y, Game.WORKER_SPEED, new Vector2f(0, 0), this, this, null);
		storedWorkers.add(worker);
		worker.searchWork();
	}
	
	@Override
	public boolean updateProduction(float d) {
		if(super.updateProduction(d)){
			worker.updateWorkingBuilding(d);
			worker.updateWorker(d);
			worker.searchWork();
			return true;
		}
		return false;
	}
	
	@Override
	public void releaseStoredWorkers(){
		// Unhooks the worker from whatever building stores it before the base class puts the
		// stored workers back into Game.units.
		if(!(worker.currentBuilding == null)){
			if(worker.currentBuilding.storedWorkers.contains(worker)) worker.currentBuilding.storedWorkers.remove(worker);
		}
		worker.workingBuilding = null;
		super.releaseStoredWorkers();
	}
}
