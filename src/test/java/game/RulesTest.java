/*
 * Calls the rule methods directly instead of going through input and frames, so each step can be
 * checked with exact numbers.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.util.vector.Vector2f;

import update.Updater;
import util.pathfinder.Pathfinder;
import util.pathfinder.SimpleMap;

/** The rules the jobs rest on, on a fresh world without a display. */
public class RulesTest {

	/**
	 * Both lists are cleared ahead of Game.init so entities and units from an earlier test cannot
	 * carry into the next.
	 */
	@Before
	public void newWorld(){
		Game.entities.clear();
		Game.units.clear();
		Game.init();
	}

	static Entity add(Entity entity){
		Game.addEntity(entity);
		return entity;
	}

	@Test
	public void productionPaysAllOrNothingAndAsksForDeliveries(){
		// Without any of resource 1 in stock the plant makes nothing, energy stays at 1, and a job
		// to bring resource 1 from the storage house is queued.
		Entity coal = add(new Entity(ID.COAL, 20, 20, 4, 2));
		assertFalse(coal.updateProduction(1));
		assertEquals(1, Game.resources[3], 0);
		TransportJob delivery = coal.transportJobs.get(0);
		assertSame(Game.storageHouse, delivery.src);
		assertEquals(1, delivery.resId);

		// With 5 in stock one step of length 1 takes 1 and adds 8 energy: 5 becomes 4 and energy 1
		// becomes 9.
		coal.resources[1] = 5;
		assertTrue(coal.updateProduction(1));
		assertEquals(4, coal.resources[1], 0);
		assertEquals(1 + 8, Game.resources[3], 0);

		House house = (House)add(new House(ID.HOUSE, 30, 30, 2, 1));
		// Half an energy is too little for the house, and being all or nothing it leaves the food
		// stock uncharged too.
		Game.resources[3] = 0.5f;
		assertFalse(house.updateProduction(1));
		assertEquals(50, Game.resources[2], 0);	// no food paid either

		Entity farm = add(new Entity(ID.FARM, 60, 30, 4, 4));
		// Half a time unit yields 2 food, bound for the storage house; a step of 5 stops at the
		// building capacity.
		farm.updateProduction(0.5f);
		assertEquals(2, farm.resources[2], 0);
		assertSame(Game.storageHouse, farm.transportJobs.get(0).dest);
		farm.updateProduction(5);
		assertEquals(Game.BUILDING_STORAGE_CAPACITY, farm.resources[2], 0);
	}

	@Test
	public void transportWorkGrabsThenDeliversAndAShortSourceEndsIt(){
		Entity coal = add(new Entity(ID.COAL, 40, 40, 4, 2));
		TransportJob job = new TransportJob(Game.storageHouse, coal, 1, Game.CARRYING_CAPACITY, coal);
		coal.transportJobs.add(job);
		Worker worker = new Worker(ID.WORKER, 47, 44, Game.WORKER_SPEED, new Vector2f(), null, null, null);
		TransportWork work = new TransportWork(worker, null, job);
		Game.storageHouse.updateAnimation(0);	// its stock mirrors Game.resources each update
		// The first arrival grabs the load, returns true and sends the worker on along the work's
		// path; the second delivers, returns false and drops the job.
		assertTrue(work.onCompletePath());
		assertTrue(work.resourceGrabbed);
		assertEquals(14, Game.resources[1], 0);
		assertSame(work.getPath(), worker.path);
		assertFalse(work.onCompletePath());
		assertEquals(1, coal.resources[1], 0);
		assertTrue(coal.transportJobs.isEmpty());

		Entity farm = add(new Entity(ID.FARM, 60, 30, 4, 4));
		// With only half a unit the source counts as short: the work ends at once, nothing moves
		// and the job is dropped.
		farm.resources[2] = 0.5f;
		job = new TransportJob(farm, Game.storageHouse, 2, Game.CARRYING_CAPACITY, farm);
		farm.transportJobs.add(job);
		work = new TransportWork(worker, null, job);
		assertFalse(work.onCompletePath());
		assertFalse(work.resourceGrabbed);
		assertEquals(0.5f, farm.resources[2], 0);
		assertEquals(50, Game.resources[2], 0);
		assertTrue(farm.transportJobs.isEmpty());
	}

	static boolean farmFits(int x, int y){
		Game.buildingMode = new Entity(ID.FARM, x, y, 4, 4);
		return MathUtil.canBeBuilt();
	}

	@Test
	public void buildingsStayInsideTheMapOffWaterAndOtherFootprints(){
		// For this farm x from 1 to 94 and y from 4 to 97 are accepted, while one tile further on
		// either side is refused.
		assertFalse(farmFits(0, 30));
		assertTrue(farmFits(1, 30));
		assertFalse(farmFits(95, 30));
		assertTrue(farmFits(94, 30));
		assertFalse(farmFits(30, 3));
		assertTrue(farmFits(30, 4));
		assertFalse(farmFits(30, 98));
		assertTrue(farmFits(30, 97));
		assertFalse(farmFits(45, 44));	// over the storage house
		assertTrue(farmFits(44, 44));
		Game.map[30][30].w = 0.5f;
		assertFalse(farmFits(30, 30));
		assertFalse(MathUtil.canBeBuilt(48, 43));
		assertFalse(MathUtil.canBeBuilt(0, 5));
		assertTrue(MathUtil.canBeBuilt(5, 5));
	}

	@Test
	public void aWalledInTargetIsReachedThroughTheWall(){
		for(int x = 19; x <= 21; x++){
			for(int y = 19; y <= 21; y++){
				if(x != 20 || y != 20) add(new Entity(ID.TREE, x, y, 1, 1));
			}
		}
		// With the target boxed in by eight trees, the path of 10 points still ends on it.
		ArrayList<Vector2f> path = Pathfinder.getPath(10, 20, 20, 20);
		assertEquals(10, path.size());
		assertEquals(new Vector2f(20, 20), path.get(9));
	}

	@Test
	public void stocksAreCappedAt200AndPollutionStaysWithinZeroAndOne(){
		Game.resources[0] = 250;
		Game.gamestate = 1;
		Updater.update(0.1f);
		assertEquals(200, Game.resources[0], 0);

		Entity coal = add(new Entity(ID.COAL, 20, 20, 4, 2));
		Game.airPollution = 0.999f;
		Updater.updateAirPollution(1);
		assertEquals(1, Game.airPollution, 0);
		Game.entities.remove(coal);
		add(new Entity(ID.TREE, 30, 30, 1, 1));
		Game.airPollution = 0.00001f;
		Updater.updateAirPollution(1);
		assertEquals(0, Game.airPollution, 0);
	}
}
