/*
 * Runs a staffed oil plant and coal plant until both give off dust, checks that one particle
 * rises, grows and ages per update, that dust greys a grass pixel, and that all particles are gone
 * six seconds after the plants are removed.
 */
package particles;

import static org.junit.Assert.assertTrue;

import game.Entity;
import game.Game;
import game.GameHarness;
import game.ID;

import org.junit.Test;
import org.lwjgl.util.vector.Vector2f;

import update.Updater;

public class ParticlesTest extends GameHarness {

	static boolean dustAbove(Entity plant){
		// True for any particle strictly within the plant's width and more than 3 tiles above the
		// plant's y.
		for(Particle p : ParticleManager.particles) if(p.pos.x > plant.x && p.pos.x < plant.x + plant.width && p.pos.y < plant.y - 3) return true;
		return false;
	}

	@Test
	public void workedOilAndCoalPlantsEmitDustThatDriftsGrowsAndFades(){
		Game.gamestate = 1;
		java.util.Arrays.fill(Game.resources, 100);
		Entity oil = build(ID.OIL, 30, 30);
		Entity coal = build(ID.COAL, 50, 30);
		// The coal plant needs resource 1 in stock to run, as RulesTest shows.
		coal.resources[1] = 10;
		build(ID.HOUSE, 38, 36);
		build(ID.HOUSE, 44, 36);
		for(int i = 0; i < 400 && !(dustAbove(oil) && dustAbove(coal)); i++) Updater.update(0.05f);
		assertTrue(dustAbove(oil));
		assertTrue(dustAbove(coal));

		Particle p = ParticleManager.particles.get(0);
		Vector2f pos = new Vector2f(p.pos);
		float scale = p.scale, remaining = p.remainingLifeTime;
		Updater.update(0.05f);
		assertTrue(p.pos.y < pos.y);
		assertTrue(p.scale > scale);
		assertTrue(p.remainingLifeTime < remaining);

		int grass = rgb(screenX(10), screenY(80));
		// Placed at the centre of tile 10,80, the same tile the grass colour was read from.
		ParticleManager.particles.add(new Particle(ID.DUST_PARTICLE, new Vector2f(10.5f, 80.5f), new Vector2f(), new Vector2f(), 0, 0, 1, 1, 5, 1));
		assertColour(0x757575, rgb(screenX(10), screenY(80)));

		Game.entities.remove(oil);
		Game.entities.remove(coal);
		for(int i = 0; i < 12; i++) Updater.update(0.5f);
		assertTrue(ParticleManager.particles.isEmpty());
		assertColour(grass, rgb(screenX(10), screenY(80)));
	}
}
