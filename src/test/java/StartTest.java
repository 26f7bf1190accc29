import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** The MIDlet starts: the loading bar, the sound choice, the intro and the main menu. */
public class StartTest extends GameTest {

    @Override
    public void toMenu() {
    }

    @Test
    public void loadingBarThenSoundOnThenIntroThenMainMenu() {
        waitFor("the loading bar fills", () -> canvas.timer > 50 || !canvas.screenName.equals("loading"));
        waitForScreen("sound");
        assertTrue("every image loaded", canvas.menubg != null && canvas.namebtnbg != null && canvas.nameoutbtn != null);
        key(-6);
        waitForScreen("intro");
        assertTrue(canvas.soundOn);
        waitFor("the intro music plays", () -> midlet.music.getState() == Player.STARTED);
        key(-5);
        waitForScreen("menu");
        waitFor("the music stops at the menu", () -> midlet.music.getState() != Player.STARTED);
        assertEquals(0, canvas.cursor);
        assertNotEquals(null, midlet.controller.cutscene.boxImage);
    }
}
