/*
 * Sets the game up on the first startApp: takes the Display, builds the controller before the
 * canvas, makes the three MIDI players and shows the canvas. A player that fails to load is left
 * null, and destroyApp stops the intro music through the canvas.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Cricket11_360_640_TS extends MIDlet {

    static Display display;
    GameCanvas canvas;
    GameController controller;
    Player music, hitSound, crowdSound;
    CompeteScreen competeScreen;
    NameEntryScreen nameEntryScreen;

    public void startApp() {
        // MIDP calls startApp again on each resume after pauseApp, so setup runs only while no
        // canvas exists yet.
        if (canvas == null) {
            display = Display.getDisplay(this);
            // the canvas hands its cutscene images to the controller while it loads
            controller = new GameController(this);
            canvas = new GameCanvas(this);
            music = createPlayer("/sound/intro.mid");
            hitSound = createPlayer("/sound/hit.mid");
            crowdSound = createPlayer("/sound/crowd.mid");
            display.setCurrent(canvas);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        canvas.stopSound(music);
    }

    Player createPlayer(String path) {
        try {
            InputStream is = getClass().getResourceAsStream(path);
            Player player = Manager.createPlayer(is, "audio/midi");
            // Each player is realized as it is made, before it is returned.
            player.realize();
            return player;
        } catch (Exception e) {
            System.out.println("Exception in creating sound " + path + " " + e);
            return null;
        }
    }
}
