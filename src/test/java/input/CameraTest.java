/*
 * Zooms with the wheel and scrolls by pushing the cursor to the screen edges, checking the zoom
 * factor and the view offsets against worked values.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Game;
import game.GameHarness;
import graphics.Graphics;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class CameraTest extends GameHarness {

	/**
	 * Inverts screenY: the tile row under a pixel, from the offset and the 32 px tiles scaled by
	 * zoom.
	 */
	static float tileUnderCursorY(int screenY){
		return (screenY - Graphics.movY) / 32 / Graphics.zoom;
	}

	@Test
	public void theWheelZoomsAboutTheCursorAndTheEdgesScroll(){
		Game.gamestate = 1;
		float fullMap = Graphics.zoom;
		move(700, 400);
		frame(0.01f);
		float tile = tileUnderCursorY(400);

		robot.mouseWheel(-1);
		events();
		frame(0.01f);
		// One wheel step in multiplies the zoom by 1.2 and keeps the row under the cursor within a
		// tenth of a tile.
		assertEquals(fullMap * 1.2f, Graphics.zoom, 1e-4);
		assertEquals(tile, tileUnderCursorY(400), 0.1);

		for(int i = 0; i < 30; i++) robot.mouseWheel(-1);
		events();
		frame(0.01f);
		assertEquals(1, Graphics.zoom, 0);

		float movX = Graphics.movX, movY = Graphics.movY;
		move(0, 400);
		frame(0.1f);
		// At the left edge a 0.1 s frame moves the view 50 px, so 500 px per second; the bottom
		// right corner undoes the x move and shifts y by 50 the other way.
		assertEquals(movX + 50, Graphics.movX, 0.01);
		move(Display.getWidth() - 1, Display.getHeight() - 1);
		frame(0.1f);
		assertEquals(movX, Graphics.movX, 0.01);
		assertEquals(movY - 50, Graphics.movY, 0.01);

		for(int i = 0; i < 30; i++) robot.mouseWheel(1);
		events();
		frame(0.01f);
		assertEquals(fullMap, Graphics.zoom, 1e-4);
		assertTrue(Graphics.movY <= 0);
	}
}
