// Replacement for the discrete-event simulation library eduni.simjava: a port of an entity,
// linked to one port of another.
package eduni.simjava;

public class Sim_port {

  final String name;
  final int side;      // Where it sits on the box: 0 left, 1 right, 2 top, 3 bottom
  Sim_entity entity;
  Sim_port link;

  public Sim_port(String name, String image, int side, int position) {
    this.name = name;
    this.side = side;
  }

  int x() { return entity.x + (side == 0 ? 0 : side == 1 ? 50 : 25); }

  int y() { return entity.y + (side == 2 ? 0 : side == 3 ? 40 : 20); }
}
