// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: what is told of
// an eventOut.
package vrml.external.field;

public interface EventOutObserver {

  void callback(EventOut value, double timeStamp, Object clientData);
}
