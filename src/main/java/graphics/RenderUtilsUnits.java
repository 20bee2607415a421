package graphics;

import game.Game;
import game.ID;
import game.TransportWork;
import game.Unit;
import game.Worker;

public class RenderUtilsUnits {
	
	public static void renderUnits(){
		for(Unit unit : Game.units){
			
			renderUnit(unit);
			
		}
	}
	
	public static void renderUnit(Unit unit){
		
		if(unit.id != ID.WORKER){
			// Unit positions are fractional tiles. The -16 puts the image's left edge half a tile
			// left of the unit.
			Renderer.entityImages[unit.id].drawBot((int)(unit.x * 32 - 16), (int)(unit.y * 32));
		}else{
			// A worker whose first job is transport uses the transport worker's image. Once the
			// resource is grabbed, it also carries that resource's icon.
			if(((Worker)unit).work.isEmpty() || !(((Worker)unit).work.get(0) instanceof TransportWork)){
				Renderer.entityImages[unit.id].drawBot((int)(unit.x * 32 - 16), (int)(unit.y * 32));
			}else{
				Renderer.entityImages[ID.TRANSPORT_WORKER].drawBot((int)(unit.x * 32 - 16), (int)(unit.y * 32));
				if(((TransportWork)((Worker)unit).work.get(0)).resourceGrabbed){
					Renderer.resourceImages[((TransportWork)((Worker)unit).work.get(0)).transportJob.resId].drawBot((int)(unit.x * 32 - 8), (int)(unit.y * 32 - 8));
				}
			}
		}
		
	}
	
}
