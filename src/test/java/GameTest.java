import static org.junit.Assert.assertTrue;

import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.app.Headless;

/** Starts the real MIDlet headless in MicroEmulator, once per test class, and drives it through its own handlers. */
public abstract class GameTest {

    interface Condition {
        boolean holds();
    }

    static Cricket11_360_640_TS midlet;
    static GameCanvas canvas;

    @BeforeClass
    public static void startGame() {
        // The system class loader lets the tests read and set the same statics the MIDlet uses.
        Headless.main(new String[] {"--resizableDevice", "640", "360", "--usesystemclassloader", "Cricket11_360_640_TS"});
        // The display stays null until the MIDlet has started.
        waitFor("the canvas is shown", () -> Cricket11_360_640_TS.display != null
                && Cricket11_360_640_TS.display.getCurrent() instanceof GameCanvas);
        canvas = (GameCanvas) Cricket11_360_640_TS.display.getCurrent();
        midlet = canvas.midlet;
    }

    /** Each test begins at the main menu: from the start, or by New Game from the pause menu. */
    @Before
    public void toMenu() {
        // Only the first test of a class finds the game still loading or asking about sound.
        if (canvas.screenName.equals("loading") || canvas.screenName.equals("sound")) {
            toMainMenu(false);
            return;
        }
        // The left soft key pauses an innings and opens its menu.
        if (inInnings()) {
            controllerKey(-6);
            waitFor("the pause menu", () -> !inInnings());
        }
        if (canvas.screenName.equals("winmatch") || canvas.screenName.equals("loosematch")) {
            tap(320, 200);
        }
        // OK sends whatever name is already entered, so a pending high score does not block the
        // menu.
        if (Cricket11_360_640_TS.display.getCurrent() instanceof NameEntryScreen) {
            NameEntryScreen entry = midlet.nameEntryScreen;
            entry.commandAction(entry.okCommand, entry);
        }
        if (canvas.screenName.equals("submenu")) {
            // -2 moves the cursor. Entry 1 is New Game, which leads back to the main menu.
            while (canvas.cursor != 1) {
                key(-2);
            }
            key(-5);
        }
        waitForScreen("menu");
    }

    /** A deadline some seconds away, for a loop of balls. */
    static long deadline(int seconds) {
        // The L suffix makes the product a long, so large second counts cannot overflow an int.
        return System.currentTimeMillis() + seconds * 1000L;
    }

    static void within(long deadline, String what) {
        assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
    }

    static void waitFor(String what, Condition condition) {
        waitFor(what, 20000, condition);
    }

    static void waitFor(String what, long millis, Condition condition) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < deadline);
            try {
                // Polling every 5 ms keeps the test close behind the game's own updates.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitForScreen(String name) {
        waitFor("screen " + name, () -> name.equals(canvas.screenName));
    }

    static void waitForCanvas() {
        waitFor("the canvas is shown", () -> Cricket11_360_640_TS.display.getCurrent() == canvas);
    }

    /** A key on the canvas, pressed and released. */
    static void key(int code) {
        canvas.keyPressed(code);
        canvas.keyReleased(code);
    }

    static void tap(int x, int y) {
        // The canvas is sent only the press, with no release.
        canvas.pointerPressed(x, y);
    }

    static void controllerKey(int code) {
        // During an innings, keys go to the controller, not the canvas.
        midlet.controller.keyPressed(code);
        midlet.controller.keyReleased(code);
    }

    static void controllerTap(int x, int y) {
        midlet.controller.pointerPressed(x, y);
        midlet.controller.pointerReleased(x, y);
    }

    /** FIRE past the ball's announcement until the screen's state is the next ball (0) or the batting card (9); 1 is the ball in play. */
    static void settle(IntSupplier state) {
        long deadline = deadline(60);
        while (inInnings() && state.getAsInt() != 0 && state.getAsInt() != 9) {
            within(deadline, "the ball is settled");
            int before = state.getAsInt();
            // State 1 is the ball still in play. FIRE is held back until the ball has finished.
            if (before != 1) {
                controllerKey(-5);
            }
            // The innings ending also stops the wait, because its state then no longer changes.
            waitFor("the innings moves on", () -> state.getAsInt() != before || !inInnings());
        }
    }

    /** The controller is shown and no result has been given (the display changes a moment after the result is set). */
    static boolean inInnings() {
        return Cricket11_360_640_TS.display.getCurrent() == midlet.controller
                && !canvas.screenName.equals("winmatch") && !canvas.screenName.equals("loosematch");
    }

    /** From the main menu: LOCATION, the first stadium, the first team, the next as opponent, then mode 0 BOWLING, 1 BATTING or 2 MATCH MODE. */
    static void chooseMode(int mode) {
        chooseMode(mode, -5);
    }

    /** As chooseMode(mode), the opponent and the mode picked with FIRE (-5) or the left soft key (-6). */
    static void chooseMode(int mode, int select) {
        key(-5);
        waitForScreen("location");
        key(-5);
        waitForScreen("team");
        key(-5);
        waitForScreen("oppteam");
        key(select);
        waitForScreen("commentry");
        key(-5);
        waitForScreen("batorball");
        // Each -2 steps one mode down from BOWLING.
        for (int i = 0; i < mode; i++) {
            key(-2);
        }
        key(select);
    }

    /** A challenge innings from the main menu, through its commentary and instructions, until it is loaded. */
    static void startChallenge(int mode) {
        startChallenge(mode, -5);
    }

    static void startChallenge(int mode, int select) {
        chooseMode(mode, select);
        waitForScreen("commentry");
        key(-5);
        waitForScreen("instruction");
        key(-5);
        waitForPlay();
    }

    static void waitForPlay() {
        waitFor("the innings is loaded", () -> inInnings() && GameController.state == 1);
    }

    /** From the loading bar through the sound choice and the intro to the main menu. */
    static void toMainMenu(boolean soundOn) {
        waitForScreen("sound");
        // The left soft key turns sound on and -7 turns it off.
        key(soundOn ? -6 : -7);
        waitForScreen("intro");
        key(-5);
        waitForScreen("menu");
    }
}
