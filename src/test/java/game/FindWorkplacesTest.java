/*
 * Follows one worker as buildings come and go: a new workplace draws it out of its house, a busy
 * worker ignores another one, and deleting its workplace sends it to the next free one or, with
 * none left, back home.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FindWorkplacesTest extends GameHarness {

	@Test
	public void idleWorkersLookForWorkWhenABuildingIsAddedOrDeleted(){
		Game.gamestate = 1;
		Game.resources[3] = 50;
		House house = (House)build(ID.HOUSE, 30, 30);
		Worker worker = house.worker;
		assertTrue(worker.work.isEmpty());
		assertSame(house, worker.currentBuilding);

		Entity farm = build(ID.FARM, 40, 30);
		assertSame(farm, ((FactoryWork)worker.work.get(0)).dest);
		assertTrue(Game.units.contains(worker));
		assertTrue(house.storedWorkers.isEmpty());

		walkUntilWorking(worker);
		assertSame(farm, worker.workingBuilding);
		// Built once the worker is already at the farm, so no job is queued for the mine.
		Entity mine = build(ID.MINE, 30, 40);
		assertTrue(worker.work.isEmpty());

		delete(farm);
		assertSame(mine, ((FactoryWork)worker.work.get(0)).dest);
		walkUntilWorking(worker);
		assertSame(mine, worker.workingBuilding);

		delete(mine);
		assertEquals(ReturnHomeWork.class, worker.work.get(0).getClass());
		assertSame(house, ((ReturnHomeWork)worker.work.get(0)).dest);
	}
}
