/*
 * Reads the farm-simulation settings from an AWT input panel, connects to the VRML browser and
 * builds a simjava network of one Farmer, a Wrouter, Worker and Rrouter per worker, and two
 * Buckets. anim_init builds the panel; anim_layout reads it, calls initBrowser, then adds the
 * entities and links their ports. Each entity later asks getNode and getEventIn for its own VRML
 * hooks. Once the error flag is true, both return null and the entities skip their 3D updates. The
 * static show_msg flag, taken from the checkbox, decides whether entities trace each message they
 * send.
 */
import eduni.simanim.Anim_applet;
import eduni.simjava.Sim_system;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.field.EventIn;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.external.field.EventOutSFTime;

public class Applet2 extends Anim_applet implements EventOutObserver{

	Browser browser;            // The browser 
	/**
	 * Starts true, so getNode and getEventIn return null until initBrowser has obtained the
	 * browser.
	 */
	boolean error = true;       // Error flag
	Node  clock;                // External node
	EventOutSFTime vrmlTime;

    Panel inputs;

    Label msgLabel;
    Label sinkLabel;
    Label srcLabel;
    Label numWorkLabel;
    Label showMsgLabel;

    TextField msgField;
    TextField sinkField;
    TextField srcField;
    Choice numWorkChoice;

    Checkbox showMsgBox;


	  public void callback(EventOut value, double timeStamp, Object clientData) {
		   // clientData is the Integer 1 passed to advise in initBrowser; any other type would
		   // fail this cast.
		   int count = ((Integer) clientData).intValue();
  
		   if (count == 1) 
		   {
			   System.out.println("Observed an eventOut");
		   }
	  }

	  // ------------------------------------------------------------
	  void pause(int time) {

		   try {
		  		// sleep is static, so it pauses whichever thread called pause.
		  		Thread.currentThread().sleep(time);
		   } catch (InterruptedException e) { System.out.println("Rudely interrupted"); }
	  }

	  // ------------------------------------------------------------
	  public void initBrowser() {
		   System.out.println("About to connect to browser.");
		   pause(1000);
  
		   // get the browser object from the applet
         if ( (this.browser = Browser.getBrowser(this)) == null) {
        		System.out.println("Didn't get the browser: ");
            error = true;
            return;
         } 
  
		   System.out.println("Got the browser: ");
		   error = false;


		   // Look up the clock node and its time eventOut
		   try {
  			   // If the Clock node or its time eventOut is missing, error becomes true even though
  			   // the browser was found, which blocks every later node lookup.
  			   clock = browser.getNode("Clock");
  			   vrmlTime = (EventOutSFTime) clock.getEventOut("time");
  			   vrmlTime.advise(this, Integer.valueOf(1));
			 } catch (InvalidNodeException e) { 
			   System.out.println("Failed to get node:" + e);
			   error = true;
			 } catch (InvalidEventOutException e) {
	       System.out.println("Failed to get EventOut:" + e);
	       error = true;
      }
	    }

    // ------------------------------------------------------------
    public Node getNode(String name) {

        Node node = null;

        if (this.error == false) {
            try {
                node = browser.getNode(name);
            } catch (InvalidNodeException e ) {
                System.out.println("Failed to get node:" + e);
                // A single failed lookup sets error, so every later getNode and getEventIn call
                // returns null for all entities.
                error = true;
            }
        }
	      return node;
    } 

    // ------------------------------------------------------------
	 public EventIn getEventIn(Node node, String name) {

        EventIn eventIn = null;

        if ((error == false) && (node != null)) {
            try {
                eventIn = node.getEventIn(name);
            } catch (Exception e) {
                System.out.println("Couldn't get event " +
                                   name + ":" +  e);
            }
        }

        return eventIn;
	}

  /**
   * Static so that entities can read it through app.show_msg; anim_layout overwrites it with the
   * checkbox state.
   */
  public static boolean show_msg = true;

//-------------------------------------------------------------------------
// Defining the simulation's input panel
//-------------------------------------------------------------------------
	  public void anim_init()
	  {

       	// Add input components
		   inputs = new Panel();
		   // Zero rows with two columns lets the grid grow, pairing each label with its field row
		   // by row.
		   inputs.setLayout(new GridLayout(0, 2));

  		 msgLabel = new Label("Number of jobs:", Label.RIGHT);
  		 inputs.add(msgLabel);
  		 msgField = new TextField("5", 3);
  		 inputs.add(msgField);

       showMsgLabel = new Label("Show messages:", Label.RIGHT);	 		
       inputs.add(showMsgLabel);  			
       showMsgBox = new Checkbox();	
       // Unchecked by default, so show_msg becomes false unless the user ticks it.
       showMsgBox.setState(false);		
       inputs.add(showMsgBox);

     	 srcLabel = new Label("Farmer delay between jobs (mean):", Label.RIGHT);
  		 inputs.add(srcLabel);
  		 srcField = new TextField("0.4", 5);
  		 inputs.add(srcField);

		   sinkLabel = new Label("Worker processing delay (mean):", Label.RIGHT);
  		 inputs.add(sinkLabel);
  		 sinkField = new TextField("1.0", 5);
  		 inputs.add(sinkField);
 		
		   add ("North", inputs);		
    }

    // ------------------------------------------------------------
    public void anim_layout()
    {


      System.out.println("Laying out simulation");
      // Runs before any entity is added, so the error flag is settled before entities ask for
      // their nodes.
      initBrowser();

     		// Get user input
        int numJobs = Integer.parseInt( msgField.getText() );
        int numWorkers = 3;
        double srcDelay = ((Double.valueOf(srcField.getText())).doubleValue());
        double sinkDelay = ((Double.valueOf(sinkField.getText())).doubleValue());

  			show_msg = showMsgBox.getState();

          // Create network      
          // Farmer
          Sim_system.add( new Farmer("Farmer", numJobs, srcDelay,20,20,this) );

          // Buckets
          Sim_system.add( new Bucket("Bucket_1", 90 + numWorkers*70,20,0,this) );
          Sim_system.add( new Bucket("Bucket_2", 20,160,1,this) );

          // For i = 1..3 the columns sit at x = 90, 160, 230, with Wrouters at y 20, Workers at y
          // 90 and Rrouters at y 160.
          for (int i=1; i<=numWorkers; i++) {
            // Wrouters
            Sim_system.add( new Wrouter("Wrouter_"+i, 20 + i*70,20,this) );
            // Workers
            Sim_system.add( new Worker("Worker_"+i, sinkDelay, 20 + i*70,90,this) );
            // Rrouter
            Sim_system.add( new Rrouter("Rrouter_"+i, 20 + i*70,160,this) );         
          }

          // Links
          Sim_system.link_ports( "Farmer", "first", "Wrouter_1", "in" );
          // Jobs pass Farmer → Wrouter_1 → Wrouter_2 → Wrouter_3, and any job no Wrouter keeps
          // ends in Bucket_1.
          Sim_system.link_ports( "Wrouter_"+numWorkers, "next", "Bucket_1", "in" );
          Sim_system.link_ports( "Rrouter_1", "out", "Bucket_2", "in" );

          for (int i=1; i<=numWorkers; i++) {
            if (i!=numWorkers){
              Sim_system.link_ports( "Wrouter_"+i, "next", "Wrouter_"+(i+1), "in" );
            }

            // Workers also send a tag-0 notice back over this link, which returns the Wrouter to
            // COLLECT.
            Sim_system.link_ports( "Wrouter_"+i, "worker", "Worker_"+i, "in" );

            Sim_system.link_ports( "Worker_"+i, "out", "Rrouter_"+i, "in1" );

            if (i!=1){
              // Results travel leftward, Rrouter_3 → Rrouter_2 → Rrouter_1, and Rrouter_1 delivers
              // them to Bucket_2.
              Sim_system.link_ports( "Rrouter_"+i, "out", "Rrouter_"+(i-1), "in2" );
            }
          }
   }
}
