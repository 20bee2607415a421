/*
 * Runs the environment for long stretches to see paving and tree spread, then checks the exact
 * paving and water levels the buildings set and the pollution change over one second.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.Entity;
import game.EnvSystem;
import game.Game;
import game.GameHarness;
import game.ID;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class EnvironmentTest extends GameHarness {

	static int trees(){
		int trees = 0;
		for(Entity e : Game.entities) if(e.id == ID.TREE) trees++;
		return trees;
	}

	@Test
	public void buildingsPaveAndFloodTreesSpreadAndDieAndPollutionFollows(){
		Game.gamestate = 1;
		java.util.Arrays.fill(Game.resources, 100);
		build(ID.HOUSE, 20, 20);
		build(ID.WIND, 70, 70);
		// Next to the house, this tree is gone after 100 one-second updates.
		Entity paved = tree(23, 19);
		for(int i = 0; i < 100; i++) Updater.update(1);
		assertFalse(Game.entities.contains(paved));
		int spread = 0;
		for(int x = 60; x < 80; x++) for(int y = 60; y < 80; y++) if(EnvSystem.trees[x][y] != null) spread++;
		assertTrue(spread > 0);	// on the dirt around the wind

		Entity oil = build(ID.OIL, 40, 20);
		build(ID.MINE, 60, 20);
		Entity coal = build(ID.COAL, 20, 40);
		Updater.update(0.00005f);	// too short for the random part of EnvSystem
		assertEquals(1, Game.map[20][20].z, 0);
		assertEquals(0.6f, Game.map[41][20].w, 0);
		assertEquals(0.4f, Game.map[60][20].w, 0);
		assertEquals(0.2f, Game.map[21][40].w, 0);
		assertColour(0x9e9e9e, rgb(screenX(20), screenY(20)));	// paving
		int flooded = rgb(screenX(41), screenY(20));
		assertTrue((flooded & 0xff) - (flooded >> 16) > 40);	// bluer than paving

		float pollution = Game.airPollution = 0.5f;
		int trees = trees();
		Updater.update(1);
		// From 0.5, one second adds 0.015 from the oil and coal plants together and removes 0.0001
		// per tree; with only the mine left in the second run, only the tree term remains.
		assertEquals(pollution + 0.005f + 0.01f - 0.0001f * trees, Game.airPollution, 1e-5);
		assertTrue(rgb(Display.getWidth() - 14, 30) != rgb(Display.getWidth() - 300, 30));

		Game.entities.remove(oil);
		Game.entities.remove(coal);
		trees = trees();
		pollution = Game.airPollution = 0.5f;
		Updater.update(1);
		assertEquals(pollution - 0.0001f * trees, Game.airPollution, 1e-5);
	}
}
