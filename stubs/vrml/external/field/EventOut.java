// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: an eventOut.
package vrml.external.field;

public class EventOut {}
