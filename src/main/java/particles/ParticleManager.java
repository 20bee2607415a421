/*
 * Keeps the live particles in a shared static list and one image per particle id; init loads
 * particle0.png and particle1.png, and each update steps every particle, then drops those that
 * report expiry.
 */
package particles;

import graphics.Image;

import java.util.ArrayList;

public class ParticleManager {
    public static final int NUMBER_OF_PARTICLES = 2;
    public static ArrayList<Particle> particles = new ArrayList<>();
    public static Image[] particleImages;

    public static void init() {
        particleImages = new Image[NUMBER_OF_PARTICLES];

        for (int i = 0; i < NUMBER_OF_PARTICLES; i++) {
            particleImages[i] = new Image("particles/particle" + i + ".png");
        }
    }

    public static void renderParticles() {
        for (Particle p : particles) {
            p.render();
        }
    }

    public static void updateParticles(float d) {
        // Expired particles are collected and removed after the loop so the list is not changed
        // while it is being indexed.
        ArrayList<Particle> toRemove = new ArrayList<>();
        for (int i = particles.size() - 1; i >= 0; i--) {
            if (particles.get(i).update(d)) {
                toRemove.add(particles.get(i));
            }
        }
        while (!toRemove.isEmpty()) {
            ParticleManager.particles.remove(toRemove.remove(0));
        }
    }
}
