// Replacement for the discrete-event simulation library eduni.simjava: an event with its tag.
package eduni.simjava;

public class Sim_event implements Comparable<Sim_event> {

  double time;
  long order;
  Sim_entity dest;
  int tag;
  boolean hold;        // Wakes dest from sim_hold rather than arriving for it

  public Sim_event() {}

  Sim_event(double time, long order, Sim_entity dest, int tag, boolean hold) {
    this.time = time;
    this.order = order;
    this.dest = dest;
    this.tag = tag;
    this.hold = hold;
  }

  public int get_tag() { return tag; }

  public int compareTo(Sim_event o) {
    return time != o.time ? Double.compare(time, o.time) : Long.compare(order, o.order);
  }
}
