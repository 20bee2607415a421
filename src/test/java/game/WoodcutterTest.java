/*
 * Builds a woodcutter, a house to staff it and one tree, waits for the woodcutter to send out a
 * unit and then for that unit to vanish, and checks that the tree left both the entity list and
 * the tree grid and that wood was gained.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import update.Updater;

public class WoodcutterTest extends GameHarness {

	@Test
	public void aWorkedWoodcutterSendsAUnitThatFellsATreeInRange(){
		Game.gamestate = 1;
		Game.resources[3] = 50;
		Entity woodcutter = build(ID.WOODCUTTER, 30, 30);
		build(ID.HOUSE, 24, 36);
		tree(36, 26);

		Woodcutter unit = null;
		for(int i = 0; i < 2000 && unit == null; i++){
			Updater.update(0.05f);
			for(Unit u : Game.units) if(u instanceof Woodcutter) unit = (Woodcutter)u;
		}
		for(int i = 0; i < 2000 && Game.units.contains(unit); i++) Updater.update(0.05f);
		assertFalse(Game.units.contains(unit));
		assertFalse(Game.entities.contains(unit.tree));
		assertNotSame(unit.tree, EnvSystem.trees[unit.tree.x][unit.tree.y]);
		assertTrue(woodcutter.resources[0] > 0);
	}
}
