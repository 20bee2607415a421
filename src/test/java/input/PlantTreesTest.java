/*
 * Turns on tree plant mode with the screen point 140,40, plants a tree with 10 energy and checks
 * the cost of 2, then shows that exactly 2 energy is not enough.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.Entity;
import game.EnvSystem;
import game.Game;
import game.GameHarness;
import game.ID;
import game.MathUtil;

import org.junit.Test;

public class PlantTreesTest extends GameHarness {

	@Test
	public void aClickPlantsATreeForTwoEnergyWhileThereIsMore(){
		Game.gamestate = 1;
		leftClick(140, 40);
		frame(0.01f);
		assertTrue(Game.treePlantMode);

		Game.resources[3] = 10;
		leftClick(screenX(25), screenY(60));
		frame(0.01f);
		Entity tree = MathUtil.getEntity(25, 60);
		assertEquals(ID.TREE, tree.id);
		assertSame(tree, EnvSystem.trees[25][60]);
		assertEquals(8, Game.resources[3], 0.01);

		Game.resources[3] = 2;
		leftClick(screenX(70), screenY(60));
		frame(0.01f);
		// With 2 left no tree appears and the energy is untouched.
		assertNull(MathUtil.getEntity(70, 60));
		assertEquals(2, Game.resources[3], 0);
	}
}
