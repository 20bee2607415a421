/*
 * Handles input once per frame. On the start screen, any click or key press only advances
 * gamestate. Otherwise it turns the mouse position into a map field, applies wheel zoom and edge
 * scrolling, and clamps the pan so the map covers the view. It then drains the keyboard and mouse
 * event queues to switch between building, delete and tree-plant modes, which are kept mutually
 * exclusive. It also toggles sound and music, and builds or plants trees. All of this works
 * through static fields shared with Game and Graphics.
 */
package input;

import static game.EnvSystem.trees;
import static game.Game.buildingMode;
import static game.Game.deleteMode;
import static game.Game.entities;
import static game.Game.findWorkplaces;
import static game.Game.gamestate;
import static game.Game.map;
import static game.Game.music;
import static game.Game.resources;
import static game.Game.sound;
import static game.Game.treePlantMode;
import static game.Game.TREE_COST;
import static game.MathUtil.getEntity;
import static graphics.Graphics.cursor;
import static graphics.Graphics.mapHeight;
import static graphics.Graphics.movX;
import static graphics.Graphics.movY;
import static graphics.Graphics.noCursor;
import static graphics.Graphics.zoom;

import game.BuildingData;
import game.Entity;
import game.ID;
import game.MathUtil;

import java.awt.Rectangle;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import sound.Sound;

import update.Updater;

//this class creates the real input processing
public class Input {

	public static void input(float delta){
		if(gamestate == 0){
			if(Mouse.isButtonDown(0) || Mouse.isButtonDown(1) || Keyboard.next()){
				gamestate = 1;
			}
			return;
		}
		// The pan is subtracted, the result is divided by 32 pixels per field and by zoom, and Y
		// is flipped because the mouse counts from the bottom. For example, mouse x 400, movX -240
		// and zoom 0.5 give 640/32/0.5 = 40, so the mouse is over field 40.
		float x =  (Mouse.getX()-movX)/32.0F/zoom;
		float y = (Display.getHeight()-Mouse.getY() - movY)/32.0F/zoom;
		int fieldX = (int) x;
		int fieldY = (int) y;
		
		float mouseWheel = Mouse.getDWheel();
		if(mouseWheel != 0){
			// Each 120-unit wheel notch multiplies zoom by 1.2. The float division also handles
			// partial steps. Zoom is capped at 1 and kept high enough that the map still fills
			// mapHeight: with mapHeight 600 and 100 fields, the minimum is 600/32/100 = 0.1875.
			zoom *= Math.pow(1.2f, mouseWheel/120);
			if(zoom > 1){
				zoom = 1;
			}
			if(zoom *32.0F * map.length < mapHeight){
				zoom = mapHeight / 32.0F / map.length;
			}
			// x and y were computed before zoom changed, so the field under the cursor stays put.
			adaptMovementToZoom(x,y);
		}
		
		if(Mouse.getX() < 5){
			movX += 500 * delta;
		}
		if(Mouse.getX() > Display.getWidth()-5){
			movX -= 500 * delta;
		}
		if(Mouse.getY() < 5){
			movY -= 500 * delta;
		}
		if(Mouse.getY() > Display.getHeight()-5){
			movY += 500 * delta;
		}
		
		// The pan may not go positive, which would open a gap at the top or left, nor fall so low
		// that a gap opens at the right or bottom. map.length is used for both width and height.
		if(movX > 0){
			movX = 0;
		}
		if(movY > 0){
			movY = 0;
		}
		
		if(movX + map.length * 32.0F * zoom < Display.getWidth()){
			movX = Display.getWidth() - map.length * 32.0F * zoom;
		}
		if(movY + map.length * 32.0F * zoom < mapHeight){
			movY = mapHeight - map.length * 32.0F * zoom;
		}
		// movX can only be positive here if the map is narrower than the window, and then the map
		// is centred horizontally.
		if(movX > 0){
			movX = (Display.getWidth() - map.length * 32.0F * zoom)*.5f;
		}
		
		if(Keyboard.isKeyDown(Keyboard.KEY_R)){
			Updater.update(delta * 5);
		}
		
		// ESC cancels every mode and restores the normal cursor.
		while(Keyboard.next()){
			if(Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE){
				buildingMode = null;
				deleteMode = false;
				treePlantMode = false;
				try {
					Mouse.setNativeCursor(cursor);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		while(Mouse.next()){
			// The trash button is the 80-pixel square in the top-left corner, with Y flipped to
			// screen-down. Turning it on clears the other modes.
			if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && Mouse.getEventX() < 80 && Display.getHeight() - Mouse.getEventY() < 80){
				deleteMode = !deleteMode;
				if(deleteMode){
					try {
						Mouse.setNativeCursor(cursor);
					} catch (Exception e) {
						e.printStackTrace();
					}
					buildingMode = null;
					treePlantMode = false;
				}
			}else if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && Mouse.getEventX() < 180 && Mouse.getEventX() > 100 && Display.getHeight() - Mouse.getEventY() < 80){
				treePlantMode = !treePlantMode;
				if(treePlantMode){
					try {
						Mouse.setNativeCursor(cursor);
					} catch (Exception e) {
						e.printStackTrace();
					}
					buildingMode = null;
					deleteMode = false;
				}
			}else if(Display.getHeight() - Mouse.getEventY() > mapHeight){
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && Mouse.getEventX() < 1015){
					// Clicks below the map select a building from 145-pixel slots. The 1015 limit
					// keeps the index at 0 to 6.
					int buildingType = Mouse.getEventX() / 145;
					buildingMode = new Entity(ID.fromBID(buildingType), 0, 0, BuildingData.sizes[buildingType][0], BuildingData.sizes[buildingType][1]);
					try {
						Mouse.setNativeCursor(noCursor);
					} catch (Exception e) {
						e.printStackTrace();
					}
					deleteMode = false;
					treePlantMode = false;
				}
				
				// These are the 16-pixel sound and music icons. Music is only started or stopped
				// if a track has been loaded.
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && new Rectangle(Display.getWidth()-300, Display.getHeight() - 39, 16, 16).intersects(Mouse.getEventX(), Display.getHeight() - Mouse.getEventY(), 1.0, 1.0)){
					sound = !sound;
				}
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && new Rectangle(Display.getWidth()-280, Display.getHeight() - 39, 16, 16).intersects(Mouse.getEventX(), Display.getHeight() - Mouse.getEventY(), 1.0, 1.0)){
					music = !music;
					if(Sound.music != null && music){
						Sound.music.playAsMusic(1, 1, true);
					}else if(Sound.music != null){
						Sound.music.stop();
					}
				}
				
			}else{
				// Event handlers use fieldX and fieldY from the current mouse position, not from
				// each event's own coordinates.
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && buildingMode != null){
					//build
					MathUtil.build();
				}
				// A right click on the map cancels every mode.
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 1){
					if(buildingMode != null){
						buildingMode = null;
						try {
							Mouse.setNativeCursor(cursor);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					deleteMode = false;
					treePlantMode = false;
				}
				if(Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && treePlantMode){
					Entity entity = getEntity(fieldX, fieldY);
					// A tree costs TREE_COST of resources[3]. It is stored in both entities and the trees
					// grid, which deletion keeps in sync.
					if(entity == null && resources[3] > TREE_COST){
						resources[3] -= TREE_COST;
						entities.add(new Entity(ID.TREE, fieldX, fieldY, 1, 1));
						trees[fieldX][fieldY] = entities.get(entities.size()-1);
					}
				}
			}
		}
		
		// This checks the held button rather than an event, so dragging deletes continuously. The
		// trash button's own area is left out, so the click that turns delete mode on deletes
		// nothing.
		if(Mouse.isButtonDown(0) && deleteMode && !(Mouse.getX() < 80 && Display.getHeight() - Mouse.getY() < 80)){
			Entity entity = getEntity(fieldX, fieldY);
			if(entity != null){
				// The entity is taken off the list before its workers are released.
				entities.remove(entity);
				entity.releaseStoredWorkers();
				//trees are also kept in the tree grid
				if(entity.id == ID.TREE){
					trees[entity.x][entity.y] = null;
				}
				//in case a workplace gets deleted
				findWorkplaces();
			}
		}
		
		
		
		// Ctrl+Q ends the process at once, without any shutdown step.
		if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) && Keyboard.isKeyDown(Keyboard.KEY_Q)){
			System.exit(0);
		}
		
		// The building preview follows the field under the cursor.
		if(buildingMode != null){
			buildingMode.x = fieldX;
			buildingMode.y = fieldY;
		}
	}
	
	//keeps the given world position under the mouse while zooming
	public static void adaptMovementToZoom(float worldX, float worldY){
		// This solves worldX*32*zoom + movX = mouseX for movX. For example, world 40 at zoom 0.5
		// with the mouse at 400 gives movX = -(640 - 400) = -240.
		movX = -(worldX*32.0F*zoom - Mouse.getX());
		movY = -(worldY*32.0F*zoom - (Display.getHeight()-Mouse.getY()));
	}
}
