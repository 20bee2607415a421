/*
 * Draws one frame per call, and loadTextures must run first because every image field is null
 * until it does. On the start screen (gamestate 0) only the start image is drawn. Otherwise the
 * terrain, entities, units and particles are drawn under a pan and zoom transform. The GUI is then
 * drawn in plain screen space, and the end screen goes over everything when resources[2] falls to
 * 1 or below.
 */
package graphics;

import static game.Game.gamestate;
import static game.Game.resources;
import static graphics.Graphics.movX;
import static graphics.Graphics.movY;
import static graphics.Graphics.zoom;
import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL20.*;

import game.Game;

import org.lwjgl.opengl.Display;

import particles.ParticleManager;

public class Renderer {
	
	public static Image[] biomeImages, entityImages;
	public static Image mineWheel, windRotor;
	public static Image[] resourceImages;
	public static Image trashBin,treeIcon, airPollutionBar;
	public static Image musicIcon, soundIcon, crossIcon;
	public static Image startGame, endGameScreen;

	public static void render(){
		glClearColor(0,0,0,1);
		glClear(GL_COLOR_BUFFER_BIT);
		
		glColor4f(1, 1, 1, 1);
		glUseProgram(shaderEngine.standard);
		
		if(gamestate == 0){
			// Each axis is scaled by window size over image size, so the picture is stretched to
			// fill the window. For example, a 1280-wide window and a 640-wide image give a factor
			// of 2.
			startGame.drawMidScale((int) (Display.getWidth()/2f), (int) (Display.getHeight()/2f), (float) Display.getWidth()/startGame.getWidth(), (float) Display.getHeight()/startGame.getHeight());
			return;
		}
		
		// The matrix is reset, translated by the pan offset, then scaled by zoom. A world point is
		// therefore multiplied by zoom before it is shifted, the same mapping Input uses to turn
		// the mouse position into a field.
		glLoadIdentity();
		glTranslatef(movX, movY, 0);
		glScalef(zoom, zoom, 1);
		
		
		// The call order is the draw order, so each later layer paints over the earlier ones.
		RenderUtilsTerrain.renderTerrain();
		
		RenderUtilsEntities.renderEntities();
		
		RenderUtilsUnits.renderUnits();
		
		ParticleManager.renderParticles();
		
		
		
		
		
		// The transform is reset so the GUI is placed in screen pixels, unaffected by pan or zoom.
		glLoadIdentity();
		
		RenderUtilsGUI.renderGUI();
		
		// This is drawn after the GUI so it covers the whole frame.
		if(resources[2] <= 1){
			glColor4f(1,1,1,1);
			endGameScreen.drawMidScale((int) (Display.getWidth()/2f), (int) (Display.getHeight()/2f), (float) Display.getWidth()/endGameScreen.getWidth(), (float) Display.getHeight()/endGameScreen.getHeight());
		}
	}
	
	/**
	 * The array lengths come from Game constants, and each file is found by its index, so those
	 * counts must match the numbered image files present.
	 */
	public static void loadTextures(){
		biomeImages = new Image[Game.NUMBER_OF_BIOMES];
		for(int i = 0; i < biomeImages.length; i++){
			biomeImages[i] = new Image("biomes/biome" + i + ".png");
		}
		
		entityImages = new Image[Game.NUMBER_OF_ENTITYS];
		for(int i = 0; i < entityImages.length; i++){
			entityImages[i] = new Image("entities/entity" + i + ".png");
		}
		mineWheel = new Image("entities/mineWheel.png");
		windRotor = new Image("entities/windRotor.png");
		
		resourceImages = new Image[Game.NUMBER_OF_RESOURCES];
		for(int i = 0; i < resourceImages.length; i++){
			resourceImages[i] = new Image("resources/res" + i + ".png");
		}
		trashBin = new Image("trashBin.png");
		treeIcon = new Image("treeIcon.png");
		airPollutionBar = new Image("airPollutionBar.png");
		musicIcon = new Image("MusicIcon.png");
		soundIcon = new Image("SoundIcon.png");
		crossIcon = new Image("CrossIcon.png");
		startGame = new Image("startGame.png");
		endGameScreen = new Image("endGameScreen.png");
	}
	
}
