/*
 * Clicks the sound icon and then the music icon near the bottom right corner, reading the clicked
 * pixel to see the cross appear and vanish along with the matching flag and music state.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import game.Game;
import game.GameHarness;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import sound.Sound;

public class SoundMusicTest extends GameHarness {

	static int toggle(int iconLeft){
		// Icons are given by their left edge counted from the right of the screen; the click lands
		// 8 px inside and 31 px above the bottom, so width - 292 for the sound icon at 300.
		int x = Display.getWidth() - iconLeft + 8, y = Display.getHeight() - 31;
		leftClick(x, y);
		frame(0.01f);
		return rgb(x, y);
	}

	@Test
	public void theIconsToggleSoundAndMusicAndACrossMarksWhatIsOff(){
		Game.gamestate = 1;
		int soundOn = rgb(Display.getWidth() - 292, Display.getHeight() - 31);
		assertNotEquals(soundOn, toggle(300));
		assertFalse(Game.sound);
		assertEquals(soundOn, toggle(300));
		assertTrue(Game.sound);

		int musicOn = rgb(Display.getWidth() - 272, Display.getHeight() - 31);
		assertNotEquals(musicOn, toggle(280));
		assertFalse(Game.music);
		assertFalse(Sound.music.isPlaying());
		assertEquals(musicOn, toggle(280));
		assertTrue(Sound.music.isPlaying());
	}
}
