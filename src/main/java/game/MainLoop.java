package game;

import graphics.Graphics;
import graphics.Renderer;

import input.Input;

import org.lwjgl.opengl.Display;

import sound.Sound;

import update.Updater;

/**
 * The main loop of the game - starts all the updates, renders and so on.
 *
 */
public class MainLoop {

	/**
	 * This is the highest level microcosm of the game and is very simple updating and rendering the whole
	 * state
	 */
	public static void start(){
		long lastFrame = System.currentTimeMillis();
		
		// Fits the whole map at 32 px per tile into mapHeight. For example 800 / 32 / 100 tiles =
		// 0.25.
		Graphics.zoom = (float)Graphics.mapHeight/32/Game.map.length;	//calculations to display full screen
		Graphics.movX = Display.getWidth() - Game.map.length*32*Graphics.zoom;
		Graphics.movY = Graphics.mapHeight - Game.map.length*32*Graphics.zoom;
		
		while (!Display.isCloseRequested()) {
			// lastFrame advances by exactly the measured diff, so no elapsed time is lost between
			// frames.
			long diff = System.currentTimeMillis() - lastFrame;	//meassuring time exaxtly per frame
			final float d = (float)diff / 1000;
			lastFrame += diff;
			
			/*INPUT*/
			Input.input(d);
			
			/*UPDATE*/
			Updater.update(d);
			
			/*RENDER*/
			Renderer.render();
			
			Display.update();		//Updates the content of the display with the	content of the back buffer.
			// d is wall time, so the cap changes frame count but not simulation speed.
			Display.sync(Graphics.FRAMES_PER_SECOND);		//Limits the screen updates per Second -> BE CAREFUL! This limits the game look and feel
		}
		
		Graphics.close();
		Sound.close();
	}
}
