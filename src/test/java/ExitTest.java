import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** YES to "Do You Want Exit ?" ends the MIDlet. */
public class ExitTest extends GameTest {

    @Test
    public void yesEndsTheMidlet() {
        // The bottom-right corner of the 640x360 screen opens the exit prompt.
        tap(620, 340);
        waitForScreen("exit");
        assertNotSame(null, MIDletBridge.getCurrentMIDlet());
        // The left soft key answers YES.
        key(-6);
        waitFor("the MIDlet has ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
