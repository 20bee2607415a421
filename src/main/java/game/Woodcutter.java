/*
 * A unit that walks to a tree and back; pathBack is the outward path reversed. When the outward
 * path runs out, the return path begins and the tree is removed from the game and the tree grid.
 * When that path also ends, checkForDeath returns true.
 */
package game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

public class Woodcutter extends DestUnit {
	public ArrayList<Vector2f> pathBack;
	public Entity tree;
	public Woodcutter(int id, float x, float y, float movSpeed, Vector2f mov, ArrayList<Vector2f> path, Entity tree) {
		super(id, x, y, movSpeed, mov, path);
		this.tree=tree;
		pathBack=new ArrayList<Vector2f>();
		for(Vector2f v:path){
			pathBack.add(0,v);
		}
	}
	
	@Override
	public boolean checkForDeath(){
		if(path.isEmpty() && currentNext==null && pathBack==null)return true;
		if(path.isEmpty() && currentNext==null){
			path=pathBack;
			pathBack=null;
			if(Game.entities.contains(tree)){
				Game.entities.remove(tree);
				EnvSystem.trees[tree.x][tree.y]=null;
			}
		}
		return false;
	}

}
