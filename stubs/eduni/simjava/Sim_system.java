// Replacement for the discrete-event simulation library eduni.simjava, written from how this
// project calls it: each entity's body() runs as its own process, one at a time, in simulated-time
// order.
package eduni.simjava;

import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.function.DoubleConsumer;

public class Sim_system {

  static final List<Sim_entity> entities = new CopyOnWriteArrayList<>();
  static final PriorityQueue<Sim_event> future = new PriorityQueue<>();
  static final Semaphore turn = new Semaphore(0);  // Released when the running entity blocks
  static double clock;
  static long scheduled;                              // Orders events due at the same time

  /** Given the simulated time passed each time the clock moves on; the animation paces by it. */
  public static DoubleConsumer step;

  /** Ends a waiting entity's body once the run is over. */
  static class Stop extends Error {}

  public static void initialise() {
    entities.clear();
    future.clear();
    clock = 0;
  }

  public static void add(Sim_entity e) { entities.add(e); }

  public static List<Sim_entity> get_entities() { return entities; }

  // Joins the two ports both ways, so an event sent on either arrives at the other's entity
  public static void link_ports(String entity1, String port1, String entity2, String port2) {
    Sim_port a = find(entity1).get_port(port1);
    Sim_port b = find(entity2).get_port(port2);
    a.link = b;
    b.link = a;
  }

  static Sim_entity find(String name) {
    for (Sim_entity e : entities) if (e.get_name().equals(name)) return e;
    throw new IllegalArgumentException("No entity " + name);
  }

  static void schedule(Sim_entity dest, double delay, int tag, boolean hold) {
    future.add(new Sim_event(clock + delay, scheduled++, dest, tag, hold));
  }

  // Lets the entity run until it holds, waits or finishes
  static void resume(Sim_entity e) {
    e.go.release();
    turn.acquireUninterruptibly();
  }

  public static void run() {
    for (Sim_entity e : entities) {
      e.start();
      schedule(e, 0, 0, true);
    }
    while (!future.isEmpty()) {
      Sim_event ev = future.poll();
      if (step != null && ev.time > clock) step.accept(ev.time - clock);
      clock = ev.time;
      if (!ev.hold) ev.dest.arrived.add(ev);
      if (ev.hold || ev.dest.waiting) resume(ev.dest);
    }
    // Nothing is pending: end the entities still waiting
    for (Sim_entity e : entities) {
      if (!e.done) {
        e.ended = true;
        resume(e);
      }
    }
  }
}
