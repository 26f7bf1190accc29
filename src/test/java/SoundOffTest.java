/*
 * Checks that choosing sound OFF at the start leaves the music player stopped during the intro.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.media.Player;

import org.junit.Test;

/** Sound OFF at the start keeps the game silent. */
public class SoundOffTest extends GameTest {

    /**
     * Left empty so that the test starts at the sound question instead of being taken to the main
     * menu.
     */
    @Override
    public void toMenu() {
    }

    @Test
    public void soundOffKeepsTheIntroSilent() {
        waitForScreen("sound");
        tap(610, 340);
        waitForScreen("intro");
        assertFalse(canvas.soundOn);
        // A few timer steps into the intro give the music a chance to start if sound were on.
        waitFor("the intro is shown", () -> canvas.timer > 5);
        assertNotEquals(Player.STARTED, midlet.music.getState());
        tap(320, 180);
        waitForScreen("menu");
    }
}
