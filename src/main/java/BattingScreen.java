/*
 * Runs the batting side of a cricket match: a loader thread builds the team, the colour tables,
 * the keeper frames and the first delivery, then update() advances a sub-state machine once per
 * tick and paint() draws the matching screen. Key events land in pending masks that collectKeys()
 * latches at the start of each update(). For each ball, prepareDelivery() picks a path outcome for
 * the Bowler, sub-state 1 watches the ball's path step to decide hit, miss, bowled or wide,
 * rollDeliveryResult() turns a hit into runs or a catch, and advanceDelivery() moves on to the
 * next ball, the next over or the scorecard. Match totals are static fields that reset() sets
 * before an innings, and end-of-match results are written into the shared canvas.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

/**
 * Implements Runnable so the asset and team loading in run() happens on its own thread; update()
 * polls the finished flag to know when loading has ended.
 */
public class BattingScreen implements Runnable {
    /** The game controller managing scene transitions and shared assets. */
    GameController host;

    /**
     * Set when an unhit ball reaches path step 15 and the delivery table marks the path as hitting
     * the stumps; it routes the finished ball to the bowled sub-state.
     */
    boolean wicketFlag;
    /**
     * Set by prepareDelivery() when the chosen outcome index is one of the wide outcomes; a wide
     * ends the ball at path step 18 and leads to sub-state 7.
     */
    boolean wideFlag;
    /**
     * When true, a finished ball goes to sub-state 8; prepareDelivery() and enterSubState(0) clear
     * it.
     */
    boolean specialFlag;
    /**
     * True from the frame the bat meets the ball until the next ball is set up; it both selects
     * the scoring path and triggers the hit sound once in paint().
     */
    boolean ballInFlight;
    /**
     * The ball currently being bowled; newDelivery() replaces it at the start of the innings and
     * after each completed over, and prepareDelivery() gives it a path outcome before every ball.
     */
    Bowler delivery;
    /**
     * batterOne and batterTwo are the two batsmen at the crease and currentBatter points at
     * whichever is on strike; it flips on an odd run count and at the end of each over.
     */
    Batsman currentBatter, batterOne, batterTwo;
    boolean showHint = false;
    /**
     * Counts drawScoreboard() calls; the banner image is drawn while it is between 100 and 200,
     * after which it returns to 0.
     */
    int tickCount;
    /**
     * Cycles 0 to 7 to pick the frame of the spinning ball on the loading screen.
     */
    int animFrame;
    /**
     * Runs from the last scoring hit; sub-state 2 checks its parity to decide whether the batsmen
     * swap ends.
     */
    int lastRuns;

    /**
     * Screen inside the playing state: 0 aiming, 1 ball in play, 2 runs, 3 bowled, 4 caught, 5
     * four, 6 six, 7 wide, 8 umpire signal, 9 scorecard. enterSubState() is the only place that
     * changes it together with its side effects.
     */
    byte subState = 0;
    /**
     * Outcome of the current ball as seen in sub-state 1: 0 undecided, 1 hit, 2 hit exactly on the
     * sweet step, 3 missed the ball.
     */
    byte resultState = 0;

    /**
     * Per-ball codes for the current over: runs scored, 0 for a dot, -1 for a dismissal, -2 for a
     * wide. advanceDelivery() replaces it with an empty Vector when an over ends.
     */
    Vector ballLog = new Vector();
    byte[] tempBuffer = new byte[4];
    /**
     * True after a dismissal, and at the very first ball of the innings when the delivery is
     * started.
     */
    boolean dismissedFlag = false;
    String[] roundNames = new String[]{
        "KNOCKOUT", "QUARTER", "SEMI", "FINAL"
    };
    String[] resultNames = new String[]{
        "LOSE", "WIN"
    };
    byte[] roundBuffer = new byte[4];
    /**
     * Row of the player-name table to use; run() sets it to the user's team index.
     */
    int levelIndex;
    int playerIndex;
    /**
     * Eleven batting-order entries built from one row of the name table; each supplies a name for
     * the scorecard and a hand value that picks the batsman's x position and stance.
     */
    Player2[] players;

    /**
     * Indexed by batting-order slot: runs per player, and status 0 yet to bat, 1 at the crease, 2
     * out. The scorecard chooses its row style from the status.
     */
    int[] playerRuns;
    byte[] playerStatus;
    /**
     * Innings totals are static, so every instance and other screens see the same values; reset()
     * sets them before an innings. ballsThisOver starts at -1 and is incremented before each legal
     * ball is scored, so 0 to 5 are the six balls of an over and 5 means the over is complete.
     */
    static int totalRuns;
    static int extras;
    static int wickets;
    static int overs;
    static int ballsThisOver;
    /**
     * Runs needed are target + 1: a win requires totalRuns > target, and the screens display
     * target + 1.
     */
    static int target;
    static int maxOvers;
    static int lastResult;

    /**
     * Shared generator behind randomInt().
     */
    static Random random = new Random();

    // Inter-delivery delay
    int waitTimer;
    /**
     * Incremented once per paint(); it drives blinking (text drawn when frameTick % 4 != 0, three
     * frames in four), keeper animation steps on even values and aim cycling every seventh frame.
     */
    static int frameTick;

    /**
     * Written by the loader thread and read by update() on the game loop thread, so it is volatile
     * to make the change visible across threads.
     */
    volatile boolean finished = false;
    /** True once a delivery has been wrapped up; gates leaving the scorecard. */
    boolean transitionPending = false;
    /** Counter used for timed transitions. */
    int transitionTimer = 0;

    /**
     * X position of a new batsman, indexed by the player's hand value 0 or 1.
     */
    public static final int[] batterX = {110, 135};
    byte phase = 3;
    /**
     * Shot direction 0, 1 or 2 with 1 the straight arrow; keys step it with wrap-around and
     * drawAimArrow() also auto-cycles it while aiming.
     */
    byte aimIndex = 1;
    /**
     * Which of two keys played the shot (0 or 1); rollDeliveryResult() picks its run table from
     * it.
     */
    byte shotType = 0;

    /**
     * Results of the balls shown in the HUD for the current over: runs, or -1 for a wicket;
     * ballCount says how many entries are shown.
     */
    int[] overRuns = new int[100];
    /**
     * Dismissal kind per batting-order slot for the scorecard: 0 caught, 1 bowled, -2 not out.
     */
    int[] outTypes = new int[13];
    /**
     * Number of overRuns entries drawn in the HUD; reset to 0 at the end of an over.
     */
    int ballCount;
    /**
     * Screen offset: paint() translates by (scrollX, -scrollY), so items drawn at x - scrollX and
     * y + scrollY land at their plain screen position, while items drawn without the offset move
     * by it. Example: the stumps drawn at (120, 69) appear at (319, 57).
     */
    int scrollX = 199;
    int scrollY = 12;

    /**
     * Centre offset of where a struck ball is aimed, indexed by the batsman's zone 0 to 8; the hit
     * picks a random point within 2 of it on each axis. Example: zone 2 gives x from 18 to 22 and
     * y from -10 to -6.
     */
    public static final int[][] targetPoints = {
        {-10, -2}, {0, 10}, {20, -8}, {-10, 6}, {4, 10}, {20, -8}, {-10, -5}, {0, 10}, {0, 0}
    };
    /**
     * 0 draws standing stumps, 1 draws the broken stumps image after a bowled ball.
     */
    byte stumpsState;
    /**
     * umpirePose picks one of four umpire images; umpireStepMax comes from the pose's
     * umpireOffsets entry, which has one step in every pose, so it is always 0.
     */
    byte umpirePose;
    byte umpireStep;
    byte umpireStepMax;

    /**
     * Colour tables handed to the image loader: pitchTable is chosen by team index in run() and
     * ballTable is always palette7.
     */
    static int[] pitchTable;
    static int[] ballTable;
    /**
     * Fourteen 11-entry colour tables, one per team index 0 to 13; run() copies the reference of
     * one into pitchTable according to the batting mode.
     */
    static int[] palette0 = new int[]{
        12641069, 8361483, 11850260, 11057202, 15464218, 15792148, 16379730, 16770863, 16704404, 16637051, 16637051
    };
    static int[] palette1 = new int[]{
        173836, 21252, 31492, 1346323, 889856, 953088, 4702506, 3062272, 10476667, 8966748, 12576415
    };
    static int[] palette2 = new int[]{
        4934475, 2894892, 4210752, 4276545, 5855577, 4868682, 5987163, 5460819, 7303023, 6842472, 7829367
    };
    static int[] palette3 = new int[]{
        5254627, 2231190, 3282130, 4338360, 2497271, 1840376, 5402617, 3104767, 16770566, 16111872, 16766747
    };
    static int[] palette4 = new int[]{
        15671587, 10420744, 14550800, 12658997, 16716340, 16715061, 16735351, 16615066, 2132821, 1999183, 2332252
    };
    static int[] palette5 = new int[]{
        14891053, 9834251, 13768724, 12071476, 16194091, 16258090, 16279927, 16287377, 1513239, 1381653, 1579032
    };
    static int[] palette6 = new int[]{
        4626486, 2515479, 3770916, 4685109, 5350189, 5350185, 7763060, 5986649, 3355443, 1579032, 5789784
    };
    static int[] palette7 = new int[]{
        5189091, 2231190, 3216594, 4338360, 2431735, 1774840, 5397497, 3098623, 9744126, 8100861, 11717631
    };
    static int[] palette8 = new int[]{
        3305592, 999236, 1662050, 3565417, 2126961, 1732973, 5674637, 3507573, 9945267, 8302752, 11850438
    };
    static int[] palette9 = new int[]{
        2233186, 984385, 1378651, 1840719, 1051499, 788843, 2303851, 1318766, 16722747, 16717866, 15866940
    };
    static int[] palette10 = new int[]{
        11414854, 7211809, 10163251, 9515595, 11999822, 11932749, 13193862, 12791672, 14652611, 14121909, 15315673
    };
    static int[] palette11 = new int[]{
        3768385, 1264664, 1993252, 4026686, 2784294, 2455839, 6856030, 5147708, 14680067, 13041669, 16449560
    };
    static int[] palette12 = new int[]{
        2487674, 52282, 57914, 9104009, 8187392, 8317440, 12844969, 11468032, 2304870, 1252710, 3555174
    };
    static int[] palette13 = new int[]{
        16738833, 10565632, 15093248, 15353344, 16730642, 16728589, 16736844, 16727599, 2831178, 2370889, 3423050
    };

    /**
     * While false, paint() shows the aiming hint in sub-state 0 and the off/leg/straight labels in
     * sub-state 1; reset() and advanceDelivery() clear it.
     */
    boolean aimHintShown;

    /**
     * Per umpire pose a list of steps; each of the four poses has exactly one step.
     */
    public static int[][][][] umpireOffsets = {
        {{{0, 0, 0}, {1, 0, 0}}},
        {{{0, 0, 0}, {2, 0, 0}}},
        {{{0, 0, 0}, {3, 0, 0}}},
        {{{0, 0, 0}, {4, 0, 0}}}
    };
    /**
     * Keeper animation tables indexed by group: imageIndexes[group][step] picks a keeper frame,
     * offsetX/offsetY add a per-step nudge and shiftX/shiftY a per-group shift. Group 1 is the
     * only two-step group, showing frame 0 then frame 1.
     */
    byte[][] offsetX = {{0}, {0, 0}, {0}, {0}, {0}};
    byte[][] offsetY = {{0}, {0, 0}, {0}, {0}, {0}};
    byte[] shiftX = {0, 0, 10, 5, 0};
    byte[] shiftY = {0, 0, 0, 0, 0};
    public static final byte[][] imageIndexes = {{0}, {0, 1}, {2}, {3}, {4}};
    /**
     * Five keeper frames loaded through the coloured image loader in run().
     */
    Image[] keeperFrames;

    /**
     * Current keeper animation: groups 0 to 4 map to imageIndexes directly and groups 5 to 9 draw
     * group - 5 mirrored; animStep climbs to animMax and stays there.
     */
    byte animGroup;
    byte animStep;
    byte animMax;
    /**
     * Batting-order slots of the two batsmen at the crease, slot 0 for batterOne and slot 1 for
     * batterTwo; they start as 0 and 1 and a new batsman takes slot wickets + 2.
     */
    byte[] batsmanSlots;
    /**
     * Set when the bat meets the ball on path step 14 exactly; it switches rollDeliveryResult() to
     * its boundary-heavy table and is cleared once the result is rolled.
     */
    boolean powerShot;

    /**
     * Wides bowled this over; once it goes past 2, prepareDelivery() re-rolls wide outcomes away.
     * Cleared at the end of each over.
     */
    byte streakCount;
    // Key state system
    int pressedKeys = 0;
    /**
     * pendingPress and pendingRelease collect events between ticks; collectKeys() copies them into
     * pressedKeys and releasedKeys for one tick and keeps heldKeys as the set of keys currently
     * down.
     */
    int releasedKeys = 0;
    int heldKeys = 0;
    int pendingPress = 0;
    int pendingRelease = 0;

    /**
     * Aiming meter and ball images, loaded once and reused across innings on the same instance.
     */
    Image meterImage;
    Image meterBallImage;
    /**
     * Zero means the sound for the current event has not played yet; paint() plays it and
     * increments the step so it plays once per event.
     */
    int hitSoundStep;
    int fourSoundStep;
    int sixSoundStep;

    public BattingScreen(GameController gc) {
        host = gc;
    }

    /**
     * Records the previous global state before switching and clears waitTimer; entering state 0
     * starts the loader thread, state 1 needs no extra work because loading already set everything
     * up.
     */
    public void changeState(byte newState) {
        GameController.prevState = GameController.state;
        GameController.state = newState;
        waitTimer = 0;
        switch (GameController.state) {
            case 0:
                startThread();
                break;
            case 1:
                break;
        }
    }

    /**
     * finished is cleared before the thread starts so update() cannot see a true value left over
     * from an earlier load and leave the loading state early.
     */
    public void startThread() {
        finished = false;
        new Thread(this).start();
    }

    /**
     * The loop body runs once: the state switch does the loading for state 0 and finished is then
     * set true, which ends the loop and tells update() to switch to state 1.
     */
    public void run() {
        while (!finished) {
            switch (GameController.state) {
                case 0:
                    // Clears the six HUD ball slots and marks all 13 dismissal entries as not out
                    // (-2) before a new innings.
                    for (int i = 0; i < 6; i++) {
                        overRuns[i] = 0;
                    }
                    ballCount = 0;
                    for (int i = 0; i < 13; i++) {
                        outTypes[i] = -2;
                    }
                    levelIndex = host.midlet.canvas.userTeamIndex;
                    playerIndex = 0;
                    String[][] playerNames;
                    // Each row of the name table is one team; players has 11 entries, so a row
                    // with fewer names leaves the remaining entries null.
                    playerNames = loadNameTable("/other_11032010/playernames.txt");
                    players = new Player2[11];
                    for (int i = 0; i < playerNames[levelIndex].length; i++) {
                        players[i] = new Player2(playerNames[levelIndex][i]);
                    }
                    // Any exception in the image and palette block skips the rest of that block;
                    // the team and bowler setup below still runs.
                    try {
                        host.midlet.canvas.loadPitchImages();
                        host.cutscene.load(host.midlet.canvas.opponentTeamIndex, host.midlet.canvas.battingMode);
                        ImageLoader imgLoader = new ImageLoader();

                        // Batting mode 0 colours the scene by the user's team and mode 1 by the
                        // opponent's team; for any other mode pitchTable keeps the value from the
                        // previous load.
                        if (host.midlet.canvas.battingMode == 0) {
                            if (host.midlet.canvas.userTeamIndex == 0) {
                                pitchTable = new int[palette0.length];
                                pitchTable = palette0;
                            } else if (host.midlet.canvas.userTeamIndex == 1) {
                                pitchTable = new int[palette1.length];
                                pitchTable = palette1;
                            } else if (host.midlet.canvas.userTeamIndex == 2) {
                                pitchTable = new int[palette2.length];
                                pitchTable = palette2;
                            } else if (host.midlet.canvas.userTeamIndex == 3) {
                                pitchTable = new int[palette3.length];
                                pitchTable = palette3;
                            } else if (host.midlet.canvas.userTeamIndex == 4) {
                                pitchTable = new int[palette4.length];
                                pitchTable = palette4;
                            } else if (host.midlet.canvas.userTeamIndex == 5) {
                                pitchTable = new int[palette5.length];
                                pitchTable = palette5;
                            } else if (host.midlet.canvas.userTeamIndex == 6) {
                                pitchTable = new int[palette6.length];
                                pitchTable = palette6;
                            } else if (host.midlet.canvas.userTeamIndex == 7) {
                                pitchTable = new int[palette7.length];
                                pitchTable = palette7;
                            } else if (host.midlet.canvas.userTeamIndex == 8) {
                                pitchTable = new int[palette8.length];
                                pitchTable = palette8;
                            } else if (host.midlet.canvas.userTeamIndex == 9) {
                                pitchTable = new int[palette9.length];
                                pitchTable = palette9;
                            } else if (host.midlet.canvas.userTeamIndex == 10) {
                                pitchTable = new int[palette10.length];
                                pitchTable = palette10;
                            } else if (host.midlet.canvas.userTeamIndex == 11) {
                                pitchTable = new int[palette11.length];
                                pitchTable = palette11;
                            } else if (host.midlet.canvas.userTeamIndex == 12) {
                                pitchTable = new int[palette12.length];
                                pitchTable = palette12;
                            } else if (host.midlet.canvas.userTeamIndex == 13) {
                                pitchTable = new int[palette13.length];
                                pitchTable = palette13;
                            }
                            ballTable = new int[palette7.length];
                            ballTable = palette7;

                        } else if (host.midlet.canvas.battingMode == 1) {
                            if (host.midlet.canvas.opponentTeamIndex == 0) {
                                pitchTable = new int[palette0.length];
                                pitchTable = palette0;
                            } else if (host.midlet.canvas.opponentTeamIndex == 1) {
                                pitchTable = new int[palette1.length];
                                pitchTable = palette1;
                            } else if (host.midlet.canvas.opponentTeamIndex == 2) {
                                pitchTable = new int[palette2.length];
                                pitchTable = palette2;
                            } else if (host.midlet.canvas.opponentTeamIndex == 3) {
                                pitchTable = new int[palette3.length];
                                pitchTable = palette3;
                            } else if (host.midlet.canvas.opponentTeamIndex == 4) {
                                pitchTable = new int[palette4.length];
                                pitchTable = palette4;
                            } else if (host.midlet.canvas.opponentTeamIndex == 5) {
                                pitchTable = new int[palette5.length];
                                pitchTable = palette5;
                            } else if (host.midlet.canvas.opponentTeamIndex == 6) {
                                pitchTable = new int[palette6.length];
                                pitchTable = palette6;
                            } else if (host.midlet.canvas.opponentTeamIndex == 7) {
                                pitchTable = new int[palette7.length];
                                pitchTable = palette7;
                            } else if (host.midlet.canvas.opponentTeamIndex == 8) {
                                pitchTable = new int[palette8.length];
                                pitchTable = palette8;
                            } else if (host.midlet.canvas.opponentTeamIndex == 9) {
                                pitchTable = new int[palette9.length];
                                pitchTable = palette9;
                            } else if (host.midlet.canvas.opponentTeamIndex == 10) {
                                pitchTable = new int[palette10.length];
                                pitchTable = palette10;
                            } else if (host.midlet.canvas.opponentTeamIndex == 11) {
                                pitchTable = new int[palette11.length];
                                pitchTable = palette11;
                            } else if (host.midlet.canvas.opponentTeamIndex == 12) {
                                pitchTable = new int[palette12.length];
                                pitchTable = palette12;
                            } else if (host.midlet.canvas.opponentTeamIndex == 13) {
                                pitchTable = new int[palette13.length];
                                pitchTable = palette13;
                            }
                            ballTable = new int[palette7.length];
                            ballTable = palette7;

                        }

                        // The palette must be set before the keeper frames are loaded so they are
                        // drawn with the chosen colours.
                        imgLoader.setPalette(ballTable, pitchTable, false);
                        keeperFrames = new Image[5];
                        // Loads keeper0.png to keeper4.png; the null test always passes because
                        // the slot was just cleared, so each load replaces the frame.
                        for (int i = 0; i < keeperFrames.length; i++) {
                            keeperFrames[i] = null;
                            if (keeperFrames[i] == null) {
                                keeperFrames[i] = imgLoader.load("/keeper_11032010/" + "keeper" + i + ".png");
                            }

                        }
                        if (meterImage == null) {
                            meterImage = Image.createImage("/other_11032010/meter.png");
                        }
                        if (meterBallImage == null) {
                            meterBallImage = Image.createImage("/other_11032010/meterball.png");
                        }


                    } catch (Exception e) {
                    }

                    // Fresh per-player arrays for the innings; the two openers in slots 0 and 1
                    // are then marked as at the crease.
                    playerRuns = new int[11];
                    playerStatus = new byte[11];
                    for (int i = 0; i < 11; i++) {
                        playerRuns[i] = 0;
                        playerStatus[i] = 0;

                    }
                    batsmanSlots = new byte[2];
                    batsmanSlots[0] = 0;
                    batsmanSlots[1] = 1;

                    playerStatus[batsmanSlots[0]] = 1;
                    playerStatus[batsmanSlots[1]] = 1;

                    // Team data is loaded before the images are reloaded and the batsmen are
                    // reset; images are reloaded only when the pitch flag is already set.
                    Batsman.loadTeam(host.midlet.canvas.userTeamIndex, host.midlet.canvas.battingMode);
                    if (host.midlet.canvas.pitchLoaded) {
                        Batsman.reloadImages();
                    }
                    Batsman.resetAll();

                    // Each opener is placed at the x position for its hand value, which also
                    // becomes its stance.
                    batterOne = new Batsman(batterX[players[batsmanSlots[0]].hand], 48, players[batsmanSlots[0]].hand);
                    batterTwo = new Batsman(batterX[players[batsmanSlots[1]].hand], 48, players[batsmanSlots[1]].hand);
                    currentBatter = batterOne;
                    resetAim();


                    // Bowler setup must precede newDelivery(), and prepareDelivery() needs both
                    // delivery and currentBatter, so the batsmen are built first.
                    Bowler.loadTeam(host.midlet.canvas.opponentTeamIndex, host.midlet.canvas.battingMode);
                    if (host.midlet.canvas.pitchLoaded) {
                        Bowler.reloadImages();
                    }
                    Bowler.resetAll();
                    newDelivery();

                    prepareDelivery();


                    // Standing umpire, keeper group 0 and intact stumps, then sub-state 0 resets
                    // the batsman and ball for the first delivery.
                    setUmpirePose((byte) 0);

                    setAnimGroup((byte) 0);
                    setStumpsState((byte) 0);
                    enterSubState((byte) 0);

                    frameTick = 0;


                    break;
                default:
                    break;

            }
            finished = true;
        }
    }

    public void update() {
        // Input is latched first so every branch below sees the same pressedKeys for this tick.
        collectKeys();
        switch (GameController.state) {
            case 0:
                // Stays in the loading state until the loader thread has set finished.
                if (finished) {
                    changeState((byte) 1);
                }
                break;
            case 1:

                // Bit 0x8000 (key codes 6 and -6) leaves the match for the sub-menu by giving the
                // display back to the canvas.
                if ((pressedKeys & 0x8000) != 0) {
                    host.midlet.canvas.cursor = 0;
                    host.midlet.canvas.screenName = "submenu";
                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                }

                switch (subState) {
                    // Aiming: 0x4020 (codes 5, -5 and 53) bowls the ball; 0x1010 (codes 3, -3 and
                    // 52) and 0x2040 (codes 4, -4 and 54) step the aim down or up with
                    // wrap-around, only while the batsman is in zone 8 and the bowler still has
                    // balls left.
                    case 0:
                        if ((pressedKeys & 0x4020) != 0) {
                            // ballsThisOver is -1 and overs 0 only before the first ball of the
                            // innings.
                            if (ballsThisOver == -1 && overs == 0) {
                                dismissedFlag = true;
                            } else {
                                dismissedFlag = false;
                            }
                            enterSubState((byte) 1);
                        } else if ((pressedKeys & 0x1010) != 0) {
                            if ((currentBatter.zoneIndex == 8) && (delivery.ballsLeft > 0)) {
                                aimIndex--;
                                // Wrap example: aimIndex 0 decremented gives -1, which becomes 2.
                                if (aimIndex < 0) {
                                    aimIndex = 2;
                                }

                            }


                        } else if ((pressedKeys & 0x2040) != 0) {
                            if ((currentBatter.zoneIndex == 8) && (delivery.ballsLeft > 0)) {

                                aimIndex++;
                                if (aimIndex > 2) {
                                    aimIndex = 0;
                                }
                            }

                        }

                        currentBatter.update();
                        tickAnim();

                        break;
                    // Shot keys count only when the batsman is in zone 8 and the bowler has no
                    // balls left; 0x1010 plays shot 1 directly, the other two keys pick a shot
                    // from the aim direction via chooseShot().
                    case 1:  // Playing
                        if ((pressedKeys & 0x1010) != 0) {
                            if ((currentBatter.zoneIndex == 8) && (delivery.ballsLeft == 0)) {
                                currentBatter.setShot(1);
                            }

                        } else if ((pressedKeys & 0x4020) != 0) {
                            if ((currentBatter.zoneIndex == 8) && (delivery.ballsLeft == 0)) {
                                currentBatter.setShot(chooseShot((byte) 0));
                            }

                        } else if ((pressedKeys & 0x2040) != 0) {
                            if ((currentBatter.zoneIndex == 8) && (delivery.ballsLeft == 0)) {
                                currentBatter.setShot(chooseShot((byte) 1));
                            }

                        }


                        // Update batter animation
                        currentBatter.update();

                        // When four balls are left the keeper moves into animation group 1.
                        if (delivery.ballsLeft == 4) {
                            setAnimGroup((byte) 1);

                        }
                        // Four steps before the end of the ball's path the keeper switches to the
                        // group listed for this path, which may be a mirrored group from 5 up.
                        if (delivery.path.step == delivery.path.pathTable[delivery.path.pathIndex].length - 1 - 4) {
                            if (animGroup != ((byte) Bowler.deliveryTable[delivery.path.pathIndex][1])) {
                                setAnimGroup((byte) Bowler.deliveryTable[delivery.path.pathIndex][1]);

                            }
                        }

                        delivery.update();
                        // State 3 means the ball has finished: a struck ball is scored, a bowled
                        // ball waits and then dismisses the batsman, a wide or special ball shows
                        // its signal, and an unhit ball becomes a dot.
                        if (delivery.state == 3) {
                            // The ball counts toward the over before its result is rolled; outcome
                            // 0 is a dot and moves straight on, any other code names the sub-state
                            // to show (2 runs, 4 caught, 5 four, 6 six).
                            if (ballInFlight) {
                                ballsThisOver++;
                                byte outcome = rollDeliveryResult();

                                if (outcome == 0) {
                                    ballLog.addElement(new Byte((byte) 0));
                                    advanceDelivery();

                                } else {
                                    enterSubState(outcome);
                                }
                            } else if (wicketFlag) {
                                // Bowled: waitTimer starts at 8; when it reaches 1 the HUD records
                                // a W and the scorecard a bowled dismissal, and on the tick it is
                                // found at 0 the ball is counted and sub-state 3 begins.
                                // enterSubState(3) then sets waitTimer to 1000, so the record is
                                // written once.
                                if (waitTimer > 0) {
                                    waitTimer--;

                                } else {
                                    ballsThisOver++;
                                    host.midlet.canvas.reserveInt3 = 0;
                                    host.midlet.canvas.reserveInt4 = 0;

                                    enterSubState((byte) 3);

                                }
                                if (waitTimer == 1) {
                                    ballCount++;
                                    overRuns[ballCount - 1] = -1;
                                    if (ballCount > 6) {
                                        ballCount = 0;
                                    }
                                    if (currentBatter == batterOne) {
                                        outTypes[batsmanSlots[0]] = 1;
                                    } else if (currentBatter == batterTwo) {
                                        outTypes[batsmanSlots[1]] = 1;
                                    }
                                }
                            } else if (wideFlag) {
                                enterSubState((byte) 7);
                            } else if (specialFlag) {
                                enterSubState((byte) 8);
                            } else {
                                // Unhit ball that missed the stumps: waitTimer starts at 40 and
                                // the dot is recorded in the HUD when it reaches 1, then the ball
                                // is counted and play advances.
                                if (waitTimer > 0) {
                                    waitTimer--;

                                } else {
                                    ballsThisOver++;
                                    ballLog.addElement(new Byte((byte) 0));
                                    advanceDelivery();
                                }
                                if (waitTimer == 1) {
                                    ballCount++;
                                    overRuns[ballCount] = 0;
                                    if (ballCount > 6) {
                                        ballCount = 0;
                                    }
                                }
                            }

                            // The path keeps stepping while the ball is finished, so the ball
                            // keeps moving during the wait.
                            delivery.path.advance();
                        } else if (delivery.state == 1) {
                            resultState = 0;
                            // Steps 12 to 14 are the hitting window: a swing whose frame matches
                            // the first entry of the batsman's zone in shotZones strikes the ball.
                            // Outside the window, reaching step 15 without a wide ends the ball,
                            // bowled if the path's first table entry is 1.
                            if (!ballInFlight) {
                                int sweetSpotStep = 14;
                                if (delivery.path.step != sweetSpotStep && delivery.path.step != sweetSpotStep - 1 && delivery.path.step != sweetSpotStep - 2) {
                                    if (delivery.path.step == 15 && !wideFlag) {
                                        if (Bowler.deliveryTable[delivery.path.pathIndex][0] == 1) {
                                            wicketFlag = true;
                                            ballInFlight = false;
                                            wideFlag = false;
                                            powerShot = false;
                                            waitTimer = 8;
                                            setStumpsState((byte) 1);
                                            delivery.state = 3;
                                        } else {
                                            wicketFlag = false;
                                            ballInFlight = false;
                                            wideFlag = false;
                                            powerShot = false;
                                            waitTimer = 40;
                                            delivery.state = 3;
                                        }

                                        resultState = 3;
                                    }
                                } else if (currentBatter.swingFrame == Batsman.shotZones[currentBatter.zoneIndex][0]) {

                                    // The ball is aimed at a random point within 2 units of the
                                    // zone's target point, with the batsman's stance passed on.
                                    int px = randomInt((targetPoints[currentBatter.zoneIndex][0] - 2), (targetPoints[currentBatter.zoneIndex][0] + 2), false);
                                    int py = randomInt((targetPoints[currentBatter.zoneIndex][1] - 2), (targetPoints[currentBatter.zoneIndex][1] + 2), false);
                                    delivery.aimAt(px, py, currentBatter.stance);

                                    ballInFlight = true;
                                    hitSoundStep = 0;
                                    wideFlag = false;
                                    resultState = 1;

                                    // A strike on step 14 exactly is the power hit with the higher
                                    // tone; steps 12 and 13 give a normal hit.
                                    if (delivery.path.step == 14) {

                                        resultState = 2;
                                        powerShot = true;
                                        host.playTone(200);
                                    } else {

                                        host.playTone(100);
                                    }
                                }
                                // A wide runs to step 18 and then ends with no wicket; on the next
                                // tick the finished-ball branch sends it to sub-state 7.
                                if (wideFlag && delivery.path.step == 18) {
                                    wicketFlag = false;
                                    ballInFlight = false;
                                    powerShot = false;
                                    delivery.state = 3;
                                }


                            }

                        }

                        tickAnim();
                        break;


                    // Runs screen: the confirm key swaps the strike on an odd run count (1 or 3)
                    // and checks for a won chase before moving on.
                    case 2: // runs scored

                        if ((pressedKeys & 0x4020) != 0) {

                            if (lastRuns % 2 != 0) {
                                if (currentBatter == batterOne) {
                                    currentBatter = batterTwo;
                                } else {
                                    currentBatter = batterOne;
                                }

                            }

                            // The chase check appears on every scoring screen: a win needs
                            // totalRuns above target, for example target 100 needs 101 runs.
                            if (host.midlet.canvas.battingFirst || host.midlet.canvas.wonmatch) {
                                System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                                if (totalRuns > target) {
                                    host.midlet.canvas.com_count = 6;
                                    host.midlet.canvas.roundNumber++;

                                    host.midlet.canvas.screenName = "winmatch";
                                    host.midlet.canvas.wicketMargin = 10 - wickets;
                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;
                                    host.midlet.canvas.wonByRuns = false;

                                    for (int i = 0; i < 6; i++) {
                                        overRuns[i] = 0;
                                    }
                                    ballCount = 0;

                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                }
                            }


                            advanceDelivery();
                        }
                        break;

                    case 3: // wicket
                        // Bowled screen: the confirm key or the end of the 1000-tick wait replaces
                        // the dismissed batsman and moves to the next ball.
                        if ((pressedKeys & 0x4020) != 0) {
                            changeBatter();
                            advanceDelivery();
                        }

                        if (waitTimer > 0) {
                            waitTimer--;
                        } else {
                            changeBatter();
                            advanceDelivery();
                        }

                        currentBatter.update();
                        tickAnim();

                        break;
                    case 4: // caught
                        // Caught screen waits for the confirm key only; changeBatter() counts the
                        // wicket.
                        if ((pressedKeys & 0x4020) != 0) {
                            changeBatter();
                            advanceDelivery();
                        }
                        break;
                    case 5: // four

                        // Four: same chase check as the runs screen, then the crowd sound started
                        // by paint() is stopped.
                        if ((pressedKeys & 0x4020) != 0) {

                            if (host.midlet.canvas.battingFirst || host.midlet.canvas.wonmatch) {
                                System.out.println("bbbbbbbbbbbbbbbbbbbbb");
                                if (totalRuns > target) {
                                    host.midlet.canvas.com_count = 6;
                                    host.midlet.canvas.roundNumber++;

                                    host.midlet.canvas.screenName = "winmatch";
                                    host.midlet.canvas.wicketMargin = 10 - wickets;
                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;

                                    for (int i = 0; i < 6; i++) {
                                        overRuns[i] = 0;
                                    }
                                    ballCount = 0;
                                    host.midlet.canvas.wonByRuns = false;

                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                }
                            }

                            advanceDelivery();
                            host.midlet.canvas.stopSound(host.midlet.crowdSound);
                        }
                        break;
                    case 6: // six

                        // Six: same as the four, including stopping the crowd sound.
                        if ((pressedKeys & 0x4020) != 0) {

                            if (host.midlet.canvas.battingFirst || host.midlet.canvas.wonmatch) {
                                System.out.println("cccccccccccccccccccccc");
                                if (totalRuns > target) {
                                    host.midlet.canvas.com_count = 6;
                                    host.midlet.canvas.roundNumber++;

                                    host.midlet.canvas.screenName = "winmatch";
                                    host.midlet.canvas.wicketMargin = 10 - wickets;
                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;

                                    for (int i = 0; i < 6; i++) {
                                        overRuns[i] = 0;
                                    }
                                    ballCount = 0;
                                    host.midlet.canvas.wonByRuns = false;

                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                } else {
                                    System.out.println("ddddddddd");
                                }

                            }

                            advanceDelivery();
                            host.midlet.canvas.stopSound(host.midlet.crowdSound);
                        }
                        break;

                    case 7:  // extras

                        // Wide: enterSubState(7) has already added the run, so a chase can be won
                        // by the extra; the confirm key or the end of the 48-tick wait moves on.
                        if ((pressedKeys & 0x4020) != 0) {
                            if (host.midlet.canvas.battingFirst || host.midlet.canvas.wonmatch) {
                                System.out.println("ddddddddddddddddd");
                                if (totalRuns > target) {
                                    host.midlet.canvas.com_count = 6;
                                    host.midlet.canvas.roundNumber++;

                                    host.midlet.canvas.screenName = "winmatch";
                                    host.midlet.canvas.wicketMargin = 10 - wickets;
                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;
                                    host.midlet.canvas.wonByRuns = false;

                                    for (int i = 0; i < 6; i++) {
                                        overRuns[i] = 0;
                                    }
                                    ballCount = 0;

                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                }
                            }

                            advanceDelivery();
                        }
                        if (waitTimer > 0) {
                            waitTimer--;
                        } else {
                            if (host.midlet.canvas.battingFirst || host.midlet.canvas.wonmatch) {
                                System.out.println("eeeeeeeeeeeeeeeeeeeee");
                                if (totalRuns > target) {
                                    host.midlet.canvas.com_count = 6;
                                    host.midlet.canvas.roundNumber++;
                                    host.midlet.canvas.screenName = "winmatch";
                                    host.midlet.canvas.wicketMargin = 10 - wickets;
                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;
                                    host.midlet.canvas.wonByRuns = false;
                                    for (int i = 0; i < 6; i++) {
                                        overRuns[i] = 0;
                                    }
                                    ballCount = 0;
                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                                }
                            }

                            advanceDelivery();

                        }

                        currentBatter.update();
                        break;

                    case 8:

                        if ((pressedKeys & 0x4020) != 0) {

                        }

                        // Holds the umpire signal while waitTimer counts down.
                        if (waitTimer > 0) {
                            waitTimer--;
                        }
                        currentBatter.update();

                        break;
                    case 9:

                        // Show the scorecard for a few frames before either
                        // starting the next over or finishing the match.
                        if ((pressedKeys & 0x4020) != 0 && transitionPending && transitionTimer >= 30) {
                            if (wickets == 10) {
                                // With com_count 7, the toss combinations where the user batted
                                // first start the second innings; the combinations where the user
                                // was chasing record a loss. For example target 95 and 80 runs
                                // give runMargin 15.
                                if (host.midlet.canvas.com_count == 7) {
                                    if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0)) {
                                        host.bowling.reset();
                                        host.midlet.canvas.battingMode = 0;

                                        if (!host.midlet.canvas.pitchLoaded) {
                                            host.midlet.canvas.pitchLoaded = true;

                                        }

                                        host.startMatch((byte) 2, (byte) 0);

                                        Cricket11_360_640_TS.display.setCurrent(host);

                                    } else if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 0) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 1)) {

                                        host.midlet.canvas.com_count = 100;
                                        host.midlet.canvas.screenName = "loosematch";
                                        host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                        host.midlet.canvas.wonByRuns = true;
                                        host.midlet.canvas.runMargin = target - totalRuns;
                                        Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                                        System.out.println("1111111111111111111");
                                    }
                                } else {
                                    // For any other com_count being all out is a loss by target -
                                    // totalRuns runs.
                                    host.midlet.canvas.com_count = 5;

                                    host.midlet.canvas.screenName = "loosematch";
                                    host.midlet.canvas.runMargin = target - totalRuns;
                                    host.midlet.canvas.wonByRuns = true;
                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                }
                            } else if (totalRuns > target && ballsThisOver == 6) {

                                host.midlet.canvas.com_count = 6;
                                host.midlet.canvas.roundNumber++;

                                host.midlet.canvas.screenName = "winmatch";
                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + totalRuns;

                                for (int i = 0; i < 6; i++) {
                                    overRuns[i] = 0;
                                }
                                ballCount = 0;
                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10 - wickets;

                            } else if (overs == maxOvers) {

                                if (host.midlet.canvas.com_count == 7) {

                                    if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0)) {
                                        host.bowling.reset();
                                        host.midlet.canvas.battingMode = 0;

                                        if (!host.midlet.canvas.pitchLoaded) {
                                            host.midlet.canvas.pitchLoaded = true;

                                        }

                                        host.startMatch((byte) 2, (byte) 0);

                                        Cricket11_360_640_TS.display.setCurrent(host);

                                    } else if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 0) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 1)) {
                                        host.midlet.canvas.userWickets = wickets;
                                        host.midlet.canvas.rivalWickets = MatchScreen.wickets;


                                        if (totalRuns == target) {
                                            if (host.midlet.canvas.userWickets <= host.midlet.canvas.rivalWickets) {
                                                host.midlet.canvas.wonOnWicketTieBreak = true;
                                                host.midlet.canvas.roundNumber++;

                                                host.midlet.canvas.screenName = "winmatch";
                                                host.midlet.canvas.wonByRuns = false;

                                                host.midlet.canvas.wicketMargin = 10 - wickets;
                                                Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);

                                            } else {
                                                host.midlet.canvas.wonOnWicketTieBreak = true;

                                                host.midlet.canvas.screenName = "loosematch";
                                                host.midlet.canvas.runMargin = target - totalRuns;
                                                host.midlet.canvas.wonByRuns = true;
                                                System.out.println("eeeeeeeeeeeeeeeeeeeeee");
                                                Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                                            }

                                        } else {
                                            host.midlet.canvas.com_count = 100;
                                            host.midlet.canvas.screenName = "loosematch";
                                            host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                            host.midlet.canvas.wonByRuns = true;

                                            host.midlet.canvas.runMargin = target - totalRuns;
                                            System.out.println("yyyyyyyyyyyyyyyyyyyyyyyyyy1111");
                                            Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                                        }
                                    }

                                } else {

                                    // For any other com_count, more runs than target wins and
                                    // equal runs go to the wicket comparison; in every case target
                                    // is then added to playerScore.
                                    host.midlet.canvas.com_count = 5;


                                    if (totalRuns > target) {
                                        host.midlet.canvas.roundNumber++;

                                        host.midlet.canvas.screenName = "winmatch";
                                        host.midlet.canvas.wonByRuns = false;
                                        host.midlet.canvas.wicketMargin = 10 - wickets;
                                    } else {
                                        host.midlet.canvas.userWickets = wickets;
                                        host.midlet.canvas.rivalWickets = MatchScreen.wickets;

                                        if (totalRuns == target) {
                                            if (host.midlet.canvas.userWickets <= host.midlet.canvas.rivalWickets) {
                                                host.midlet.canvas.wonOnWicketTieBreak = true;

                                                host.midlet.canvas.roundNumber++;

                                                host.midlet.canvas.screenName = "winmatch";
                                                host.midlet.canvas.wonByRuns = false;

                                                host.midlet.canvas.wicketMargin = 10 - wickets;
                                            } else {
                                                host.midlet.canvas.wonOnWicketTieBreak = true;

                                                host.midlet.canvas.screenName = "loosematch";
                                                host.midlet.canvas.runMargin = target - totalRuns;
                                                host.midlet.canvas.wonByRuns = true;
                                                System.out.println("eeeeeeeeeeeeeeeeeeeeee");
                                            }

                                        } else {
                                            host.midlet.canvas.screenName = "loosematch";
                                            host.midlet.canvas.runMargin = target - totalRuns;
                                            host.midlet.canvas.wonByRuns = true;
                                            System.out.println("zzzzzzzzzzzzzzzzzzzzzzzzzzz");
                                        }
                                    }

                                    host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;

                                    Cricket11_360_640_TS.display.setCurrent(host.midlet.canvas);
                                }


                            } else {
                                // Start next delivery
                                prepareDelivery();

                                enterSubState((byte) 0);
                            }
                            // Clearing both values means the next scorecard visit must count its
                            // 30 frames again.
                            transitionPending = false;
                            transitionTimer = 0;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void paint(Graphics g) {
        try {
            // Counts painted frames, which sets the timing of blinking text and of keeper
            // animation steps.
            frameTick += 1;


            g.setColor(0xffffff);
            g.fillRect(0, 0, 240, 320);


            switch (GameController.state) {
                case 0:
                    // Loading screen: background, title, glow and a ball that cycles eight frames,
                    // with LOADING blinking on three frames of every four.
                    g.setClip(0, 0, 640, 360);
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 640, 360);

                    g.drawImage(host.midlet.canvas.menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(host.midlet.canvas.menu_grid, 0, 360, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawImage(host.midlet.canvas.mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0xffffff);
                    g.drawImage(host.midlet.canvas.ballGlowImage, 258, 118, Graphics.TOP | Graphics.LEFT);
                    animFrame++;
                    if (animFrame > 7) {
                        animFrame = 0;
                    }
                    g.drawImage(host.midlet.canvas.loadingBallImages[animFrame], 297, 157, Graphics.TOP | Graphics.LEFT);

                    if (frameTick % 4 != 0) {
                        BitmapFont.drawLargeText(g, "LOADING", 316, 260, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
                        g.setClip(0, 0, 640, 360);
                    }
                    g.setClip(0, 0, 640, 360);

                    return;
                case 1:
                    // Translated drawing: see scrollX for how offset and plain coordinates land on
                    // screen.
                    g.translate(scrollX, -scrollY);
                    switch (subState) {
                        case 0:

                            // Draw order is back to front: pitch, pause button, keeper, fielders,
                            // stumps, batsman, aim arrow, crease, ball, non-striker, umpire, then
                            // the scoreboard on top.
                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);

                            drawKeeper(g);
                            drawField(g);

                            drawStumps(g);

                            currentBatter.draw(g);
                            if (currentBatter.zoneIndex == 8) {
                                drawAimArrow(g);
                            }
                            drawCrease(g);
                            delivery.draw(g);
                            drawNonStriker(g, delivery.side);
                            drawUmpire(g);
                            // The three clauses are the inverse of the first-innings test in
                            // drawScoreboard(), so the clip is reset only outside the first
                            // innings.
                            if ((host.midlet.canvas.battingMode != 1 || host.midlet.canvas.instr1 != 2)
                                    && (host.midlet.canvas.userWonToss != 0 || host.midlet.canvas.oppBatOrBowlChoice != 1)
                                    && (host.midlet.canvas.userWonToss != 1 || host.midlet.canvas.batBallChoice != 0)) {
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }
                            drawScoreboard(g);
                            // Shows the aiming hint until aimHintShown is set.
                            if (!aimHintShown) {
                                BitmapFont.drawSmallText(g, "Tap to", 126, 310, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                                BitmapFont.drawSmallText(g, "select the angle", 136, 323, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                                break;
                            }
                            if (aimHintShown) {
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }
                            break;
                        case 1:
                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            if (currentBatter.zoneIndex == 8) {

                                drawAimArrow(g);
                            }
                            drawCrease(g);
                            delivery.draw(g);
                            drawNonStriker(g, delivery.side);
                            drawUmpire(g);
                            if ((host.midlet.canvas.battingMode != 1 || host.midlet.canvas.instr1 != 2)
                                    && (host.midlet.canvas.userWonToss != 0 || host.midlet.canvas.oppBatOrBowlChoice != 1)
                                    && (host.midlet.canvas.userWonToss != 1 || host.midlet.canvas.batBallChoice != 0)) {
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }
                            if (!aimHintShown) {

                                // The off-side and leg-side labels swap corners with the batsman's
                                // stance.
                                switch (currentBatter.stance) {
                                    case 0:
                                        g.drawImage(host.midlet.canvas.offSideImage, 49 - scrollX, 260 - scrollY, Graphics.TOP | Graphics.LEFT);
                                        g.drawImage(host.midlet.canvas.legSideImage, 513 - scrollX, 272 - scrollY, Graphics.TOP | Graphics.LEFT);
                                        break;
                                    case 1:
                                        g.drawImage(host.midlet.canvas.legSideImage, 49 - scrollX, 260 - scrollY, Graphics.TOP | Graphics.LEFT);
                                        g.drawImage(host.midlet.canvas.offSideImage, 513 - scrollX, 272 - scrollY, Graphics.TOP | Graphics.LEFT);
                                        break;
                                    default:
                                        break;
                                }

                                g.drawImage(host.midlet.canvas.stright, 260 - scrollX, 290 - scrollY, Graphics.TOP | Graphics.LEFT);
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);

                            }

                            // Play the hit sound once per struck ball
                            if (ballInFlight && hitSoundStep == 0) {
                                if (host.midlet.crowdSound.getState() == Player.STARTED) {
                                    host.midlet.canvas.stopSound(host.midlet.crowdSound);
                                }
                                host.midlet.canvas.playSound(host.midlet.hitSound);
                                hitSoundStep++;

                            }

                            drawScoreboard(g);

                            break;

                        case 2:

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawUmpire(g);

                            // 32 by 18 tiles of 20 pixels cover 640 by 360, dimming the field
                            // behind the result panel.
                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            host.cutscene.drawPanel(g, lastResult, frameTick);

                            drawScoreboard(g);

                            break;

                        case 3: // wicket

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawCrease(g);
                            drawNonStriker(g, delivery.side);
                            delivery.draw(g);
                            drawUmpire(g);

                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }


                            host.cutscene.drawResult(g, frameTick);
                            g.setColor(0x000000);

                            if (frameTick % 4 != 0) {
                                BitmapFont.drawSmallText(g, "Tap to continue", 136, 315, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }

                            drawScoreboard(g);

                            break;

                        case 4:

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);

                            drawStumps(g);

                            currentBatter.draw(g);
                            drawCrease(g);
                            drawNonStriker(g, delivery.side);

                            delivery.draw(g);
                            drawUmpire(g);
                            // The batsman is drawn between two tile layers, so he shows through
                            // one layer of dimming while the field is under two.
                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            currentBatter.draw(g);
                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            host.cutscene.drawSummary(g, frameTick);

                            drawScoreboard(g);
                            g.setColor(0x000000);

                            break;


                        case 5: // four


                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawCrease(g);
                            drawNonStriker(g, delivery.side);

                            delivery.draw(g);

                            drawUmpire(g);

                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            host.cutscene.drawResultPanel(g, lastResult, frameTick);
                            drawScoreboard(g);
                            g.setColor(0x000000);
                            // fourSoundStep is cleared when sub-state 5 begins, so the crowd sound
                            // starts once per four.
                            if (fourSoundStep == 0) {
                                if (host.midlet.hitSound.getState() == Player.STARTED) {
                                    host.midlet.canvas.stopSound(host.midlet.hitSound);
                                }
                                host.midlet.canvas.playSound(host.midlet.crowdSound);
                                fourSoundStep++;
                            }

                            break;

                        case 6: // six

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);


                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawCrease(g);
                            drawNonStriker(g, delivery.side);

                            delivery.draw(g);

                            drawUmpire(g);

                            for (int i = 0; i < 32; i++) {
                                for (int j = 0; j < 18; j++) {
                                    g.drawImage(host.midlet.canvas.transTileImage, (i) * 20 - scrollX, j * 20 + scrollY, Graphics.TOP | Graphics.LEFT);
                                }
                            }

                            host.cutscene.drawTail(g, lastResult, frameTick);
                            drawScoreboard(g);

                            // Same once-per-six crowd sound, armed by enterSubState(6).
                            if (sixSoundStep == 0) {
                                if (host.midlet.hitSound.getState() == Player.STARTED) {
                                    host.midlet.canvas.stopSound(host.midlet.hitSound);
                                }
                                host.midlet.canvas.playSound(host.midlet.crowdSound);
                                sixSoundStep++;
                            }
                            break;

                        case 7: // Extra Run

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);

                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawCrease(g);

                            delivery.draw(g);
                            drawNonStriker(g, delivery.side);

                            drawUmpire(g);

                            drawScoreboard(g);
                            g.setColor(0x000000);

                            if (frameTick % 4 != 0) {
                                BitmapFont.drawSmallText(g, "Tap to continue", 136, 275, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }

                            break;

                        case 8:

                            g.drawImage(host.midlet.canvas.pitchImage, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(host.midlet.canvas.pauseImage, 3 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);
                            drawKeeper(g);
                            drawField(g);
                            drawStumps(g);
                            currentBatter.draw(g);
                            drawCrease(g);

                            delivery.draw(g);
                            drawNonStriker(g, delivery.side);
                            drawUmpire(g);

                            drawScoreboard(g);

                            g.setColor(0x000000);

                            if (frameTick % 4 != 0) {
                                BitmapFont.drawSmallText(g, "Tap to continue", 136, 275, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                                g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
                            }
                            break;

                        case 9:
                            drawScorecard(g);

                            // The scorecard timer counts painted frames only while a transition is
                            // pending; update() waits for 30 of them.
                            if (transitionPending) {
                                transitionTimer++;
                            }
                            break;

                        default:
                            break;
                    }

                    break;
                default:
                    return;
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Selecting a pose restarts its step counter and sets the last step from the pose's entry in
     * umpireOffsets.
     */
    public void setUmpirePose(byte umpirePose) {
        this.umpirePose = umpirePose;
        this.umpireStep = 0;
        this.umpireStepMax = (byte) (umpireOffsets[umpirePose].length - 1);
    }

    /**
     * Side 0 draws the non-striker upright at x 150; any other side draws him mirrored at x 55.
     * Image A is used while the bowler's frame index is below 6, image B from then on.
     */
    public static void drawNonStriker(Graphics g, byte state) {
        if (state == 0) {
            if (Bowler.frameIndex < 6) {
                g.drawImage(Batsman.nonStrikerImageA, 150, 152, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(Batsman.nonStrikerImageB, 150, 152, Graphics.TOP | Graphics.LEFT);
            }

        } else if (Bowler.frameIndex < 6) {
            g.drawRegion(Batsman.nonStrikerImageA, 0, 0, Batsman.nonStrikerImageA.getWidth(), Batsman.nonStrikerImageA.getHeight(), Sprite.TRANS_MIRROR, 55,
                    152, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawRegion(Batsman.nonStrikerImageB, 0, 0, Batsman.nonStrikerImageA.getWidth(), Batsman.nonStrikerImageA.getHeight(), Sprite.TRANS_MIRROR, 55,
                    152, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Poses 0 to 3 pick the matching umpire image, centred at x 120; any other pose draws nothing.
     */
    public void drawUmpire(Graphics g) {
        if (umpirePose == 0) {
            g.drawImage(host.midlet.canvas.umpireImages[0], 120, 210, Graphics.TOP | Graphics.HCENTER);
        } else if (umpirePose == 1) {
            g.drawImage(host.midlet.canvas.umpireImages[1], 120, 210, Graphics.TOP | Graphics.HCENTER);
        } else if (umpirePose == 2) {
            g.drawImage(host.midlet.canvas.umpireImages[2], 120, 210, Graphics.TOP | Graphics.HCENTER);
        } else if (umpirePose == 3) {
            g.drawImage(host.midlet.canvas.umpireImages[3], 120, 210, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Stance 1 mirrors the stance 0 layout: the side panels swap and each fielder is drawn flipped
     * on the other side of the ground.
     */
    public void drawField(Graphics g) {
        switch (currentBatter.stance) {
            case 0:
                g.drawImage(host.cutscene.panelImage, 7, 2 + scrollY, Graphics.TOP | Graphics.LEFT);
                g.drawRegion(host.cutscene.panelImage, 0, 0, host.cutscene.panelImage.getWidth(), host.cutscene.panelImage.getHeight(),
                        Sprite.TRANS_MIRROR, 401 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(host.midlet.canvas.fielderImage0, 115 - scrollX, 44 + scrollY, Graphics.TOP | Graphics.HCENTER);
                g.drawImage(host.midlet.canvas.fielderImage1, 145 - scrollX, 236 + scrollY, Graphics.TOP | Graphics.HCENTER);
                g.drawImage(host.midlet.canvas.fielderImage2, 574 - scrollX, 147 + scrollY, Graphics.TOP | Graphics.HCENTER);
                break;
            case 1:
                g.drawRegion(host.cutscene.panelImage, 0, 0, host.cutscene.panelImage.getWidth(), host.cutscene.panelImage.getHeight(),
                        Sprite.TRANS_MIRROR, 175, 2 + scrollY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(host.cutscene.panelImage, 180 - scrollX, 1 + scrollY, Graphics.TOP | Graphics.LEFT);
                g.drawRegion(host.midlet.canvas.fielderImage0, 0, 0, host.midlet.canvas.fielderImage0.getWidth(), host.midlet.canvas.fielderImage0.getHeight(),
                        Sprite.TRANS_MIRROR, 549 - scrollX, 44 + scrollY, Graphics.TOP | Graphics.HCENTER);
                g.drawRegion(host.midlet.canvas.fielderImage1, 0, 0, host.midlet.canvas.fielderImage1.getWidth(), host.midlet.canvas.fielderImage1.getHeight(),
                        Sprite.TRANS_MIRROR, 490 - scrollX, 236 + scrollY, Graphics.TOP | Graphics.HCENTER);
                g.drawRegion(host.midlet.canvas.fielderImage2, 0, 0, host.midlet.canvas.fielderImage2.getWidth(), host.midlet.canvas.fielderImage2.getHeight(),
                        Sprite.TRANS_MIRROR, 73 - scrollX, 147 + scrollY, Graphics.TOP | Graphics.HCENTER);
                break;
            default:
                break;
        }
    }

    /**
     * animMax is the last step of the group; groups from 5 reuse the steps of group - 5. Example:
     * group 6 uses imageIndexes[1], which has two steps, so animMax is 1.
     */
    public void setAnimGroup(byte group) {
        animGroup = group;
        animStep = 0;
        if (animGroup < 5) {
            animMax = (byte) (imageIndexes[animGroup].length - 1);
        } else {
            animMax = (byte) (imageIndexes[animGroup - 5].length - 1);
        }
    }

    /**
     * Advances one step on ticks where frameTick is even and then holds on the last step; because
     * frameTick changes in paint(), the speed depends on how often frames are painted.
     */
    public void tickAnim() {
        if (frameTick % 2 == 0 && animStep < animMax) {
            animStep++;
        }
    }

    /** Draws the keeper; groups from 5 on are the mirrored frames of group - 5. */
    public void drawKeeper(Graphics g) {
        if (animGroup < 5) {
            g.drawImage(keeperFrames[imageIndexes[animGroup][animStep]], 75 + offsetX[animGroup][animStep] + (shiftX[animGroup]),
                    -10 + offsetY[animGroup][animStep] + (shiftY[animGroup]) + scrollY, Graphics.TOP | Graphics.LEFT);
        } else {

            // Mirrored groups subtract the shift and offset from x 75 instead of adding them.
            // Example: group 7 uses group 2 with shiftX 10, drawn at x 65, where group 2 itself is
            // drawn at x 85.
            g.drawRegion(keeperFrames[imageIndexes[animGroup - 5][animStep]], 0, 0,
                    keeperFrames[imageIndexes[animGroup - 5][animStep]].getWidth(), keeperFrames[imageIndexes[animGroup - 5][animStep]].getHeight(),
                    Sprite.TRANS_MIRROR, 75 - shiftX[animGroup - 5] - offsetX[animGroup - 5][animStep], -10 + shiftY[animGroup - 5] + offsetY[animGroup - 5][animStep] + scrollY, Graphics.TOP | Graphics.LEFT);
        }

    }

    public void setStumpsState(byte f) {
        stumpsState = f;
    }

    /**
     * State 0 draws the standing stumps at (120, 69); state 1 draws the broken stumps at (115,
     * 64); other states draw nothing.
     */
    public void drawStumps(Graphics g) {
        switch (stumpsState) {
            case 0:
                g.drawImage(host.midlet.canvas.stumps[0], 120, 69, Graphics.TOP | Graphics.LEFT);
                return;
            case 1:
                g.drawImage(host.midlet.canvas.stumps[2], 115, 64, Graphics.TOP | Graphics.LEFT);
                return;
            default:
                return;
        }
    }

    public void drawCrease(Graphics g) {
        g.drawImage(host.midlet.canvas.stumps[1], 105, 210, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Returns the aim to the straight direction.
     */
    public void resetAim() {
        aimIndex = 1;
    }

    public void drawAimArrow(Graphics g) {

        // For stance 1 the left and right arrows swap meaning, so aimIndex 0 shows the right arrow
        // instead of the left one.
        switch (currentBatter.stance) {
            case 0:

                // While aiming, the arrow advances every seventh painted frame and wraps from 2
                // back to 0, so the direction picked depends on when the key is pressed.
                if (subState == 0) {
                    if (frameTick % 7 == 0) {
                        aimIndex++;
                    }
                    if (aimIndex > 2) {
                        aimIndex = 0;
                    }
                }

                if (aimIndex == 0) {

                    g.drawImage(host.midlet.canvas.larrowbtn, 90, 110, Graphics.TOP | Graphics.LEFT);

                } else if (aimIndex == 1) {

                    g.drawImage(host.midlet.canvas.arrowbtn, 125, 115, Graphics.TOP | Graphics.HCENTER);
                } else if (aimIndex == 2) {

                    g.drawImage(host.midlet.canvas.rarrowbtn, 145, 109, Graphics.TOP | Graphics.LEFT);
                }

                g.drawImage(meterImage, 125, 102, Graphics.TOP | Graphics.HCENTER);

                break;

            case 1:

                if (subState == 0) {
                    if (frameTick % 7 == 0) {
                        aimIndex++;
                    }

                    if (aimIndex > 2) {
                        aimIndex = 0;
                    }
                }
                g.drawImage(meterImage, 125, 102, Graphics.TOP | Graphics.HCENTER);

                if (aimIndex == 0) {

                    g.drawImage(host.midlet.canvas.rarrowbtn, 145, 109, Graphics.TOP | Graphics.LEFT);
                } else if (aimIndex == 1) {

                    g.drawImage(host.midlet.canvas.arrowbtn, 125, 115, Graphics.TOP | Graphics.HCENTER);
                } else if (aimIndex == 2) {

                    g.drawImage(host.midlet.canvas.larrowbtn, 90, 110, Graphics.TOP | Graphics.LEFT);
                }

                g.drawImage(meterImage, 125, 102, Graphics.TOP | Graphics.HCENTER);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the score bar, over count, innings label, this over's ball results and, at times, a
     * banner image.
     */
    public void drawScoreboard(Graphics g) {

        g.drawImage(host.midlet.canvas.upper_scorebar, 640 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.RIGHT);

        g.drawImage(host.midlet.canvas.hudImage, 240 + scrollX, 360 - host.midlet.canvas.hudImage.getHeight() + scrollY, Graphics.TOP | Graphics.RIGHT);

        BitmapFont.drawSmallText(g, "" + host.midlet.canvas.teamCodes[host.midlet.canvas.userTeamIndex] + "   " + totalRuns + "-" + wickets, 570 - scrollX, 2 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);

        // After the sixth ball the display rolls over to the next over. Example: overs 2 and
        // ballsThisOver 5 show "Over 3 . 0", while ballsThisOver 2 shows "Over 2 . 3".
        if (ballsThisOver + 1 == 6) {
            BitmapFont.drawSmallText(g, "Over " + (overs + 1) + " . " + "0", 570 - scrollX, 14 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
        } else {
            BitmapFont.drawSmallText(g, "Over " + overs + " . " + (ballsThisOver + 1), 640 - scrollX - 70, 14 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
        }
        // First innings: batting mode 1 with instr1 2, or a toss combination where the user batted
        // first; otherwise the runs to chase are shown as target + 1.
        if ((host.midlet.canvas.battingMode == 1 && host.midlet.canvas.instr1 == 2) || (host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0)) {
            BitmapFont.drawSmallText(g, "1st Inning", 7 - scrollX, 360 - host.midlet.canvas.hudImage.getHeight() + 8 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
            g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
        } else {
            BitmapFont.drawSmallText(g, "Target  " + (target + 1), 1 - scrollX, 360 - host.midlet.canvas.hudImage.getHeight() + 8 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
            g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
        }

        int i = 0;

        // One entry per ball of this over, 24 pixels apart; a wicket shows W, shifted 3 pixels
        // left of the digits.
        while (i < ballCount) {

            if (overRuns[i] == -1) {
                BitmapFont.drawSmallText(g, "W", 149 + i * 24 - scrollX, 360 - host.midlet.canvas.hudImage.getHeight() + 8 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
            } else {
                BitmapFont.drawSmallText(g, "" + overRuns[i], 152 + i * 24 - scrollX, 360 - host.midlet.canvas.hudImage.getHeight() + 8 + scrollY, 0, 0, BitmapFont.spriteWhiteImage, 0);
            }

            i++;
        }
        g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);

        try {
            System.out.println("robin ");
            // From the 100th call the banner is drawn, scaled to at most 240 by 40 and centred at
            // x 120; at the 200th call the counter returns to 0 and showHint is cleared.
            tickCount++;
            if (tickCount >= 100) {
                if (host.midlet.canvas.adItem.getImage().getHeight() > 40) {
                    host.midlet.canvas.adHeight = 40;
                } else {
                    host.midlet.canvas.adHeight = host.midlet.canvas.adItem.getImage().getHeight();
                }


                if (host.midlet.canvas.adItem.getImage().getWidth() > 240) {
                    host.midlet.canvas.adWidth = 240;
                } else {
                    host.midlet.canvas.adWidth = host.midlet.canvas.adItem.getImage().getWidth();
                }

                g.drawImage(host.midlet.canvas.scaleImage(host.midlet.canvas.adItem.getImage(), host.midlet.canvas.adWidth, host.midlet.canvas.adHeight), 120, 0, Graphics.TOP | Graphics.HCENTER);

                if (tickCount == 200) {

                    tickCount = 0;

                    showHint = false;
                } else {
                    showHint = true;
                }
            }
        } catch (Exception e) {
            System.out.println("eeeeeeeeeee " + e);
        }

    }


    /**
     * Sets overs and target for the innings, then zeroes the totals. With com_count 7 a chasing
     * user takes overs and target from the bowling innings, and a user batting first gets the
     * chosen overs with target 0.
     */
    public void reset() {
        aimHintShown = false;
        if (host.midlet.canvas.com_count == 7) {
            if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 0) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 1)) {
                maxOvers = host.bowling.maxOvers;
                target = host.bowling.totalRuns;
                System.out.println("0,0 or 1,1 .. initgammode of GS..");

            } else if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0)) {
                maxOvers = host.midlet.canvas.noofovers;
                target = 0;
                System.out.println("0,1 or 1,0 .. initgamemode of GS..");
            }
        } else {

            // Outside com_count 7, batting mode 1 with instr1 2 gets 500 overs and target 5000;
            // otherwise 10 overs and a target of 9 * 10 plus 5 to 15, that is 95 to 105.
            if ((host.midlet.canvas.battingMode == 1) && (host.midlet.canvas.instr1 == 2)) {
                maxOvers = 500;
                target = 5000;
            } else {
                maxOvers = 10;
                target = 9 * maxOvers + randomInt(5, 15, true);

            }
        }
        totalRuns = 0;
        wickets = 0;
        overs = 0;
        // -1 means no ball of the first over has been bowled yet.
        ballsThisOver = -1;
        extras = 0;

    }

    /**
     * Sets the sub-state and applies its side effects, so sub-states should be changed through
     * this method rather than by writing subState directly.
     */
    public void enterSubState(byte subState) {
        this.subState = subState;
        switch (this.subState) {
            case 0:

                // New ball: keeper, batsman, stumps, umpire and delivery are reset and all
                // per-ball flags cleared; the batsman is re-initialised at the x position for his
                // stance.
                setAnimGroup((byte) 0);
                currentBatter.init(batterX[currentBatter.stance], 48, currentBatter.stance);
                currentBatter.setShot(10);

                setStumpsState((byte) 0);

                setUmpirePose((byte) 0);


                delivery.reset();
                ballInFlight = false;
                powerShot = false;
                specialFlag = false;
                wicketFlag = false;
                resultState = 0;
                lastResult = 0;

                return;
            case 1:

                currentBatter.setShot(8);

                return;


            // Runs screen: logs the runs and restarts the cutscene HUD counters.
            case 2: {

                ballLog.addElement(new Byte((byte) lastResult));
                host.cutscene.hudTimer = 0;
                host.cutscene.hudStep = 0;
                host.cutscene.hudCount = 0;

                host.cutscene.hudActive = false;

                return;
            }


            // Bowled: logs a dismissal, raises the umpire and plays keeper group 4; the 1000-tick
            // wait is the fallback for leaving the screen without a key press.
            case 3:   //wicket

                ballLog.addElement(new Byte((byte) -1));

                setUmpirePose((byte) 1);

                setAnimGroup((byte) 4);

                waitTimer = 1000;
                host.cutscene.hudActive = false;
                dismissedFlag = true;
                return;


            case 4:
                ballLog.addElement(new Byte((byte) -1));

                dismissedFlag = true;

                host.cutscene.hudStep = 0;

                host.cutscene.hudActive = false;
                return;

            // Four and six log their runs and arm their crowd sound for paint().
            case 5: // four

                ballLog.addElement(new Byte((byte) 4));

                host.cutscene.hudStep = 0;

                host.cutscene.hudActive = false;

                fourSoundStep = 0;

                return;

            case 6: // six

                ballLog.addElement(new Byte((byte) 6));

                host.cutscene.hudStep = 0;

                host.cutscene.hudActive = false;

                sixSoundStep = 0;

                return;

            // A wide adds one run to the total and to extras and shows umpire pose 2 for 48 ticks;
            // it is not counted as a ball.
            case 7: // wide

                ballLog.addElement(new Byte((byte) -2));
                totalRuns++;
                extras++;
                setUmpirePose((byte) 2);
                waitTimer = 48;

                return;

            case 8:

                setUmpirePose((byte) 3);

                waitTimer = 48;

                return;
            case 9:
                return;
            default:
                return;

        }
    }

    /**
     * Picks the result of a struck ball uniformly from a table chosen by shotType and powerShot,
     * where -1 means caught. Example: shotType 0 without power gives {1, 1, -1, 2, 1, 2}, a
     * one-in-six chance of a catch. Returns the sub-state code: 4 caught, 0 dot, 2 for 1 to 3
     * runs, 5 for a four, 6 for a six.
     */
    public byte rollDeliveryResult() {
        int h = 0;
        int[] lookup13 = new int[]{0};
        int index = 0;
        int[] lookup;
        switch (shotType) {
            case 0:
                if (powerShot) {
                    lookup = new int[]{4, 4, 3, 4, 6, 6, 6};
                    break;
                }
                lookup = new int[]{1, 1, -1, 2, 1, 2};
                break;
            case 1:
                if (powerShot) {
                    lookup = new int[]{4, 4, 3, 4, 6, 6, 6};
                    break;
                }
                lookup = new int[]{2, 1, 1, 2, -1, -1};
                break;
            case 3:
                lookup = new int[]{0, 0, 0, 0, 0, 0};

                break;
            default:
                if (powerShot) {
                    lookup = new int[]{4, 1, 3, 4, 2, 2, 6};
                } else {
                    lookup = new int[]{0, 0, 1, 1, 1, 1};
                }
                System.out.println("defaultdefaultdefaultdefaultdefaultdefaultdefault");
                break;
        }

        // powerShot only applies to the ball just struck, so it is cleared before the roll.
        powerShot = false;
        int rr = lookup[randomInt(0, (lookup.length - 1), true)];


        // A catch is recorded for whichever batsman is on strike.
        if (rr == -1) {
            if (currentBatter == batterOne) {
                outTypes[batsmanSlots[0]] = 0;
                System.out.println("00000000000000000000000000000000000");
            } else if (currentBatter == batterTwo) {
                outTypes[batsmanSlots[1]] = 0;
                System.out.println("1111111111111111111111111111111111111");
            }
        }

        // The result goes into the HUD slot for this ball.
        ballCount++;
        overRuns[ballCount - 1] = rr;
        if (ballCount > 6) {
            ballCount = 0;
        }

        System.out.println("runs  " + rr);
        if (rr == -1) {
            host.cutscene.hudY = 195;
            h = 4;
        } else if (rr == 0) {
            h = 0;

        } else if (rr > 0) {
            lastResult = rr;
            totalRuns += rr;
            if (rr < 4) {
                h = 2;

            } else if (rr == 4) {
                h = 5;

            } else if (rr == 6) {
                h = 6;

            }

            currentBatter.score += rr;
            if (currentBatter == batterOne) {
                playerRuns[batsmanSlots[0]] += rr;
            } else if (currentBatter == batterTwo) {
                playerRuns[batsmanSlots[1]] += rr;
            }

            lastRuns = rr;
        }
        return (byte) h;
    }


    /**
     * Marks the striker out and brings in the batsman in slot wickets + 2, the next unused place
     * in the order. Example: the first wicket brings slot 2; at 9 wickets no one comes in and the
     * count reaches 10, all out. Nothing changes once 10 wickets are down.
     */
    public void changeBatter() {
        if (wickets < 10) {
            if (currentBatter == batterOne) {
                playerStatus[batsmanSlots[0]] = 2;
                if (wickets < 9) {
                    batsmanSlots[0] = (byte) (wickets + 2);
                    playerStatus[batsmanSlots[0]] = 1;
                }
                batterOne.setShot(players[batsmanSlots[0]].hand);
                batterOne.score = 0;
            } else if (currentBatter == batterTwo) {
                playerStatus[batsmanSlots[1]] = 2;
                if (wickets < 9) {
                    batsmanSlots[1] = (byte) (wickets + 2);
                    playerStatus[batsmanSlots[1]] = 1;
                }
                batterTwo.setShot(players[batsmanSlots[1]].hand);
                batterTwo.score = 0;
            }
            wickets++;
        }
    }

    /**
     * Moves on after a ball: all out or a chase won after six balls goes to the scorecard; a
     * completed over clears the over's records, counts the over, gets a new delivery and swaps the
     * strike; otherwise the next ball is set up.
     */
    public void advanceDelivery() {
        aimHintShown = false;
        if (wickets == 10) {
            enterSubState((byte) 9);
        } else if (totalRuns > target && ballsThisOver == 6) {
            enterSubState((byte) 9);
        } else if (ballsThisOver == 5) {
            ballLog = null;
            ballLog = new Vector();

            for (int i = 0; i < 6; i++) {
                overRuns[i] = 0;
            }

            ballCount = 0;

            streakCount = 0;
            ballsThisOver = -1;
            overs++;

            // When the last over is done the scorecard follows; otherwise play goes straight on to
            // the next ball when instr1 is 2 and through the scorecard otherwise.
            if (overs == maxOvers) {
                enterSubState((byte) 9);
            } else {
                newDelivery();

                prepareDelivery();

                if (currentBatter == batterOne) {
                    currentBatter = batterTwo;
                } else if (currentBatter == batterTwo) {
                    currentBatter = batterOne;
                }

                if (host.midlet.canvas.instr1 == 2) {
                    enterSubState((byte) 0);

                } else {
                    enterSubState((byte) 9);
                }

            }

        } else {
            System.out.println("gggggggggggggggggggggggggggggggggggggggggggggg");
            prepareDelivery();
            enterSubState((byte) 0);
        }

        // Marks the delivery as wrapped up so the scorecard can be left once its 30 frames have
        // passed.
        if (!transitionPending) {
            transitionPending = true;
        }

    }

    /**
     * Picks a random kind 0 or 1; kind 0 also gets a random variant and extra flag, kind 1 keeps
     * variant 0 and gets only the extra flag.
     */
    public void newDelivery() {
        byte type = (byte) randomInt(0, 1, true);
        byte variant = 0;
        byte reserved = 0;

        if (type == 0) {
            variant = (byte) randomInt(0, 1, true);
            reserved = (byte) randomInt(0, 1, true);
        } else if (type == 1) {
            reserved = (byte) randomInt(0, 1, true);
        }

        delivery = null;
        delivery = new Bowler((byte) 0, type, variant, reserved);

    }

    /**
     * Chooses a path outcome index by kind, variant and side: kind 0 variant 0 uses 0 to 4 or 31
     * to 38, kind 0 variant 1 uses 5 to 11 or 39 to 44, kind 1 uses 12 to 30 or 45 to 62. Indexes
     * 11, 21, 28 and 62 are wides.
     */
    public void prepareDelivery() {

        wideFlag = false;
        specialFlag = false;

        byte outcome = 0;

        if (delivery.kind == 0 && delivery.variant == 0) {
            if (delivery.side == 0) {
                outcome = (byte) randomInt(0, 4, true);
            } else {
                outcome = (byte) randomInt(31, 38, true);
            }
        } else if (delivery.kind == 0 && delivery.variant == 1) {
            if (delivery.side == 0) {
                outcome = (byte) randomInt(5, 11, true);

                // Each wide raises streakCount; once it passes 2, the roll is repeated until it is
                // not a wide. Example: with two wides already, rolling 11 makes the count 3, so it
                // is re-rolled and wideFlag cleared.
                if (outcome == 11) {
                    wideFlag = true;
                    streakCount++;
                    // avoid more than two wides in a row
                    if (streakCount > 2) {
                        do {
                            outcome = (byte) randomInt(5, 11, true);
                        } while (outcome == 11);
                        wideFlag = false;
                    }
                }
            } else {
                outcome = (byte) randomInt(39, 44, true);
            }

        } else if (delivery.kind == 1) {

            if (delivery.side == 0) {
                outcome = (byte) randomInt(12, 30, true);
                if (outcome == 21 || outcome == 28) {
                    wideFlag = true;
                    streakCount++;
                    if (streakCount > 2) {
                        do {
                            outcome = (byte) randomInt(12, 30, true);
                        } while (outcome == 21 || outcome == 28);
                        wideFlag = false;
                    }
                }
            } else {
                outcome = (byte) randomInt(45, 62, true);

                if (outcome == 62) {
                    wideFlag = true;
                    streakCount++;
                    if (streakCount > 2) {
                        do {
                            outcome = (byte) randomInt(45, 62, true);
                        } while (outcome == 62);
                        wideFlag = false;
                    }
                }
            }

        }

        delivery.setOutcome(outcome);
        // The batsman is set to shot 8 after the path is chosen, ready to face the ball.
        currentBatter.setShot(8);

    }

    /**
     * Records which key played the shot, then maps the aim to a shot number: straight aim gives 7,
     * and a side aim picks at random among three shots. Stance 1 swaps the two side sets so the
     * directions mirror.
     */
    public byte chooseShot(byte choiceIndex) {
        shotType = choiceIndex;
        byte h = 8;
        int index = 0;
        if (aimIndex == 0) {
            if (currentBatter.stance == 0) {
                int rn = randomInt(0, 2, true);
                if (rn == 0) {
                    h = 0;
                } else if (rn == 1) {
                    h = 3;
                } else if (rn == 2) {
                    h = 4;
                }
            } else {

                int rn = randomInt(0, 2, true);
                if (rn == 0) {
                    h = 2;
                } else if (rn == 1) {
                    h = 4;
                } else if (rn == 2) {
                    h = 5;
                }
            }
        } else if (aimIndex == 1) {
            h = 7;
        } else if (aimIndex == 2) {
            if (currentBatter.stance == 0) {
                int rn = randomInt(0, 2, true);
                if (rn == 0) {
                    h = 2;
                } else if (rn == 1) {
                    h = 4;
                } else if (rn == 2) {
                    h = 5;
                }
            } else {
                int rn = randomInt(0, 2, true);
                if (rn == 0) {
                    h = 0;
                } else if (rn == 1) {
                    h = 3;
                } else if (rn == 2) {
                    h = 4;
                }
            }

        }
        return h;
    }

    /**
     * Full-screen scorecard: one 21-pixel row per player from y 75, with batsmen who are out, at
     * the crease or yet to bat drawn in different button styles. Example: the third row is at y
     * 117. dx is scrollX - 125, so with scrollX 199 rows shift 74 pixels.
     */
    public void drawScorecard(Graphics g) {
        int i = 0, _top = 75, h = 21, dx = scrollX - 125;

        g.drawImage(host.midlet.canvas.menubg, 0 - scrollX, 0 + scrollY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(host.midlet.canvas.head, 0 - scrollX, 15 + scrollY, Graphics.TOP | Graphics.LEFT);

        g.drawImage(host.midlet.canvas.inboxImage2, 5 - scrollX, -1 + scrollY, Graphics.TOP | Graphics.LEFT);

        BitmapFont.drawSmallText(g, "Batting    :    ", 30 - scrollX, 29, 0, 0, BitmapFont.spriteWhiteImage, 0);
        BitmapFont.drawSmallText(g, "" + host.midlet.canvas.teamnames[host.midlet.canvas.userTeamIndex], 225 - scrollX, 29, 0, 0, BitmapFont.spriteBlackImage, 0);

        g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);

        i = 1;

        while (i <= players.length) {
            if (playerStatus[i - 1] == 2) {

                g.drawImage(host.midlet.canvas.nameoutbtn, 240 - host.midlet.canvas.nameoutbtn.getWidth() - dx, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                g.drawImage(host.midlet.canvas.nameoutbtn, 240 - host.midlet.canvas.nameoutbtn.getWidth() - dx - 100, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                // Runs are hidden when the entry is -1.
                if (playerRuns[i - 1] != -1) {
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 - dx, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                }
                BitmapFont.drawSmallText(g, players[i - 1].name, 30 - dx - 100, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);


                // Dismissal text comes from outTypes: 0 is caught, 1 bowled; the -2 not-out value
                // shows nothing.
                if (outTypes[i - 1] == 0) {
                    BitmapFont.drawSmallText(g, "catch out", 125 - dx - 50, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                }
                if (outTypes[i - 1] == 1) {
                    BitmapFont.drawSmallText(g, "bowled", 125 - dx - 50, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                }
            } else if (playerStatus[i - 1] == 1) {


                g.drawImage(host.midlet.canvas.nameselbtn, 240 - host.midlet.canvas.nameselbtn.getWidth() - dx, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                g.drawImage(host.midlet.canvas.nameselbtn, 240 - host.midlet.canvas.nameselbtn.getWidth() - dx - 100, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                if (playerRuns[i - 1] != -1) {
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 - dx, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteWhiteImage, 0);

                }
                BitmapFont.drawSmallText(g, players[i - 1].name, 30 - dx - 100, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteWhiteImage, 0);

            } else {

                g.drawImage(host.midlet.canvas.namebtnbg, 240 - host.midlet.canvas.namebtnbg.getWidth() - dx, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                g.drawImage(host.midlet.canvas.namebtnbg, 240 - host.midlet.canvas.namebtnbg.getWidth() - dx - 100, _top + (i - 1) * h, Graphics.TOP | Graphics.LEFT);
                if (playerRuns[i - 1] != -1) {
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 - dx, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);

                }
                BitmapFont.drawSmallText(g, players[i - 1].name, 30 - dx - 100, _top + (i - 1) * h + 4, 0, 0, BitmapFont.spriteBlackImage, 0);

            }

            i += 1;
            g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
        }

        g.drawImage(host.midlet.canvas.greyBigButtonImage, 15 - dx, _top + 231, Graphics.TOP | Graphics.LEFT);
        g.drawImage(host.midlet.canvas.greyBigButtonImage, 15 - dx - 100, _top + 231, Graphics.TOP | Graphics.LEFT);

        // Batting first shows the chase figure target + 1 here; otherwise the footer reads first
        // innings.
        if (host.midlet.canvas.battingFirst) {
            BitmapFont.drawSmallText(g, "Target : " + (target + 1), 30 - dx - 100, _top + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
        } else {
            BitmapFont.drawSmallText(g, "1st INNING", 30 - dx - 100, _top + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
        }
        BitmapFont.drawSmallText(g, "TOTAL " + totalRuns + " - " + wickets, 125 - dx, _top + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
        BitmapFont.drawSmallText(g, "EXTRAS : " + extras, 30 - dx - 100, _top + 251, 0, 0, BitmapFont.spriteBlackImage, 0);
        BitmapFont.drawSmallText(g, "OVERS : " + overs + " . " + (ballsThisOver + 1), 125 - dx, _top + 251, 0, 0, BitmapFont.spriteBlackImage, 0);

        g.setClip(0 - scrollX, 0 - scrollY, 640 + scrollX, 360 + 2 * scrollY);
    }

    /**
     * Each event overwrites the pending mask, so a second press before the next update replaces
     * the first.
     */
    public void pressKey(int code) {
        pendingPress = keyMask(code);
    }

    public void releaseKey(int code) {
        pendingRelease = keyMask(code);
    }

    /**
     * Latches the input gathered since the last tick. Called at the top
     * of update().
     */
    void collectKeys() {
        // pressedKeys and releasedKeys last one tick; heldKeys adds this tick's press, then
        // removes this tick's release, so a press and release of the same key in one tick leave it
        // not held.
        pressedKeys = pendingPress;
        releasedKeys = pendingRelease;
        heldKeys |= pendingPress;
        heldKeys &= ~pendingRelease;
        pendingPress = 0;
        pendingRelease = 0;
    }

    /** Key code to bit mask. */
    static int keyMask(int code) {
        // A code and its negative map to the same bit; codes 52, 53 and 54 set two bits each (4112
        // is 4096 | 16), so they match the combined tests 0x1010, 0x4020 and 0x2040 that update()
        // uses. Unknown codes give 0.
        switch (code) {
            case -7:
            case 7:
                return 65536;
            case -6:
            case 6:
                return 32768;
            case -5:
            case 5:
                return 16384;
            case -4:
            case 4:
                return 8192;
            case -3:
            case 3:
                return 4096;
            case -2:
            case 2:
                return 2048;
            case -1:
            case 1:
                return 1024;
            case 35:
                return 524288;
            case 42:
                return 262144;
            case 48:
                return 1;
            case 49:
                return 2;
            case 50:
                return 4;
            case 51:
                return 8;
            case 52:
                return 4112;
            case 53:
                return 16416;
            case 54:
                return 8256;
            case 55:
                return 128;
            case 56:
                return 256;
            case 57:
                return 512;
            default:
                return 0;
        }
    }

    /**
     * The resource format is a group count line, then for each group a count line followed by that
     * many name lines. On any error the message is printed and the array is returned as far as it
     * was filled, or null if the first count could not be read.
     */
    public static String[][] loadNameTable(String fname) {
        InputStream is1;
        DataInputStream d = null;
        String[][] names = null;
        try {
            is1 = Class.forName("BattingScreen").getResourceAsStream(fname);
            d = new DataInputStream(is1);
            names = new String[Integer.parseInt(readLine(d))][];
            for (int i = 0; i < names.length; i++) {
                names[i] = new String[Integer.parseInt(readLine(d))];
                for (int j = 0; j < names[i].length; j++) {
                    names[i][j] = readLine(d);
                }
            }
        } catch (Exception e) {
            System.out.println("Factory.readCopyFromFile(String url) error :- url =" + fname + ", error = " + e);
        } finally {
            try {
                if (d != null) {
                    d.close();
                }
            } catch (Exception e) {
            }
        }
        return names;
    }

    /**
     * Reads byte by byte until a newline or end of stream, treating each byte as one char, and
     * trims the result, which also removes a trailing carriage return. At end of stream it returns
     * an empty string.
     */
    public static String readLine(DataInputStream d) {
        StringBuffer name = new StringBuffer();
        int t;
        try {
            while ((t = d.read()) != -1 && (char) t != '\n') {
                name.append((char) t);
            }
        } catch (Exception e) {
            System.out.println("Error in Factory.readLineFromFile(DataInputStream dis) = " + e);
        }
        return (name.toString()).trim();
    }

    /**
     * Returns a value from l1 to l2 inclusive using the remainder of a non-negative random int by
     * the range size. Example: (5, 15) uses a span of 11 and gives 5 to 15. The flag returns the
     * absolute value of the result.
     */
    public static int randomInt(int l1, int l2, boolean flag) {
        int i;
        i = l1 + java.lang.Math.abs(random.nextInt()) % ((l2 - l1) + 1);
        if (flag) {
            return java.lang.Math.abs(i);
        } else {
            return i;
        }
    }

}
