/*
 * A unit that takes on and carries out work. searchWork queues tasks, and update keeps the worker
 * on the first task's path. When that path runs out, checkForDeath calls onCompletePath and
 * removes the task if it returns false. While its workingBuilding exists, updateWorker skips
 * tasks. The worker dies once its house is gone.
 */
package game;

import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.util.vector.Vector2f;

public class Worker extends DestUnit {
	public Entity house;
	public Entity currentBuilding;
	public Entity workingBuilding = null;
	public ArrayList<Work> work = new ArrayList<Work>();
	public boolean shouldBeRemoved;

	public Worker(int id, float x, float y, float movSpeed, Vector2f mov,
			Entity house, Entity currentBuilding, Entity workingBuilding) {
		super(id, x, y, movSpeed, mov, null);
		this.house = house;
		this.currentBuilding = currentBuilding;
		this.workingBuilding = workingBuilding;
	}

	public void updateWorker(float d) {
		if (workingBuilding != null && Game.entities.contains(workingBuilding))return;
		if (work.isEmpty())
			return;
		if ((path == null || path.isEmpty()) && currentNext == null)
			path = work.get(0).getPath();
		work.get(0).update(d);
	}

	@SuppressWarnings("unchecked")
	public void searchWork() {
		if (work.isEmpty()) {
			if (workingBuilding == null) {
				ArrayList<TransportJob> transportJobs = new ArrayList<TransportJob>();
				for (Entity entity : Game.entities) {
					transportJobs.addAll(entity.transportJobs);
					// Houses, winds and the storage house are never chosen as a workplace, and neither
					// is a building that already holds workers.
					if (ID.isBuilding(entity.id) && entity.id != ID.HOUSE
							&& entity.id != ID.WIND
							&& entity.storedWorkers.isEmpty()
							&& entity.id != ID.STORAGE_HOUSE) {
						work.add(new FactoryWork(this, currentBuilding, entity));
						work.get(0).startWork();
						path = work.get(0).getPath();
						break;
					}
				}

				if (!transportJobs.isEmpty()) {
					Random rand = new Random();
					TransportJob transportJob = transportJobs.get(rand
							.nextInt(transportJobs.size()));
					TransportWork transportWork = new TransportWork(this,
							currentBuilding, transportJob);
					work.add(transportWork);
					transportWork.startWork();
					path = work.get(0).getPath();
				}
				if (work.isEmpty() && currentBuilding != house) {
					work.add(new ReturnHomeWork(this, MathUtil.getEntity((int) x,
							(int) y), house));
					work.get(0).startWork();
					path = work.get(0).getPath();
				}
			}
		}
	}
	
	public void updateWorkingBuilding(float d){
		if (workingBuilding != null && Game.entities.contains(workingBuilding)){
			workingBuilding.updateProduction(d);
		}
	}
	
	public void update(float d){
		if (workingBuilding != null && !Game.entities.contains(workingBuilding)) {
			workingBuilding = null;
		}
		if ((path == null || path.isEmpty()) && currentNext == null && !work.isEmpty())
			path = work.get(0).getPath();
		super.update(d);
	}

	/**
	 * True means the unit is removed. When the path ends, the current work decides:
	 * shouldBeRemoved is reset first, so only that onCompletePath call, such as ReturnHomeWork
	 * storing the worker, can make the result true.
	 */
	public boolean checkForDeath() {
		if (!Game.entities.contains(house)) {
			if (currentBuilding != null) {
				currentBuilding.storedWorkers.remove(this);
				currentBuilding = null;
			}
			return true;
		}

		if (!work.isEmpty() && (path == null || path.isEmpty())) {
			shouldBeRemoved = false;
			if (!work.get(0).onCompletePath()) {
				work.remove(0);
			}
			return shouldBeRemoved;
		}

		return false;
	}
}
