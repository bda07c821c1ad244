// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: an int eventIn.
package vrml.external.field;

public class EventInSFInt32 extends EventIn {

  public EventInSFInt32(String name) { super(name); }

  public void setValue(int value) { show("" + value); }
}
