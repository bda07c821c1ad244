// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: thrown when the
// node has no such eventOut.
package vrml.external.exception;

public class InvalidEventOutException extends RuntimeException {

  public InvalidEventOutException(String name) { super(name); }
}
