/*
 * Drives the menu and pre-match flow of a cricket game on a full-screen landscape canvas, as a
 * state machine keyed by the string screenName. A background thread, started on the first loading
 * frame, requests a repaint every 50 ms. paint both draws the current screen and advances frame
 * counters: the loading timer, frameTick and the coin-toss animation. keyPressed and
 * pointerPressed change screenName, cursor and the shared match settings (teams, venue, mode,
 * overs, toss result), and finally hand control to midlet.controller through startMatch and
 * display.setCurrent. Images load in stages during the loading screen, so each later screen
 * depends on those loads having run first.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;

/**
 * Implements Runnable so the canvas itself is the body of the repaint thread that paint starts on
 * the loading screen; there is no separate timer object.
 */
public class GameCanvas extends Canvas implements Runnable {

    /**
     * Owning midlet, set once in the constructor. The canvas reaches the music player, the
     * display, the game controller and the other screens only through its fields.
     */
    Cricket11_360_640_TS midlet;
    Random random;
    /**
     * Set only on the match-mode path out of the instruction screen, where it is true exactly when
     * battingMode becomes 0 and false when it becomes 1.
     */
    boolean battingFirst;
    /**
     * True when the last painted size was wider than tall. A square size changes nothing and keeps
     * the previous value. Only landscape frames draw the game screens.
     */
    boolean landscape;
    /**
     * Preset to 640x360 in the constructor and replaced from getWidth and getHeight at the start
     * of every paint, so the key and touch handlers always use the size of the most recent frame.
     */
    int screenWidth, screenHeight;
    /**
     * Key of the current screen. paint, keyPressed, pointerPressed and keyReleased all branch on
     * it with equals. A name that matches no branch gets only the black background and the banner,
     * and it ignores input.
     */
    String screenName = "loading";
    /**
     * Index of the highlighted entry. Its range depends on the screen: 0..13 on the team lists,
     * 0..2 on venue, overs and match type, 0..3 on the submenu. For that reason most transitions
     * that change screenName also reset it to 0 or set it on purpose.
     */
    int cursor = 0;
    /**
     * Frame counter with two uses. On the loading screen it grows by 5 per frame, sets the width
     * of the progress bar and chooses which images to load. On the intro screen it grows by 1 per
     * frame to blink the prompt. Leaving either screen sets it back to 0.
     */
    int timer = 0;
    /**
     * Records which vertical key is down on the instruction screen: 2 after the down key, 1 after
     * the up key, and 0 once keyReleased sees that key lifted.
     */
    int keyHeld = 0;
    /**
     * Counts every landscape paint. Blinking labels and the toss arrows test it modulo small
     * periods, and the toss coin steps on every third value.
     */
    int frameTick = 0;
    /**
     * Indices into teamnames and teamCodes. userTeamIndex is the user's team from the team screen.
     * opponentTeamIndex is the opponent of the current match, which the win screen replaces with a
     * random rival in later rounds.
     */
    int userTeamIndex, opponentTeamIndex;
    boolean soundOn;
    int userWickets, rivalWickets;
    /**
     * When true, the result screens print the wicket-difference line instead of a run or wicket
     * margin. Leaving a win or loss screen clears it.
     */
    boolean wonOnWicketTieBreak;
    /**
     * Tournament score that showResult compares with the high-score table. Starting a new game
     * from the main menu resets it to 0.
     */
    int playerScore;
    /**
     * Tournament round counter. The toss and commentary screens read 0..3 as the round about to be
     * played, while the win screen reads 1..4 as the round just won. Every new game from the main
     * menu resets it to 0.
     */
    int roundNumber;
    int reserveInt3, reserveInt4;
    /**
     * Margins printed on the win and loss screens; wonByRuns chooses which of the two is shown.
     */
    int runMargin, wicketMargin;
    Image shadowball, legarrow, offarrow, logo;
    Image introimg, legSideImage, offSideImage, stright, menubg, mtitle, unselbttn, selbttn, loose, won, sound, select;
    Image proceed, backbttn, rightbttn;
    /**
     * chosenOpponent keeps the first-round opponent so that pickRival1, pickRival2 and pickRival3
     * never draw it again. randomRival1..3 hold the opponents of rounds 1, 2 and 3.
     */
    int chosenOpponent, randomRival1, randomRival2, randomRival3;
    Image arrleft, arrright, exit, soundon, soundoff;
    Image grpA, grpB;
    /**
     * One venue preview per entry of locationtitle, indexed by the venue cursor and loaded on the
     * loading frame where timer reaches 50.
     */
    Image[] stadium = new Image[3];
    Image[] trail = new Image[4];
    Image upper_scorebar, touchcontrol;
    Image[] trailFrames = new Image[4];
    Image[] loadingBallImages = new Image[8];
    Image head;
    Image namebtnbg, namebtnbg_f;
    Image grpgrey_btn, grpgrey_btn_f;
    Image nameselbtn, nameselbtn_f;
    Image nameoutbtn;
    Image six_bg;
    Image menu_grid;
    /**
     * wonByRuns picks a run margin over a wicket margin on the result screens. wonmatch is true
     * for a standalone bowling or batting match and false for the toss-based match mode. It
     * decides whether a result screen returns to the main menu or continues the tournament.
     */
    boolean wonByRuns, wonmatch;
    /**
     * The user's call, 0 for heads and 1 for tails. The arrow controls toggle it before the coin
     * is tossed, and the result is compared against it.
     */
    int tossSide;
    /**
     * The two pressed flags mark an arrow press that drawTossScreen is still animating.
     * tosscoin_flag becomes true once the user asks for the toss, after which the arrow input is
     * ignored.
     */
    boolean tossRightPressed, tossLeftPressed, tosscoin_flag;
    /**
     * Coin animation state. coinSlide steps between 0 and 5, coinDirection is 0 while it rises and
     * 1 while it falls, flipCount counts reversals, and flipAnimTicks times the short arrow-press
     * animation.
     */
    int coinSlide, flipCount, coinDirection, flipAnimTicks;
    /**
     * True once the coin has stopped and a result exists. The proceed control on the toss screen
     * acts only while this is set.
     */
    boolean tossDecided;
    /**
     * tossCallChoice is the random side compared with tossSide, and userWonToss is 1 when they
     * match. oppBatOrBowlChoice is the opponent's random pick after a lost toss (0 bat, 1 bowl).
     * batBallChoice is the user's pick after a won toss, an index into batBall.
     */
    int tossCallChoice, userWonToss, oppBatOrBowlChoice, batBallChoice;
    /**
     * Index 0 means the user bats and index 1 that the user bowls. The instruction screen turns
     * these into battingMode 1 and 0 respectively.
     */
    String[] batBall = {"BATTING", "BOWLING"};
    Image[] cric = new Image[2];
    Image larrowbtn, rarrowbtn, arrowbtn, greyBigButtonImage, pauseImage;
    /**
     * Entries of the main menu: cursor 0 opens the venue screen and cursor 1 goes straight to the
     * team list with a random venue.
     */
    String[] title0 = {"LOCATION", "TEAM"};
    /**
     * Entries of the in-game submenu, selected by cursor 0..3 in the same order.
     */
    String[] title = {"Continue", "New Game", "Help", "High Score"};
    String[] locationtitle = {"India", "SriLanka", "Bangladesh"};
    String[] secqualifiers = {"Australia", "West Indies", "South Africa", "Pakistan"};
    /**
     * Cursor 0 starts a standalone bowling match, 1 a standalone batting match, and 2 the match
     * mode that begins with a coin toss.
     */
    String[] batOrBall = {"BOWLING", "BATTING", "MATCH MODE"};
    /**
     * Entries of the mode screen, challenge at cursor 0 and practice at cursor 1; its length also
     * sets modeCount.
     */
    String[] batOrBall0 = {"Challenge Mode", "Practice Mode"};
    /**
     * Labels for cursor 0, 1 and 2 on the overs screen, which the select handlers map to 5, 10 and
     * 20.
     */
    String[] overs = {"5 Overs", "10 Overs", "20 Overs"};
    /**
     * Fourteen teams. The team screens draw indices 0..6 in the left column and 7..13 in the
     * right. teamCodes holds a short code for each index in the same order, so the two arrays must
     * stay aligned.
     */
    String[] teamnames = {"Australia", "Pakistan", "New Zealand", "Sri Lanka", "Zimbabwe", "Canada", "Kenya" , "India", "South Africa", "England", "West Indies", "Bangladesh", "Ireland", "Holland"};
    String[] teamCodes = {"Aus", "Pak", "NZ", "SLK", "Zim", "Can", "Ken", "Ind", "SA", "Eng", "WDS", "Bng", "Ire", "Hol"};
    /**
     * Selects the commentary text and what its proceed action does. 0 shows venue and fixture, 1
     * the bowling target, 2 the batting target, 7 the match-mode introduction and 100 a game-over
     * notice. On proceed, 5 and 6 return to the main menu.
     */
    int com_count;
    /**
     * Index into locationtitle. It is chosen on the venue screen, or drawn at random when the main
     * menu goes straight to the team list.
     */
    int location_select;
    int teamSideChoice;
    /**
     * 0 when the user bowls and 1 when the user bats. It selects the instruction and help text and
     * which half of the controller is reset. It also chooses the first startMatch argument, 2 for
     * mode 0 and 1 for mode 1.
     */
    int battingMode;
    /**
     * Number of entries on the mode screen. It is set while painting that screen and read by the
     * up and down keys to wrap the cursor.
     */
    int modeCount;
    int instructionsCount;
    /**
     * Match length in overs: 5, 10 or 20, set when an overs entry is confirmed.
     */
    int noofovers;
    /**
     * Works together with battingMode to choose the instruction and help text: values 0, 1 and 4
     * go with bowling (mode 0), and 2, 3 and 5 with batting (mode 1).
     */
    int instr1, instr2;
    Image hudImage, ballGlowImage;
    /**
     * While true, loadPitchImages does nothing, so the pitch images are loaded at most once per
     * false-to-true period.
     */
    boolean pitchLoaded;
    Image pitchImage, inboxImage1, inboxImage2;
    /**
     * Both arrays are created inside loadPitchImages, so they stay null until that method has run.
     */
    Image[] stumps;
    Image[] umpireImages;
    Image ball_pitch, batbowl_board;
    Image fielderImage0, fielderImage1, fielderImage2; // the three fielders
    Image[] scoreImages = new Image[8];
    Image runs, two, transTileImage;
    Image sixball, sbrd, based;
    /**
     * Placeholder item that keeps the screen's StringItem slot; nothing in this class reads its
     * text.
     */
    StringItem stringitem = new StringItem("", "");
    /**
     * Holds the banner image. Every landscape frame scales it to adWidth x adHeight and draws it
     * at the top right.
     */
    ImageItem adItem = new ImageItem("", null, 0, "");
    int adWidth, adHeight;

    /**
     * Sets default choices and loads the images that the loading and sound screens draw before the
     * staged loading runs. All loads share one try block. The first image that fails leaves itself
     * and every later field in the block null, and only a console line reports it.
     */
    GameCanvas(Cricket11_360_640_TS midlet) {
        this.midlet = midlet;
        // Full-screen mode hands the whole display to paint, which the fixed pixel coordinates
        // used on every screen rely on.
        setFullScreenMode(true);
        // Provisional size for anything that runs before the first paint reads the real one.
        screenWidth = 640;
        screenHeight = 360;

        // Loads the bitmap font images that all screen text except the portrait warning is drawn
        // with; this has to happen before the first paint.
        BitmapFont.loadFontImages();

        random = new Random();

        soundOn = true;
        com_count = 0;
        battingMode = 0;
        teamSideChoice = 0;
        location_select = 0;
        modeCount = 0;
        noofovers = 0;
        instructionsCount = 0;
        instr1 = 0;
        instr2 = 0;
        pitchLoaded = false;

        // These images are needed on the very first frames: the logo on the loading screen, and
        // the side buttons on the sound screen that follows it.
        try {
            logo = Image.createImage("/loading.png");

            // Corner button images. Their heights place the soft-button labels on most screens, so
            // these two must load before the sound screen is drawn.
            backbttn = Image.createImage("/UI_11032010/side-buttons.png");
            rightbttn = Image.createImage("/UI_11032010/side-button-r.png");

            loose = Image.createImage("/loose.png");
            won = Image.createImage("/won.png");

            ballGlowImage = Image.createImage("/loading/loadingball_glow.png");
            for (int i = 0; i < 8; i++) {
                loadingBallImages[i] = Image.createImage("/loading/loadingball" + i + ".png");
            }
            if (pauseImage == null) {
                pauseImage = Image.createImage("/pause.png");
            }
            legSideImage = Image.createImage("/legside.png");
            offSideImage = Image.createImage("/offside.png");
            stright = Image.createImage("/stright.png");

            inboxImage1 = Image.createImage("/inbox1.png");
            inboxImage2 = Image.createImage("/inbox2.png");
            exit = Image.createImage("/exit.png");
            soundon = Image.createImage("/soundon.png");
            soundoff = Image.createImage("/soundoff.png");
            grpA = Image.createImage("/grpA.png");
            grpB = Image.createImage("/grpB.png");
            legarrow = Image.createImage("/legarrow.png");
            offarrow = Image.createImage("/offarrow.png");

        } catch (Exception e) {
            // A failure is only printed. Any image not yet assigned stays null, and the first
            // screen that draws it will throw from paint.
            System.out.println("Exception caught (logo)" + e);
        }
    }

    /** The frame loop: every screen advances as it is painted. */
    public void run() {
        // Runs for the life of the application. While the canvas is visible it requests a repaint,
        // and the 50 ms sleep sets the frame period, about 20 per second, at which every
        // frame-counted animation advances.
        while (true) {
            if (isShown()) {
                repaint();
            }
            try {
                // An interrupt only cuts one sleep short, and the loop continues.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    public void showNotify() {
    }

    /**
     * Stops the shared music player when the canvas is hidden. Any failure, including a missing
     * player, is swallowed so hiding never throws.
     */
    public void hideNotify() {
        try {
            midlet.music.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Draws one frame of the current screen and advances its counters, so the number of paints,
     * not elapsed time, paces the loading bar, blinking text and the toss. In landscape it clears
     * to black, dispatches on screenName and then draws the banner on top. In portrait it only
     * shows a notice asking for landscape.
     */
    public void paint(Graphics g) {

        // The size is reread every frame, so a rotation takes effect on the next frame without
        // other bookkeeping.
        screenWidth = getWidth();
        screenHeight = getHeight();

        // Equal width and height match neither branch, so the orientation from the previous frame
        // is kept; it starts as portrait.
        if (screenWidth < screenHeight) {

            landscape = false;
        } else if (screenWidth > screenHeight) {

            landscape = true;
        }
        if (landscape) {

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // Incremented only on landscape frames, so blinking and toss timing pause while the
            // device is in portrait.
            frameTick++;

            // Records the first exception from the banner, or from the subexit clip, so the banner
            // is skipped and the error printed once at the end of the frame.
            Exception adError = null;

            if (screenName.equals("loading")) {

                g.drawImage(logo, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

                // The repaint thread starts on the first loading frame, while timer is still 0.
                // timer is raised by 5 later in the same frame, so this branch runs only once.
                if (timer == 0) {
                    Thread runthread = new Thread(this);
                    runthread.start();
                }

                // Progress bar: a 100-pixel white track with a blue fill as wide as timer. It is
                // drawn before the increment, so it shows full at 100 on the last loading frame.
                g.setColor(255, 255, 255);
                g.fillRect(screenWidth / 2 - 50, screenHeight - 16, 100, 4);
                g.setColor(0, 0, 255);
                g.fillRect(screenWidth / 2 - 50, screenHeight - 16, timer, 4);

                // images are loaded a few at a time while the bar advances
                timer = timer + 5;
                // Each 20-step band is tested first, then exact values inside it. A load therefore
                // runs only on the single frame where timer equals its value. For example, timer
                // takes the values 5, 10, 15, and so on, so 45 comes on the ninth frame and loads
                // the two arrows.
                try {

                    // The null checks skip any image that is already present, so a repeated value
                    // never replaces a loaded image.
                    if (timer <= 20) {

                        if (timer == 5) {

                        }
                        if (timer == 10) {

                            if (introimg == null) {

                                introimg = Image.createImage("/UI_11032010/intro.png");
                            }
                            if (greyBigButtonImage == null) {
                                greyBigButtonImage = Image.createImage("/UI_11032010/grey_bigbtn.png");
                            }

                        }

                        if (timer == 15) {

                            if (menubg == null) {
                                menubg = Image.createImage("/UI_11032010/menubg.png");
                            }

                            if (mtitle == null) {
                                mtitle = Image.createImage("/UI_11032010/menutitle.png");
                            }
                        }
                        if (timer == 20) {
                            if (touchcontrol == null) {
                                touchcontrol = Image.createImage("/touchcontrol.png");
                            }
                            if (menu_grid == null) {
                                menu_grid = Image.createImage("/menu_grid.png");
                            }
                        }
                    } else if (timer <= 40) {

                        if (timer == 25) {

                            if (unselbttn == null) {
                                unselbttn = Image.createImage("/UI_11032010/unselbttn.png");
                            }
                            if (selbttn == null) {
                                selbttn = Image.createImage("/UI_11032010/selbttn.png");
                            }
                            if (sound == null) {
                                sound = Image.createImage("/UI_11032010/sound.png");
                            }
                        }
                        if (timer == 30) {
                            if (select == null) {
                                select = Image.createImage("/UI_11032010/select.png");
                            }
                        }
                        if (timer == 35) {

                            if (proceed == null) {
                                proceed = Image.createImage("/UI_11032010/proceed.png");
                            }

                            if (transTileImage == null) {
                                transTileImage = Image.createImage("/trans_tile.png");
                            }
                            // The cutscene images are assigned on the controller's cutscene
                            // object. Their failure, including a controller that does not exist
                            // yet, is caught and printed on its own.
                            try {
                                midlet.controller.cutscene.boxImage = Image.createImage("/cutscene_box.png");
                                midlet.controller.cutscene.fourLineImage = Image.createImage("/fourline_cutscene.png");
                            } catch (Exception e) {
                                System.out.println("canvas canvas canvas canvas");
                            }
                        }
                    } else if (timer <= 60) {

                        if (timer == 45) {

                            if (arrleft == null) {
                                arrleft = Image.createImage("/UI_11032010/arrleft.png");
                            }
                            if (arrright == null) {
                                arrright = Image.createImage("/UI_11032010/arrright.png");
                            }
                        }
                        if (timer == 50) {
                            // All three venue previews load on one frame, so the venue screen can
                            // index any of them by its cursor.
                            for (int i = 0; i < stadium.length; i++) {
                                if (stadium[i] == null) {
                                    stadium[i] = Image.createImage("/UI_11032010/stadium" + i + ".png");
                                }
                            }

                        }
                    } else if (timer <= 80) {

                        if (timer == 65) {

                            if (arrowbtn == null) {
                                arrowbtn = Image.createImage("/other_11032010/arrow_mid.png");
                            }
                            if (larrowbtn == null) {
                                larrowbtn = Image.createImage("/other_11032010/arrow_left.png");
                            }
                            if (rarrowbtn == null) {
                                rarrowbtn = Image.createImage("/other_11032010/arrow_right.png");
                            }
                            if (hudImage == null) {
                                hudImage = Image.createImage("/other_11032010/hud.png");
                            }
                            if (upper_scorebar == null) {
                                upper_scorebar = Image.createImage("/upper-scorebar.png");
                            }
                            if (six_bg == null) {
                                six_bg = Image.createImage("/six_bg.png");
                            }
                            if (shadowball == null) {
                                shadowball = Image.createImage("/other_11032010/ballshadow.png");
                            }
                        }
                        if (timer == 70) {

                        }

                    } else if (timer <= 100) {

                        if (timer == 85) {

                        }
                        if (timer == 90) {

                            if (head == null) {
                                head = Image.createImage("/UI_11032010/head.png");
                            }
                            if (namebtnbg == null) {
                                namebtnbg = Image.createImage("/UI_11032010/namebtn.png"); // team name
                            }
                            if (namebtnbg_f == null) {
                                namebtnbg_f = Image.createImage("/UI_11032010/namebtn_f.png"); // team name_selected btn
                            }
                            if (grpgrey_btn_f == null) {
                                grpgrey_btn_f = Image.createImage("/UI_11032010/groupgrey_btn_f.png");
                            }
                            if (grpgrey_btn == null) {
                                grpgrey_btn = Image.createImage("/UI_11032010/groupgrey_btn.png");
                            }

                        }
                        if (timer == 95) {
                            if (nameselbtn == null) {
                                nameselbtn = Image.createImage("/UI_11032010/nameselbtn.png");
                            }
                            if (nameselbtn_f == null) {
                                nameselbtn_f = Image.createImage("/UI_11032010/nameselbtn_f.png");
                            }
                        }
                        if (timer == 95) {
                            if (nameoutbtn == null) {
                                nameoutbtn = Image.createImage("/UI_11032010/nameoutbtn.png");
                            }
                        }
                    }
                } catch (Exception e) {

                    // A load failure is printed together with the timer value that triggered it.
                    // The frame continues, and the affected image stays null for the screens that
                    // draw it.
                    System.out.println("ex at count = " + timer + " " + e);
                }
                // After 21 loading frames (timer 5 to 105 in steps of 5), the sound question is
                // shown and timer is reset so the intro can count from 0.
                if (timer >= 105) {
                    screenName = "sound";
                    timer = 0;
                }
            } else if (screenName.equals("intro")) {

                // On the intro's first frame, the loading logo is released and the music starts if
                // sound was switched on. timer is 0 only here because it is incremented just
                // below.
                if (timer == 0) {
                    logo = null;
                    if (soundOn) {
                        playSound(midlet.music);
                    }

                }
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                timer++;
                g.drawImage(introimg, 0, 0, Graphics.TOP | Graphics.LEFT);
                // Blinks the prompt. Because timer is incremented first, frames 1 to 4 show it and
                // frames 5 to 9 hide it, and so on: about a quarter second each at 50 ms per
                // frame.
                if (timer % 10 < 5) {
                    BitmapFont.drawLargeText(g, "Tap To Continue", screenWidth / 2 + 10, screenHeight - 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);
                }

                g.setClip(0, 0, screenWidth, screenHeight);


            } else if (screenName.equals("sound")) {

                // Sound question. The left tab labelled ON and the right tab labelled OFF match
                // the 70x40 corner boxes in pointerPressed, and also keys -6/42 and -7/35.
                g.setColor(255, 255, 255);

                g.fillRect(0, 0, screenWidth, screenHeight);

                g.drawImage(sound, (screenWidth / 2), screenHeight / 2 + 10, Graphics.HCENTER | Graphics.VCENTER);

                // The side buttons are drawn partly off the screen edges (here right from x 580,
                // left from x -46), so only an inner strip shows as a corner tab.
                g.drawImage(backbttn, screenWidth - 60 , screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                g.drawImage(rightbttn, -46, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "ON", 10, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                BitmapFont.drawLargeText(g, "OFF", screenWidth - 38 , screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

            } else if (screenName.equals("submenu")) {


                // Submenu rows are stacked 27 pixels apart from y 173, and pointerPressed uses the
                // same y and inc to map a tap to a row. With four entries the rows end at y 281.
                int y = 173, inc = 27;

                g.drawImage(menubg, 0, 0, Graphics.TOP
                        | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP
                        | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(exit, screenWidth - 1, screenHeight - 1,
                        Graphics.BOTTOM | Graphics.RIGHT);

                if (soundOn == false) {
                    g.drawImage(soundoff, screenWidth - 1, 1, Graphics.TOP | Graphics.RIGHT);

                } else {
                    g.drawImage(soundon, screenWidth - 1, 1, Graphics.TOP | Graphics.RIGHT);
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                // Unselected rows are drawn in the loop and the selected row after it, so its
                // highlight always sits on top of its neighbours.
                for (int i = 0; i < title.length; i++) {
                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawLargeText(g, title[i], 7, y + i * inc + 6, 0, 0, BitmapFont.outlineWbImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }

                g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, title[cursor], 7, y + cursor * inc + 6, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);


            } else if (screenName.equals("menu")) {

                // The main menu releases the intro image and stops the music on every frame.
                // stopSound only acts while sound is on and the player is in one of the two states
                // it checks.
                introimg = null;
                stopSound(midlet.music);
                int y = 173, inc = 27;

                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP
                        | Graphics.LEFT);

                g.drawImage(exit, screenWidth - 1, screenHeight - 1,
                        Graphics.BOTTOM | Graphics.RIGHT);

                if (soundOn == false) {
                    g.drawImage(soundoff, screenWidth - 1, 1, Graphics.TOP | Graphics.RIGHT);

                } else {
                    g.drawImage(soundon, screenWidth - 1, 1, Graphics.TOP | Graphics.RIGHT);
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                // Same two-pass drawing as the submenu, over the two entries in title0.
                for (int i = 0; i < title0.length; i++) {

                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawLargeText(g, title0[i], 7, y + i * inc + 6, 0, 0, BitmapFont.outlineWbImage, 0);

                    }

                    g.setClip(0, 0, screenWidth, screenHeight);

                }

                g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, title0[cursor], 7, y + cursor * inc + 6, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("location")) {

                // Venue picker showing the preview and name for locationtitle[cursor]. The left
                // arrow appears only when cursor > 0 and the right arrow only before the last
                // entry, matching the bounds that the keys and taps enforce.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);


                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP
                        | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "LOCATION", (screenWidth / 2 - 5) - 150, screenHeight / 2 - 45, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);

                g.setClip(0, 0, screenWidth, screenHeight);

                if (cursor > 0) {
                    g.drawImage(arrleft, 13, screenHeight / 2 - 15 + 40, Graphics.TOP | Graphics.LEFT);
                }
                if (cursor < (locationtitle.length - 1)) {
                    // On a 640-wide screen x is 640 - arrow width - 289. pointerPressed treats x
                    // 294..364 at the arrow's height as this arrow.
                    g.drawImage(arrright, screenWidth - arrright.getWidth() - 13 - 276, screenHeight / 2 - 15 + 40, Graphics.TOP | Graphics.LEFT);
                }

                // At 640 wide the preview is centred on x 170, the column most screens place their
                // text on through screenWidth / 2 - 150.
                g.drawImage(stadium[cursor], (screenWidth / 2 - 150), screenHeight / 2 - 15, Graphics.TOP | Graphics.HCENTER);

                BitmapFont.drawLargeText(g, "" + locationtitle[cursor], (screenWidth / 2 - 150), (screenHeight / 2 - 5) + stadium[cursor].getHeight() + 5, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "BACK", screenWidth - 50, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

            } else if (screenName.equals("topscore")) {

                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP
                        | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                // Rows are 20 pixels apart starting at mid-screen. For example, on a 360-high
                // screen the first five rows fall at y 180, 200, 220, 240 and 260.
                int lineheight = 20;
                int y = screenHeight / 2;
                BitmapFont.drawLargeText(g, "High Score", (screenWidth / 2 - 5) - 150, screenHeight / 2 - 35, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);
                // The table is sorted on every frame before drawing, so whatever order the arrays
                // hold, the list shows in sorted order.
                HighScores.sort(HighScores.names, HighScores.scores);
                g.setColor(255, 255, 255);
                // Lists every table entry except the last one, with the name at x 100 and the
                // score at x 260.
                for (int i = 0; i < (HighScores.scores.length - 1); i++) {
                    BitmapFont.drawLargeText(g, "" + HighScores.names[i], 100, ((i * lineheight) + y), Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);
                    BitmapFont.drawLargeText(g, "" + HighScores.scores[i], 260, ((i * lineheight) + y), Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 2);
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "BACK", screenWidth - 50, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

            } else if (screenName.equals("team")) {

                // Team picker in two columns: indices 0..6 on the left and 7..13 on the right,
                // rows 34 pixels apart from y 80. The selected row uses the highlighted button
                // with white text, the others black text.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(inboxImage2, 5, -1, Graphics.TOP | Graphics.LEFT);

                g.drawImage(grpA, 35, 17, Graphics.TOP | Graphics.LEFT);

                g.drawImage(grpB, 230, 17, Graphics.TOP | Graphics.LEFT);

                g.setClip(0, 0, screenWidth, screenHeight);


                int x = 13;
                int y = 80, inc = 34;
                // Drawn on frames where frameTick % 10 is 0..4, so the heading blinks five frames
                // on and five off.
                if (frameTick % 10 < 5) {
                    BitmapFont.drawSmallText(g, "Select Team"
                            , (screenWidth / 2) - 132,
                            y - 29,
                            Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }

                for (int i = 0; i < 7; i++) {
                    // Clips the left column to x 7..180, so the button images, drawn from x -85,
                    // are cut to the column's width.
                    g.setClip(7, 0, 173, screenHeight);
                    if (i == cursor) {

                        g.drawImage(nameselbtn_f, (10 - 95), y + i * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x,
                                y + i * inc + 3,
                                0, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {
                        g.drawImage(namebtnbg_f, (10 - 95), y + i * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x,
                                y + i * inc + 3,
                                0, 0, BitmapFont.spriteBlackImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }

                for (int i = 7; i < teamnames.length; i++) {
                    // The right column is clipped to x 190..365, just beyond the 185..370 tap area
                    // that pointerPressed uses for it.
                    g.setClip(190, 0, 175, screenHeight);
                    if (i == cursor) {

                        g.drawImage(nameselbtn, 215, y + (i - 7) * inc - 1, Graphics.TOP | Graphics.LEFT);

                        // The right column's text starts at x 268 when selected (13 + 255) and at
                        // x 271 otherwise (13 + 258).
                        BitmapFont.drawSmallText(g, "" + teamnames[i], x + 255,
                                y + (i - 7) * inc + 3,
                                0, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {

                        g.drawImage(namebtnbg, 215, y + (i - 7) * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x + 258,
                                y + (i - 7) * inc + 3,
                                0, 0, BitmapFont.spriteBlackImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);

                }

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawLargeText(g, "BACK", screenWidth - 50, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

            } else if (screenName.equals("oppteam")) {

                // Same two-column list as the team screen. The cursor keys and taps avoid
                // userTeamIndex, so the cursor can never rest on the user's own team.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(inboxImage2, 5, -1, Graphics.TOP | Graphics.LEFT);

                g.drawImage(grpA, 35, 17, Graphics.TOP | Graphics.LEFT);

                g.drawImage(grpB, 230, 17, Graphics.TOP | Graphics.LEFT);

                g.setClip(0, 0, screenWidth, screenHeight);

                int x = 13;
                int y = 80, inc = 34;
                if (frameTick % 10 < 5) {
                    BitmapFont.drawSmallText(g, "Select Opponent Team", (screenWidth / 2) - 132, y - 29, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }

                for (int i = 0; i < 7; i++) {
                    g.setClip(7, 0, 173, screenHeight);
                    if (i == cursor) {

                        g.drawImage(nameselbtn_f, (10 - 95), y + i * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x, y + i * inc + 3, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {

                        g.drawImage(namebtnbg_f, (10 - 95), y + i * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x, y + i * inc + 3, 0, 0, BitmapFont.spriteBlackImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }

                for (int i = 7; i < teamnames.length; i++) {
                    g.setClip(190, 0, 175, screenHeight);
                    if (i == cursor) {

                        g.drawImage(nameselbtn, 215, y + (i - 7) * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x + 258, y + (i - 7) * inc + 3, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {

                        g.drawImage(namebtnbg, 215, y + (i - 7) * inc - 1, Graphics.TOP | Graphics.LEFT);

                        BitmapFont.drawSmallText(g, "" + teamnames[i], x + 258, y + (i - 7) * inc + 3, 0, 0, BitmapFont.spriteBlackImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);

                }

                // the user's own team stays highlighted
                if (userTeamIndex < 7) {
                    // The user's row is drawn after the loop with its column's clip, so it looks
                    // like a selected row even when the cursor is elsewhere.
                    g.setClip(7, 0, 173, screenHeight);
                    g.drawImage(nameselbtn_f, (10 - 95), y + userTeamIndex * inc - 1, Graphics.TOP | Graphics.LEFT);
                    BitmapFont.drawSmallText(g, "" + teamnames[userTeamIndex], x, y + userTeamIndex * inc + 3, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    g.setClip(0, 0, screenWidth, screenHeight);
                } else {
                    g.setClip(190, 0, 175, screenHeight);
                    g.drawImage(nameselbtn, 215, y + (userTeamIndex - 7) * inc - 1, Graphics.TOP | Graphics.LEFT);
                    BitmapFont.drawSmallText(g, "" + teamnames[userTeamIndex], x + 258, y + (userTeamIndex - 7) * inc + 3, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "BACK", screenWidth - 50, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);



            } else if (screenName.equals("commentry")) {    // shows the team names and the location
                // The commentary screen is reached from several flows. Whichever screen led here
                // has set com_count, and that value alone selects the text below.
                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);

                // Venue and fixture text. The venue comes from location_select, and the opponent
                // field depends on the round: opponentTeamIndex in round 0, then randomRival1, 2
                // and 3.
                if (com_count == 0) {
                    BitmapFont.drawSmallText(g, "It<s a pleasant day in", (screenWidth / 2) + 30 - 150, screenHeight / 2 - 20 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "" + locationtitle[location_select], (screenWidth / 2) + 4 - 150, screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 6 , screenHeight / 2 + 20 - 150 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);

                    if (roundNumber == 0) {
                        BitmapFont.drawSmallText(g, teamnames[userTeamIndex] + " v/s " + teamnames[opponentTeamIndex], (screenWidth / 2) + 16 - 150, screenHeight / 2 + 60 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                    else if (roundNumber == 1) {
                        BitmapFont.drawSmallText(g, teamnames[userTeamIndex] + " v/s " + teamnames[randomRival1], (screenWidth / 2) + 16 - 150, screenHeight / 2 + 60 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else if (roundNumber == 2) {
                        BitmapFont.drawSmallText(g, teamnames[userTeamIndex] + " v/s " + teamnames[randomRival2], (screenWidth / 2) + 16 - 150, screenHeight / 2 + 60 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else if (roundNumber == 3) {
                        BitmapFont.drawSmallText(g, teamnames[userTeamIndex] + " v/s " + teamnames[randomRival3], (screenWidth / 2) + 16 - 150, screenHeight / 2 + 60 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                } else if (com_count == 1) {
                    // Bowling challenge briefing. It reads the target from the controller's
                    // bowling object, which the preceding selection has just reset.
                    BitmapFont.drawSmallText(g, "Opponent has scored", (screenWidth / 2) + 6 - 150, screenHeight / 2 - 40 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "" + midlet.controller.bowling.target + " runs.", (screenWidth / 2) + 6 - 150, screenHeight / 2 - 20 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "It<s time to", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "win the game", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 20 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "by taking all the", (screenWidth / 2) + 16 - 150, screenHeight / 2 + 40 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "wickets.", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 60 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                } else if (com_count == 2) {
                    // Batting briefing, reading both the target and the overs limit from the
                    // controller's batting object.
                    BitmapFont.drawSmallText(g, "To win this", (screenWidth / 2) + 6 - 150, screenHeight / 2 - 40 + 25, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "crucial match you", (screenWidth / 2) + 6 - 150, screenHeight / 2 - 20 + 25, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "need to score", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 25, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "" + midlet.controller.batting.target + " runs in ", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 20 + 25, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "" + midlet.controller.batting.maxOvers + " overs.", (screenWidth / 2) + 6 - 150, screenHeight / 2 + 40 + 25, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                } else if (com_count == 7) {
                    BitmapFont.drawSmallText(g, "Today<s the big match", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 55 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "of the Cricket 2011.", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 38 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "The atmosphere is all charged", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 20 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "up in the dressing room", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 2 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "as well as the stands.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 16 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Get ready for a nail-biting", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 34 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "experience. The players are", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 52 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "leaving the pavilion and", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 70 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "taking up positions.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 88 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "May the best team win.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 106 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }
                else if (com_count == 100) {
                    // Game-over notice in the larger font, positioned from the screen centre
                    // instead of the x 170 column.
                    BitmapFont.drawText(g, "GAME", screenWidth / 2, screenHeight / 2 - 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.wfont1aImage, 2);
                    BitmapFont.drawText(g, "OVER !!", screenWidth / 2, screenHeight / 2 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.wfont1aImage, 2);
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                // Proceed button centred on x 170 at the bottom. On this screen pointerPressed
                // accepts a tap anywhere below the top 40 pixels as proceed.
                g.drawImage(proceed, screenWidth / 2 - 150, screenHeight - proceed.getHeight() - 5, Graphics.TOP | Graphics.HCENTER);
                BitmapFont.drawLargeText(g, "PROCEED", (screenWidth / 2 - 4) - 150, screenHeight - proceed.getHeight() + 2, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);

            } else if (screenName.equals("batorball")) {
                // Match type choice. Rows use the same 173/27 layout as the menus, so taps in
                // pointerPressed land on the same rows.
                int y = 173, inc = 27;
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.setClip(0, 0, screenWidth, screenHeight);

                // Selected and unselected rows are drawn in one pass here. Swapping the text font
                // between black and white marks the selection.
                for (int i = 0; i < batOrBall.length; i++) {
                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, batOrBall[i], 7, y + i * inc + 6, 0, 0, BitmapFont.spriteBlackImage, 0);
                    } else {
                        g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, batOrBall[cursor], 7, y + cursor * inc + 6, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);

                }

                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (screenName.equals("mode")) {
                // modeCount is refreshed on each frame of this screen. The up and down keys read
                // it, so it only holds the right value after the screen has been drawn once.
                if (battingMode == 0) {
                    modeCount = batOrBall0.length;
                } else if (battingMode == 1) {
                    modeCount = batOrBall0.length;
                }
                int y = 173, inc = 27;
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);
                for (int i = 0; i < batOrBall0.length; i++) {
                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawText(g, batOrBall0[i], 7, y + i * inc + 2, 0, 0, BitmapFont.wfont1Image, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
                g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawText(g, batOrBall0[cursor], 7, y + cursor * inc + 2, 0, 0, BitmapFont.wfont1Image, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawText(g, "SELECT", 4, screenHeight - backbttn.getHeight() + 3, 0, 0, BitmapFont.wfont1Image, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (screenName.equals("instruction")) {
                // The text block depends on both battingMode and instr1. Any pairing outside the
                // two listed leaves only the title and the proceed button.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                BitmapFont.drawSmallText(g, "INSTRUCTIONS", (screenWidth / 2) - 2 - 150, screenHeight / 2 - 45, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
                // For example, match mode with a lost toss and the opponent choosing to bat sets
                // battingMode 0 and instr1 4, which selects this bowling text.
                if (battingMode == 0 && (instr1 == 0 || instr1 == 1 || instr1 == 4)) {
                    BitmapFont.drawSmallText(g, "Take wickets, save runs", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 45 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "with the help of", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 27 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "the following controls.", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 9 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 26, screenHeight / 2, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap the left,right arrow", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 18 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "button to select", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 36 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "the position of the pitch.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 54 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 26, screenHeight / 2 + 50, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap to select", (screenWidth / 2) + 20 - 150, screenHeight / 2 + 81 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "the type of delivery.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 99 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                } else if (battingMode == 1 && (instr1 == 2 || instr1 == 3 || instr1 == 5)) {
                    // Batting text, for battingMode 1 with instr1 2 (practice), 3 (challenge) or 5
                    // (match mode).
                    BitmapFont.drawSmallText(g, "Score runs and avoid wickets", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 45 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 16, screenHeight / 2 - 40 + 5, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap on screen", (screenWidth / 2) + 16 - 150, screenHeight / 2 - 20 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "to choose the", (screenWidth / 2) + 16 - 150, screenHeight / 2 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "direction of the shot.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 20 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 26, screenHeight / 2 + 30 + 5, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap left,right arrow button", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 50 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "    to hit the ball with low,", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 70 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "medium and high intensity.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 90 + 5 + 22, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }

                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(proceed, screenWidth / 2 - 150, screenHeight - proceed.getHeight() - 5, Graphics.TOP | Graphics.HCENTER);
                BitmapFont.drawLargeText(g, "PROCEED", (screenWidth / 2 - 4) - 150, screenHeight - proceed.getHeight() + 2, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("overs")) {
                // Overs choice. Confirming maps rows 0, 1 and 2 to 5, 10 and 20 overs and moves on
                // to the match-mode commentary.
                int y = 173, inc = 27;
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                for (int i = 0; i < overs.length; i++) {
                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, overs[i], 7, y + i * inc + 6, 0, 0, BitmapFont.spriteBlackImage, 0);
                    } else {
                        g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, overs[cursor], 7, y + cursor * inc + 6, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (screenName.equals("tosscoin")) {
                // The toss screen draws and advances its own state machine in drawTossScreen.
                drawTossScreen(g);
            } else if (screenName.equals("selectbatball")) {
                // Bat or bowl choice after a won toss. Its cursor is copied to batBallChoice, so
                // row 0 means bat first and row 1 bowl first.
                int y = 173, inc = 27;
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                for (int i = 0; i < batBall.length; i++) {
                    if (i != cursor) {
                        g.drawImage(unselbttn, 1, y + i * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, batBall[i], 7, y + i * inc + 6, 0, 0, BitmapFont.spriteBlackImage, 0);
                    } else {
                        g.drawImage(selbttn, 1, y + cursor * inc, Graphics.TOP | Graphics.LEFT);
                        BitmapFont.drawSmallText(g, batBall[cursor], 7, y + cursor * inc + 6, 0, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
                g.setClip(0, 0, screenWidth, screenHeight);
                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "SELECT", 2, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("help")) {

                // Help shows shorter controls text than the instruction screen, chosen by the same
                // battingMode and instr1 pairing. Only the back key or the bottom-right tap leaves
                // it.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                g.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                // instr1 still holds the value set when the last match was set up, so help
                // describes the controls of the mode last played.
                if (battingMode == 0 && (instr1 == 0 || instr1 == 1 || instr1 == 4)) {
                    BitmapFont.drawSmallText(g, "Tap the left,right arrow", (screenWidth / 2) + 26 - 150, screenHeight / 2 - 15 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "button to select", (screenWidth / 2) + 21 - 150, screenHeight / 2 + 5 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "the position of the pitch.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 25 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 26, screenHeight / 2 + 70 + 5 - 40, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap to select", (screenWidth / 2) + 16 - 150, screenHeight / 2 + 55 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "the type of delivery.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 75 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                } else if (battingMode == 1 && (instr1 == 2 || instr1 == 3 || instr1 == 5)) {

                    BitmapFont.drawSmallText(g, "Tap on screen", (screenWidth / 2) + 9 - 150, screenHeight / 2 - 15 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "to choose the", (screenWidth / 2) + 9 - 150, screenHeight / 2 + 5 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "direction of the shot.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 25 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "", (screenWidth / 2) + 26, screenHeight / 2 + 30 + 5 - 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "Tap left,right arrow button", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 55 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "    to hit the ball with low,", (screenWidth / 2) + 46 - 150, screenHeight / 2 + 75 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    BitmapFont.drawSmallText(g, "medium and high intensity.", (screenWidth / 2) + 26 - 150, screenHeight / 2 + 95 + 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }

                g.setClip(0, 0, screenWidth, screenHeight);
                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "BACK", screenWidth - 50, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                BitmapFont.drawLargeText(g, "HELP", (screenWidth / 2) - 15 - 150, screenHeight / 2 - 40, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("story")) {
                // Story and info screens draw only a title; back through key -7/35 or the
                // bottom-right tap returns to the submenu.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawText(g, "STORY", (screenWidth / 2), screenHeight / 2 - 85, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.wfont1aImage, 2);
                g.setClip(0, 0, screenWidth, screenHeight);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("info")) {

                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawText(g, "INFO", (screenWidth / 2), screenHeight / 2 - 85, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.wfont1aImage, 2);

                g.setClip(0, 0, screenWidth, screenHeight);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("winmatch")) {

                // Win screen. The headline depends on wonmatch and roundNumber, the second line on
                // wonByRuns and wonOnWicketTieBreak. For example, wonByRuns true, no tie-break and
                // runMargin 12 print "BY 12 RUNS".
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(inboxImage2, 5, -1, Graphics.TOP | Graphics.LEFT);
                g.drawImage(won, 31, screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);

                // wonmatch true marks a standalone match, so the generic headline is used and no
                // round is named.
                if (wonmatch) {
                    BitmapFont.drawSmallText(g, "YOU WON THE MATCH", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    if (wonByRuns) {
                        if (!wonOnWicketTieBreak) {
                            BitmapFont.drawSmallText(g, "BY " + runMargin + " RUNS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        } else {
                            BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        }
                    } else {
                        if (!wonOnWicketTieBreak) {
                            BitmapFont.drawSmallText(g, "BY " + wicketMargin + " WKTS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        } else {
                            BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        }
                    }
                } else {
                    // In match mode roundNumber counts rounds already won: 1 for the pre-quarter
                    // final up to 4 for the final, one ahead of the value the toss screen showed
                    // for the same match.
                    if (roundNumber == 1) {
                        BitmapFont.drawSmallText(g, "YOU WON THE PRE-QUARTER FINAL", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else if (roundNumber == 2) {
                        BitmapFont.drawSmallText(g, "YOU WON THE QUARTER FINAL", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else if (roundNumber == 3) {
                        BitmapFont.drawSmallText(g, "YOU WON THE SEMI FINAL", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else if (roundNumber == 4) {
                        BitmapFont.drawSmallText(g, "YOU WON THE WORLD CUP FINAL", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    }

                    if (wonByRuns) {
                        if (!wonOnWicketTieBreak) {
                            BitmapFont.drawSmallText(g, "BY " + runMargin + " RUNS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        } else {
                            BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        }
                    } else {
                        if (!wonOnWicketTieBreak) {
                            BitmapFont.drawSmallText(g, "BY " + wicketMargin + " WKTS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        } else {
                            BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                        }
                    }
                }
                BitmapFont.drawSmallText(g, "Tap to continue", (screenWidth / 2 + 16) - 75, screenHeight - 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);

            } else if (screenName.equals("loosematch")) {

                // Loss screen. It uses the same margin rules as the win screen, with a fixed
                // headline.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(inboxImage2, 5, -1, Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawSmallText(g, "YOU LOST THE MATCH", (screenWidth / 2) - 6 - 130, screenHeight / 2 - 90, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);

                // The margin here comes from the same three fields as on the win screen, so
                // whatever set up the result must fill them before this screen shows.
                if (wonByRuns) {
                    if (!wonOnWicketTieBreak) {
                        BitmapFont.drawSmallText(g, "BY " + runMargin + " RUNS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {
                        BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                } else {
                    if (!wonOnWicketTieBreak) {
                        BitmapFont.drawSmallText(g, "BY " + wicketMargin + " WKTS", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    } else {
                        BitmapFont.drawSmallText(g, "ON WICKET DIFEERENCE.", (screenWidth / 2) - 130, screenHeight / 2 - 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                    }
                }

                g.drawImage(loose, 0, screenHeight - 5, Graphics.BOTTOM | Graphics.LEFT);

                BitmapFont.drawSmallText(g, "Tap to continue", (screenWidth / 2 + 16) - 30, screenHeight - 20, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);

            } else if (screenName.equals("wannacompete")) {

                // Score-submission prompt. YES (bottom-left) opens the compete screen through key
                // -6/42, and NO (bottom-right) returns to the main menu through key -7/35.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(menu_grid, 0, screenHeight,
                        Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13,  Graphics.TOP | Graphics.LEFT);

                BitmapFont.drawSmallText(g, "Submit your score to", (screenWidth / 2) + 26, screenHeight / 2 - 50, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "compete with gamers", (screenWidth / 2) + 26, screenHeight / 2 - 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "all round the globe.", (screenWidth / 2) + 26, screenHeight / 2 - 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "(This feature will", (screenWidth / 2) + 26, screenHeight / 2 + 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "depend on carrier", (screenWidth / 2) + 26, screenHeight / 2 + 30, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "networks and handset", (screenWidth / 2) + 26, screenHeight / 2 + 50, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                BitmapFont.drawSmallText(g, "compatibility.)", (screenWidth / 2) + 26, screenHeight / 2 + 70, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);

                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "YES", 12, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "NO", screenWidth - 35, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("exit")) {

                // Exit confirmation from the main menu. YES closes the application and NO returns
                // to the menu.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawSmallText(g, "Do You Want Exit ?", (screenWidth / 2) + 26, screenHeight / 2 - 5, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "YES", 12, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "NO", screenWidth - 35, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (screenName.equals("subexit")) {

                // Exit confirmation from the submenu; NO returns to the submenu instead of the
                // main menu.
                g.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawSmallText(g, "Do You Want Exit ?", (screenWidth / 2) + 26, screenHeight / 2 - 5, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                g.drawImage(rightbttn, -25, screenHeight - rightbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "YES", 12, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);
                g.setClip(0, 0, screenWidth, screenHeight);
                g.drawImage(backbttn, screenWidth - 70, screenHeight - backbttn.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
                BitmapFont.drawLargeText(g, "NO", screenWidth - 35, screenHeight - backbttn.getHeight() + 7, 0, 0, BitmapFont.outlineWbImage, 0);

                // The clip reset sits in a try so that a failure is routed to adError, which also
                // suppresses the banner for this frame.
                int w = screenWidth;

                try {
                    g.setClip(0, 0, w, screenHeight);
                } catch (Exception e) {
                    adError = e;
                }
            }

            // banner drawn from the ad item on every landscape screen
            if (adError == null) {
                // Scales the banner to 200x40 on every frame and draws it at x 370. If the item
                // holds no image, the call fails inside scaleImage and the error is printed
                // instead of drawn.
                try {
                    adHeight = 40;
                    adWidth = 200;
                    g.drawImage(scaleImage(adItem.getImage(), adWidth, adHeight), 370, 0, Graphics.TOP | Graphics.LEFT);
                } catch (Exception e) {
                    adError = e;
                }
            }
            // Only a banner or clip failure reaches here, and it is printed once per frame while
            // it persists.
            if (adError != null) {
                System.out.println("eeeeeeeeeee " + adError);
            }

            // After each landscape frame, g is left clipped to a 240x320 rectangle at the origin.
            g.setClip(0, 0, 240, 320);

        } else {

            // Portrait frames draw only this notice in the platform font. frameTick and timer do
            // not advance, so loading and animations pause until the device is turned back.
            g.setColor(0, 0, 0);

            g.fillRect(0, 0, screenWidth, screenHeight);

            g.setColor(255, 255, 255);
            g.drawString("Portrait view is not supported.",
                    screenWidth / 2, screenHeight / 2 - 30,
                    Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please switch back to", screenWidth / 2,
                    screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Landscape view", screenWidth / 2,
                    screenHeight / 2 + 30,
                    Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Draws a random team index for round 1, retrying by recursion until it differs from the
     * user's team and the first opponent. Math.abs of nextInt() % 14 folds the remainder range
     * -13..13 onto 0..13; a remainder of -4 gives index 4. The innermost call stores the accepted
     * value, and each outer call returns that field.
     */
    public int pickRival1() {
        randomRival1 = Math.abs(random.nextInt() % 14);
        // A rejected draw recurses. The field then holds the accepted value when control returns,
        // so the return value of the recursive call is not needed.
        if (randomRival1 == userTeamIndex || randomRival1 == chosenOpponent) {
            pickRival1();
        }
        return randomRival1;
    }
    /**
     * Same retry scheme for round 2. It also excludes randomRival1 and the fixed indices 5, 6 and
     * 13, so pickRival1 must have run first. When the user team, first opponent and round-1 rival
     * all lie outside those three indices, 8 of the 14 remain.
     */
    public int pickRival2() {
        randomRival2 = Math.abs(random.nextInt() % 14);
        if (randomRival2 == userTeamIndex || randomRival2 == chosenOpponent || randomRival2 == randomRival1 || randomRival2 == 5 || randomRival2 == 6|| randomRival2 == 13) {
            pickRival2();
        }
        return randomRival2;
    }
    /**
     * Same retry scheme for round 3. It excludes both earlier rivals and the fixed indices 4, 5,
     * 6, 11, 12 and 13. When the user team, first opponent and both rivals lie outside those, 4
     * indices remain.
     */
    public int pickRival3() {
        randomRival3 = Math.abs(random.nextInt() % 14);
        if (randomRival3 == userTeamIndex || randomRival3 == chosenOpponent||randomRival3 == randomRival1|| randomRival3 == randomRival2|| randomRival3 == 4|| randomRival3 == 5|| randomRival3 == 6|| randomRival3 == 11|| randomRival3 == 12|| randomRival3 == 13) {
            pickRival3();
        }
        return randomRival3;
    }

    /**
     * Draws the toss screen and advances its state by one frame. Before the toss the arrows toggle
     * the call. After the user starts the toss, the coin counter runs through four reversals, then
     * the result and, after a lost toss, the opponent's choice are drawn at random. Once
     * tossDecided is set, the input handlers lead to selectbatball (won) or overs (lost).
     */
    public void drawTossScreen(Graphics graphics) {

        graphics.drawImage(menubg, 0, 0, Graphics.TOP | Graphics.LEFT);

        graphics.drawImage(menu_grid, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

        graphics.drawImage(mtitle, 1, -13, Graphics.TOP | Graphics.LEFT);

        graphics.drawImage(inboxImage1, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);

        // The coin only moves after tosscoin_flag is set by the first select or bottom-strip tap
        // on this screen; until then this block does nothing.
        if (tosscoin_flag) {

            if (!tossDecided) {

                if (coinDirection == 0) {

                    // coinSlide rises by one on every third frame, so going from 0 to 5 takes 15
                    // frames.
                    if (frameTick % 3 == 0) {
                        coinSlide++;
                    }
                    // On reaching 5 the counter restarts its fall from 3, not 5, and counts one
                    // reversal.
                    if (coinSlide >= 5) {

                        coinSlide = 3;
                        coinDirection = 1;
                        flipCount++;

                        // The fourth reversal ends the animation. Starting at 0, that is 5 + 4 + 4
                        // + 4 = 17 steps, about 51 frames or two and a half seconds at 50 ms.
                        if (flipCount > 3) {

                            tossDecided = true;

                            // The result is a fresh random 0 or 1. The user wins the toss when it
                            // equals the called side in tossSide.
                            tossCallChoice = Math.abs(random.nextInt() % 2);

                            if (tossCallChoice == tossSide) {
                                userWonToss = 1;

                            } else {
                                userWonToss = 0;
                            }


                            // Only a lost toss draws the opponent's choice. After a won toss, the
                            // user picks on the selectbatball screen.
                            if (userWonToss == 0) {
                                oppBatOrBowlChoice = Math.abs(random.nextInt() % 2);

                            }
                        }
                    }
                } else if (coinDirection == 1) {

                    // Falling half of the cycle: the counter drops every third frame, and going
                    // below 0 restarts the climb from 1 and counts a reversal.
                    if (frameTick % 3 == 0) {
                        coinSlide--;
                    }
                    if (coinSlide < 0) {
                        coinSlide = 1;
                        coinDirection = 0;
                        flipCount++;

                        if (flipCount > 3) {

                            tossDecided = true;

                            tossCallChoice = Math.abs(random.nextInt() % 2);

                            if (tossCallChoice == tossSide) {
                                userWonToss = 1;

                            } else {
                                userWonToss = 0;
                            }

                            if (userWonToss == 0) {
                                oppBatOrBowlChoice = Math.abs(random.nextInt() % 2);
                            }
                        }
                    }
                }
            } else if (tossDecided) {

                // The proceed button appears only after the result, and the bottom-strip tap or
                // select key then leaves the screen.
                graphics.drawImage(proceed, screenWidth / 2 - 150, screenHeight - proceed.getHeight() - 5,
                        Graphics.TOP | Graphics.HCENTER);

                BitmapFont.drawLargeText(graphics, "PROCEED", (screenWidth / 2 - 4) - 150, screenHeight - proceed.getHeight() + 2,
                        Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
            }
        } else if (!tosscoin_flag) {
        }
        // While idle the left arrow jiggles between x 10 and x 8, switching every three frames.
        if (!tossLeftPressed) {

            if (frameTick % 6 < 3) {
                graphics.drawImage(arrleft, 10, 285, Graphics.VCENTER | Graphics.LEFT);
            } else {
                graphics.drawImage(arrleft, 8, 285, Graphics.VCENTER | Graphics.LEFT);
            }

        } else if (tossLeftPressed) {

            // A press plays for four frames (flipAnimTicks 1 to 4) before the call toggles. Both
            // arrows toggle it the same way, so either one switches heads to tails and back.
            flipAnimTicks++;

            if (flipAnimTicks > 3) {

                if (tossSide == 0) {
                    tossSide = 1;
                } else if (tossSide == 1) {
                    tossSide = 0;
                }

                // The coin's starting point follows the new call: 0 rising for heads and 5 falling
                // for tails. Clearing flipCount makes the next toss run its full four reversals.
                if (tossSide == 0) {
                    coinSlide = 0;
                    coinDirection = 0;
                } else if (tossSide == 1) {
                    coinSlide = 5;
                    coinDirection = 1;
                }
                flipCount = 0;
                flipAnimTicks = 0;
                tossLeftPressed = false;
            }

            graphics.drawImage(arrleft, 0, 285, Graphics.VCENTER | Graphics.LEFT);
        }
        if (!tossRightPressed) {

            // At 640 wide the right arrow's right edge sits at x 340, or 338 on alternate phases.
            if (frameTick % 6 < 3) {
                graphics.drawImage(arrright, screenWidth - 150 - 150, 285, Graphics.VCENTER | Graphics.RIGHT);
            } else {
                graphics.drawImage(arrright, screenWidth - 150 - 2 - 150, 285, Graphics.VCENTER | Graphics.RIGHT);
            }

        } else if (tossRightPressed) {

            // Shares flipAnimTicks with the left arrow. Only one press is normally pending,
            // because both flags are set only before the toss.
            flipAnimTicks++;

            if (flipAnimTicks > 3) {

                if (tossSide == 0) {
                    tossSide = 1;
                } else if (tossSide == 1) {
                    tossSide = 0;
                }


                if (tossSide == 0) {
                    coinSlide = 0;
                    coinDirection = 0;
                } else if (tossSide == 1) {
                    coinSlide = 5;
                    coinDirection = 1;
                }
                flipCount = 0;
                flipAnimTicks = 0;
                tossRightPressed = false;
            }
            graphics.drawImage(arrright, screenWidth - 150 - 150, 285, Graphics.VCENTER | Graphics.RIGHT);

        }

        // Shows the current call at x 170, between the two arrows.
        if (tossSide == 0) {
            BitmapFont.drawLargeText(graphics, "HEADS", screenWidth / 2 - 150, 280, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
        } else if (tossSide == 1) {
            BitmapFont.drawLargeText(graphics, "TAILS", screenWidth / 2 - 150, 280, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
        }

        graphics.setClip(0, 0, screenWidth, screenHeight);

        // The tap prompt occupies the bottom strip that pointerPressed treats as the toss and
        // proceed control on this screen.
        if (!tosscoin_flag) {
            BitmapFont.drawLargeText(graphics, "TAP HERE FOR TOSS", (screenWidth / 2 - 10) - 150, screenHeight - proceed.getHeight() + 2, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
        }
        // Here roundNumber 0..3 names the round about to be played, one behind the win screen's
        // count.
        if (roundNumber == 0) {
            BitmapFont.drawSmallText(graphics, "PRE-QUARTER FINAL", screenWidth / 2 - 150, 130, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 1) {
            BitmapFont.drawSmallText(graphics, "QUARTER FINAL", screenWidth / 2 - 150, 130, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 2) {
            BitmapFont.drawSmallText(graphics, "SEMI FINAL", screenWidth / 2 - 150, 130, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 3) {
            BitmapFont.drawSmallText(graphics, "FINAL", screenWidth / 2 - 150, 130, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        }
        // Chooses the opponent field by round in the same way as the commentary screen, so both
        // screens name the same rival.
        if (roundNumber == 0) {
            BitmapFont.drawSmallText(graphics, teamnames[userTeamIndex], (screenWidth / 2) + 6 - 150, 166, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
            BitmapFont.drawSmallText(graphics, "v/s", (screenWidth / 2) + 6 - 150, 181, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 1);
            BitmapFont.drawSmallText(graphics, teamnames[opponentTeamIndex], (screenWidth / 2) + 6 - 150, 196, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 1) {
            BitmapFont.drawSmallText(graphics, teamnames[userTeamIndex], (screenWidth / 2) + 6 - 150, 166, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
            BitmapFont.drawSmallText(graphics, "v/s", (screenWidth / 2) + 6 - 150, 181, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 1);
            BitmapFont.drawSmallText(graphics, teamnames[randomRival1], (screenWidth / 2) + 6 - 150, 196, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 2) {
            BitmapFont.drawSmallText(graphics, teamnames[userTeamIndex], (screenWidth / 2) + 6 - 150, 166, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
            BitmapFont.drawSmallText(graphics, "v/s", (screenWidth / 2) + 6 - 150, 181, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 1);
            BitmapFont.drawSmallText(graphics, teamnames[randomRival2], (screenWidth / 2) + 6 - 150, 196, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        } else if (roundNumber == 3) {
            BitmapFont.drawSmallText(graphics, teamnames[userTeamIndex], (screenWidth / 2) + 6 - 150, 166, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
            BitmapFont.drawSmallText(graphics, "v/s", (screenWidth / 2) + 6 - 150, 181, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 1);
            BitmapFont.drawSmallText(graphics, teamnames[randomRival3], (screenWidth / 2) + 6 - 150, 196, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        }
        // Result line, drawn only once the coin has stopped.
        if (tossDecided) {
            if (userWonToss == 1) {
                BitmapFont.drawSmallText(graphics, "YOU WON THE TOSS", (screenWidth / 2) - 6 - 150, 222, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
            } else if (userWonToss == 0) {

                // The opponent's choice is shown in its own terms: 0 is batting and 1 bowling,
                // which the instruction screen later turns into the user bowling or batting.
                if (oppBatOrBowlChoice == 0) {
                    BitmapFont.drawSmallText(graphics, "Opponent selected to Bat", (screenWidth / 2) + 26 - 150, 222, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                } else if (oppBatOrBowlChoice == 1) {
                    BitmapFont.drawSmallText(graphics, "Opponent selected to Bowl", (screenWidth / 2) + 26 - 150, 222, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
                }
            }
        }

        graphics.setClip(0, 0, screenWidth, screenHeight);

    }

    /**
     * Returns every toss field to its starting value: heads called, no pending arrow press, coin
     * at rest, no result and no bat/bowl pick. New games from the main menu call it, so a new
     * tournament cannot inherit the previous toss.
     */
    public void resetTossState() {
        tossSide = 0;
        tossRightPressed = false;
        tossLeftPressed = false;
        tosscoin_flag = false;
        coinSlide = 0;
        flipCount = 0;
        coinDirection = 0;
        flipAnimTicks = 0;
        tossDecided = false;
        tossCallChoice = 0;
        userWonToss = 0;
        oppBatOrBowlChoice = 0;
        batBallChoice = 0;

    }
    /**
     * Loads the pitch, stumps, umpire, ball, fielder and scoreboard images unless pitchLoaded is
     * already true. The stumps and umpire arrays are created new on each run, so their entries
     * always load. The other fields load only while still null. pitchLoaded is changed by the
     * submenu's New Game entry, not here.
     */
    public void loadPitchImages() {

        try {
            // While pitchLoaded is true, nothing in this method runs.
            if (!pitchLoaded) {
                if (pitchImage == null) {
                    pitchImage = Image.createImage("/pitch_11032010/pitch.png");
                }
                // The array is created new, so the null checks on its entries below always pass.
                stumps = new Image[3];
                if (stumps[0] == null) {
                    stumps[0] = Image.createImage("/pitch_11032010/stumpsTop.png");
                }
                if (stumps[1] == null) {
                    stumps[1] = Image.createImage("/pitch_11032010/stumpsBottom.png");
                }
                if (stumps[2] == null) {
                    stumps[2] = Image.createImage("/pitch_11032010/stumpsBowled.png");
                }
                // Umpire frames are numbered 0 to 3 in the resource names, matching the four
                // slots.
                umpireImages = new Image[4];

                for (int i = 0; i < umpireImages.length; i++) {
                    if (umpireImages[i] == null) {
                        umpireImages[i] = Image.createImage("/umpire_11032010/umpire" + i + ".png");
                    }
                }
                if (ball_pitch == null) {
                    ball_pitch = Image.createImage("/other_11032010/ball.png");
                }
                // The three fielder images load together, keyed on the first one only, so all
                // three are loaded or all three are skipped.
                if (fielderImage0 == null) {
                    fielderImage0 = Image.createImage("/pitch_11032010/fielder0.png");
                    fielderImage1 = Image.createImage("/pitch_11032010/fielder1.png");
                    fielderImage2 = Image.createImage("/pitch_11032010/fielder2.png");
                }
                if (batbowl_board == null) {
                    batbowl_board = Image.createImage("/scoreboard_11032010/scr_img.png");
                }
                if (runs == null) {
                    runs = Image.createImage("/scoreboard_11032010/runimg.png");
                }
                if (two == null) {
                    two = Image.createImage("/scoreboard_11032010/runoneimg.png");
                }
                for (int i = 0; i < scoreImages.length; i++) {
                    if (scoreImages[i] == null) {
                        scoreImages[i] = Image.createImage("/scoreboard_11032010/s" + i + ".png");
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the remaining loads. Images assigned before it stay, and the rest
            // remain null.
            System.out.println("s[i]..s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]s[i]");
        }
    }
    /**
     * Starts the player only when sound is on and a player exists. Media exceptions are printed
     * rather than thrown, because paint calls this from the intro screen.
     */
    public void playSound(Player player) {
        if (soundOn) {
            if (player != null) {
                try {
                    // prefetch acquires the media resources, realizing the player first if needed,
                    // so start can begin playback without further delay.
                    player.prefetch();
                    player.realize();
                    player.start();

                } catch (Exception e) {

                    System.out.println("Exception in playing sound " + e);
                }
            }
        }
    }

    /**
     * Stops and releases the player, but only while sound is on and the player exists. Exceptions
     * are printed so the menu's per-frame call cannot break painting.
     */
    public void stopSound(Player player) {
        if (soundOn) {
            try {
                if (player != null) {
                    // 400 and 200 are the Player.STARTED and Player.REALIZED states. stop then
                    // deallocate releases the resources held by a running player.
                    if ((player.getState() == 400 || player.getState() == 200)) {
                        player.stop();
                        player.deallocate();
                    }

                }
            } catch (Exception e) {
                System.out.println("Exception in stopping sound " + e);
            }
        }
    }

    /**
     * Key handling for every screen, grouped by key code. Each case pairs a negative code with a
     * MIDP number-pad code and then branches on screenName. The select groups largely repeat the
     * transitions in pointerPressed, so a change to one flow usually needs the same change in each
     * copy.
     */
    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // -7 or 35 (Canvas.KEY_POUND): back on list and information screens, and NO on the
            // sound and exit questions.
            case -7:
            case 35:
                // Here the key acts like the OFF tab: music stays off and the intro follows.
                if (screenName.equals("sound")) {
                    soundOn = false;
                    cursor = 0;
                    screenName = "intro";
                } else if (screenName.equals("location") || screenName.equals("team") || screenName.equals("oppteam") ||screenName.equals("wannacompete")) {
                    // Back from venue, team lists and the compete prompt always goes to the main
                    // menu.
                    cursor = 0;
                    screenName = "menu";
                } else if (screenName.equals("mode")) {
                    cursor = 0;
                    screenName = "batorball";
                } else if (screenName.equals("help") || screenName.equals("story") || screenName.equals("info")|| screenName.equals("topscore")) {
                    cursor = 0;
                    screenName = "submenu";
                } else if (screenName.equals("exit")) {
                    cursor = 0;
                    screenName = "menu";
                } else if (screenName.equals("subexit")) {
                    cursor = 0;
                    screenName = "submenu";
                }
                break;
            // -6 or 42 (Canvas.KEY_STAR): select, and YES on the sound, compete and exit
            // questions. Unlike the 53 group, it has no branches for the intro, commentary, toss,
            // instruction or result screens.
            case -6:
            case 42:
                // Acts like the ON tab: music is enabled and starts on the intro's first frame.
                if (screenName.equals("sound")) {
                    soundOn = true;
                    cursor = 0;
                    screenName = "intro";
                } else if (screenName.equals("menu")) {
                    // Both new-game entries reset the round, score and toss state before leaving
                    // the menu, so a new tournament starts clean.
                    if (cursor == 0) {
                        cursor = 0;
                        roundNumber = 0;
                        playerScore = 0;
                        screenName = "location";
                        resetTossState();

                    } else if (cursor == 1) {
                        cursor = 0;
                        roundNumber = 0;
                        playerScore = 0;
                        // Skips the venue screen by drawing a venue: Math.abs of nextInt() % 3
                        // gives 0, 1 or 2.
                        location_select=Math.abs(random.nextInt()%3);
                        screenName ="team";
                        resetTossState();


                    } else if (cursor == 2) {
                        screenName = "exit";
                    }
                } else if (screenName.equals("submenu")) {
                    // Continue calls startMatch on the existing controller, with 1 as the second
                    // argument where the instruction screen passes 0. midlet.controller must
                    // already exist.
                    if (cursor == 0) {
                        if (battingMode == 0) {
                            // Bowling (mode 0) passes 2 as the first startMatch argument, and
                            // batting (mode 1) passes 1.
                            midlet.controller.startMatch((byte) 2, (byte) 1);
                            midlet.display.setCurrent(midlet.controller);
                        }
                        else if (battingMode == 1) {
                            midlet.controller.startMatch((byte) 1, (byte) 1);
                            midlet.display.setCurrent(midlet.controller);
                        }
                    } else if (cursor == 1) {
                        // New Game marks the pitch images as loaded, clears the toss progress and
                        // returns to the main menu.
                        if (!pitchLoaded) {
                            pitchLoaded = true;
                        }
                        tosscoin_flag = false;
                        tossDecided = false;
                        coinSlide = 0;
                        screenName = "menu";
                        cursor = 0;
                    } else if (cursor == 2) {
                        screenName = "help";
                    }
                    else if (cursor == 3) {
                        screenName = "topscore";
                    }
                } else if (screenName.equals("location")) {
                    location_select = cursor;
                    cursor = 0;
                    screenName = "team";

                } else if (screenName.equals("team")) {
                    // Stores the user's team and places the opponent cursor on the first index
                    // that is not the user's: 1 if the user took index 0, otherwise 0.
                    userTeamIndex = cursor;
                    if (userTeamIndex == 0) {
                        cursor = 1;
                    } else {
                        cursor = 0;
                    }
                    // teamSideChoice records that starting position of the opponent cursor.
                    teamSideChoice = cursor;
                    com_count = 0;
                    screenName = "oppteam";

                } else if (screenName.equals("oppteam")) {
                    // chosenOpponent keeps this first opponent so that the later random rivals
                    // avoid it.
                    opponentTeamIndex = cursor;
                    chosenOpponent =  opponentTeamIndex;
                    com_count = 0;
                    screenName = "commentry";

                } else if (screenName.equals("batorball")) {
                    // Rows 0 and 1 reset one half of the controller and brief a standalone match
                    // with wonmatch true. Row 2 enters match mode through the toss with wonmatch
                    // false.
                    if (cursor == 0) {
                        battingMode = 0;
                        cursor = 0;
                        com_count = 1;
                        midlet.controller.bowling.reset();
                        screenName = "commentry";
                        wonmatch = true;

                    } else if (cursor == 1) {
                        battingMode = 1;
                        com_count = 2;
                        midlet.controller.batting.reset();
                        screenName = "commentry";
                        wonmatch = true;
                    }
                    else if (cursor == 2) {
                        // Match mode leaves the controller untouched here; the instruction screen
                        // resets the right half once the toss has decided who bats.
                        wonmatch = false;
                        screenName = "tosscoin";
                        cursor = 0;
                    }
                } else if (screenName.equals("mode")) {
                    // Challenge (row 0) always builds a new controller before resetting it.
                    // Practice (row 1) keeps any existing controller and creates one only if it is
                    // missing.
                    if (cursor == 0) {
                        midlet.controller = new GameController(midlet);
                        if (battingMode == 0) {
                            com_count = 1;
                            midlet.controller.bowling.reset();
                        }
                        else if (battingMode == 1) {
                            com_count = 2;
                            midlet.controller.batting.reset();
                        }
                        screenName = "commentry";
                    }
                    else if (cursor == 1) {
                        // Practice goes straight to the instructions with instr1 1 for bowling or
                        // 2 for batting, skipping the commentary.
                        if (battingMode == 0) {
                            instr1 = 1;
                            if (midlet.controller == null) {
                                midlet.controller = new GameController(midlet);
                            }
                            midlet.controller.bowling.reset();
                            screenName = "instruction";
                        }
                        else if (battingMode == 1) {
                            instr1 = 2;
                            if (midlet.controller == null) {
                                midlet.controller = new GameController(midlet);
                            }
                            midlet.controller.batting.reset();
                            screenName = "instruction";
                        }
                    }
                }
                else if (screenName.equals("overs")) {
                    // Rows 0, 1 and 2 become 5, 10 and 20 overs. Any other cursor leaves noofovers
                    // as it was.
                    if (cursor == 0) {
                        noofovers = 5;

                    }
                    else if (cursor == 1) {
                        noofovers = 10;

                    }
                    else if (cursor == 2) {
                        noofovers = 20;
                    }
                    // com_count 7 makes the commentary show the match-mode introduction and later
                    // sets battingMode from the toss.
                    com_count = 7;
                    screenName = "commentry";
                } else if (screenName.equals("ballerlist")) {

                }
                else if (screenName.equals("selectbatball")) {
                    // The row becomes batBallChoice (0 bat, 1 bowl), and the overs choice comes
                    // next.
                    batBallChoice = cursor;
                    cursor = 0;
                    screenName = "overs";
                } else if (screenName.equals("wannacompete")) {
                    // Hands the display to a new compete screen built on the midlet.
                    midlet.competeScreen = new CompeteScreen(midlet);
                    midlet.display.setCurrent(midlet.competeScreen);
                } else if (screenName.equals("exit")) {
                    // Both exit questions close the application on YES.
                    exitApp();
                } else if (screenName.equals("subexit")) {
                    exitApp();
                }
                break;
            // -5 or 53 (Canvas.KEY_NUM5): the main select key. It also dismisses the intro,
            // commentary, instruction and result screens and drives the toss.
            case -5:
            case 53:
                // Any select on the intro goes to the main menu and resets timer for later use.
                if (screenName.equals("intro")) {
                    timer = 0;
                    screenName = "menu";
                } else if (screenName.equals("menu")) {
                    if (cursor == 0) {
                        cursor = 0;
                        roundNumber =0;
                        playerScore =0;
                        screenName = "location";
                        resetTossState();

                    }
                    else if (cursor == 1) {
                        cursor = 0;
                        roundNumber =0;
                        playerScore =0;
                        location_select=Math.abs(random.nextInt()%3);
                        screenName ="team";
                        resetTossState();


                    }
                    else if (cursor == 2) {
                        screenName = "exit";
                    }
                }
                else if (screenName.equals("submenu")) {
                    if (cursor == 0) {
                        if (battingMode == 0) {
                            midlet.controller.startMatch((byte) 2, (byte) 1);
                            midlet.display.setCurrent(midlet.controller);

                        } else if (battingMode == 1) {
                            midlet.controller.startMatch((byte) 1, (byte) 1);
                            midlet.display.setCurrent(midlet.controller);
                        }
                    }
                    else if (cursor == 1) {
                        if (!pitchLoaded) {
                            pitchLoaded = true;
                        }
                        tosscoin_flag = false;
                        tossDecided = false;
                        coinSlide = 0;
                        screenName = "menu";
                        cursor = 0;

                    }
                    else if (cursor == 2) {
                        screenName = "help";

                    }
                    else if (cursor == 3) {
                        screenName = "topscore";
                    }
                }
                else if (screenName.equals("location")) {
                    location_select = cursor;
                    cursor = 0;
                    screenName = "team";

                }
                else if (screenName.equals("team")) {
                    userTeamIndex = cursor;
                    if (userTeamIndex == 0) {
                        cursor = 1;
                    }
                    else {
                        cursor = 0;
                    }
                    teamSideChoice = cursor;
                    com_count = 0;
                    screenName = "oppteam";
                }
                else if (screenName.equals("oppteam")) {
                    opponentTeamIndex = cursor;
                    chosenOpponent =  opponentTeamIndex;
                    com_count = 0;
                    screenName = "commentry";
                }
                else if (screenName.equals("winmatch")) {

                    // In match mode a win picks the next opponent from the round just won (1, 2 or
                    // 3) and returns to the fixture commentary.
                    if (!wonmatch) {

                        if (roundNumber == 1) {
                            pickRival1();
                            opponentTeamIndex = randomRival1;
                        }
                        else if (roundNumber == 2) {
                            pickRival2();
                            opponentTeamIndex = randomRival2;
                        }
                        else if (roundNumber == 3) {
                            pickRival3();

                            opponentTeamIndex = randomRival3;
                        }
                        com_count = 0;
                        screenName = "commentry";
                        // After the final, showResult runs last. Its choice of the menu or the
                        // name entry screen therefore replaces the commentary set just above.
                        if (roundNumber == 4) {
                            showResult(); // the final won: the tournament ends
                        }
                    }
                    else {
                        // A standalone match always ends at the main menu.
                        cursor = 0;
                        screenName = "menu";
                    }
                    // Clears the tie-break flag so the next result screen starts without it.
                    wonOnWicketTieBreak = false;
                    System.out.println("opptea222222222222222222  " + opponentTeamIndex);
                } else if (screenName.equals("loosematch")) {
                    // In match mode a loss ends the tournament and runs the high-score check. A
                    // standalone loss returns to the main menu.
                    if (!wonmatch) {
                        showResult();
                    } else {
                        cursor = 0;
                        screenName = "menu";
                    }
                    wonOnWicketTieBreak = false;

                } else if (screenName.equals("commentry")) {
                    // The fixture screen leads to the match-type choice in round 0, and straight
                    // to a new toss in later rounds.
                    if (com_count == 0) {
                        if (roundNumber == 0) {
                            cursor = 0;
                            screenName = "batorball";
                        }
                        else if (roundNumber > 0) {
                            System.out.println("oppteamqwqw  " + opponentTeamIndex);
                            // Only tosscoin_flag and tossDecided are cleared for a later round.
                            // The previous call, coin position and choices are kept until the new
                            // toss overwrites them.
                            screenName = "tosscoin";
                            tosscoin_flag = false;
                            tossDecided = false;
                            cursor = 0;

                        }
                    } else if (com_count == 1 || com_count == 2 || com_count == 7) {
                        // Briefings 1 and 2 set instr1 to 0 and 3, the challenge values for
                        // bowling and batting.
                        if (com_count == 1) {
                            instr1 = 0;
                        }
                        else if (com_count == 2) {
                            instr1 = 3;
                        }
                        else if (com_count == 7) {

                            // After a match-mode toss the user bowls (battingMode 0, instr1 4) if
                            // the toss was lost and the opponent chose to bat, or won and BOWLING
                            // (index 1) was picked. The opposite pairings make the user bat
                            // (battingMode 1, instr1 5).
                            if ((userWonToss == 0 && oppBatOrBowlChoice == 0) || (userWonToss == 1 && batBallChoice == 1)) {
                                battingMode = 0;
                                instr1 = 4;
                            } else if ((userWonToss == 0 && oppBatOrBowlChoice == 1) || (userWonToss == 1 && batBallChoice == 0)) {
                                battingMode = 1;
                                instr1 = 5;

                            }
                        }
                        // All three briefings lead to the instruction screen, whose proceed action
                        // starts the match.
                        screenName = "instruction";
                    }
                    else if (com_count == 4) {

                    }

                    else if (com_count == 5 || com_count == 6) {
                        // com_count 5 and 6 lead back to the main menu without starting anything.
                        screenName = "menu";
                    }

                }
                else if (screenName.equals("batorball")) {
                    if (cursor == 0) {
                        battingMode = 0;
                        cursor = 0;
                        com_count = 1;
                        midlet.controller.bowling.reset();
                        screenName = "commentry";
                        wonmatch = true;

                    } else if (cursor == 1) {
                        battingMode = 1;
                        com_count = 2;
                        midlet.controller.batting.reset();
                        screenName = "commentry";
                        wonmatch = true;
                    }
                    else if (cursor == 2) {
                        wonmatch = false;
                        screenName = "tosscoin";
                        cursor = 0;
                    }
                }
                else if (screenName.equals("mode")) {
                    if (cursor == 0) {
                        midlet.controller = new GameController(midlet);
                        if (battingMode == 0) {
                            com_count = 1;
                            midlet.controller.bowling.reset();
                        }
                        else if (battingMode == 1) {
                            com_count = 2;
                            midlet.controller.batting.reset();
                        }
                        screenName = "commentry";
                    } else if (cursor == 1) {
                        if (battingMode == 0) {
                            instr1 = 1;
                            if (midlet.controller == null) {
                                midlet.controller = new GameController(midlet);
                            }
                            midlet.controller.bowling.reset();
                            screenName = "instruction";

                        }
                        else if (battingMode == 1) {
                            instr1 = 2;
                            if (midlet.controller == null) {
                                midlet.controller = new GameController(midlet);
                            }
                            midlet.controller.batting.reset();
                            screenName = "instruction";
                        }
                    }

                }
                else if (screenName.equals("tosscoin")) {
                    // The first press starts the coin. Later presses do nothing until the coin has
                    // stopped.
                    if (!tosscoin_flag) {
                        tosscoin_flag = true;
                    }
                    else if (tosscoin_flag) {
                        // A lost toss goes to the overs choice, because the opponent has already
                        // picked. A won toss asks the user first.
                        if (tossDecided) {
                            if (userWonToss == 0) {
                                cursor = 0;
                                screenName = "overs";
                            }
                            else if (userWonToss == 1) {
                                screenName = "selectbatball";
                            }
                        }
                    }
                }
                else if (screenName.equals("instruction")) {
                    // A com_count other than 7 means a standalone or practice match, started from
                    // battingMode alone. Otherwise the toss result decides who bats, resets that
                    // half of the controller and starts with 0 as the second argument.
                    if (battingMode == 0 && com_count != 7) {
                        midlet.controller.startMatch((byte) 2, (byte) 0);
                        midlet.display.setCurrent(midlet.controller);
                        System.out.println("fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
                    }
                    else if (battingMode == 1 && com_count != 7) {
                        midlet.controller.startMatch((byte) 1, (byte) 0);
                        midlet.display.setCurrent(midlet.controller);

                    }
                    else if (userWonToss == 0) {

                        // Opponent bats (0): the user bowls, with battingMode 0 and startMatch(2,
                        // 0).
                        if (oppBatOrBowlChoice == 0) {
                            battingMode = 0;
                            battingFirst = true;
                            midlet.controller.bowling.reset();
                            midlet.controller.startMatch((byte) 2, (byte) 0);
                            midlet.display.setCurrent(midlet.controller);
                            System.out.println("ttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttt");
                        }
                        else if (oppBatOrBowlChoice == 1) {
                            battingMode = 1;
                            battingFirst = false;
                            midlet.controller.batting.reset();

                            midlet.controller.startMatch((byte) 1, (byte) 0);
                            midlet.display.setCurrent(midlet.controller);
                            System.out.println("6666666666666666666666666666666666");
                        }
                    }
                    else if (userWonToss == 1) {

                        // batBallChoice 0 is BATTING, so the user bats with battingMode 1 and
                        // startMatch(1, 0). Choice 1 is BOWLING and mirrors the opponent-bats
                        // case.
                        if (batBallChoice == 0) {
                            battingFirst = false;
                            battingMode = 1;
                            midlet.controller.batting.reset();
                            midlet.controller.startMatch((byte) 1, (byte) 0);
                            midlet.display.setCurrent(midlet.controller);

                        }

                        else if (batBallChoice == 1) {
                            battingFirst = true;
                            battingMode = 0;
                            midlet.controller.bowling.reset();
                            midlet.controller.startMatch((byte) 2, (byte) 0);
                            midlet.display.setCurrent(midlet.controller);
                        }
                    }
                }
                else if (screenName.equals("overs")) {
                    if (cursor == 0) {
                        noofovers = 5;

                    }
                    else if (cursor == 1) {
                        noofovers = 10;

                    }
                    else if (cursor == 2) {
                        noofovers = 20;
                    }
                    com_count = 7;
                    screenName = "commentry";
                }
                else if (screenName.equals("ballerlist")) {
                }
                else if (screenName.equals("selectbatball")) {

                    if (cursor == 0 || cursor == 1) {

                    }
                    batBallChoice = cursor;
                    cursor = 0;
                    screenName = "overs";
                }
                break;
            // -4 or 54 (Canvas.KEY_NUM6): move right.
            case -4:
            case 54:
                if (screenName.equals("location")) {
                    if (cursor < (locationtitle.length - 1)) {
                        cursor++;
                    }
                } else if (screenName.equals("team")) {
                    // On the team grid, right jumps from row r of the left column (0..6) to the
                    // same row of the right column (r + 7). In the right column it does nothing.
                    if (cursor == 0) {
                        cursor = 7;
                    } else if (cursor == 1) {
                        cursor = 8;
                    } else if (cursor == 2) {
                        cursor = 9;
                    } else if (cursor == 3) {
                        cursor = 10;
                    } else if (cursor == 4) {
                        cursor = 11;
                    } else if (cursor == 5) {
                        cursor = 12;
                    } else if (cursor == 6) {
                        cursor = 13;
                    }
                } else if (screenName.equals("oppteam")) {
                    // Same jump on the opponent list, except that it stays put if the target is
                    // the user's team. For example, with the user on 9, a cursor at 2 cannot move
                    // right.
                    if (cursor == 0) {
                        if (userTeamIndex != 7) {
                            cursor = 7;
                        }
                    } else if (cursor == 1) {
                        if (userTeamIndex != 8) {
                            cursor = 8;
                        }
                    } else if (cursor == 2) {
                        if (userTeamIndex !=9) {
                            cursor = 9;
                        }
                    } else if (cursor == 3) {
                        if (userTeamIndex !=10) {
                            cursor = 10;
                        }
                    } else if (cursor == 4) {
                        if (userTeamIndex !=11) {
                            cursor = 11;
                        }
                    } else if (cursor == 5) {
                        if (userTeamIndex !=12) {
                            cursor = 12;
                        }
                    } else if (cursor == 6) {
                        if (userTeamIndex !=13) {
                            cursor = 13;
                        }
                    }
                } else if (screenName.equals("tosscoin")) {
                    // Arms the right-arrow press animation, but only before the toss has started.
                    if (!tosscoin_flag) {
                        tossRightPressed = true;
                    }
                }
                break;
            // -3 or 52 (Canvas.KEY_NUM4): move left.
            case -3:
            case 52:
                if (screenName.equals("location")) {
                    if (cursor > 0) {
                        cursor--;
                    }
                }
                else if (screenName.equals("team")) {
                    // Left jumps from r + 7 back to r, and does nothing while the cursor is
                    // already in the left column.
                    if (cursor == 7) {
                        cursor = 0;
                    }
                    else if (cursor == 8) {
                        cursor = 1;
                    }
                    else if (cursor == 9) {
                        cursor = 2;
                    }
                    else if (cursor == 10) {
                        cursor = 3;
                    }
                    else if (cursor == 11) {
                        cursor = 4;
                    }
                    else if (cursor == 12) {
                        cursor = 5;
                    }
                    else if (cursor == 13) {
                        cursor = 6;
                    }
                }
                else if (screenName.equals("oppteam")) {
                    // Blocked when the left-column target is the user's team, keeping the cursor
                    // off it.
                    if (cursor == 7) {
                        if (userTeamIndex != 0) {
                            cursor = 0;
                        }
                    } else if (cursor == 8) {
                        if (userTeamIndex!= 1) {
                            cursor = 1;
                        }
                    } else if (cursor == 9) {
                        if (userTeamIndex != 2) {
                            cursor = 2;
                        }
                    } else if (cursor == 10) {
                        if (userTeamIndex != 3) {
                            cursor = 3;
                        }
                    } else if (cursor == 11) {
                        if (userTeamIndex != 4) {
                            cursor = 4;
                        }
                    } else if (cursor == 12) {
                        if (userTeamIndex != 5) {
                            cursor = 5;
                        }
                    } else if (cursor == 13) {
                        if (userTeamIndex != 6) {
                            cursor = 6;
                        }
                    }

                } else if (screenName.equals("tosscoin")) {
                    // Left and right both end up toggling the call, because drawTossScreen handles
                    // the two presses the same way.
                    if (!tosscoin_flag) {

                        tossLeftPressed = true;
                    }
                }
                break;


            // -2 or 56 (Canvas.KEY_NUM8): move down, wrapping to the first entry.
            case -2:
            case 56:
                // The menu wraps on title0.length, so the cursor stays on its two entries.
                if (screenName.equals("menu")) {
                    cursor++;
                    if (cursor > title0.length - 1) {
                        cursor = 0;
                    }
                }
                else if (screenName.equals("submenu")) {
                    cursor++;
                    if (cursor > title.length - 1) {
                        cursor = 0;
                    }
                }
                else if (screenName.equals("team")) {
                    cursor++;
                    if (cursor > teamnames.length - 1) {
                        cursor = 0;
                    }
                }
                else if (screenName.equals("oppteam")) {
                    // Skips the user's own team. For example, with the user on 13 and the cursor
                    // on 12: 13 equals the user, so it becomes 14, which is past the end and wraps
                    // to 0.
                    cursor++;
                    if (userTeamIndex == cursor) {
                        cursor++;
                    }
                    // The wrap target is 0 unless the user holds 0. With the user on 0 and the
                    // cursor on 13, it goes to 14 and wraps to 1.
                    if (cursor > teamnames.length - 1 && userTeamIndex != 0) {
                        cursor = 0;
                    } else if (cursor > teamnames.length - 1 && userTeamIndex == 0) {
                        cursor = 1;
                    }
                }
                else if (screenName.equals("batorball")) {
                    cursor++;
                    if (cursor > batOrBall.length - 1) {
                        cursor = 0;
                    }
                }
                else if (screenName.equals("mode")) {
                    // Wraps on modeCount, which the mode screen sets while painting.
                    cursor++;
                    if (cursor > modeCount - 1) {
                        cursor = 0;
                    }
                }
                else if (screenName.equals("overs")) {
                    cursor++;
                    if (cursor > overs.length - 1) {
                        cursor = 0;
                    }
                } else if (screenName.equals("ballerlist")) {
                }
                else if (screenName.equals("selectbatball")) {
                    cursor++;
                    if (cursor > batBall.length - 1) {
                        cursor = 0;
                    }
                }
                // Only records the held key here; keyReleased clears it.
                if (screenName.equals("instruction")) {
                    keyHeld = 2;
                }
                break;
            // -1 or 50 (Canvas.KEY_NUM2): move up, wrapping to the last entry.
            case -1:
            case 50:
                if (screenName.equals("menu")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = title0.length - 1;
                    }
                }
                else if (screenName.equals("submenu")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = title.length - 1;
                    }
                }
                else if (screenName.equals("team")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = teamnames.length - 1;
                    }
                }
                else if (screenName.equals("oppteam")) {
                    // Skips the user's team on the way up. For example, with the user on 0 and the
                    // cursor on 1, it goes to 0, then to -1, and wraps to 13.
                    cursor--;
                    if (userTeamIndex == cursor) {
                        cursor--;
                    }
                    // When the user holds the last index 13, the wrap target is 12 instead.
                    if (cursor < 0 && userTeamIndex != teamnames.length - 1) {
                        cursor = teamnames.length - 1;
                    } else if (cursor < 0 && userTeamIndex == teamnames.length - 1) {
                        cursor = teamnames.length - 2;
                    }
                }
                else if (screenName.equals("batorball")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = batOrBall.length - 1;
                    }
                }
                else if (screenName.equals("mode")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = modeCount - 1;
                    }
                }
                else if (screenName.equals("overs")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = overs.length - 1;
                    }
                }
                else if (screenName.equals("ballerlist")) {
                }
                else if (screenName.equals("selectbatball")) {
                    cursor--;
                    if (cursor < 0) {
                        cursor = batBall.length - 1;
                    }
                }
                // Records the up key on the instruction screen for keyReleased to clear.
                if (screenName.equals("instruction")) {
                    keyHeld = 1;
                }
                break;
        }
    }

    /**
     * Touch handling that mirrors the key flows with fixed hit boxes on the 640x360 layout. The
     * bottom-left 70x40 corner selects or answers YES, and the bottom-right corner goes back or
     * answers NO. Rows reuse paint's y and inc. All bounds are strict, so a tap exactly on an
     * edge, such as y 200 between menu rows 0 and 1, matches neither.
     */
    public void pointerPressed(int px, int py) {
        // Within each screen the tests run in order and the first box that contains the point
        // wins.
        if (screenName.equals("sound")) {
            // The OFF tab at the bottom right and the ON tab at the bottom left both continue to
            // the intro.
            if ((px > screenWidth - 70 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                soundOn = false;
                cursor = 0;
                screenName = "intro";
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                soundOn = true;
                cursor = 0;
                screenName = "intro";
            }
        } else if (screenName.equals("intro")) {
            // Any tap on the intro goes to the main menu.
            timer = 0;
            screenName = "menu";
        } else if (screenName.equals("menu")) {
            // Rows span y 173..200, 200..227 and 227..254 for cursors 0, 1 and 2, up to x 190.
            int y = 173, inc = 27;
            if ((px > 0 && px < 190) && (py > y && py < y + 1 * inc)) {
               cursor = 0;
            } else if ((px > 0 && px < 190) && (py > y + 1 * inc && py < y + 2 * inc)) {
                cursor = 1;
            } else if ((px > 0 && px < 190) && (py > y + 2 * inc && py < y + 3 * inc)) {
                cursor = 2;
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            } else if ((px > screenWidth - 80 && px < screenWidth) && (py > 0 && py < 80)) {
                // An 80x80 box in the top-right corner toggles sound. The change shows on the next
                // menu frame through the on/off icon.
                if (soundOn == true) {
                    soundOn = false;
                } else if (soundOn != true) {
                    soundOn = true;
                }
            } else if ((px > screenWidth - 80 && px < screenWidth) && (py > screenHeight - 80 && py < screenHeight)) {
                // An 80x80 box in the bottom-right corner opens the exit question.
                screenName = "exit";
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                // The bottom-left select box acts on the current cursor just like the select keys.
                if (cursor == 0) {
                    cursor = 0;
                    roundNumber =0;
                    playerScore =0;
                    screenName = "location";
                    resetTossState();
                }
                else if (cursor == 1) {
                    cursor = 0;
                    roundNumber =0;
                    playerScore =0;
                    location_select=Math.abs(random.nextInt()%3);
                    screenName ="team";
                    resetTossState();
                }
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("submenu")) {
            // Same row boxes as the main menu, with a fourth row at 254..281 for High Score.
            int y = 173, inc = 27;
            if ((px > 0 && px < 190) && (py > y && py < y + 1 * inc)) {
                cursor = 0;
            } else if ((px > 0 && px < 190) && (py > y + 1 * inc && py < y + 2 * inc)) {
                cursor = 1;
            } else if ((px > 0 && px < 190) && (py > y + 2 * inc && py < y + 3 * inc)) {
                cursor = 2;
            }
            else if ((px > 0 && px < 190) && (py > y + 3 * inc && py < y + 4 * inc)) {
                cursor = 3;
            }
             else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                // Select on the submenu repeats the key handler's four actions for the current
                // cursor.
                if (cursor == 0) {
                    if (battingMode == 0) {

                        midlet.controller.startMatch((byte) 2, (byte) 1);
                        midlet.display.setCurrent(midlet.controller);

                    } else if (battingMode == 1) {
                        midlet.controller.startMatch((byte) 1, (byte) 1);
                        midlet.display.setCurrent(midlet.controller);
                    }
                } else if (cursor == 1) {
                    if (!pitchLoaded) {
                        pitchLoaded = true;
                    }
                    tosscoin_flag = false;
                    tossDecided = false;
                    coinSlide = 0;
                    screenName = "menu";
                    cursor = 0;
                } else if (cursor == 2) {
                    screenName = "help";
                }
                else if (cursor == 3) {
                    screenName = "topscore";
                }
            } else if ((px > screenWidth - 80 && px < screenWidth) && (py > 0 && py < 80)) {
                // Sound toggle box, the same as on the main menu.
                if (soundOn == true) {
                    soundOn = false;
                } else if (soundOn != true) {
                    soundOn = true;
                }
            } else if ((px > screenWidth - 80 && px < screenWidth) && (py > screenHeight - 80 && py < screenHeight)) {
                // The submenu's exit question returns here on NO rather than to the main menu.
                screenName = "subexit";
            }
        } else if (screenName.equals("exit")) {
            // NO in the bottom-right corner returns to the main menu, and YES in the bottom-left
            // closes the application.
            if ((px > screenWidth - 70 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                cursor = 0;
                screenName = "menu";
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                exitApp();
            }
        } else if (screenName.equals("subexit")) {
            // Same answers as the main exit question, but NO leads back to the submenu.
            if ((px > screenWidth - 70 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                cursor = 0;
                screenName = "submenu";
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                exitApp();
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("location")) {
            // Select fixes the venue and moves on to the team list.
            if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                location_select = cursor;
                cursor = 0;
                screenName = "team";

            } else if ((px > screenWidth - 70 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                cursor = 0;
                screenName = "menu";
            } else if ((px > 0 && px < 70) && (py > screenHeight / 2 - 25 && py < (screenHeight / 2 - 25) + 102)) {
                // The left-arrow box covers x 0..70 and, on a 360-high screen, y 155..257.
                if (cursor > 0) {
                cursor--;
                }
            } else if ((px > (screenWidth - 70 - 276) && px < ((screenWidth) - 276)) && (py > screenHeight / 2 - 25 && py < (screenHeight / 2 - 25) + 102)) {
                // The right-arrow box covers x 294..364 at 640 wide, matching where the arrow is
                // drawn.
                if (cursor < (locationtitle.length - 1)) {
                cursor++;
                }
            }else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("team")) {
            // The left column accepts x below 180 (gap / 2 - 5) and the right column x 185..370.
            // Row r spans y 79 + 34r to 113 + 34r. For example, a tap at (200, 150) lies in row 2
            // of the right column and selects 9.
            int x = 13;
            int y = 80, inc = 34;
            int gap = 370;
            if ((px > 0 && px < 180) && (py > (y - 1) && py < (y + 1 * inc) - 1)) {
                cursor = 0;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 1 * inc) - 1 && py < (y + 2 * inc) - 1)) {
                cursor = 1;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 2 * inc) - 1 && py < (y + 3 * inc) - 1)) {
                cursor = 2;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 3 * inc) - 1 && py < (y + 4 * inc) - 1)) {
                cursor = 3;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 4 * inc) - 1 && py < (y + 5 * inc) - 1)) {
                cursor = 4;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 5 * inc) - 1 && py < (y + 6 * inc) - 1)) {
                cursor = 5;
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 6 * inc) - 1 && py < (y + 7 * inc) - 1)) {
                cursor = 6;

            } else if ((px > (gap / 2) && px < gap) && (py > (y - 1) && py < ((y + 1 * inc) - 1))) {
                cursor = 7;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 1 * inc) - 1 && py < (y + 2 * inc) - 1)) {
                cursor = 8;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 2 * inc) - 1 && py < (y + 3 * inc) - 1)) {
                cursor = 9;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 3 * inc) - 1 && py < (y + 4 * inc) - 1)) {
                cursor = 10;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 4 * inc) - 1 && py < (y + 5 * inc) - 1)) {
                cursor = 11;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 5 * inc) - 1 && py < (y + 6 * inc) - 1)) {
                cursor = 12;
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 6 * inc) - 1 && py < (y + 7 * inc) - 1)) {
                cursor = 13;
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                // The bottom-left select box repeats the key select for the team list.
                userTeamIndex = cursor;
                if (userTeamIndex == 0) {
                    cursor = 1;
                } else {
                    cursor = 0;
                }
                teamSideChoice = cursor;
                com_count = 0;
                screenName = "oppteam";

            } else if ((px > 640 - 70 && px < 640) && (py > screenHeight - 40 && py < screenHeight)) {
                // Back from the team list goes to the venue screen here, while the back key
                // returns to the main menu.
                cursor = 0;
                screenName = "location";
            }  else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("oppteam")) {
            int x = 13;
            int y = 80, inc = 34;
            int gap = 370;
            // Same boxes as the team list, but a tap on the user's own row leaves the cursor
            // unchanged.
            if ((px > 0 && px < (gap / 2) - 5) && (py > (y - 1) && py < (y + 1 * inc) - 1)) {
                if (userTeamIndex != 0) {
                    cursor = 0;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 1 * inc) - 1 && py < (y + 2 * inc) - 1)) {
                if (userTeamIndex != 1) {
                    cursor = 1;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 2 * inc) - 1 && py < (y + 3 * inc) - 1)) {
                if (userTeamIndex != 2) {
                    cursor = 2;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 3 * inc) - 1 && py < (y + 4 * inc) - 1)) {
                if (userTeamIndex != 3) {
                    cursor = 3;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 4 * inc) - 1 && py < (y + 5 * inc) - 1)) {
                if (userTeamIndex != 4) {
                    cursor = 4;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 5 * inc) - 1 && py < (y + 6 * inc) - 1)) {
                if (userTeamIndex != 5) {
                    cursor = 5;
                }
            } else if ((px > 0 && px < (gap / 2) - 5) && (py > (y + 6 * inc) - 1 && py < (y + 7 * inc) - 1)) {
                if (userTeamIndex != 6) {
                    cursor = 6;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y - 1) && py < ((y + 1 * inc) - 1))) {
                if (userTeamIndex != 7) {
                    cursor = 7;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 1 * inc) - 1 && py < (y + 2 * inc) - 1)) {
                if (userTeamIndex != 8) {
                    cursor = 8;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 2 * inc) - 1 && py < (y + 3 * inc) - 1)) {
                if (userTeamIndex != 9) {
                    cursor = 9;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 3 * inc) - 1 && py < (y + 4 * inc) - 1)) {
                if (userTeamIndex != 10) {
                    cursor = 10;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 4 * inc) - 1 && py < (y + 5 * inc) - 1)) {
                if (userTeamIndex != 11) {
                    cursor = 11;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 5 * inc) - 1 && py < (y + 6 * inc) - 1)) {
                if (userTeamIndex != 12) {
                    cursor = 12;
                }
            } else if ((px > (gap / 2) && px < gap) && (py > (y + 6 * inc) - 1 && py < (y + 7 * inc) - 1)) {
                if (userTeamIndex != 13) {
                    cursor = 13;
                }
            }
            else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                // Confirms the opponent, keeps it as chosenOpponent and shows the fixture
                // commentary.
                opponentTeamIndex = cursor;
                chosenOpponent =  opponentTeamIndex;

                com_count = 0;
                screenName = "commentry";
            }
            else if ((px > 640 - 70 && px < 640) && (py > screenHeight - 40 && py < screenHeight)) {
                cursor = 0;
                screenName = "team";
            }
            else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("commentry")) {
            // A tap in the top 40 pixels matches this first test and goes no further. A tap
            // anywhere else counts as proceed.
            if ((px > 0 && px < screenWidth) && (py > 0 && py < 40)) {
                if (adItem != null) {
                }
            } else if (com_count == 0) {
                // Proceed follows the same com_count rules as the select key.
                if (roundNumber == 0) {
                    cursor = 0;
                    screenName = "batorball";
                } else if (roundNumber > 0) {
                    System.out.println("oppteamqwqw  " + opponentTeamIndex);
                    screenName = "tosscoin";
                    tosscoin_flag = false;
                    tossDecided = false;
                    cursor = 0;
                }

            } else if (com_count == 1 || com_count == 2 || com_count == 7) {
                if (com_count == 1) {

                   instr1= 0;
                }
                else if (com_count == 2) {
                   instr1= 3;
                }
                else if (com_count == 7) {

                    // Same toss-to-mode mapping as the select key: bowling with instr1 4 or
                    // batting with instr1 5.
                    if ((userWonToss == 0 && oppBatOrBowlChoice == 0) || (userWonToss == 1 && batBallChoice == 1)) {
                        battingMode = 0;
                       instr1 = 4;
                    } else if ((userWonToss == 0 && oppBatOrBowlChoice == 1) || (userWonToss == 1 && batBallChoice == 0)) {
                        battingMode = 1;
                        instr1 = 5;

                    }
                }
                screenName = "instruction";
            }
            else if (com_count == 4) {

            }
            else if (com_count == 5 || com_count == 6) {
                screenName = "menu";
            }
        }else if (screenName.equals("batorball")) {
            // Same row boxes as the menus for the three match types.
            int y = 173, inc = 27;
            if ((px > 0 && px < 190) && (py > y && py < y + 1 * inc)) {
                cursor = 0;
            } else if ((px > 0 && px < 190) && (py > y + 1 * inc && py < y + 2 * inc)) {
                cursor = 1;
            } else if ((px > 0 && px < 190) && (py > y + 2 * inc && py < y + 3 * inc)) {
                cursor = 2;
            }
            else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                // Select on this screen repeats the key handler, including the controller reset
                // for the standalone modes.
                if (cursor == 0) {
                    battingMode = 0;
                    cursor = 0;
                    com_count = 1;
                    midlet.controller.bowling.reset();
                    screenName = "commentry";
                    wonmatch = true;
                } else if (cursor == 1) {
                    battingMode = 1;
                    com_count = 2;
                    midlet.controller.batting.reset();
                    screenName = "commentry";
                    wonmatch = true;
                } else if (cursor == 2) {
                    wonmatch = false;
                      screenName = "tosscoin";
                    cursor = 0;
                }
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("tosscoin")) {

            // The left-arrow box is x 0..75 and y 280..295. It only arms a press before the toss.
            if ((px > 0 && px < 75) && (py > 280 && py < 295)) {
                if (!tosscoin_flag) {
                    tossLeftPressed = true;
                }
            } else if ((px > screenWidth - 75 - 150 - 150 && px < screenWidth) && (py > 280 && py < 295)) {
                // The right-arrow box starts at x 265 on a 640-wide screen and runs to the right
                // edge. Its y range is the same as the left arrow's.
                if (!tosscoin_flag) {
                    tossRightPressed = true;
                }

            } else if ((px > 0 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                // The full-width bottom strip starts the toss, and after the result it proceeds
                // like the select key.
                if (!tosscoin_flag) {
                    tosscoin_flag = true;
                } else if (tosscoin_flag) {
                    if (tossDecided) {
                        if (userWonToss == 0) {
                            cursor = 0;
                            screenName = "overs";
                        }
                        else if (userWonToss == 1) {


                            screenName = "selectbatball";
                        }
                    }
                }
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("overs")) {
            // Same row boxes and over mapping as the select keys, followed by the match-mode
            // commentary.
            int y = 173, inc = 27;
            if ((px > 0 && px < 190) && (py > y && py < y + 1 * inc)) {
                cursor = 0;
            } else if ((px > 0 && px < 190) && (py > y + 1 * inc && py < y + 2 * inc)) {
                cursor = 1;
            } else if ((px > 0 && px < 190) && (py > y + 2 * inc && py < y + 3 * inc)) {
                cursor = 2;
            } else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                if (cursor == 0) {
                    noofovers = 5;

                }
                else if (cursor == 1) {
                    noofovers = 10;

                }
                else if (cursor == 2) {
                    noofovers = 20;

                }
                com_count = 7;
                screenName = "commentry";
                System.out.println("noofovers    " + noofovers);
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("instruction")) {
            if ((px > 0 && px < screenWidth) && (py > 0 && py < 40)) {
                if (adItem != null) {
                }
            } else if (battingMode == 0 && com_count != 7) {
                // Below the top 40 pixels, any tap starts the match, using the same rules as the
                // select key.
                midlet.controller.startMatch((byte) 2, (byte) 0);

                midlet.display.setCurrent(midlet.controller);
                System.out.println("fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
            }
            else if (battingMode == 1 && com_count != 7) {
                midlet.controller.startMatch((byte) 1, (byte) 0);
                midlet.display.setCurrent(midlet.controller);
            }
            else if (userWonToss == 0) {
                // Toss lost: the opponent's choice decides who bats.
                if (oppBatOrBowlChoice == 0) {
                    battingMode = 0;
                    battingFirst = true;
                    midlet.controller.bowling.reset();
                    midlet.controller.startMatch((byte) 2, (byte) 0);
                    midlet.display.setCurrent(midlet.controller);
                    System.out.println("ttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttttt");
                }
                else if (oppBatOrBowlChoice == 1) {
                    battingMode = 1;
                    battingFirst = false;
                    midlet.controller.batting.reset();

                    midlet.controller.startMatch((byte) 1, (byte) 0);
                    midlet.display.setCurrent(midlet.controller);
                    System.out.println("6666666666666666666666666666666666");
                }
            }
            else if (userWonToss == 1) {
                // Toss won: the user's batBallChoice decides who bats.
                if (batBallChoice == 0) {
                    battingFirst = false;
                    battingMode = 1;
                    midlet.controller.batting.reset();
                    midlet.controller.startMatch((byte) 1, (byte) 0);
                    midlet.display.setCurrent(midlet.controller);
                }
                else if (batBallChoice == 1) {
                    battingFirst = true;
                    battingMode = 0;
                    midlet.controller.bowling.reset();
                    midlet.controller.startMatch((byte) 2, (byte) 0);
                    midlet.display.setCurrent(midlet.controller);
                }
            }
        }
        else if (screenName.equals("selectbatball")) {
            // Two rows in the 173/27 layout. The bottom-left box confirms the current row as
            // batBallChoice.
            int y = 173, inc = 27;
            if ((px > 0 && px < 190) && (py > y && py < y + 1 * inc)) {
                cursor = 0;
            }
            else if ((px > 0 && px < 190) && (py > y + 1 * inc && py < y + 2 * inc)) {
                cursor = 1;
            }

            else if ((px > 0 && px < 70) && (py > screenHeight - 40 && py < screenHeight)) {
                if (cursor == 0 || cursor == 1) {
                }
                // The cursor is reset before the overs screen, which reuses it for its own rows.
                batBallChoice = cursor;
                cursor = 0;
                screenName = "overs";
            }
            else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        } else if (screenName.equals("winmatch")) {
            // Any tap on the win screen acts like the select key, with no hit box.
            if (!wonmatch) {
                if (roundNumber == 1) {
                    pickRival1();
                    opponentTeamIndex = randomRival1;
                }
                else if (roundNumber == 2) {
                    pickRival2();
                    opponentTeamIndex = randomRival2;
                }
                else if (roundNumber == 3) {
                    pickRival3();
                    opponentTeamIndex = randomRival3;
                }
                // com_count 0 makes the next commentary show the new fixture for the next round.
                com_count = 0;
                screenName = "commentry";
                if (roundNumber == 4) {
                    showResult(); // the final won: the tournament ends
                }
            }
            else {
                // A standalone match ends at the main menu.
                cursor = 0;
                screenName = "menu";
            }
            wonOnWicketTieBreak = false;
            System.out.println("opptea222222222222222222  " + opponentTeamIndex);
        } else if (screenName.equals("loosematch")) {
            // A tournament loss goes to the high-score check, and a standalone loss to the main
            // menu.
            if (!wonmatch) {
                showResult();
            } else {
                cursor = 0;
                screenName = "menu";
            }
            wonOnWicketTieBreak = false;

        } else if (screenName.equals("help") || screenName.equals("story") || screenName.equals("info")||screenName.equals("topscore")) {
            // Only the bottom-right back box leaves these information screens.
            if ((px > screenWidth - 70 && px < screenWidth) && (py > screenHeight - 40 && py < screenHeight)) {
                cursor = 0;
                screenName = "submenu";
            } else if ((px > 0 && px < 550) && (py > 0 && py < 60)) {
                if (adItem != null) {
                }
            }
        }
    }

    /**
     * Sorts the high-score table and compares playerScore with its first five entries. If the
     * score is no greater than all five, the canvas returns to the menu; otherwise a
     * NameEntryScreen records it. For example, with entries 50, 40, 30, 20, 10, a score of 10 goes
     * to the menu and 25 to name entry.
     */
    public void showResult() {
        HighScores.sort(HighScores.names, HighScores.scores);

        // Reads indices 0 to 4, so the table must hold at least five scores.
        if ((playerScore <= HighScores.scores[0]) && (playerScore <= HighScores.scores[1])&& (playerScore <= HighScores.scores[2])&& (playerScore <= HighScores.scores[3])&& (playerScore <= HighScores.scores[4])) {
            screenName = "menu";
            midlet.display.setCurrent(midlet.canvas);
        } else {
            // A new name entry screen is built on each qualifying result and set as the current
            // display.
            midlet.nameEntryScreen = new NameEntryScreen(midlet);
            midlet.display.setCurrent(midlet.nameEntryScreen);
        }
    }


    /**
     * Clears keyHeld when either vertical key is released on the instruction screen or a few other
     * named screens. Releases elsewhere change nothing.
     */
    public void keyReleased(int keyCode) {
        switch (keyCode) {
            case -2:
            case 56:
                // Only the two vertical keys, 56 or 50 with their negative partners, are watched
                // here; other releases fall through the switch.
                if (screenName.equals("instruction") || screenName.equals("about") || screenName.equals("setcountry") ||screenName.equals("wannacompete")) {
                    keyHeld = 0;
                } else if (screenName.equals("introtxt")) {
                    keyHeld = 0;
                } else if (screenName.equals("introtxt1")) {
                    keyHeld = 0;
                }
                break;
            case -1:
            case 50:
                if (screenName.equals("instruction") || screenName.equals("about") || screenName.equals("setcountry") ||screenName.equals("wannacompete")) {
                    keyHeld = 0;
                } else if (screenName.equals("introtxt")) {
                    keyHeld = 0;
                } else if (screenName.equals("introtxt1")) {
                    keyHeld = 0;
                }
                break;
        }
    }

    /**
     * Resizes an image by nearest-neighbour sampling. It copies the source ARGB pixels, maps them
     * to the new size and builds a new image with alpha processing on. Two full pixel buffers are
     * allocated on each call, and paint calls it every frame for the banner.
     */
    public static Image scaleImage(Image src, int width, int height) {
        // One int per source pixel, filled row by row with scanlength equal to the source width.
        int[] pix = new int[src.getWidth() * src.getHeight()];
        src.getRGB(pix, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        // The final true keeps each pixel's alpha channel, so transparent parts of the source stay
        // transparent.
        return Image.createRGBImage(scaleRgbPixels(pix, src.getWidth(), src.getHeight(), width, height), width, height, true);
    }
    /**
     * Fills a dstW x dstH buffer by taking, for each target pixel, the source pixel at (x * srcW /
     * dstW, y * srcH / dstH), rounded down by integer division. For example, scaling 400x80 to
     * 200x40 maps target (10, 5) to source (20, 10). Enlarging repeats source pixels. dstW and
     * dstH must be above zero.
     */
    private static int[] scaleRgbPixels(int[] src, int srcW, int srcH, int dstW, int dstH) {

        int[] dst = new int[dstW * dstH];


        for (int y = 0; y < dstH; y++) {
            // The source row is computed once per target row. The product y * srcH is an int, so
            // it must stay within int range for the sizes used.
            int srcY = (y * srcH) / dstH;
            for (int x = 0; x < dstW; x++) {
                // Because x < dstW, srcX stays below srcW, so the index never leaves the source
                // row.
                int srcX = (x * srcW) / dstW;
                dst[y * dstW + x] = src[srcY * srcW + srcX];
            }
        }
        return dst;
    }
    /**
     * Calls destroyApp before notifyDestroyed so the midlet's own cleanup runs before the platform
     * is told that the application has ended.
     */
    void exitApp() {
        // false tells destroyApp that shutdown is requested but not forced.
        midlet.destroyApp(false);
        midlet.notifyDestroyed();
    }
}
