/*
 * Run when a worker's path home ends. If the house still exists and is empty, the worker is stored
 * there and marked for removal if it is in Game.units.
 */
package game;

public class ReturnHomeWork extends FactoryWork {

	public ReturnHomeWork(Worker worker, Entity src, Entity dest) {
		super(worker, src, dest);
	}
	
	@Override
	public boolean onCompletePath(){
		if (!Game.entities.contains(dest) || !dest.storedWorkers.isEmpty()) {
			return false;
		}

		if (Game.units.contains(worker)) {
			worker.shouldBeRemoved = true;
		}

		worker.currentBuilding = dest;
		dest.storedWorkers.add(worker);
		return false;
	}

}
