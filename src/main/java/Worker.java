import eduni.simanim.Anim_param;
import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_event;
import eduni.simjava.Sim_normal_obj;
import eduni.simjava.Sim_port;

import vrml.external.Node;
import vrml.external.field.EventInSFInt32;

/**
 * Processes one job at a time and then signals both its result and its availability.
 */
class Worker extends Sim_entity {

  private Sim_port in;
  private Sim_port out;
  private int state;

  private Sim_normal_obj delay;

  // Constants to indicate state
  private  static final  int IDLE = 0;
  private  static final  int BUSY = 1;

  // VRML Connections
  private Applet2 app;
  Node mynode;                     // The VRML node named after this entity
  EventInSFInt32 numbeads;                        // The eventIn

  // Create new object
  public Worker(String name, double d, int x, int y, Applet2 app1){
    super(name, "worker", x, y);

    app=app1;

    // Ports
    in = new Sim_port("in", "port", 2, 10);
    add_port(in);
    out = new Sim_port("out", "port", 3, 10);
    add_port(out);

    // Worker is idle at the start
    state = IDLE;
    add_param(new Anim_param("State", 1, "idle"));

    // Standard deviation is a tenth of the mean; a mean of 1.0 gives 0.1.
    delay= new Sim_normal_obj("",d,d/10,(int) System.currentTimeMillis());

  }

  void connect3d() {
     this.mynode = app.getNode(this.get_name()); // It's a VRML Node
	   this.numbeads = (EventInSFInt32) app.getEventIn(this.mynode, "set_numbeads");
  }

  void update3d(int r) {
	  if (this.numbeads != null)	   this.numbeads.setValue(r);
  }

  // Establish processes to be started at the beginning of the simulation
  public void body() {
    Sim_event e = new Sim_event();
    connect3d();

    dump_state();

    while(true){
      // Wait for (new) job
      sim_wait(e);

      // Delay to represent regurgitation of data
  		sim_hold(0.01);

      // Delay to represent actual work
      state = BUSY;
      dump_state();
      double d = delay.sample();
      // The normal draw can be negative; such samples become 0.05 so the hold stays positive.
      sim_hold(d > 0 ? d: 0.05);
      state = IDLE;
      dump_state();

      // Delay intended as time to regurgitate results
  		sim_hold(0.05);

      // Send result to Rrouter
      sim_schedule(out, 0.0, IDLE);
      if (app.show_msg) sim_trace(1,"S out R");

      // Send resource notification back to the Wrouter
      sim_schedule(in, 0.0, IDLE);
      if (app.show_msg) sim_trace(1,"S in F");

    }
  }

  /**
   * Traces the state and mirrors it in the scene: 0 for idle, 1 for busy.
   */
  public void dump_state(){
    if (state == IDLE) {sim_trace(1, "P idle"); update3d(0);}
    if (state == BUSY) {sim_trace(1, "P busy"); update3d(1);}
  }
}
