// Replacement for the discrete-event simulation library eduni.simjava: an entity whose body() is
// its process.
package eduni.simjava;

import eduni.simanim.Anim_param;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

public abstract class Sim_entity {

  private final String name;
  final int x, y;                                      // Where the animation draws it
  final List<Sim_port> ports = new ArrayList<>();
  final List<Anim_param> params = new ArrayList<>();
  final LinkedList<Sim_event> arrived = new LinkedList<>();  // Events not yet taken, oldest first
  final Semaphore go = new Semaphore(0);
  boolean waiting, done, ended;

  public Sim_entity(String name, String image, int x, int y) {
    this.name = name;
    this.x = x;
    this.y = y;
  }

  public abstract void body();

  public String get_name() { return name; }

  public void add_port(Sim_port port) {
    port.entity = this;
    ports.add(port);
  }

  Sim_port get_port(String port) {
    for (Sim_port p : ports) if (p.name.equals(port)) return p;
    throw new IllegalArgumentException("No port " + port + " on " + name);
  }

  public void add_param(Anim_param param) { params.add(param); }

  void start() {
    Thread t = new Thread(() -> {
      go.acquireUninterruptibly();
      try {
        body();
      } catch (Sim_system.Stop s) {
      } catch (Throwable e) {
        e.printStackTrace();
      } finally {
        done = true;
        Sim_system.turn.release();
      }
    }, name);
    t.setDaemon(true);
    t.start();
  }

  // Hands the turn back and waits to be resumed
  private void pause() {
    Sim_system.turn.release();
    go.acquireUninterruptibly();
    if (ended) throw new Sim_system.Stop();
  }

  public void sim_hold(double delay) {
    Sim_system.schedule(this, delay, 0, true);
    pause();
  }

  public void sim_schedule(Sim_port port, double delay, int tag) {
    Sim_system.schedule(port.link.entity, delay, tag, false);
  }

  public void sim_wait(Sim_event ev) {
    while (arrived.isEmpty()) {
      waiting = true;
      pause();
      waiting = false;
    }
    Sim_event got = arrived.remove();
    ev.tag = got.tag;
  }

  public void sim_get_next(Sim_event ev) { sim_wait(ev); }

  // "P v1 v2 ..." sets the parameters, in the order they were added
  public void sim_trace(int level, String msg) {
    System.out.println(String.format("%.2f %s: %s", Sim_system.clock, name, msg));
    if (msg.startsWith("P ")) {
      String[] v = msg.substring(2).split(" ");
      for (int i = 0; i < v.length && i < params.size(); i++) params.get(i).set_value(v[i]);
    }
  }

  /** Draws a box with the name and parameters, and a line for each link. */
  public void draw(Graphics g) {
    g.drawRect(x, y, 50, 40);
    g.drawString(name, x + 2, y + 24);
    for (int i = 0; i < params.size(); i++) params.get(i).draw(g, x, y + 52 + 12 * i);
    for (Sim_port p : ports) if (p.link != null) g.drawLine(p.x(), p.y(), p.link.x(), p.link.y());
  }
}
