package game;

import static org.junit.Assert.assertTrue;

import graphics.Graphics;
import graphics.Renderer;
import input.Input;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.ByteBuffer;

import org.junit.BeforeClass;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import sound.Sound;
import update.Updater;

/**
 * Starts the game as StartLD34 does, on the real display, and drives it with real mouse and key
 * events through java.awt.Robot. Each test class runs in a JVM of its own.
 */
public abstract class GameHarness {

	protected static Robot robot;

	@BeforeClass
	public static void startGame() throws Exception {
		Graphics.init();
		Game.init();
		Sound.init();
		// the view MainLoop.start sets before its loop
		Graphics.zoom = (float)Graphics.mapHeight/32/Game.map.length;
		Graphics.movX = Display.getWidth() - Game.map.length*32*Graphics.zoom;
		Graphics.movY = Graphics.mapHeight - Game.map.length*32*Graphics.zoom;
		robot = new Robot();
	}

	/** Places a building as a click from the bottom bar and one on the map do. */
	protected static Entity build(int id, int x, int y){
		Game.buildingMode = new Entity(id, x, y, BuildingData.sizes[ID.toBID(id)][0], BuildingData.sizes[ID.toBID(id)][1]);
		MathUtil.build();
		return MathUtil.getEntity(x, y);
	}

	/** A tree as EnvSystem grows one. */
	protected static Entity tree(int x, int y){
		Entity tree = new Entity(ID.TREE, x, y, 1, 1);
		Game.addEntity(EnvSystem.trees[x][y] = tree);
		return tree;
	}

	/** Deletes as delete mode does. */
	protected static void delete(Entity entity){
		Game.entities.remove(entity);
		entity.releaseStoredWorkers();
		Game.findWorkplaces();
	}

	protected static void walkUntilWorking(Worker worker){
		for(int i = 0; i < 400 && worker.workingBuilding == null; i++) Updater.update(0.05f);
	}

	/** One turn of MainLoop's loop. */
	protected static void frame(float d){
		Input.input(d);
		Updater.update(d);
		Renderer.render();
		Display.update();
	}

	/** Lets LWJGL read what the Robot sent. */
	protected static void events(){
		robot.waitForIdle();
		robot.delay(100);
		Display.processMessages();
	}

	protected static void key(int awtKey){
		robot.keyPress(awtKey);
		robot.keyRelease(awtKey);
		events();
	}

	protected static void move(int x, int y){
		robot.mouseMove(x, y);
		events();
	}

	/** Presses and releases the button (InputEvent.BUTTON1_DOWN_MASK or BUTTON3) at a screen point. */
	protected static void click(int x, int y, int button){
		robot.mouseMove(x, y);
		robot.mousePress(button);
		robot.mouseRelease(button);
		events();
	}

	protected static void leftClick(int x, int y){
		click(x, y, InputEvent.BUTTON1_DOWN_MASK);
	}

	/** Screen pixel of a map tile's centre, as Input maps the mouse to tiles. */
	protected static int screenX(float tileX){
		return (int)(Graphics.movX + (tileX + 0.5f) * 32 * Graphics.zoom);
	}

	protected static int screenY(float tileY){
		return (int)(Graphics.movY + (tileY + 0.5f) * 32 * Graphics.zoom);
	}

	/** Renders a frame and reads back the colour at a screen point as 0xRRGGBB. */
	protected static int rgb(int x, int y){
		Renderer.render();
		ByteBuffer pixel = BufferUtils.createByteBuffer(4);
		GL11.glReadBuffer(GL11.GL_BACK);
		GL11.glReadPixels(x, Display.getHeight() - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		return (pixel.get(0) & 0xff) << 16 | (pixel.get(1) & 0xff) << 8 | (pixel.get(2) & 0xff);
	}

	/** Each channel within 3 of the expected colour's. */
	protected static void assertColour(int expected, int actual){
		for(int shift = 0; shift <= 16; shift += 8){
			assertTrue(String.format("expected %06x, was %06x", expected, actual), Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 3);
		}
	}
}
