/*
 * Deletes a worked farm and a tree with one drag in delete mode and checks that the farm's worker
 * is released towards home and the tree leaves the tree grid.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.Entity;
import game.EnvSystem;
import game.Game;
import game.GameHarness;
import game.House;
import game.ID;
import game.ReturnHomeWork;
import game.Worker;

import java.awt.event.InputEvent;

import org.junit.Test;

public class DeleteTest extends GameHarness {

	@Test
	public void dragInDeleteModeRemovesEntitiesAndReleasesTheirWorkers(){
		Game.gamestate = 1;
		Game.resources[3] = 50;
		Worker worker = ((House)build(ID.HOUSE, 30, 30)).worker;
		Entity farm = build(ID.FARM, 40, 30);
		walkUntilWorking(worker);
		assertSame(farm, worker.workingBuilding);
		Entity tree = tree(40, 36);

		// The screen point 40,40 toggles delete mode, and the second click there turns it off
		// again.
		leftClick(40, 40);
		frame(0.01f);
		assertTrue(Game.deleteMode);
		// The drag starts inside the farm on tile 41,30 and ends on the tree, and both end up
		// deleted.
		robot.mouseMove(screenX(41), screenY(30));
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		events();
		frame(0.01f);
		move(screenX(40), screenY(36));
		frame(0.01f);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		events();

		assertFalse(Game.entities.contains(farm));
		assertNull(worker.workingBuilding);
		assertTrue(Game.units.contains(worker));
		assertEquals(ReturnHomeWork.class, worker.work.get(0).getClass());
		assertFalse(Game.entities.contains(tree));
		assertNull(EnvSystem.trees[40][36]);

		leftClick(40, 40);
		frame(0.01f);
		assertFalse(Game.deleteMode);
	}
}
