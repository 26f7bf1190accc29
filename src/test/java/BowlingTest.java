import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The user bowls an innings on MatchScreen against the computer's batsmen. */
public class BowlingTest extends GameTest {

    static MatchScreen screen() {
        return midlet.controller.bowling;
    }

    /** The first and last of the lines the bowler on now can pitch on. */
    static int[] bowlerLines() {
        Bowler bow = screen().bow;
        // Pace covers 0-11 over the wicket and 31-44 round it, its swing lines included, and spin
        // covers 12-30 and 45-62, as in BallPath.line.
        return bow.kind == 0 ? (bow.side == 0 ? new int[] {0, 11} : new int[] {31, 44}) : (bow.side == 0 ? new int[] {12, 30} : new int[] {45, 62});
    }

    /** RIGHT or LEFT until the pitching marker is on the given line. */
    static void aim(int line) {
        // Each press moves the marker one line, and the wait for a change stops presses from
        // piling up before the screen has acted on them.
        while (screen().lineIndex != line) {
            int before = screen().lineIndex;
            controllerKey(screen().lineIndex < line ? -4 : -3);
            waitFor("the marker moves", () -> screen().lineIndex != before);
        }
    }

    /** FIRE fixes the line, FIRE again stops the swing meter between low and high; returns the line bowled once the run-up (and the batsman's choice of moment) has begun. */
    static int bowl(int low, int high) {
        waitFor("ready to bowl", () -> screen().phase == 0 && screen().deliveryStep == 0);
        controllerKey(-5);
        waitFor("the swing meter", () -> screen().deliveryStep == 1);
        // The meter runs by itself; FIRE goes as soon as its mark falls between low and high.
        waitFor("the swing meter's mark", () -> screen().meterIndex >= low && screen().meterIndex <= high);
        controllerKey(-5);
        // The line is read only once the run-up has begun and the path has been set.
        waitFor("the run-up", () -> screen().phase == 1 && screen().bow.ballsLeft < Bowler.RUN_UP);
        return screen().bow.path.pathIndex;
    }

    static int ballsBowled() {
        // ballsThisOver starts at -1, so this counts deliveries: 0 before the first ball, 1 after
        // it.
        return MatchScreen.overs * 6 + MatchScreen.ballsThisOver + 1;
    }

    /** Waits for the ball's outcome and returns the phase it shows. */
    static int outcome() {
        waitFor("the outcome", () -> screen().phase != 1);
        return screen().phase;
    }

    /** FIRE past the ball's announcement, until the next ball or the batting card. */
    static void settle() {
        settle(() -> screen().phase);
    }

    /** Ball after ball, past the announcements and the batting cards, until the condition holds. */
    static void bowlUntil(String what, Condition done) {
        long deadline = deadline(180);
        while (!done.holds()) {
            within(deadline, what);
            // An over that ended on this condition's last ball leaves its card up, and the card
            // must be dismissed before the next ball.
            if (screen().phase == 9) {
                waitFor("the batting card", () -> screen().cardTicks >= 30);
                controllerKey(-5);
            }
            // A mark between 7 and 23 keeps clear of the meter's ends, which the wide test uses.
            bowl(7, 23);
            outcome();
            settle();
        }
    }

    @Test
    public void bowlingInningsPlaysADelivery() {
        chooseMode(0);
        waitForScreen("commentry");
        assertEquals(1, canvas.com_count);
        int target = MatchScreen.target;
        assertTrue("runs to pass " + target, target >= 95 && target <= 105);
        key(-5);
        waitForScreen("instruction");
        assertEquals(0, canvas.battingMode);
        tap(320, 200);
        waitFor("the loading screen", () -> inInnings());
        waitForPlay();
        assertEquals(0, MatchScreen.totalRuns);
        assertEquals(-1, MatchScreen.ballsThisOver);

        int[] lines = bowlerLines();
        // The marker starts on the bowler's first line, and LEFT from there wraps to his last.
        assertEquals(lines[0], screen().lineIndex);
        controllerTap(600, 200);
        waitFor("RIGHT moves the marker", () -> screen().lineIndex == lines[0] + 1);
        controllerTap(20, 200);
        waitFor("LEFT moves it back", () -> screen().lineIndex == lines[0]);
        controllerKey(-3);
        waitFor("LEFT wraps to the bowler's last line", () -> screen().lineIndex == lines[1]);

        controllerTap(320, 200);
        waitFor("the swing meter runs", () -> screen().deliveryStep == 1 && screen().meterIndex > 5);
        int swing = screen().meterIndex;
        controllerTap(320, 200);
        waitFor("the ball is bowled", () -> screen().phase == 1);
        int line = screen().bow.path.pathIndex;
        // Marker 44, say, can be bowled as 44, 113 or 176; n % 69 finds 44 for the first two, but
        // 176 % 69 is 38, so the third length needs the subtraction.
        assertTrue("line " + line + " is the marker's at some length", line % 69 == lines[1] || line - 132 == lines[1]);
        waitFor("the run-up", () -> screen().bow.ballsLeft == 0);
        waitFor("the ball travels", () -> screen().bow.path.step > 5 || screen().phase != 1);

        int phase = outcome();
        // A wide adds one extra and leaves the ball uncounted; any other outcome moves
        // ballsThisOver from -1 to 0.
        if (phase == 7) {
            assertEquals("a wide is one extra", 1, MatchScreen.extras);
            assertEquals(-1, MatchScreen.ballsThisOver);
        } else {
            assertEquals("one ball bowled (swing " + swing + ", phase " + phase + ")", 0, MatchScreen.ballsThisOver);
        }
    }

    @Test
    public void aMissedBallIsBowledOnTheStumpsLineElseADot() {
        startChallenge(0);
        boolean bowled = false, dot = false;
        long deadline = deadline(240);
        while (!(bowled && dot)) {
            within(deadline, "a bowled and a dot ball");
            waitFor("ready to bowl", () -> screen().phase == 0 && screen().deliveryStep == 0);
            int[] lines = bowlerLines();
            // Until a bowled is seen, this finds the bowler's first line that hits the stumps, and
            // after that his first line that misses them; if none fits, it stops on his last line.
            int line = lines[0];
            while (line < lines[1] && (Bowler.deliveryTable[line][0] == 1) == bowled) {
                line++;
            }
            aim(line);
            // A line hits the stumps or not at every length alike, since its x at the stumps,
            // pitchX + turn, comes from the base line alone in BallPath.line, so line and
            // bowledLine get the same verdict.
            int bowledLine = bowl(7, 23);
            // The test takes swingStep 8 to mean the batsman plays no shot, the only case where
            // the line alone settles the outcome.
            boolean misses = screen().swingStep == 8;
            int wickets = MatchScreen.wickets, runs = MatchScreen.totalRuns, balls = ballsBowled();
            int phase = outcome();
            if (misses && phase != 7) {
                if (Bowler.deliveryTable[bowledLine][0] == 1) {
                    assertEquals("a missed ball on the stumps is bowled", 3, phase);
                    controllerKey(-5);
                    waitFor("the next batsman", () -> MatchScreen.wickets == wickets + 1);
                    bowled = true;
                } else {
                    // A dot shows phase 0, or 9 when it was the over's last ball.
                    assertTrue("a missed ball off the stumps is a dot: " + phase, phase == 0 || phase == 9);
                    assertEquals(runs, MatchScreen.totalRuns);
                    assertEquals(balls + 1, ballsBowled());
                    dot = true;
                }
            } else if (phase != 0 && phase != 9) {
                // Any other outcome has an announcement to tap past.
                controllerKey(-5);
            }
            waitFor("the next ball", () -> screen().phase == 0 || screen().phase == 9);
            if (screen().phase == 9) {
                waitFor("the batting card", () -> screen().cardTicks >= 30);
                controllerKey(-5);
            }
        }
    }

    @Test
    public void aWideLeftAloneIsOneExtraAndTheBallIsNotCounted() {
        startChallenge(0);
        long deadline = deadline(180);
        while (true) {
            within(deadline, "a wide the batsman leaves");
            waitFor("ready to bowl", () -> screen().phase == 0 && screen().deliveryStep == 0 || screen().phase == 9);
            if (screen().phase == 9) {
                waitFor("the batting card", () -> screen().cardTicks >= 30);
                controllerKey(-5);
                continue;
            }
            // lines that are wide for this batsman: at the top of the swing meter for a right-hander, at its start for a left-hander
            Bowler bow = screen().bow;
            // Indexed by side * 2 + kind: over-the-wicket pace, over spin, round pace, round spin,
            // each inside the range bowlerLines gives for that bowler.
            int[] wideLines = screen().batsman.stance == 0 ? new int[] {5, 17, 36, 57} : new int[] {1, 28, 32, 53};
            aim(wideLines[bow.side * 2 + bow.kind]);
            int extras = MatchScreen.extras, runs = MatchScreen.totalRuns, balls = ballsBowled();
            if (screen().batsman.stance == 0) {
                bowl(25, 28);
            } else {
                bowl(1, 5);
            }
            // If the batsman plays at the ball after all, it is not a clean wide, and the loop
            // tries again.
            boolean leaves = screen().swingStep == 8;
            int phase = outcome();
            if (leaves) {
                assertEquals(7, phase);
                assertEquals(extras + 1, MatchScreen.extras);
                assertEquals(runs + 1, MatchScreen.totalRuns);
                // The wide is not counted: the balls bowled stay the same.
                assertEquals(balls, ballsBowled());
                return;
            }
            if (phase != 0 && phase != 9) {
                controllerKey(-5);
            }
            waitFor("the next ball", () -> screen().phase == 0 || screen().phase == 9);
        }
    }

    @Test
    public void anOverEndsWithTheCardThenANewBowlerAndTheBatsmenChangeEnds() {
        startChallenge(0);
        Bowler firstBowler = screen().bow;
        Batsman striker = null;
        boolean oddRuns = false;
        long deadline = deadline(120);
        while (MatchScreen.overs == 0) {
            within(deadline, "the over");
            waitFor("ready to bowl", () -> screen().phase == 0 && screen().deliveryStep == 0 || screen().phase == 9);
            if (screen().phase == 9) {
                // A dot off the over's last ball goes straight to the card, with no announcement
                // to tap past.
                break;
            }
            striker = screen().batsman;
            bowl(7, 23);
            int phase = outcome();
            oddRuns = phase == 2 && screen().lastRuns % 2 == 1;
            // Only a dot has no announcement to tap past.
            if (phase != 0) {
                controllerKey(-5);
            }
        }
        waitFor("the batting card", () -> screen().phase == 9);
        assertEquals(1, MatchScreen.overs);
        assertEquals(-1, MatchScreen.ballsThisOver);
        Batsman nonStriker = striker == screen().batsman1 ? screen().batsman2 : screen().batsman1;
        assertSame("the batsmen change ends", oddRuns ? striker : nonStriker, screen().batsman);
        assertNotSame("a new bowler", firstBowler, screen().bow);
        waitFor("the card has been read", () -> screen().cardTicks >= 30);
        controllerKey(-5);
        waitFor("the next over", () -> screen().phase == 0);
    }

    @Test
    public void tenWicketsWinTheMatchChosenWithTheLeftSoftKey() {
        canvas.wonmatch = false; // as a match in MATCH MODE leaves it
        // The challenge is entered with the left soft key (-6) rather than FIRE.
        startChallenge(0, -6);
        // One wicket from the end of the innings.
        MatchScreen.wickets = 9;
        bowlUntil("the tenth wicket", () -> MatchScreen.wickets == 10);
        // The tenth wicket still shows the batting card before the result screen.
        waitFor("the batting card", () -> screen().phase == 9 && screen().cardTicks >= 30);
        controllerKey(-5);
        waitForScreen("winmatch");
        assertTrue(canvas.wonmatch);
        waitForCanvas();
        tap(320, 200);
        waitForScreen("menu");
    }

    @Test
    public void theOpponentPassingTheTargetLosesTheMatch() {
        startChallenge(0);
        // With target 0, the batsmen's first run passes it and ends the innings.
        MatchScreen.target = 0;
        bowlUntil("a run", () -> !inInnings());
        waitForScreen("loosematch");
        waitForCanvas();
        tap(320, 200);
        waitForScreen("menu");
    }
}
