/*
 * A moving map object. Each update adds mov times movSpeed times d to its position, then clamps
 * both axes to 1..map.length-2. Example: on a map of length 64, x stays between 1 and 62.
 */
package game;

import org.lwjgl.util.vector.Vector2f;

public class Unit {

	public int id;
	public float x, y;
	public float movSpeed;
	public Vector2f mov;
	public long lastUpdate;

	public Unit(int id, float x, float y, float movSpeed, Vector2f mov) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.movSpeed = movSpeed;
		this.mov = mov;
		this.lastUpdate = System.currentTimeMillis();
	}

	public void update(float d) {
		x += mov.x * d * movSpeed;
		y += mov.y * d * movSpeed;

		if (x < 1.0f)
			x = 1.0f;
		if (y < 1.0f)
			y = 1.0f;

		if (x > Game.map.length - 2.0f)
			x = Game.map.length - 2.0f;
		if (y > Game.map.length - 2.0f)
			y = Game.map.length - 2.0f;

		lastUpdate = System.currentTimeMillis();
	}

	public boolean checkForDeath() {
		return false;
	}
}
