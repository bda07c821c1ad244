// Stands in for the VRML browser, a 3D renderer plug-in that is not rebuilt: a time eventOut,
// which calls an observer back once, with the current time.
package vrml.external.field;

public class EventOutSFTime extends EventOut {

  public void advise(EventOutObserver observer, Object clientData) {
    // Calls back once, immediately; the EAI browser calls the observer each time the eventOut is
    // sent.
    observer.callback(this, System.currentTimeMillis() / 1000.0, clientData);
  }
}
