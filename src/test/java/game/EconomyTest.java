/*
 * Sets up a worked farm beside wind plants, adds a second house whose worker carries goods, and
 * follows the stock changes, a delivery to the storage house and both workers going home once the
 * farm is gone.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import update.Updater;

public class EconomyTest extends GameHarness {

	@Test
	public void workersProduceCarryToTheStorageHouseAndWalkHome(){
		Game.gamestate = 1;
		Game.resources[3] = 50;
		Entity farm = build(ID.FARM, 40, 40);
		// x takes 30, 33 and 36, so three winds stand, the 3 in the energy change below.
		for(int x = 30; x < 39; x += 3) build(ID.WIND, x, 50);
		House farmer = (House)build(ID.HOUSE, 36, 44);
		walkUntilWorking(farmer.worker);
		assertTrue(farm.storedWorkers.contains(farmer.worker));

		House carrier = (House)build(ID.HOUSE, 54, 50);
		Updater.update(0.05f);
		assertEquals(2, Game.score);
		assertEquals(3 - 2, Game.resourcesChange[3], 0);	// winds less upkeep
		assertEquals(4 + 4 - 2, Game.resourcesChange[2], 0);	// the farm counts twice

		boolean delivered = false;
		// A rise of more than 1 in one 0.05 s step is taken as a carried load arriving; 2000 steps
		// give 100 simulated seconds.
		for(int i = 0; i < 2000 && !delivered; i++){
			float food = Game.resources[2];
			Updater.update(0.05f);
			delivered = Game.resources[2] - food > 1;
		}
		assertTrue(delivered);

		// with the farm deleted there is nothing left to do: both walk home
		delete(farm);
		// Loops until each house holds a worker again, capped at 2000 steps.
		for(int i = 0; i < 2000 && (farmer.storedWorkers.isEmpty() || carrier.storedWorkers.isEmpty()); i++) Updater.update(0.05f);
		assertTrue(farmer.storedWorkers.contains(farmer.worker));
		assertTrue(carrier.storedWorkers.contains(carrier.worker));
	}
}
