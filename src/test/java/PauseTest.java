/*
 * Checks the pause menu opened from an innings, showing that Continue keeps the innings' state and
 * that each entry leads to its screen and back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The pause menu of an innings: Continue, New Game, Help, High Score and the exit question. */
public class PauseTest extends GameTest {

    @Test
    public void continueResumesTheInningsWhereItStood() {
        startChallenge(1);
        BattingTest.face(10);
        BattingTest.next();
        // The score, the ball count and the current Bowler are recorded so that the resumed
        // innings can be compared against them.
        int runs = BattingScreen.totalRuns, balls = BattingScreen.ballsThisOver, overs = BattingScreen.overs;
        Bowler bowler = midlet.controller.batting.delivery;
        // A tap at the top-left corner of the controller opens the pause menu.
        controllerTap(10, 10);
        waitForScreen("submenu");
        waitForCanvas();
        tap(100, 173 + 10);
        assertEquals(0, canvas.cursor);
        tap(20, 340);
        waitForPlay();
        assertEquals(runs, BattingScreen.totalRuns);
        assertEquals(balls, BattingScreen.ballsThisOver);
        assertEquals(overs, BattingScreen.overs);
        assertSame(bowler, midlet.controller.batting.delivery);
        // The innings resumes waiting for the next ball (subState 0), and the ball played after it
        // adds one to the over.
        assertEquals(0, midlet.controller.batting.subState);
        BattingTest.face(10);
        BattingTest.next();
        assertEquals("the innings goes on", balls + 1, BattingScreen.ballsThisOver);
    }

    @Test
    public void helpHighScoreExitAndNewGameFromThePauseMenu() {
        startChallenge(0);
        controllerKey(-6);
        waitForScreen("submenu");
        // Two DOWNs from Continue reach Help.
        key(-2);
        key(-2);
        key(-5);
        waitForScreen("help");
        // Help shows the bowling controls here because the challenge was started in bowling mode
        // (battingMode 0).
        assertEquals("the bowling controls", 0, canvas.battingMode);
        tap(600, 340);
        waitForScreen("submenu");
        key(-1);
        assertEquals("UP from Continue wraps to High Score", 3, canvas.cursor);
        key(-5);
        waitForScreen("topscore");
        key(-7);
        waitForScreen("submenu");
        tap(620, 340);
        waitForScreen("subexit");
        key(-7);
        waitForScreen("submenu");
        // The second row is New Game, which returns to the main menu.
        tap(100, 173 + 27 + 10);
        key(-5);
        waitForScreen("menu");
    }
}
