import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_event;
import eduni.simjava.Sim_port;

import vrml.external.Node;
import vrml.external.field.EventInSFInt32;

/**
 * Merges results from its worker (in1) and from routers to its right (in2) and passes them left on
 * out.
 */
class Rrouter extends Sim_entity {

  private Sim_port out;
  private Sim_port in1;
  private Sim_port in2;

  private Applet2 app;
  Node mynode;                     // The VRML node named after this entity
  EventInSFInt32 routing;                        // The eventIn of the node
  

  // Create new object
  public Rrouter(String name,int x, int y, Applet2 app1){
    super(name, "rrouter", x, y);

    app=app1;

    out = new Sim_port("out", "port", 0, 10);
    add_port(out);

    in1 = new Sim_port("in1", "port", 2, 10);
    add_port(in1);

    in2 = new Sim_port("in2", "port", 1, 10);
    add_port(in2);

  }

  void connect3d() {
     this.mynode = app.getNode(this.get_name()); // The VRML node associated with this entity
	   this.routing = (EventInSFInt32) app.getEventIn(this.mynode, "set_routing");	   
  }

  void update3d(int r) {

	 if (this.routing != null) this.routing.setValue(r);
  }

  // Establishing process to be started at beginning of simulation
  public void body() {
    Sim_event e = new Sim_event();
    connect3d();

    while(true){

      // The scene shows idle while waiting and routing while holding a job.
      update3d(0);

      // Wait for completed job
      sim_get_next(e);
      update3d(1);

      // Delay, to represent routing
      sim_hold(0.3);
      // Send job on towards the Bucket
      sim_schedule(out, 0.0, 1);
      if (app.show_msg) sim_trace(1,"S out R");

    }
  }
}
