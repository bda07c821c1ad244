/*
 * Tests that drive Applet2 through its input fields and a Run, then check what it printed to
 * standard output: the buckets' traced counts, the trace lines and the VRML eventIn values. run()
 * fills the fields and runs the simulation on the calling thread, inside printed(), which captures
 * System.out only for that call. count() and times() then read the captured text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eduni.simjava.Sim_system;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class Applet2Test {

  // Runs as Run does, unpaced, and returns what was printed
  static String run(String jobs, boolean msgs, String farmer, String worker) {
    Applet2 app = new Applet2();
    app.init();
    app.msgField.setText(jobs);
    app.showMsgBox.setState(msgs);
    app.srcField.setText(farmer);
    app.sinkField.setText(worker);
    // Sim_system.initialise() clears the entities before anim_layout() adds them again; step is
    // not set here, so nothing sleeps between clock moves.
    return printed(() -> {
      Sim_system.initialise();
      app.anim_layout();
      Sim_system.run();
    });
  }

  static String printed(Runnable r) {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush sends each println into buf at once, so all output is there before the stream is
    // restored.
    System.setOut(new PrintStream(buf, true));
    try {
      r.run();
    } finally {
      System.setOut(out);
    }
    return buf.toString();
  }

  // The last count that the bucket traced
  static int count(String out, String bucket) {
    // Each match overwrites n, so the last traced value wins, and a bucket that never traced gives
    // 0; for example "Bucket_2: P 1" then "Bucket_2: P 3" gives 3.
    Matcher m = Pattern.compile(bucket + ": P (\\d+)").matcher(out);
    int n = 0;
    while (m.find()) n = Integer.parseInt(m.group(1));
    return n;
  }

  /**
   * With limit -1 the trailing empty pieces stay, so text at the very end still counts; splitting
   * "a x a" on "a" gives 3 pieces, so 2 matches.
   */
  static int times(String out, String text) { return out.split(Pattern.quote(text), -1).length - 1; }

  @Test
  public void startShowsInputsAndRunsTwice() throws Exception {
    AppletFrame.main(new String[] {"Applet2"});
    // AppletFrame.main has just made this frame, so it is taken as the last of Frame.getFrames(),
    // and its component 0 is the applet it added.
    Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
    Applet2 app = (Applet2) frame.getComponent(0);
    assertEquals("5", app.msgField.getText());
    assertFalse(app.showMsgBox.getState());
    assertEquals("0.4", app.srcField.getText());
    assertEquals("1.0", app.sinkField.getText());
    Button run = null;
    for (Component c : app.getComponents()) if (c instanceof Button) run = (Button) c;
    for (String jobs : new String[] {"1", "2"}) {
      app.msgField.setText(jobs);
      Button b = run;
      String out = printed(() -> {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Run"));
        // The listener disables the button before it returns, and run_anim's finally enables it
        // again; the loop polls for up to 400 × 50 ms, which is 20 seconds.
        for (int i = 0; i < 400 && !b.isEnabled(); i++) {
          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {}
        }
      });
      assertTrue(run.isEnabled());
      // Every job must end in one of the two buckets.
      assertEquals(Integer.parseInt(jobs), count(out, "Bucket_1") + count(out, "Bucket_2"));
    }
    frame.dispose();
  }

  @Test
  public void defaultRunEndsWithEveryJobInABucket() {
    String out = run("5", false, "0.4", "1.0");
    assertTrue(out.contains("Farmer: C Farmer done"));
    assertEquals(5, count(out, "Bucket_1") + count(out, "Bucket_2"));
  }

  @Test
  public void busyWorkersOverflowAndFreeWorkersTakeJobsAgain() {
    String out = run("5", false, "0.4", "100");
    assertTrue(out.contains("Worker_1: P busy") && out.contains("Worker_3: P busy"));
    assertEquals(3, count(out, "Bucket_2"));
    assertEquals(2, count(out, "Bucket_1"));
    out = run("5", false, "0.4", "0.01");
    assertEquals(5, count(out, "Bucket_2"));
    assertEquals(0, count(out, "Bucket_1"));
  }

  @Test
  public void showMessagesTracesTheSends() {
    String out = run("5", true, "0.4", "100");
    for (String s : new String[] {"S first W", "S worker W", "S next W", "S out R", "S in F"})
      assertTrue(s, out.contains(s));
    assertFalse(run("5", false, "0.4", "100").contains(": S "));
  }

  @Test
  public void runDrivesTheSceneAndClockIsObserved() {
    String out = run("5", false, "0.4", "0.01");
    assertTrue(out.contains("Observed an eventOut"));
    assertEquals(5, times(out, "VRML Farmer.set_isactive 1"));
    assertEquals(5, times(out, "VRML Farmer.set_isactive 0"));
    assertTrue(out.contains("VRML Worker_1.set_numbeads 1\n"));
    assertTrue(out.contains("VRML Worker_1.set_numbeads 0\n"));
    assertTrue(out.contains("VRML Wrouter_1.set_routing 0\n"));
    assertTrue(out.contains("VRML Rrouter_1.set_routing 1\n"));
    assertTrue(out.contains("VRML Bucket_2.set_gaugescale 1.0 0.25 1.0"));
  }
}
