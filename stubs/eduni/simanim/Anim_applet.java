// Replacement for the animation package eduni.simanim: an applet with the subclass's inputs at
// the top, a view of the network and a Run button that runs and animates the simulation.
package eduni.simanim;

import eduni.simjava.Sim_entity;
import eduni.simjava.Sim_system;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;

public abstract class Anim_applet extends Applet {

  private final Button run = new Button("Run");
  private final Canvas view = new Canvas() {
    public void paint(Graphics g) {
      g.setFont(new Font("SansSerif", Font.PLAIN, 10));
      for (Sim_entity e : Sim_system.get_entities()) e.draw(g);
    }
  };

  public abstract void anim_init();

  public abstract void anim_layout();

  public void init() {
    setLayout(new BorderLayout());
    anim_init();
    add("Center", view);
    add("South", run);
    run.addActionListener(a -> {
      run.setEnabled(false);
      new Thread(this::run_anim).start();
    });
  }

  // Runs with the current inputs, about half a second of wall time a unit of simulated time
  void run_anim() {
    try {
      Sim_system.initialise();
      anim_layout();
      Sim_system.step = d -> {
        view.repaint();
        try {
          Thread.sleep((long) (d * 500));
        } catch (InterruptedException e) {}
      };
      Sim_system.run();
    } finally {
      Sim_system.step = null;
      view.repaint();
      run.setEnabled(true);
    }
  }
}
