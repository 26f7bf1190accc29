/*
 * Drives both halves of a batting innings through the midlet's controller and checks
 * BattingScreen's counts ball by ball. face(), settle() and next() step the innings by waiting on
 * subState and sending FIRE (-5). As the tests assert, subState 0 is ready to face, 1 the ball on
 * its way, 3 bowled, 7 a wide and 9 the batting card after an over. Each helper expects the screen
 * where the previous one left it: next() brings the next ball, then face() plays it, then settle()
 * or next() moves past its outcome. The match tests go on through the result screen back to the
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The user bats an innings on BattingScreen against the computer's bowlers. */
public class BattingTest extends GameTest {

    static BattingScreen screen() {
        return midlet.controller.batting;
    }

    static int ballsBowled() {
        // ballsThisOver starts at -1, so the +1 makes this a count of deliveries: at overs 0 and
        // ballsThisOver -1 it is 0, after the first fair ball 1, and at overs 9 with ballsThisOver
        // 4 it is 59.
        return BattingScreen.overs * 6 + BattingScreen.ballsThisOver + 1;
    }

    /** FIRE starts the delivery; a shot is played when the ball is at path step shotAt (0: none); returns the outcome. */
    static int face(int shotAt) {
        // zoneIndex 8 is the ready animation in Batsman.shotZones; taking guard (10) ends in it,
        // so this wait also outlasts the guard.
        waitFor("ready to face", () -> screen().subState == 0 && screen().currentBatter.zoneIndex == 8);
        controllerKey(-5);
        waitFor("the delivery", () -> screen().subState == 1);
        // The tests expect a shot to meet the ball three steps after the press (10 gives 13, 11
        // gives the sweet spot 14), so a press at 3 meets it at 6, before it pitches at 7, and one
        // at 12 meets it at 15, the stumps step, past the batsman.
        if (shotAt > 0) {
            waitFor("the ball at step " + shotAt, () -> screen().delivery.state == 1 && screen().delivery.path.step == shotAt);
            controllerKey(-5);
        }
        waitFor("the outcome", () -> screen().subState != 1);
        return screen().subState;
    }

    /** FIRE past the ball's announcement, until the next ball or the batting card. */
    static void settle() {
        settle(() -> screen().subState);
    }

    /** Past the announcement and the batting card, until the next ball can be faced or the innings is over. */
    static void next() {
        settle();
        // FIRE is held back until transitionTimer reaches 30, the tests' mark for the card being
        // readable.
        if (inInnings() && screen().subState == 9) {
            waitFor("the batting card", () -> screen().transitionTimer >= 30);
            controllerKey(-5);
        }
        // Also stops when the innings is over, so loops calling next() until a result do not wait
        // for a ball that never comes.
        waitFor("the next ball", () -> !inInnings() || screen().subState == 0 && screen().currentBatter.zoneIndex == 8);
    }

    @Test
    public void battingInningsPlaysADelivery() {
        chooseMode(1);
        waitForScreen("commentry");
        assertEquals(2, canvas.com_count);
        // The target is drawn between 95 and 105 runs, over a 10-over innings.
        assertTrue("runs to score " + BattingScreen.target, BattingScreen.target >= 95 && BattingScreen.target <= 105);
        assertEquals(10, BattingScreen.maxOvers);
        key(-5);
        waitForScreen("instruction");
        assertEquals(1, canvas.battingMode);
        key(-5);
        waitForPlay();

        // The aim arrow turns by itself, so a change is seen first; only then can the next change
        // be put down to the LEFT tap.
        int aim = screen().aimIndex;
        waitFor("the aim arrow turns", () -> screen().aimIndex != aim);
        int turned = screen().aimIndex;
        controllerTap(20, 200);
        waitFor("LEFT changes the aim", () -> screen().aimIndex != turned);

        // The line is set before FIRE, and the run-up must bowl that same line rather than a new
        // one.
        int line = screen().delivery.path.pathIndex;
        controllerTap(320, 200);
        waitFor("the run-up", () -> screen().subState == 1 && screen().delivery.ballsLeft < Bowler.RUN_UP);
        assertEquals("the prepared line is bowled", line, screen().delivery.path.pathIndex);
        // FIRE at step 10 should meet the ball at 13, one short of the sweet spot, so powerShot
        // stays false.
        waitFor("the ball reaches step 10", () -> screen().delivery.path.step == 10);
        controllerTap(320, 200);
        waitFor("the ball is struck", () -> screen().ballInFlight);
        assertEquals("met at step 13", 13, screen().delivery.path.step);
        assertFalse("off the middle of the bat", screen().powerShot);
        waitFor("the outcome", () -> screen().subState != 1);
        assertTrue("runs or caught: " + screen().subState, screen().subState == 2 || screen().subState >= 4 && screen().subState <= 6);
        assertEquals(0, BattingScreen.ballsThisOver);
    }

    @Test
    public void theSweetSpotAtStep14IsAPowerShot() {
        startChallenge(1);
        waitFor("ready to face", () -> screen().subState == 0 && screen().currentBatter.zoneIndex == 8);
        controllerKey(-5);
        // FIRE at step 11 meets the ball at 14, the sweet spot, which should score at least three
        // runs.
        waitFor("the ball reaches step 11", () -> screen().delivery.path.step == 11);
        controllerKey(-5);
        waitFor("the ball is struck", () -> screen().ballInFlight);
        waitFor("the sweet spot's power", () -> screen().powerShot);
        assertEquals(14, screen().delivery.path.step);
        waitFor("the outcome", () -> screen().subState != 1);
        assertTrue("three, four or six: " + BattingScreen.totalRuns, BattingScreen.totalRuns >= 3);
    }

    @Test
    public void aShotTooEarlyOrTooLateMissesBowledOnTheStumpsLineElseADot() {
        startChallenge(1);
        boolean bowled = false, dot = false;
        long deadline = deadline(240);
        // Even balls play the shot at step 3, odd ones at 12; both miss, so only the line decides
        // between bowled and a dot.
        for (int ball = 0; !(bowled && dot); ball++) {
            within(deadline, "a bowled and a dot ball");
            next();
            int line = screen().delivery.path.pathIndex;
            boolean wide = screen().wideFlag;
            int wickets = BattingScreen.wickets, runs = BattingScreen.totalRuns, balls = ballsBowled();
            int outcome = face(ball % 2 == 0 ? 3 : 12);
            // A wide ends the ball whatever the shot, so it proves nothing about a miss.
            if (wide) {
                continue;
            }
            assertEquals("no ball is struck", false, screen().ballInFlight);
            // deliveryTable[line][0] is 1 when the line's x at the stumps is within 6 pixels of
            // STUMPS_X.
            if (Bowler.deliveryTable[line][0] == 1) {
                assertEquals("bowled", 3, outcome);
                controllerKey(-5);
                waitFor("the next batsman", () -> BattingScreen.wickets == wickets + 1);
                bowled = true;
            } else {
                assertEquals("the dot ball is counted", balls + 1, ballsBowled());
                assertEquals(runs, BattingScreen.totalRuns);
                dot = true;
            }
        }
    }

    @Test
    public void aWideIsOneExtraAndTheBallIsNotCounted() {
        startChallenge(1);
        waitFor("ready to face", () -> screen().subState == 0 && screen().currentBatter.zoneIndex == 8);
        // New deliveries are drawn straight from the screen until one is wide.
        while (!screen().wideFlag) {
            screen().newDelivery();
            screen().prepareDelivery();
        }
        assertEquals(7, face(0));
        assertEquals(1, BattingScreen.totalRuns);
        assertEquals(1, BattingScreen.extras);
        // Still -1: the wide gave a run and an extra but did not count as a ball.
        assertEquals(-1, BattingScreen.ballsThisOver);
    }

    @Test
    public void anOverEndsWithTheCardThenANewBowlerAndTheBatsmenChangeEnds() {
        startChallenge(1);
        Bowler firstBowler = screen().delivery;
        Batsman striker = null;
        boolean oddRuns = false;
        long deadline = deadline(120);
        while (BattingScreen.overs == 0) {
            within(deadline, "the over");
            next();
            striker = screen().currentBatter;
            // Odd runs off the over's last ball make the batsmen cross, and the change of ends
            // then puts the same striker back on strike.
            oddRuns = face(10) == 2 && screen().lastRuns % 2 == 1;
            settle();
        }
        assertEquals(9, screen().subState);
        assertEquals(-1, BattingScreen.ballsThisOver);
        assertNotSame("a new bowler", firstBowler, screen().delivery);
        Batsman nonStriker = striker == screen().batterOne ? screen().batterTwo : screen().batterOne;
        assertSame("the batsmen change ends", oddRuns ? striker : nonStriker, screen().currentBatter);
        next();
        assertEquals(0, screen().subState);
    }

    @Test
    public void passingTheTargetWinsTheMatch() {
        startChallenge(1);
        // With target 0 the first run passes it.
        BattingScreen.target = 0;
        long deadline = deadline(120);
        while (BattingScreen.totalRuns == 0) {
            within(deadline, "a run");
            next();
            face(10);
        }
        // FIRE past the runs announcement brings up the result screen.
        controllerKey(-5);
        waitForScreen("winmatch");
        waitForCanvas();
        tap(320, 200);
        waitForScreen("menu");
    }

    @Test
    public void theLastOverWithoutTheTargetLosesTheMatch() {
        startChallenge(1);
        // This makes ballsBowled 58; next() brings the ball that makes it 59, and face(0) plays
        // the innings' last, the 60th of 10 overs, with no shot, so the target cannot be reached.
        BattingScreen.overs = BattingScreen.maxOvers - 1;
        BattingScreen.ballsThisOver = 4;
        next();
        face(0);
        next();
        waitForScreen("loosematch");
        tap(320, 200);
        waitForScreen("menu");
    }

    @Test
    public void tenWicketsLoseTheMatch() {
        startChallenge(1);
        // One more wicket ends the innings, and shots at step 3 always miss, so only a stumps line
        // can take it.
        BattingScreen.wickets = 9;
        long deadline = deadline(120);
        while (inInnings()) {
            within(deadline, "the tenth wicket");
            face(3);
            next();
        }
        assertEquals(10, BattingScreen.wickets);
        waitForScreen("loosematch");
        tap(320, 200);
        waitForScreen("menu");
    }
}
