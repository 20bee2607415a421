/*
 * One coal plant raises pollution by 0.001 in a 0.1 s frame; holding R adds five more updates per
 * frame, six times that.
 */
package input;

import static org.junit.Assert.assertEquals;

import game.Entity;
import game.Game;
import game.GameHarness;
import game.ID;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class FastForwardTest extends GameHarness {

	/**
	 * Returns how much pollution changed over one 0.1 s frame.
	 */
	static float pollutionAfterFrame(){
		float before = Game.airPollution;
		frame(0.1f);
		return Game.airPollution - before;
	}

	@Test
	public void holdingRRunsTheGameFiveTimesFaster(){
		Game.gamestate = 1;
		Game.addEntity(new Entity(ID.COAL, 60, 60, 4, 2));
		assertEquals(0.001f, pollutionAfterFrame(), 1e-4);
		robot.keyPress(KeyEvent.VK_R);
		events();
		// the frame's own update plus five more
		assertEquals(0.006f, pollutionAfterFrame(), 1e-4);
		robot.keyRelease(KeyEvent.VK_R);
		events();
		assertEquals(0.001f, pollutionAfterFrame(), 1e-4);
	}
}
