/*
 * Drives building through the bottom bar and the map by mouse and keys, checking the placed
 * entity, its cost, the preview colour and how the building mode ends.
 */
package input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.Game;
import game.GameHarness;
import game.House;
import game.ID;
import game.MathUtil;
import graphics.Graphics;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

import sound.Sound;

public class BuildTest extends GameHarness {

	/**
	 * Slots sit 145 px apart starting at x 40, 30 px below the map, so slot 1 is clicked at x 185.
	 */
	static void pickSlot(int slot){
		leftClick(145 * slot + 40, Graphics.mapHeight + 30);
		frame(0.01f);
	}

	/** Moves the preview to a tile and reads the middle of the farm image drawn there. */
	static int farmPreviewAt(int x, int y){
		// screenX(x + 1.5) and screenY(y - 2.5) land on tile coordinates x + 2 and y - 2.
		move(screenX(x), screenY(y));
		frame(0.01f);
		return rgb(screenX(x + 1.5f), screenY(y - 2.5f));
	}

	@Test
	public void aSlotPlacesItsBuildingWhereItIsFreeAndPaid(){
		Game.gamestate = 1;
		pickSlot(1);
		assertEquals(ID.FARM, Game.buildingMode.id);
		assertColour(0xfff176, farmPreviewAt(30, 30));
		assertEquals(30, Game.buildingMode.x);
		float wood = Game.resources[0];

		leftClick(screenX(30), screenY(30));
		frame(0.01f);
		assertEquals(ID.FARM, MathUtil.getEntity(30, 30).id);
		assertEquals(wood - 10, Game.resources[0], 0);
		assertTrue(Sound.spawnSounds[1].isPlaying());
		assertNull(Game.buildingMode);

		pickSlot(0);
		move(screenX(20), screenY(20));
		frame(0.01f);
		// Holding Shift keeps the house in hand after it is placed, and the right click further
		// down then drops it.
		robot.keyPress(KeyEvent.VK_SHIFT);
		leftClick(screenX(20), screenY(20));
		frame(0.01f);
		robot.keyRelease(KeyEvent.VK_SHIFT);
		House house = (House)MathUtil.getEntity(20, 20);
		assertNotNull(house.worker);
		assertEquals(ID.HOUSE, Game.buildingMode.id);

		click(screenX(10), screenY(10), InputEvent.BUTTON3_DOWN_MASK);
		frame(0.01f);
		assertNull(Game.buildingMode);
	}

	@Test
	public void aSlotClickCountsWhereItWasMadeThoughTheMouseMovedOn(){
		Game.gamestate = 1;
		// Press and release go out over slot 2, but the cursor is past the last slot when the
		// frame runs; the woodcutter still comes up, so the click's own position counts.
		robot.mouseMove(145 * 2 + 40, Graphics.mapHeight + 30);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		move(1300, Graphics.mapHeight + 30);	// past the seven slots before the frame reads the click
		frame(0.01f);
		assertEquals(ID.WOODCUTTER, Game.buildingMode.id);
		// Escape clears the building mode so the later tests in this class start without one.
		key(KeyEvent.VK_ESCAPE);
		frame(0.01f);
	}

	@Test
	public void aBlockedOrUnaffordablePlaceBuildsNothing(){
		Game.gamestate = 1;
		pickSlot(1);
		int entities = Game.entities.size();
		float[] resources = Game.resources.clone();
		assertColour(0xff602f, farmPreviewAt(47, 44));	// red: over the storage house
		leftClick(screenX(47), screenY(44));
		frame(0.01f);

		// Wood is set to 9, one short of the 10 the farm cost above, and the expected array gets
		// the same value.
		Game.resources[0] = resources[0] = 9;
		assertColour(0xb2f118, farmPreviewAt(60, 20));	// green-yellow: too dear
		leftClick(screenX(60), screenY(20));
		frame(0.01f);
		assertEquals(entities, Game.entities.size());
		assertArrayEquals(resources, Game.resources, 0.05f);	// upkeep aside

		key(KeyEvent.VK_ESCAPE);
		frame(0.01f);
		assertNull(Game.buildingMode);
		// Wood goes back to 40 for the tests that share this game.
		Game.resources[0] = 40;
	}
}
