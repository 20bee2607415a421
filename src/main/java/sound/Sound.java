/*
 * Loads the music and one spawn sound per building index from classpath WAV resources at init,
 * then starts the music looping; close shuts OpenAL down.
 */
package sound;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.lwjgl.openal.AL;
import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;

public class Sound {

    public static Audio music;
    public static Audio[] spawnSounds;
    public static final int NUMBER_OF_BUILDINGS = 7;

    public static void init() {

        // Allocated before loading, so the array exists even when loading fails.
        spawnSounds = new Audio[NUMBER_OF_BUILDINGS];
        try {
            // On an IOException loading stops, and any sounds not yet loaded stay null and are
            // never played.
            music = AudioLoader.getAudio("WAV", new BufferedInputStream(
                    Sound.class.getResourceAsStream("/sounds/music.wav")));

            for (int i = 0; i < NUMBER_OF_BUILDINGS; i++) {
                spawnSounds[i] = AudioLoader.getAudio("WAV", new BufferedInputStream(
                        Sound.class.getResourceAsStream("/sounds/spawn" + i + ".wav")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Plays at pitch 1 and gain 1, looping, and only if loading got as far as the music.
        if (music != null) music.playAsMusic(1, 1, true);
    }

    public static void close() {
        AL.destroy();
    }
}
