import eduni.simanim.Anim_param;
import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_event;
import eduni.simjava.Sim_port;

import vrml.external.Node;
import vrml.external.field.EventInSFInt32;

/**
 * Gives a job to its worker when that worker is free, otherwise passes it to the next Wrouter.
 */
class Wrouter extends Sim_entity {

  private Sim_port worker;
  private Sim_port next;
  private Sim_port in;
  private int state;

  // Constants to indicate state
  private  static final  int FORWARD = 0;
  private  static final  int COLLECT = 1;

  private Applet2 app;
  Node mynode;                     // The VRML node named after this entity
  EventInSFInt32 wrouting;                        // The eventIn of the node

  // Create new object
  public Wrouter(String name, int x, int y, Applet2 app1){
    super(name, "wrouter", x, y);

    app=app1;

    // Initialise Ports
    worker = new Sim_port("worker", "port", 3, 10);
    add_port(worker);
    next = new Sim_port("next", "port", 1, 10);
    add_port(next);
    in = new Sim_port("in", "port", 0, 10);
    add_port(in);

    // Router collects at the start
    state = COLLECT;
    add_param(new Anim_param("State", 1, "collect"));

  }

  void connect3d() {
     this.mynode = app.getNode(this.get_name()); // It's a VRML Node
	   this.wrouting = (EventInSFInt32) app.getEventIn(this.mynode, "set_routing");
  }

  void update3d(int r) {
	 if (this.wrouting != null) this.wrouting.setValue(r);
  }


  // Establishing process to be started at beginning of simulation
  public void body() {

    Sim_event e = new Sim_event();
    connect3d();

    while(true){
      // Wait for incoming bead
      sim_get_next(e);

      // Delay, to represent routing
      sim_hold(0.01);

       // Tag 1 is a job; any other tag, as sent by the worker when done, is taken as a free-worker
       // notice.
       if (e.get_tag() == 1) { // beads
        if (state == COLLECT) { // Beads on the way in
          // Forward to whichever worker is looking for beads
          sim_schedule(worker, 0.0, 1);
          if (app.show_msg) sim_trace(1,"S worker W");

          // Now in FORWARD state
          state = FORWARD;
          dump_state();
        } else { // Beads on the way out
          // Forward to the next Wrouter
          sim_schedule(next, 0.0, 1);
          if (app.show_msg) sim_trace(1,"S next W");
  	    }
	   } else { // resource
 	     // Go into COLLECT state
         state = COLLECT;
         dump_state();
                            }
      }
    }

    public void dump_state(){
      // The scene gets 0 for forwarding and 1 for collecting.
      if (state==FORWARD) {sim_trace(1, "P forward"); update3d(0);}
      if (state==COLLECT) {sim_trace(1, "P collect"); update3d(1);}
    }
}
