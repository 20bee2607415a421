/*
 * A worker's task: its path, a per-tick update, handling of the path's end, and a start hook.
 */
package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

public interface Work {
	void update(float d);
	ArrayList<Vector2f> getPath();
	boolean onCompletePath();
	void startWork();
}
