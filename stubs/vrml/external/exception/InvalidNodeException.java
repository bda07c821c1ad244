// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: thrown when the
// scene has no node of that name.
package vrml.external.exception;

public class InvalidNodeException extends RuntimeException {}
