/*
 * Finds tile paths with Slick's A* over a SimpleMap in which entity footprints block movement, and
 * retries without them if no path is found. The result lists the tiles after the start up to the
 * target, and each computed path is also recorded in paths.
 */
package util.pathfinder;

import game.Game;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;
import org.newdawn.slick.util.pathfinding.AStarPathFinder;
import org.newdawn.slick.util.pathfinding.Path;

public class Pathfinder {

    static ArrayList<SavedPath> paths = new ArrayList<>();

    public static ArrayList<Vector2f> getPath(SimpleMap map, int sx, int sy, int tx, int ty) {
        // The same start and target give an empty list without searching or recording.
        if (sx == tx && sy == ty) {
            return new ArrayList<>();
        }

        // Search depth is the grid diagonal plus one, e.g. a 64-tile map gives 91; true allows
        // diagonal steps.
        AStarPathFinder pathFinder = new AStarPathFinder(map, (int) (Math.sqrt(2) * Game.map.length + 1), true);
        Path path = pathFinder.findPath(null, sx, sy, tx, ty);

        // retry on a map that ignores all entities
        if (path == null) {
            System.err.println("Sx: " + sx + "   Sy:" + sy + "    Tx: " + tx + "    Ty: " + ty);
            map = new SimpleMap(Game.entities);
            pathFinder = new AStarPathFinder(map, (int) (Math.sqrt(2) * Game.map.length + 1), true);
            path = pathFinder.findPath(null, sx, sy, tx, ty);
        }

        ArrayList<Vector2f> pathList = new ArrayList<>();

        // Index 0 is the start tile, so it is skipped.
        for (int i = 1; i < path.getLength(); i++) {
            pathList.add(new Vector2f(path.getX(i), path.getY(i)));
        }
        paths.add(new SavedPath(sx, sy, tx, ty, pathList));

        return pathList;
    }

    public static ArrayList<Vector2f> getPath(int sx, int sy, int tx, int ty) {
        return getPath(new SimpleMap(), sx, sy, tx, ty);
    }

    static class SavedPath {
        public int sx, sy, tx, ty;
        public ArrayList<Vector2f> pathList;

        public SavedPath(int sx, int sy, int tx, int ty, ArrayList<Vector2f> pathList) {
            this.sx = sx;
            this.sy = sy;
            this.tx = tx;
            this.ty = ty;
            this.pathList = new ArrayList<>(pathList);
        }

    }
}
