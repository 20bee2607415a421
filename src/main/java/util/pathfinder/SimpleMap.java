/*
 * Serves A* a square grid of Game.map.length tiles per side, whose blocked flags are fixed at
 * construction from the footprints of every entity not in the ignored list; every step costs 1.
 */
package util.pathfinder;

import game.Entity;
import game.Game;

import java.util.ArrayList;

import org.newdawn.slick.util.pathfinding.PathFindingContext;
import org.newdawn.slick.util.pathfinding.TileBasedMap;

public class SimpleMap implements TileBasedMap {

    boolean[][] blocked;

    public SimpleMap(ArrayList<Entity> ignored) {
        blocked = new boolean[Game.map.length][Game.map.length];
        for (int x = 0; x < Game.map.length; x++) {
            for (int y = 0; y < Game.map.length; y++) {
                blocked[x][y] = false;
            }
        }
        for (Entity e : Game.entities) {
            if (ignored != null && ignored.contains(e)) {
                continue;
            }
            for (int x = e.x; x < e.x + e.width; x++) {
                // A footprint runs from e.x rightwards and from e.y downwards, e.g. an entity at
                // (5, 10) with width 2 and height 3 blocks x 5 to 6 at y 10, 9 and 8.
                for (int y = e.y; y > e.y - e.height; y--) {
                    blocked[x][y] = true;
                }
            }
        }
    }

    public SimpleMap() {
        this(null);
    }

    @Override
    public boolean blocked(PathFindingContext arg0, int x, int y) {
        return blocked[x][y];
    }

    public boolean blocked(int x, int y) {
        return blocked[x][y];
    }

    @Override
    public float getCost(PathFindingContext arg0, int arg1, int arg2) {
        // With a uniform cost, diagonal steps cost the same as straight ones.
        return 1;
    }

    @Override
    public int getHeightInTiles() {
        return Game.map.length;
    }

    @Override
    public int getWidthInTiles() {
        return Game.map.length;
    }

    @Override
    public void pathFinderVisited(int arg0, int arg1) {
    }

}
