/*
 * Runs the game as a process of its own, with this JVM's java binary, library path and class path
 * and StartLD34 as main class, and taps Ctrl+Q through Robot every 600 ms until the process exits
 * with status 0.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class QuitTest {

	/**
	 * The timeout ends the test if the process never exits.
	 */
	@Test(timeout = 120000)
	public void ctrlQEndsTheProgram() throws Exception {
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-cp", System.getProperty("java.class.path"), "StartLD34").inheritIO().start();
		Robot robot = new Robot();
		// the first key leaves the start screen, Ctrl+Q held in the game ends it
		while(game.isAlive()){
			robot.keyPress(KeyEvent.VK_CONTROL);
			robot.keyPress(KeyEvent.VK_Q);
			robot.delay(300);
			robot.keyRelease(KeyEvent.VK_Q);
			robot.keyRelease(KeyEvent.VK_CONTROL);
			robot.delay(300);
		}
		assertEquals(0, game.exitValue());
	}
}
