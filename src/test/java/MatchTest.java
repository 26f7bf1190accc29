/*
 * Drives MATCH MODE from the main menu through the toss, both innings and the result, using the
 * helpers inherited from GameTest. The coin is fixed by swapping the canvas's random for one whose
 * nextInt() returns a set value, and the original is put back once the toss is done. Each innings
 * is cut short by endInnings, which plays out the over's last balls and then writes the score
 * straight into the static fields of BattingScreen or MatchScreen before the batting card is left.
 * Because those scores and the high-score table are static, tests set them directly and read the
 * results the game derives from them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/** MATCH MODE: the toss, two innings, the result and the tournament's rounds. */
public class MatchTest extends GameTest {

    /**
     * Controller screen 1 is this batting screen and screen 2 the bowling screen, as startMatch's
     * assertion shows.
     */
    static BattingScreen batting() {
        return midlet.controller.batting;
    }

    static MatchScreen bowling() {
        return midlet.controller.bowling;
    }

    /** Makes the coin give the call, 0 for the user's HEADS or 1 against it; returns the canvas's own random to put back. */
    static Random fixCoin(int call) {
        // The caller gets this back and must restore it; the anonymous subclass overrides only
        // nextInt(), so other Random methods still draw normally.
        Random random = canvas.random;
        canvas.random = new Random() {
            public int nextInt() {
                return call;
            }
        };
        return random;
    }

    /** The coin settles: the result is set while the frame that settles it is drawn. */
    static void waitForToss() {
        // tossDecided is set while the settling frame is drawn, so waiting for two more frame
        // ticks (from 10 to 12, say) lets the result screen be drawn at least once before the FIRE
        // that follows.
        waitFor("the coin settles", () -> canvas.tossDecided);
        int frame = canvas.frameTick;
        waitFor("the result is shown", () -> canvas.frameTick > frame + 1);
    }

    /** MATCH MODE with the coin made to fall for the user, who bats first (0) or bowls first (1), over 5 overs. */
    static void startMatch(int bowlFirst) {
        chooseMode(2);
        Random random = fixCoin(0);
        tossToInnings(bowlFirst);
        canvas.random = random;
        assertEquals(1, canvas.userWonToss);
        // Bowling first (1) loads screen 2 and batting first loads screen 1.
        assertEquals(bowlFirst == 1 ? 2 : 1, midlet.controller.screen);
    }

    /** From the toss screen: the toss, BATTING (0) or BOWLING (1) if it is won, 5 overs, then PROCEED until the innings is loaded. */
    static void tossToInnings(int bowlFirst) {
        waitForScreen("tosscoin");
        key(-5);
        waitForToss();
        key(-5);
        // After a lost toss there is no bat-or-bowl choice, and the flow goes straight to the
        // overs screen.
        if (canvas.userWonToss == 1) {
            waitForScreen("selectbatball");
            if (bowlFirst == 1) {
                // One DOWN moves the cursor from BATTING to BOWLING.
                key(-2);
            }
            key(-5);
        }
        waitForScreen("overs");
        // FIRE on the first overs choice, which is 5; one DOWN first would give 10.
        key(-5);
        waitForScreen("commentry");
        key(-5);
        waitForScreen("instruction");
        key(-5);
        waitForPlay();
    }

    /** Plays the over's last ball; at the batting card the innings stands at runs for wickets with its overs done. */
    static void endInnings(int runs, int wickets) {
        if (midlet.controller.screen == 1) {
            BattingTest.next();
            // With four balls already counted, only the over's remaining deliveries are played
            // before subState reaches 9, the batting card.
            BattingScreen.ballsThisOver = 4;
            long deadline = deadline(60);
            while (batting().subState != 9) {
                within(deadline, "the over's last ball");
                BattingTest.face(0);
                BattingTest.settle();
            }
            // The score is written after the balls are played, so it replaces whatever they
            // scored; overs set to maxOvers marks the innings as complete.
            BattingScreen.totalRuns = runs;
            BattingScreen.wickets = wickets;
            BattingScreen.overs = BattingScreen.maxOvers;
            waitFor("the batting card", () -> batting().transitionTimer >= 30);
        } else {
            // A new ball is bowled only from phase 0 with deliveryStep 0.
            waitFor("ready to bowl", () -> bowling().phase == 0 && bowling().deliveryStep == 0);
            MatchScreen.ballsThisOver = 4;
            long deadline = deadline(60);
            while (bowling().phase != 9) {
                within(deadline, "the over's last ball");
                BowlingTest.bowl(7, 23);
                BowlingTest.outcome();
                BowlingTest.settle();
            }
            MatchScreen.totalRuns = runs;
            MatchScreen.wickets = wickets;
            MatchScreen.overs = MatchScreen.maxOvers;
            waitFor("the batting card", () -> bowling().cardTicks >= 30);
        }
        // FIRE on the controller leaves the batting card for the next innings or the result.
        controllerKey(-5);
    }

    /** The second innings: loaded on the other screen, chasing the first innings' runs over the same overs. */
    static void secondInnings(int screen, int target) {
        // The second innings counts as loaded once the other screen is current and the state is 1.
        waitFor("the second innings", () -> inInnings() && midlet.controller.screen == screen && GameController.state == 1);
        if (screen == 1) {
            assertEquals(target, BattingScreen.target);
            assertEquals(5, BattingScreen.maxOvers);
        } else {
            assertEquals(target, MatchScreen.target);
            assertEquals(5, MatchScreen.maxOvers);
        }
    }

    /** From the first innings, 40 for 3: the user wins, by 15 runs (the opponent 25 for 6) or chasing from 40 for 2. */
    static void winTheMatch() {
        boolean batFirst = midlet.controller.screen == 1;
        endInnings(40, 3);
        secondInnings(batFirst ? 2 : 1, 40);
        if (batFirst) {
            // The opponent's 25 against 40 makes the user win by 40 - 25 = 15 runs.
            endInnings(25, 6);
        } else {
            // Batting second from 40 for 2 against a target of 40; chase then plays shots until
            // the innings ends.
            BattingTest.next();
            BattingScreen.totalRuns = 40;
            BattingScreen.wickets = 2;
            chase();
        }
        waitForScreen("winmatch");
    }

    /** Batting second: shots until the target is passed. */
    static void chase() {
        long deadline = deadline(120);
        while (inInnings()) {
            within(deadline, "the target");
            BattingTest.next();
            // The second check is needed because the ball just played may have ended the innings.
            if (inInnings()) {
                BattingTest.face(10);
                BattingTest.settle();
            }
        }
    }

    @Test
    public void tossTwoInningsAndAWinLeadsToTheNextRound() {
        // Choosing with the left soft key must clear wonmatch, as the assertion at the toss screen
        // checks.
        canvas.wonmatch = true; // as a won challenge leaves it
        canvas.chosenOpponent = 0; // no first opponent recorded yet
        chooseMode(2, -6);
        waitForScreen("tosscoin");
        assertFalse(canvas.wonmatch);
        // This key sets the call to TAILS (1), and the tap at the left sets it back to HEADS (0).
        key(-4);
        waitFor("TAILS", () -> canvas.tossSide == 1);
        tap(10, 287);
        waitFor("HEADS", () -> canvas.tossSide == 0);
        tap(320, 340);
        waitForToss();
        // The toss is won exactly when the call matches the side the coin lands on.
        assertEquals(canvas.tossCallChoice == canvas.tossSide ? 1 : 0, canvas.userWonToss);
        tap(320, 340);
        if (canvas.userWonToss == 1) {
            waitForScreen("selectbatball");
            // Tapping the first row and then the bottom-left corner selects and confirms the first
            // option: BATTING here, 5 overs below.
            tap(100, 173 + 10);
            tap(20, 340);
        }
        waitForScreen("overs");
        tap(100, 173 + 10);
        tap(20, 340);
        waitForScreen("commentry");
        assertEquals(5, canvas.noofovers);
        tap(320, 200);
        waitForScreen("instruction");
        boolean batFirst = canvas.battingMode == 1;
        // The instructions page is 5 when batting and 4 when bowling.
        assertEquals(batFirst ? 5 : 4, canvas.instr1);
        tap(320, 200);
        waitForPlay();
        assertEquals(batFirst ? 1 : 2, midlet.controller.screen);

        winTheMatch();
        assertEquals(1, canvas.roundNumber);
        if (batFirst) {
            assertTrue(canvas.wonByRuns);
            assertEquals(15, canvas.runMargin);
        } else {
            assertFalse(canvas.wonByRuns);
            // Winning while chasing gives a margin of 10 minus the wickets lost.
            assertEquals(10 - BattingScreen.wickets, canvas.wicketMargin);
        }
        int firstRival = canvas.opponentTeamIndex;
        Random random = canvas.random;
        // The first draw returns the team just beaten and every later draw returns 2; the
        // assertions below show the repeated rival is passed over and 2 is taken instead.
        canvas.random = new Random() {
            int draws;

            public int nextInt() {
                return draws++ == 0 ? firstRival : 2;
            }
        };
        tap(320, 200);
        waitForScreen("commentry");
        assertEquals(canvas.randomRival1, canvas.opponentTeamIndex);
        assertNotEquals(canvas.userTeamIndex, canvas.opponentTeamIndex);
        assertNotEquals(firstRival, canvas.opponentTeamIndex);
        canvas.random = random;
        tap(320, 200);
        // Passing the commentary does not move the round on.
        assertEquals(1, canvas.roundNumber);
        tossToInnings(0);
    }

    @Test
    public void aLostTossLeavesTheChoiceToTheOpponent() {
        chooseMode(2);
        waitForScreen("tosscoin");
        // A coin call of 1 makes the user lose the toss.
        Random random = fixCoin(1);
        key(-5);
        waitForToss();
        canvas.random = random;
        assertEquals(0, canvas.userWonToss);
        key(-5);
        waitForScreen("overs");
        key(-2);
        key(-5);
        waitForScreen("commentry");
        assertEquals(10, canvas.noofovers);
        key(-5);
        waitForScreen("instruction");
        key(-5);
        waitForPlay();
        // The opponent's choice of 1 puts the user on the batting screen; otherwise the user is on
        // the bowling screen.
        assertEquals("the opponent's choice", canvas.oppBatOrBowlChoice == 1 ? 1 : 2, midlet.controller.screen);
    }

    @Test
    public void aTieIsDecidedOnTheWicketsLost() {
        startMatch(0);
        endInnings(40, 3);
        secondInnings(2, 40);
        // Both sides reach 40, but the opponent loses 6 wickets to the user's 3, so the user wins
        // on the tie-break.
        endInnings(40, 6);
        waitForScreen("winmatch");
        assertTrue(canvas.wonOnWicketTieBreak);
        assertEquals(1, canvas.roundNumber);
        // The flag is cleared here so that the final assertion shows the second tie sets it again.
        canvas.wonOnWicketTieBreak = false;
        tap(320, 200);
        waitForScreen("commentry");
        tap(320, 200);
        tossToInnings(0);
        boolean batFirst = midlet.controller.screen == 1;
        // In the second round the user loses 7 wickets to the opponent's 6 whichever side bats
        // first, so the tie-break goes against the user.
        endInnings(40, batFirst ? 7 : 6);
        secondInnings(batFirst ? 2 : 1, 40);
        endInnings(40, batFirst ? 6 : 7);
        waitForScreen("loosematch");
        assertTrue("more wickets lost than taken", canvas.wonOnWicketTieBreak);
    }

    @Test
    public void aLostMatchEndsTheTournamentAndATopFiveScoreTakesAName() {
        // The table is cleared and OLD is placed at index 5 with 80; sorting moves it to the top,
        // and the name entered later lands just below it.
        for (int i = 0; i < HighScores.scores.length; i++) {
            HighScores.scores[i] = 0;
        }
        HighScores.names[5] = "OLD";
        HighScores.scores[5] = 80;
        HighScores.sort(HighScores.names, HighScores.scores);
        startMatch(1);
        endInnings(50, 2);
        secondInnings(1, 50);
        // The opponent's 50 against the user's 30 gives the 20-run margin.
        endInnings(30, 4);
        waitForScreen("loosematch");
        assertEquals(20, canvas.runMargin);
        assertEquals(50, canvas.playerScore);
        tap(320, 200);
        waitFor("the name entry", () -> Cricket11_360_640_TS.display.getCurrent() instanceof NameEntryScreen);
        NameEntryScreen entry = midlet.nameEntryScreen;
        entry.setString("ACE");
        entry.commandAction(entry.okCommand, entry);
        waitForScreen("menu");
        waitForCanvas();

        // The top-score table is reached through the pause menu, where UP from Continue wraps to
        // High Score.
        startChallenge(1);
        controllerKey(-6);
        waitForScreen("submenu");
        key(-1);
        key(-5);
        waitForScreen("topscore");
        waitFor("the table is drawn", () -> canvas.frameTick > 0);
        assertEquals("OLD", HighScores.names[0]);
        assertEquals(80, HighScores.scores[0]);
        assertEquals("ACE", HighScores.names[1]);
        assertEquals(50, HighScores.scores[1]);
        key(-7);
        waitForScreen("submenu");
    }

    @Test
    public void winningTheFinalEndsTheTournament() {
        // Each entry is set to 1000, so the win's score does not take a name and the tap after the
        // result leads straight to the menu.
        for (int i = 0; i < HighScores.scores.length; i++) {
            HighScores.scores[i] = 1000;
        }
        chooseMode(2);
        waitForScreen("tosscoin");
        // Set at the toss screen, round 3 makes this match the final, which the win moves to round
        // 4.
        canvas.roundNumber = 3;
        tossToInnings(0);
        winTheMatch();
        assertEquals("the final won", 4, canvas.roundNumber);
        tap(320, 200);
        waitForScreen("menu");
        waitForCanvas();
    }
}
