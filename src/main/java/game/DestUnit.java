package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

/**
 * A unit that can only move towards destinationes and never changes his direction due to obstacles.
 *
 */
public class DestUnit extends Unit{
	
	ArrayList<Vector2f> path;
	Vector2f currentNext;

	public DestUnit(int id, float x, float y, float movSpeed, Vector2f mov, ArrayList<Vector2f> path) {
		super(id, x, y, movSpeed, mov);
		this.path = path;
	}

	@Override
	public void update(float d) {
		// Moves while a waypoint is pending or queued; otherwise the unit stands still. Each
		// waypoint is a tile and is aimed at its centre (+0.5).
		if(path != null && !path.isEmpty() || currentNext != null){
			if(currentNext == null)
				currentNext = path.remove(0);
			Vector2f toDest = Vector2f.sub(new Vector2f(currentNext.x+0.5f, currentNext.y+0.5f), new Vector2f(x, y), null);
			Vector2f newMov = toDest.normalise(null);
			// A sign flip on either axis means the unit has passed the waypoint, so it takes the
			// next one or stops targeting.
			if(!MathUtil.SameSign(newMov.x, mov.x) || !MathUtil.SameSign(newMov.y, mov.y)){ //TODO: Check that this is independent from float imprecision!
				if(!path.isEmpty()){
					currentNext = path.remove(0);
					newMov = Vector2f.sub(new Vector2f(currentNext.x+0.5f, currentNext.y+0.5f), new Vector2f(x, y), null).normalise(null);
				}else{
					currentNext = null;
				}
			}
			mov = newMov;
			super.update(d);
		}else{
			mov = new Vector2f(0, 0);
		}
	}
	
	@Override
	public boolean checkForDeath(){
		// Dies once every waypoint has been consumed.
		if(path.isEmpty() && currentNext == null){
			return true;
		}
		return false;
	}

}
