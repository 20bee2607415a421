/*
 * A request, issued by an entity, to move value units of one resource from src to dest. completed
 * drops the request from the issuer's list if the issuer still exists.
 */
package game;

public class TransportJob {
	public Entity src, dest;
	public int resId;
	public float value;
	public Entity issuedBy;
	public Worker worker;
	
	public TransportJob(Entity src, Entity dest, int resId, float value, Entity issuedBy){
		this.src=src;
		this.dest=dest;
		this.resId=resId;
		this.value=value;
		this.issuedBy=issuedBy;
	}
	
	public void getJob(Worker worker){
		this.worker=worker;
	}
	
	public void completed(){
		if(Game.entities.contains(issuedBy)){
		issuedBy.transportJobs.remove(this);	
		}
	}
}
