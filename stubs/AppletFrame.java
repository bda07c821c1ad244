// Stands in for the page or applet viewer that hosts the applet: a frame that creates the applet
// named by the first argument, adds it, calls init() and start(), and exits when closed.
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletFrame {

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Frame frame = new Frame(args[0]);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    applet.init();
    applet.start();
    frame.setSize(480, 460);
    frame.setVisible(true);
  }
}
