import game.Game;
import game.MainLoop;

import graphics.Graphics;

import sound.Sound;

/**
 * The main class to start the program.
 *
 */
public class StartLD34 {

	public static void main(String[] args) {
		// MainLoop.start reads the Display size and Game.map, so those must be initialised before
		// it.
		Graphics.init();
		Game.init();
		Sound.init();
		MainLoop.start();
	}

}
