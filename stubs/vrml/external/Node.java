// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: a node of the
// scene, whose eventIns print the values that the scene would show.
package vrml.external;

import java.util.Arrays;

import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.field.EventIn;
import vrml.external.field.EventInSFInt32;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutSFTime;

public class Node {

  private final String name;

  Node(String name) { this.name = name; }

  public EventIn getEventIn(String name) {
    if (name.equals("set_gaugescale")) return new EventInSFVec3f(this.name + "." + name);
    if (Arrays.asList("set_isactive", "set_numbeads", "set_routing").contains(name))
      return new EventInSFInt32(this.name + "." + name);
    throw new InvalidEventInException(name);
  }

  // The scene's only eventOut is the Clock's time
  public EventOut getEventOut(String name) {
    if (name.equals("time")) return new EventOutSFTime();
    throw new InvalidEventOutException(name);
  }
}
