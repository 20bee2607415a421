/*
 * A two-leg delivery for a worker that carries out a TransportJob. The worker walks to the job's
 * source and takes the resource, then walks to the destination and credits it there. Paths avoid
 * obstacles except the worker's starting building and the job's two endpoints, which are placed in
 * the ignored list passed to SimpleMap. For Game.storageHouse, the stock check reads the entity's
 * own array, but the debit and credit go through Game.resources.
 */
package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

import util.pathfinder.Pathfinder;
import util.pathfinder.SimpleMap;

public class TransportWork implements Work {
	public Worker worker;
	public Entity src;
	public TransportJob transportJob;
	public ArrayList<Vector2f> path;
	public ArrayList<Entity> ignored;
	/**
	 * False on the way to the source and true after the pick-up; onCompletePath uses it to choose
	 * the leg.
	 */
	public boolean resourceGrabbed = false;

	public TransportWork(Worker worker, Entity src, TransportJob transportJob) {
		this.worker = worker;
		this.src = src;
		this.transportJob = transportJob;
		ignored = new ArrayList<Entity>();
		if (src != null)
			ignored.add(src);
		ignored.add(transportJob.src);
		ignored.add(transportJob.dest);
		path = Pathfinder.getPath(new SimpleMap(ignored), (int) worker.x,
				(int) worker.y, transportJob.src.x, transportJob.src.y);
	}

	public void update(float d) {

	}

	/**
	 * Called when a leg's path ends. It returns true only after the pick-up, once a new path to
	 * dest has been set on the worker, so the work is kept. It returns false, and
	 * Worker.checkForDeath drops the work, after delivery, when an endpoint is gone, or when the
	 * source holds less than value, which also cancels the job.
	 */
	public boolean onCompletePath() {
		if (!resourceGrabbed) {
			if (!Game.entities.contains(transportJob.src)) {
				return false;
			}
		} else {
			if (!Game.entities.contains(transportJob.dest)) {
				return false;
			}
		}

		if (!resourceGrabbed) {
			if (transportJob.value <= transportJob.src.resources[transportJob.resId]) {
				if (transportJob.src == Game.storageHouse)
					Game.resources[transportJob.resId] -= transportJob.value;
				else
					transportJob.src.resources[transportJob.resId] -= transportJob.value;
				System.out.println("Resource grabbed");
				resourceGrabbed = true;
				System.out.println("Going to dest: " + worker.x + " "
						+ worker.y + "  ->  " + transportJob.dest.x + " "
						+ transportJob.dest.y);
				path = Pathfinder.getPath(new SimpleMap(ignored),
						(int) worker.x, (int) worker.y, transportJob.dest.x,
						transportJob.dest.y);
				worker.path = path;
				return true;
			} else {
				System.out.println("Not enought resources!");
				transportJob.completed();
				return false;
			}
		} else {
			if (transportJob.dest == Game.storageHouse)
				Game.resources[transportJob.resId] += transportJob.value;
			else
				transportJob.dest.resources[transportJob.resId] += transportJob.value;
			// When the source is a farm, the destination is credited a second time, so it gains
			// twice the value.
			if (transportJob.src.id == ID.FARM) {
				if (transportJob.dest == Game.storageHouse)
					Game.resources[transportJob.resId] += transportJob.value;
				else
					transportJob.dest.resources[transportJob.resId] += transportJob.value;
			}
			transportJob.completed();
			System.out.println("Transport work completed");
			return false;
		}
	}

	public ArrayList<Vector2f> getPath() {
		return path;
	}

	@SuppressWarnings("unchecked")
	public void startWork() {
		if (worker.currentBuilding != null) {
			worker.currentBuilding.storedWorkers.remove(worker);
			worker.currentBuilding = null;
			Game.units.add(worker);
		}
	}
}
