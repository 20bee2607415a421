/*
 * Checks what startup leaves in place, then that a single key press takes the game from the start
 * screen to the map, with its first building and the bottom bar drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Game;
import game.GameHarness;
import graphics.Graphics;

import java.awt.event.KeyEvent;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import sound.Sound;

public class StartTest extends GameHarness {

	@Test
	public void aKeyLeavesTheStartScreenForTheMap(){
		assertEquals(Game.TITLE, Display.getTitle());
		assertTrue(Display.isFullscreen());
		assertTrue(Sound.music.isPlaying());

		frame(1);
		assertEquals(0xd47a1, rgb(Display.getWidth() / 2, Display.getHeight() / 2));	// startGame.png
		assertEquals(0, Game.map[48][44].z, 0);	// nothing updates, so no paving yet

		// The key reaches LWJGL before the next frame, so Input sees it within that one 0.016 s
		// turn.
		key(KeyEvent.VK_SPACE);
		frame(0.016f);
		assertEquals(1, Game.gamestate);
		// storage house, first bottom bar slot (House), grass
		assertEquals(0xff9800, rgb(screenX(49.5f), screenY(42.5f)));
		assertEquals(0xe57373, rgb(32, Graphics.mapHeight + 32));
		assertEquals(0x4caf50, rgb(screenX(10), screenY(10)));
	}
}
