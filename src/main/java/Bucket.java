import eduni.simanim.Anim_param;
import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_event;
import eduni.simjava.Sim_port;

import vrml.external.Node;
import vrml.external.field.EventInSFVec3f;

/**
 * Counts received jobs and shows the count as a gauge in the VRML scene.
 */
class Bucket extends Sim_entity { // Bucket entity

  int count;                       // number of jobs received

  Sim_port in;                     // Port for receiving jobs
  // VRML stuff
  private Applet2 app;        // A reference needed for accessing 3D stuff
  Node mynode;                     // The VRML node named after this entity
  EventInSFVec3f fullness;                  // The gauge scale eventIn of the node

  public Bucket(String name, int x, int y, int port, Applet2 app1) {
     super(name, "bucket", x, y);

     app=app1;

     count = 0;
     in = new Sim_port("in", "port", port, 10);
     add_port(in);
     add_param(new Anim_param("Count", 4, "0", -10, -5));
  }

  void connect3d()
  {
      this.mynode = app.getNode(this.get_name()); // The VRML node associated with this entity
	   this.fullness = (EventInSFVec3f) app.getEventIn(this.mynode, "set_gaugescale");
  }

  void update3d(double f)
  {
       float val[]=new float[3];

		   val[0]=1;
		   // Floors the scale at 0.01 so the gauge never shrinks to zero height.
		   if (f<0.01) {f=0.01;}
		   val[1]=(float) f;
		   
		   
		   val[2]=1;
	 
		   // Null when the browser or node lookup failed; the simulation then runs without 3D
		   // updates.
		   if (this.fullness != null)
		 	   this.fullness.setValue(val);
  }


  public void body() {

    Sim_event e = new Sim_event();
    connect3d();

    while(true){
      // Wait for incoming job
      sim_wait(e);

      // Delay to present job received
      sim_hold(0.05);

      count++;
      sim_trace(1,("P " + count));
      // Full gauge height comes at 20 jobs; 5 jobs give a scale of 0.25.
      update3d((double)count/20);

    }

  }
}
