// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: the browser
// the applet's page holds, giving the scene's nodes by name.
package vrml.external;

import java.applet.Applet;

public class Browser {

  public static Browser getBrowser(Applet applet) { return new Browser(); }

  /**
   * Any name gives a node here; the EAI browser throws InvalidNodeException for an unknown name.
   */
  public Node getNode(String name) { return new Node(name); }
}
