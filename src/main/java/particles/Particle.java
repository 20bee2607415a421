/*
 * Holds one particle's motion, rotation, scale and lifetime; update advances them by a time step
 * and reports expiry, and render draws the image at ParticleManager.particleImages[id], so
 * ParticleManager.init must run before render.
 */
package particles;

import graphics.shaderEngine;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.util.vector.Vector2f;

public class Particle {

    public int id;
    public Vector2f pos;
    public Vector2f mov;
    public Vector2f acc;
    public float rot;
    public float rotAcc;
    public float scale;
    public float scaleAcc;
    public float lifeTime;
    public float remainingLifeTime;
    float alpha;

    public Particle(int id, Vector2f pos, Vector2f mov, Vector2f acc, float rot, float rotAcc, float scale, float scaleAcc, float lifeTime, float alpha) {
        this.id = id;
        this.pos = pos;
        this.mov = mov;
        this.acc = acc;
        this.rot = rot;
        this.rotAcc = rotAcc;
        this.scale = scale;
        this.scaleAcc = scaleAcc;
        this.lifeTime = lifeTime;
        remainingLifeTime = lifeTime;
        this.alpha = alpha;
    }

    public void render() {
        GL20.glUseProgram(shaderEngine.standard);
        // Opacity falls linearly with remaining life, e.g. lifeTime 2, remainingLifeTime 0.5 and
        // alpha 0.8 give 0.2.
        GL11.glColor4f(1, 1, 1, remainingLifeTime / lifeTime * alpha);
        ParticleManager.particleImages[id]
                .drawMidRotScale((int) (pos.x * 32), (int) (pos.y * 32), rot, scale, scale);
    }

    public boolean update(float d) {
        pos.x += mov.x * d;
        pos.y += mov.y * d;

        mov.x += acc.x * d;
        mov.y += acc.y * d;

        rot += rotAcc * d;

        // Scale changes geometrically: scaleAcc 0.5 over d = 2 quarters it.
        scale *= Math.pow(scaleAcc, d);

        remainingLifeTime -= d;
        // Only strictly below zero counts, so a particle at exactly 0 lives one more tick.
        if (remainingLifeTime < 0) {return true;}

        return false;
    }
}
