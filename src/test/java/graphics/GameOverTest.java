/*
 * Checks that the end screen covers the centre of the view at food 1 but not at 1.1.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import game.Game;
import game.GameHarness;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class GameOverTest extends GameHarness {

	@Test
	public void theEndScreenCoversTheGameOnceFoodIsOneOrLess(){
		Game.gamestate = 1;
		int x = Display.getWidth() / 2, y = Display.getHeight() / 2;
		Game.resources[2] = 1.1f;
		frame(0.01f);
		assertNotEquals(0xb71c1c, rgb(x, y));
		// No frame runs here; rgb renders again, so drawing alone reacts to the new food value.
		Game.resources[2] = 1;
		assertEquals(0xb71c1c, rgb(x, y));	// endGameScreen.png
	}
}
