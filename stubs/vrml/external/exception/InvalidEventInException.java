// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: thrown when the
// scene has no such name.
package vrml.external.exception;

public class InvalidEventInException extends RuntimeException {

  public InvalidEventInException(String name) { super(name); }
}
