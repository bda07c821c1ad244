import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_negexp_obj;
import eduni.simjava.Sim_port;

import vrml.external.Node;
import vrml.external.field.EventInSFInt32;

/**
 * Sends max jobs down the Wrouter chain with exponentially distributed gaps.
 */
class Farmer extends Sim_entity { // External entity class

  private Sim_port first;
  private Sim_negexp_obj delay;
  private int max;

  // VRML stuff
  private Applet2 app;        // A reference needed for accessing 3D stuff
  Node mynode;                     // The VRML node named after this entity
  EventInSFInt32 routing;                        // The EventIn for doing the animation

  public Farmer(String name, int jobs, double mean, int x, int y,Applet2 app1){
    super(name, "farmer", x, y);

    app=app1;

    first = new Sim_port("first", "port", 1, 10);
    add_port(first);

    // Seeded from the clock, so gaps differ from run to run.
    delay = new Sim_negexp_obj("", mean,(int) System.currentTimeMillis());
    max=jobs;


  }

  void connect3d()
  {
     this.mynode = app.getNode(this.get_name()); // The VRML node associated with this entity
	   this.routing = (EventInSFInt32) app.getEventIn(this.mynode, "set_isactive");
  }

  void update3d(int state)
  {
	 if (this.routing != null)
		 this.routing.setValue(state);
  }

  public void body() {
    connect3d();

		for (int i=0; i<max ; i++) {
    	sim_schedule(first, 0, 1);
    	if (app.show_msg) sim_trace(1, "S first W");
    	// The scene is active while waiting out the sampled gap, then idle for a further 0.1.
    	update3d(1);
    	double d = delay.sample();
    	// A non-positive sample is replaced with 0.01 so time always advances.
    	sim_hold(d > 0 ? d : 0.01);
    	update3d(0);
    	sim_hold(0.1);
    }
    sim_trace(1,"C Farmer done");

  }
}
