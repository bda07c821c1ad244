// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: an eventIn of
// a node, printing each value set.
package vrml.external.field;

public class EventIn {

  private final String name;

  EventIn(String name) { this.name = name; }

  void show(String value) { System.out.println("VRML " + name + " " + value); }
}
