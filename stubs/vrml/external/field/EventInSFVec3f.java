// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: a vector eventIn.
package vrml.external.field;

public class EventInSFVec3f extends EventIn {

  public EventInSFVec3f(String name) { super(name); }

  public void setValue(float[] value) { show(value[0] + " " + value[1] + " " + value[2]); }
}
