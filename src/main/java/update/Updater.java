package update;

import game.Entity;
import game.EnvSystem;
import game.Game;
import game.ID;
import game.Unit;

import java.util.ArrayList;

import particles.ParticleManager;

public class Updater {

    public static final float PRODUCTION_MULTIPLIER = 0.1f;
    public static final float GAME_SPEED_MULTIPLIER = 1;
    public static final float ENVIRONMENT_MULTIPLIER = 10;

    public static void update(float d) {

        // Every subsystem below runs on this scaled time.
        d *= GAME_SPEED_MULTIPLIER;

        // nothing is updated in the main menu
        if (Game.gamestate == 0) {
            return;
        }

        updateUnits(d);
        // Production runs at a tenth of game time, e.g. d = 0.5 gives 0.05.
        updateProduction(d * PRODUCTION_MULTIPLIER);

        // The score is recounted every tick as the number of houses.
        Game.score = 0;

        for (Entity e : Game.entities) {
            e.updateAnimation(d);

            if (e.id == ID.HOUSE) {
                Game.score++;
            }
        }
        Updater.updateAirPollution(d);

        // The environment runs ten times faster than game time.
        EnvSystem.update(d * ENVIRONMENT_MULTIPLIER);

        ParticleManager.updateParticles(d);

    }

    public static void updateUnits(float d) {
        // Dead units are removed after the for-each loop, because removing during it would throw
        // ConcurrentModificationException.
        ArrayList<Unit> toRemove = new ArrayList<Unit>();
        for (Unit u : Game.units) {
            u.update(d);
            if (u.checkForDeath()) {
                toRemove.add(u);
            }
        }
        while (!toRemove.isEmpty()) {
            Game.units.remove(toRemove.remove(0));
        }
    }

    public static void updateAirPollution(float d) {
        for (Entity e : Game.entities) {
            // Each step adds to pollution per entity, e.g. two oil plants over d = 10 add 0.1. The
            // result is clamped to [0, 1].
            if (e.id == ID.OIL) {Game.airPollution += 0.005f * d;}
            if (e.id == ID.COAL) {Game.airPollution += 0.01f * d;}
            if (e.id == ID.TREE) {Game.airPollution -= 0.0001f * d;}
        }
        if (Game.airPollution < 0) {Game.airPollution = 0;}
        if (Game.airPollution > 1) {Game.airPollution = 1;}
    }

    public static void updateProduction(float d) {
        // Reset production
        Game.resourcesChange[0] = 0;
        Game.resourcesChange[1] = 0;
        Game.resourcesChange[2] = 0;
        Game.resourcesChange[3] = 0;

        // Only houses and winds are run here; a house's worker runs its workplace. The changes
        // were zeroed first, so they reflect this tick alone.
        for (int iE = 0; iE < Game.entities.size(); iE++) {
            Entity e = Game.entities.get(iE);
            if (e.id == ID.HOUSE || e.id == ID.WIND) {
                e.updateProduction(d);
            }
        }

        // Caps apply after production, and there is no lower bound.
        for (int i = 0; i < Game.resources.length; i++) { // cap resources
            if (Game.resources[i] > 200) {
                Game.resources[i] = 200;
            }
        }
    }

    private static int getNumberOfHouses() {
        int sum = 0;
        for (Entity e : Game.entities) {
            if (e.id == ID.HOUSE) {sum++;}
        }
        return sum;
    }
}
