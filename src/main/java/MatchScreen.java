/*
 * Plays the bowling half of a limited-overs cricket match on the MIDP platform: the player picks
 * where each ball pitches and stops a swinging meter to set its length, while the computer batsman
 * picks its shot at random and a random table decides the runs. setState(0) starts a loader thread
 * that makes one pass, building the squad, palette, keeper frames and meter images, and then sets
 * stopped; update() sees that flag and moves GameController.state to 1. In state 1, update()
 * drives a phase machine once per call: aim, ball in flight, runs, wicket, caught, four, six,
 * wide, a flag-only phase and the scorecard. paint() draws whichever phase is current from the
 * same fields. Runs, wickets, overs and target are static fields, and the innings-end code
 * compares them with BattingScreen's totals.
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
 * update() advances the match by one step per call and paint() draws the current step. Key input
 * reaches it through setKeyDown and setKeyUp and is taken up at the start of the next update(), so
 * the two entry points share every field below without locking.
 */
public class MatchScreen implements Runnable
{
 /**
  * Every asset, sound, result field and follow-on screen is reached through host: its midlet's
  * canvas holds team choices, images and end-of-match fields, and host.cutscene draws the result
  * panels.
  */
 GameController host;
 /**
  * Static, so all instances share one count. paint() adds one per call, and tickAnim, the loading
  * animation and the blinking prompts test its parity or its remainder by 4, so their speed
  * follows the paint rate rather than the update rate.
  */
 static int frameCounter;
 /**
  * The loader thread writes this and the update path reads it from another thread. Being volatile,
  * the write at the end of run() becomes visible there, which lets update() leave state 0.
  */
 volatile boolean stopped = false;
 /**
  * drawHud sets this to true while the ad banner is on screen and back to false on the frame the
  * banner cycle restarts.
  */
 boolean drawFlags = false;
 /**
  * Index into the canvas's loadingBallImages. The loading screen keeps it within 0..7, so that
  * array needs at least eight entries.
  */
 int loadingFrame;
 /**
  * Counts HUD draws, to time the ad banner; drawHud wraps it to 0 when it reaches 200.
  */
 int adTicks;
 /**
  * Refers to whichever of batsman1 or batsman2 is on strike. Striker swaps and slot lookups
  * compare this reference with those two, so it must always be one of them.
  */
 Batsman batsman;
 Batsman batsman1;
 Batsman batsman2;
 /**
  * X position of a batsman, indexed by a hand or stance value. Every index used is 0 or 1, so
  * gives x 110 or 135.
  */
 public static final int[] batterX = {110,135};
 /**
  * Set here and not read again in the shown code.
  */
 byte currentPoseId = 3;
 /**
  * Side the computer batsman aims for on this delivery. setPhase(1) sets it to -1, meaning not
  * chosen; update() then picks 0, 1 or 2 once, and pickShotType turns that into a shot number.
  * resetShot puts it back to 1.
  */
 byte shotMode = 1;
 /**
  * Paired with g.translate(xCoord, -yCoord) in paint. Draw calls subtract xCoord and add yCoord to
  * cancel that shift: the pitch drawn at (0 - 199, 0 + 12) lands at screen (0, 0). Sprites drawn
  * without the offsets, such as the umpire at (120, 210), land 199 px right and 12 px up.
  */
 int xCoord = 199;
 int yCoord = 12;
 /**
  * Last type passed to pickShotType, 0 or 1, and read by rollDelivery to pick its outcome table.
  * When the auto-shot roll calls batsman.setShot(1) directly, this keeps its earlier value.
  */
 byte shotType = 0;

 // per-ball results of the current over, -1 for a wicket
 int[] overRuns = new int[100];
 /**
  * How many entries of overRuns belong to the current over. drawHud prints exactly this many.
  * rollDelivery and the wicket and dot-ball paths raise it, and a value above 6 wraps it to 0.
  */
 int count;
 /**
  * The current bowler. genNewBowler replaces it at load and at each completed over, and its path,
  * step and state drive the whole in-flight phase.
  */
 Bowler bow;
 /**
  * Base (x, y) aim for a struck ball, indexed by batsman.zoneIndex 0..8. The hit code jitters each
  * part by up to 2 either way: zone 2, {20, -8}, gives x in 18..22 and y in -10..-6.
  */
 public static final int[][] shotDeflections = {{-10, -2}, {0, 10}, {20, -8}, {-10, 6}, {4, 10}, {20, -8}, {-10, -5}, {0, 10}, {0, 0}};
 /**
  * Runs from the latest scoring ball. When the runs panel is confirmed, an odd value (1 or 3)
  * swaps the striker.
  */
 int lastRuns;
 /**
  * 0 draws the standing stumps and 1 the broken image. The bowled check sets it to 1, and phase 0
  * puts it back to 0.
  */
 byte stumpsState;
 /**
  * Index into the canvas's umpireImages, 0..3. setPhase sets 0 for a new ball, 1 for a bowled
  * wicket, 2 for a wide and 3 for phase 8.
  */
 byte umpirePose;
 byte umpireStep;
 byte umpireStepMax;
 // how each batsman got out: 0 caught, 1 bowled
 int[] outTypes = new int[13];

 //inclusive
 public static int randomIntInRange(int min, int max, boolean unsigned)
     {
         // Math.abs makes the remainder non-negative, so the value lands in min..max inclusive.
         // For min 8 and max 11 the remainder is taken modulo 4, giving 8..11. Negative ranges
         // also work while unsigned is false, as the deflection jitter passes it: -12..-8 stays
         // negative. With unsigned true the same range would come back as 8..12.
         int value = min + Math.abs(rand.nextInt()) % (max-min+1);
         if(unsigned)
             return Math.abs(value);
         else
             return value;
     }
 
 /**
  * Only stores the host. Nothing is loaded until setState(0) starts the loader thread.
  */
 public MatchScreen(GameController host)
     {
         this.host = host;
     }

      /**
       * Records the previous state, clears the shared delay countdown and, only for state 0,
       * launches the loader. Any other state takes effect at the next update() and paint().
       */
      public void setState(byte status)
      {          

          GameController.prevState = GameController.state;
          GameController.state = status;
          // delay serves as the frame countdown of several phases, so a new state must not inherit
          // a count left from the last one.
          delay = 0;
 

          if (GameController.state == 0)
          {
              startThread();
          }
          
      }
      /**
       * stopped is cleared before the thread starts. Otherwise update() could still see true from
       * an earlier load and move to state 1 before this load had run.
       */
      public void startThread()
      {
          stopped = false;
          new Thread(this).start(); 
      }
      /**
       * Makes a single pass: the switch handles state 0 and then stopped is set, so the while loop
       * ends after one iteration. If the state is anything else when the thread runs, it only sets
       * stopped.
       */
      public void run()
      { 
      while (!stopped)
        {

           switch (GameController.state)
           {
                 case 0:
                {
                    // Only the first six slots are cleared, one over's worth, the most drawHud
                    // reads. count 0 also hides them until the first ball is rolled.
                    for (int i = 0; i < 6; i++)
                    {
                        overRuns[i] = 0;
                    }
                    count = 0;
                    for (int i = 0; i < 13; i++)
                    {
                        outTypes[i] = -2;
                    }
                    // This loop leaves every outTypes entry at 0. drawBattingCard reads an entry
                    // only for players whose status is 2, so players not yet out never show it.
                    for (int i = 0; i < 13; i++)
                    {
                        outTypes[i] = 0;
                    }

                    // The opponent's index picks the squad row, matching Batsman.loadTeam below,
                    // which loads the opponent as the batting side.
                    teamIndex = this.host.midlet.canvas.opponentTeamIndex;

                    orderIndex = 0;
                    // Row teamIndex must exist and hold at most 11 names, because players is sized
                    // to 11; a shorter row leaves the trailing entries null.
                    String[][] ms = loadTable("/other_11032010/playernames.txt");
                    players = new Player2[11];
                    for (int i = 0; i < ms[teamIndex].length; i++)
                    {
                        // Each Player2 is built from one name line. Its hand field later picks the
                        // batsman's x position and stance, so it must be 0 or 1.
                        players[i] = new Player2(ms[teamIndex][i]);

                    }

                    // All asset loads share one try. A failing image logs the exception and skips
                    // the loads after it in the block, while squad and team setup after the catch
                    // still runs.
                    try
                    {
                        this.host.midlet.canvas.loadPitchImages();

                        // The cutscene gets both the user's team and the batting mode, the same
                        // pair used below to choose the keeper colours.
                        host.cutscene.load(this.host.midlet.canvas.userTeamIndex, this.host.midlet.canvas.battingMode);
                        ImageLoader loader = new ImageLoader();

                        // battingMode picks whose colours the keeper frames take: mode 0 uses the
                        // user's team index and mode 1 the opponent's. An index outside 0..13
                        // matches no branch and leaves patternHash as it was.
                        if (this.host.midlet.canvas.battingMode == 0)
                        {
                            if (this.host.midlet.canvas.userTeamIndex == 0)
                            {
                                // After the next line, patternHash refers to the static palette
                                // table itself rather than to the array allocated here.
                                patternHash = new int[palette1.length];

                                patternHash = palette1;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 1)
                            {
                                patternHash = new int[palette2.length];

                                patternHash = palette2;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 2)
                            {
                                patternHash = new int[palette3.length];

                                patternHash = palette3;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 3)
                            {
                                patternHash = new int[palette4.length];

                                patternHash = palette4;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 4)
                            {
                                patternHash = new int[palette5.length];
                                patternHash = palette5;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 5)
                            {
                                patternHash = new int[palette6.length];

                                patternHash = palette6;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 6)
                            {
                                patternHash = new int[palette7.length];

                                patternHash = palette7;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 7)
                            {
                                patternHash = new int[palette8.length];

                                patternHash = palette8;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 8)
                            {
                                patternHash = new int[palette9.length];

                                patternHash = palette9;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 9)
                            {
                                patternHash = new int[palette10.length];

                                patternHash = palette10;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 10)
                            {
                                patternHash = new int[palette11.length];

                                patternHash = palette11;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 11)
                            {
                                patternHash = new int[palette12.length];

                                patternHash = palette12;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 12)
                            {
                                patternHash = new int[palette13.length];

                                patternHash = palette13;
                            }
                            else if (this.host.midlet.canvas.userTeamIndex == 13)
                            {
                                patternHash = new int[palette14.length];

                                patternHash = palette14;
                            }

                      
                                // In both modes oriHash is palette8. It goes to setPalette as the
                                // first argument, with the chosen team table as the second.
                                oriHash = new int[palette8.length];

                                oriHash = palette8;
                        }
                        else if (this.host.midlet.canvas.battingMode == 1)
                        {

                            if (this.host.midlet.canvas.opponentTeamIndex == 0)
                            {
                                patternHash = new int[palette1.length];

                                patternHash = palette1;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 1)
                            {
                                patternHash = new int[palette2.length];

                                patternHash = palette2;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 2)
                            {
                                patternHash = new int[palette3.length];

                                patternHash = palette3;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 3)
                            {
                                patternHash = new int[palette4.length];

                                patternHash = palette4;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 4)
                            {
                                patternHash = new int[palette5.length];
                                patternHash = palette5;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 5)
                            {
                                patternHash = new int[palette6.length];

                                patternHash = palette6;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 6)
                            {
                                patternHash = new int[palette7.length];

                                patternHash = palette7;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 7)
                            {
                                patternHash = new int[palette8.length];

                                patternHash = palette8;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 8)
                            {
                                patternHash = new int[palette9.length];

                                patternHash = palette9;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 9)
                            {
                                patternHash = new int[palette10.length];

                                patternHash = palette10;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 10)
                            {
                                patternHash = new int[palette11.length];

                                patternHash = palette11;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 11)
                            {
                                patternHash = new int[palette12.length];

                                patternHash = palette12;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 12)
                            {
                                patternHash = new int[palette13.length];

                                patternHash = palette13;
                            }
                            else if (this.host.midlet.canvas.opponentTeamIndex == 13)
                            {
                                patternHash = new int[palette14.length];

                                patternHash = palette14;
                            }

                                                        
                            oriHash = new int[palette8.length];

                            oriHash = palette8;

                        }

                        // The palette is set on the loader before the five keeper frames are
                        // fetched through that same loader.
                        loader.setPalette(oriHash, patternHash, false);

                        // Five frames, matching the highest value in imageIndexes, which is 4;
                        // drawKeeper indexes this array only through imageIndexes.
                        keeperFrames = new Image[5];

                        for (int i = 0; i < keeperFrames.length; i++)
                        {
                            keeperFrames[i] = null;
                            if (keeperFrames[i] == null)
                            {
                                keeperFrames[i] = loader.load("/keeper_11032010/keeper" + i + ".png");
                            }
                        }


                        // The null checks keep meter images from an earlier load on this instance,
                        // so each is created at most once.
                        if (meterImage == null)
                        {
                            meterImage = Image.createImage("/other_11032010/bowlingmeter.png");
                        }
                        if (meterBallImage == null)
                        {
                            meterBallImage = Image.createImage("/other_11032010/bowlingmeterball.png");
                        }
                    }
                    catch (Exception e)
                    {
                        System.out.println("Exception while loading the pitch images " + e);
                    }

                    
                    // playerRuns holds each player's runs. playerStatus holds 0 for yet to bat, 1
                    // at the crease and 2 out; nextBatsman and drawBattingCard use those values.
                    playerRuns = new int[11];
                    playerStatus = new byte[11];
                    for (int i = 0; i < 11; i++)
                    {
                        playerRuns[i] = 0;
                        playerStatus[i] = 0;
                    }


                    // Slots 0 and 1 open the innings. batsmanSlots[0] always belongs to batsman1
                    // and [1] to batsman2, a pairing that rollDelivery, the wicket path and
                    // nextBatsman all rely on.
                    batsmanSlots = new byte[2];
                    batsmanSlots[0] = 0;
                    batsmanSlots[1] = 1;
                    playerStatus[batsmanSlots[0]] = 1;
                    playerStatus[batsmanSlots[1]] = 1;

                    

                    // The opponent's team is loaded as the batting side. Its images are reloaded
                    // only when the canvas says the pitch was already loaded.
                    Batsman.loadTeam(this.host.midlet.canvas.opponentTeamIndex, this.host.midlet.canvas.battingMode);


                    if (this.host.midlet.canvas.pitchLoaded)
                     {
                         Batsman.reloadImages();
                     }

                    // Each batsman starts at batterX[hand], with hand also passed as the third
                    // constructor argument, which is later read back as stance. A player with hand
                    // 1 stands at x 135.
                    Batsman.resetAll();

                            batsman1 = new Batsman(batterX[players[batsmanSlots[0]].hand], 48, players[batsmanSlots[0]].hand);

                            batsman2 = new Batsman(batterX[players[batsmanSlots[1]].hand], 48, players[batsmanSlots[1]].hand);

                            // batsman1, slot 0, faces the first ball. resetShot sets shotMode back
                            // to 1.
                            batsman = batsman1;
                            resetShot();

                    // The user's team is loaded as the bowling side, the mirror of the batting
                    // setup above.
                    Bowler.loadTeam(this.host.midlet.canvas.userTeamIndex, this.host.midlet.canvas.battingMode);


                        if (this.host.midlet.canvas.pitchLoaded)
                         {
                             Bowler.reloadImages();
            
                         }
                                        

                    Bowler.resetAll();
                         
                    // genNewBowler must run before setPhase(0), because setPhase(0) calls
                    // bow.reset() and draws nothing without a bowler. It also sets the starting
                    // lineIndex.
                    genNewBowler();
                    setUmpirePose((byte)0);
                    setAnimGroup((byte)0);
                    setStumpsState((byte)0);
                    setPhase((byte)0);
                    // The shared counter restarts at 0, so the blink and animation timing of the
                    // first frames does not depend on the loading screen.
                    frameCounter = 0;
                break;

                 }
                default:
                    break;
                  }

                // This ends the loop and tells update(), running on the other thread, that loading
                // is over.
                stopped = true;
                     
            }
      }
      /**
       * Input is latched first, so every branch in this call sees the same key masks. The method
       * then dispatches on GameController.state and, in state 1, on phase.
       */
      public void update()
      {
            latchInput();

          switch (GameController.state)
          {
              case 0:
                  // Loading is finished, so play moves to state 1. setState(1) does not start
                  // another thread.
                  if (stopped)
                  {
                      setState((byte)1);
                  }
                  break;
              case 1:
                  
                 // 0x8000 is the mask keyToMask gives keys 6 and -6. It shows the canvas with
                 // screenName "submenu" and cursor 0; the phase code below still runs in this
                 // call.
                 if ((this.keysDown & 0x8000) != 0)
                 {
                        this.host.midlet.canvas.cursor = 0;
                        this.host.midlet.canvas.screenName = "submenu";
                        Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                 }
                  switch (phase)
              {
                  case 0:

              // 0x4020 matches keys 5 and -5 (16384) and key 53 (16416, which holds both bits).
              // The first press fixes the line and starts the meter swinging; the second bowls at
              // the meter's current position and enters phase 1.
              if ((this.keysDown & 0x4020) != 0)
                        {
                            if (deliveryStep == 0)
                            {
                                // reserveBool is true only for the first ball of the innings, when
                                // ballsThisOver is still -1 and no over is complete.
                                if (ballsThisOver == -1 && overs == 0)
                                {
                                    reserveBool = true;
                                }
                                else
                                {
                                    reserveBool = false;
                                }

                                // Saved because deliverBall adds 69 or 132 to lineIndex.
                                // setPhase(0) restores this value, so the next ball starts from
                                // the line the player chose.
                                savedLineIndex = lineIndex;
                                deliveryStep++;
                            }
                            else if (deliveryStep == 1)
                            {
                                deliverBall();
                                setPhase((byte)1);

                                deliveryStep++;
                            }
                        }

                        else if ((keysDown & 0x1010) != 0)
                        {

                            // 0x1010 matches keys 3, -3 and 52. The line steps down within the
                            // bowler's range and wraps to the top: kind 0 side 0 uses 0..11, kind
                            // 0 side 1 uses 31..44, kind 1 side 0 uses 12..30 and kind 1 side 1
                            // uses 45..62. At 31 for kind 0 side 1, one step gives 30, which is
                            // below 31, so it wraps to 44.
                            if (deliveryStep == 0)
                            {

                                        if(bow.kind==0)
                                        {
                                            if(bow.side==0)
                                            {
                                        lineIndex--;
                                                            if (lineIndex < 0)
                                                            {
                                                                lineIndex = 11;
                                                            }
                                            }
                                            else
                                            {
                                                lineIndex--;

                                                if (lineIndex < 31)
                                                {
                                                    lineIndex = 44;
                                                }
                                            }
                                        }
                                        else if(bow.kind==1)
                                        {
                                            if(bow.side==0)
                                            {
                                        lineIndex--;
                                                            if (lineIndex < 12)
                                                            {
                                                                lineIndex = 30;
                                                            }
                                            }
                                            else
                                            {
                        
                                                lineIndex--;

                                                if (lineIndex < 45)
                                                {
                                                    lineIndex = 62;
                                                }

                                            }
                                        }
                            }
                        }

            else if ((keysDown & 0x2040) != 0 && deliveryStep == 0)
                        {
                         // 0x2040 matches keys 4, -4 and 54. It only acts before the first confirm
                         // and steps up within the same ranges, wrapping to the bottom: 11 becomes
                         // 0 for kind 0 side 0. genNewBowler starts each bowler at that bottom
                         // line.
                         if (bow.kind == 0)
                         {
                             if (bow.side == 0)
                             {
                                 lineIndex++;
                                 if (lineIndex > 11)
                                 {
                                     lineIndex = 0;
                                 }
                             }
                             else
                             {
                                 lineIndex++;

                                 if (lineIndex > 44)
                                 {
                                     lineIndex = 31;
                                 }
                             }

                         }
                         else if (bow.kind == 1)
                         {
                           if (bow.side == 0)
                           {
                              lineIndex++;
                              if (lineIndex > 30)
                              {
                                  lineIndex = 12;
                              }
                           }
                           else
                           {
                               lineIndex++;

                               if (lineIndex > 62)
                               {
                                   lineIndex = 45;
                               }
						   }

                        }
                }


            // While the player aims, the batsman animates and the keeper animation advances, but
            // the bowler does not update.
            batsman.update();
            tickAnim();
                break;
                case 1:
                // The computer batsman picks its side once per delivery, when it reaches zone 8
                // while bow.ballsLeft is positive; shotMode -1 marks it unchosen. A ball whose
                // line column 4 is within batsman.reach allows side 0 or 1, otherwise 1 or 2.
                // swingStep, 8..11, is the path step where the batsman swings.
                if (batsman.zoneIndex == 8 && bow.ballsLeft > 0 && shotMode == -1)
                        {
                                if (bow.path.lines[lineIndex][4] <= batsman.reach)
                                    shotMode = (byte) (randomIntInRange(0, 1, true));
                                else
                                    shotMode = (byte) (randomIntInRange(1, 2, true));

                                    swingStep = (byte) (randomIntInRange(8, 11, true));
                        }

                        // When the path reaches swingStep, one of the 14 autoShot entries is
                        // drawn. Two are 0, giving a fixed setShot(1); seven are 1, giving a shot
                        // from pickShotType(0); five are 2, giving pickShotType(1). The chances
                        // are 2/14, 7/14 and 5/14.
                        if(bow.path.step == swingStep)
                        {
                            byte rnd = (byte) (randomIntInRange(0, autoShot.length - 1, true));
                            if(autoShot[rnd] == 0)
                            {
                                batsman.setShot(1);
                            }
                            else if(autoShot[rnd] == 1)
                            {
                                byte bType = pickShotType((byte)0);
                                batsman.setShot(bType);
                            }
                            else if(autoShot[rnd] == 2)
                            {
                                byte bType = pickShotType((byte)1);
                                batsman.setShot(bType);
                            }
                        }

            batsman.update();
            // The keeper moves to animation group 1 while the bowler's ballsLeft counter reads 4.
            if(bow.ballsLeft == 4)
             {
                 setAnimGroup((byte)1);
             }

             // Four steps before the last step of the path, the keeper switches to the group that
             // deliveryTable column 1 lists for this path; on a 20-step path that happens at step
             // 15. The inequality stops the group from restarting on every later frame.
             if(bow.path.step ==  bow.path.pathTable[bow.path.pathIndex].length-1-4 && animGroup != (byte)Bowler.deliveryTable[bow.path.pathIndex][1])
                             {
                                     setAnimGroup((byte)Bowler.deliveryTable[bow.path.pathIndex][1]);

                             }

                             bow.update();

                             // Branches are tested in a fixed order: ball hit, bowled, wide, then
                             // the other flag, and finally a miss. The in-flight code below clears
                             // the other flags whenever it sets one, so only one applies.
                             if(bow.state == 3) //bowler after bowling
                        {
                                 if (ballInFlight)
                                 {
                                 // ballsThisOver starts each over at -1, so the first ball makes
                                 // it 0 and the sixth makes it 5, the value nextBall treats as the
                                 // end of the over.
                                 ballsThisOver++;

                                    // A 0 from rollDelivery is a dot ball, logged here and
                                    // finished at once. Any other value is the phase to show: 2
                                    // runs, 4 caught, 5 four, 6 six.
                                    byte result = rollDelivery();
                                    if(result == 0)
                                     {
                                     ballLog.addElement(new Byte((byte)0));
                                      nextBall();
                                    }
                                    else
                                    {
                                        setPhase(result);
                                    }

                                }
                                else if (wicketFlag)
                                {
                                    // The bowled check sets delay to 8. Because delay is
                                    // decremented before it is tested for 1, the W goes into
                                    // overRuns on the frame delay falls from 2 to 1. The next
                                    // frame takes it to 0, and the frame after counts the ball and
                                    // opens phase 3.
                                    if(delay > 0)
                                    {
                                        delay--;
                                    }
                                    else
                                    {
                                        ballsThisOver++;
                                        host.midlet.canvas.reserveInt3 = 0;
                                        host.midlet.canvas.reserveInt4 = 0;            
                                        setPhase((byte)3);
                                    }
                                    if (delay == 1)
                                    {
                                        count++;
                                        overRuns[count-1] = -1;
                                        if (count > 6)
                                        {
                                            count = 0;
                                        }
                                        // outTypes 1 marks the striker's slot as bowled; batsman1
                                        // always owns slot batsmanSlots[0].
                                        if (batsman == batsman1)
                                        {
                                            outTypes[batsmanSlots[0]] = 1;
                                        }
                                        else if (batsman == batsman2)
                                        {
                                            outTypes[batsmanSlots[1]] = 1;
                                        }
                                    }

                                }

                                else if (wideFlag)
                                {
                                    // A wide goes to phase 7, where setPhase adds one run and one
                                    // extra without counting a ball.
                                    setPhase((byte)7); 
                                } 
                                 else if (specialFlag)
                                {
                                    setPhase((byte)8); 
                                } 
                                else
                                {
                                    // A missed ball arrives with delay 40 from the step-15 check.
                                    // It waits out the countdown, records 0 in the over row at
                                    // delay 1, then counts the ball, logs a dot and calls
                                    // nextBall.
                                    if(delay > 0)
                                    {
                                        delay--;
                                    }
                                    else
                                    {
                                         ballsThisOver++;
                                         ballLog.addElement(new Byte((byte)0));

                                         nextBall();
                                    }
                                    if (delay == 1)
                                    {
                                      count++;
                            overRuns[count]=0;
                            if (count > 6)
                            {
                                count = 0;
                            }
                                    }

                                }
                                    // The bowler's path advances on every frame spent in state 3,
                                    // whichever branch ran above.
                                    bow.path.advance();

                            }

                 else if (bow.state == 1) //bowler while bowling
                         {    

                             // resultState is reset each frame while the ball is bowled: 1 means a
                             // hit, 2 a hit at the best step, 3 a ball that reached step 15 unhit.
                             resultState=0;
                             if (!ballInFlight)
                             {
                             // The batsman can connect only at path steps 12, 13 or 14. Outside
                             // that window, reaching step 15 unhit, unless the ball is a wide,
                             // ends the delivery.
                             int sweetSpotStep=14;
                             if (bow.path.step != sweetSpotStep && bow.path.step != sweetSpotStep-1 && bow.path.step != sweetSpotStep-2)
                             {
                              if (bow.path.step == 15 && !wideFlag)
                              {
                                  // deliveryTable column 0 marks paths that hit the stumps. A 1
                                  // gives a bowled wicket with the broken-stumps image and an
                                  // 8-frame delay; any other value gives a miss with a 40-frame
                                  // delay. Both set bow.state to 3, so the settling branch runs
                                  // next frame.
                                  if (Bowler.deliveryTable[bow.path.pathIndex][0] == 1)
                                 {
                                     wicketFlag = true;

                                     ballInFlight = false;
                                     wideFlag = false;
                                     powerShot = false;
                                     delay = 8;
                                     setStumpsState((byte)1);
                                     bow.state = 3;
                                    

                                 }
                                 else
                                 {
                                     wicketFlag = false;

                                     ballInFlight = false;
                                     wideFlag = false;
                                     powerShot = false;
                                        delay = 40;
                                    bow.state = 3;                              
                                 }
                                 resultState=3;
                              }
                             }
                             else if (batsman.swingFrame == Batsman.shotZones[batsman.zoneIndex][0])
                             {

                                     // Inside the window, contact needs the swing to be exactly at
                                     // the zone's contact frame, shotZones[zoneIndex][0]. The
                                     // deflection is jittered by up to 2 on each axis and passed
                                     // to aimAt together with the stance, so the ball leaves to
                                     // the matching side.
                                     int x = randomIntInRange(shotDeflections[batsman.zoneIndex][0] - 2, shotDeflections[batsman.zoneIndex][0] + 2, false);
                                     int y = randomIntInRange(shotDeflections[batsman.zoneIndex][1] - 2, shotDeflections[batsman.zoneIndex][1] + 2, false);

                                     bow.aimAt(x, y, batsman.stance);
                                     ballInFlight = true;

                                     hitSoundStep = 0;
                                     wideFlag=false;
                                     resultState=1;
                       
                                     // Step 14 is the best timing. It sets powerShot, so
                                     // rollDelivery uses its boundary-heavy table, and plays tone
                                     // 200; an earlier hit plays tone 100.
                                     if (bow.path.step == 14)
                                     {
                                         resultState=2;
                                        powerShot = true;
										 GameController.playTone(200);
										
                                     }
                                     else
                                     {
                                          GameController.playTone(100);
                                     }
                             }

                         // A wide skips the step-15 check, so it ends here at step 18. With
                         // ballInFlight and wicketFlag false, the state-3 branch sends it to phase
                         // 7.
                         if(wideFlag && bow.path.step == 18)
                         {
                                wicketFlag = false;

                                 ballInFlight = false;
                                 powerShot = false;
                                 bow.state = 3;

                         }
                             }
                   
                      }
                 // The keeper animation also advances during the delivery; tickAnim stops at the
                 // last frame of the group.
                 tickAnim();
            break;

            case 2:
                    

               // On confirm, an odd lastRuns (1 or 3) swaps the striker before the next ball; even
               // runs keep the same batsman facing.
               if ((keysDown & 0x4020) != 0)
                    {
                        if(lastRuns%2!=0)
                         {
                         if (batsman == batsman1)
                         {
                                batsman = batsman2;
                            }
                            else
                            {
                                batsman = batsman1;
                            }
                         }

                        // When battingFirst is false and totalRuns has passed target, the canvas
                        // shows the "loosematch" screen at once, target is added to playerScore
                        // and wicketMargin becomes 10 - wickets, so 4 wickets down gives 6.
                        if (!host.midlet.canvas.battingFirst)
                        {
                            if (totalRuns > target)
                            {
                                host.midlet.canvas.screenName = "loosematch";

                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;

                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10-wickets;
                                                                for (int i = 0; i < 6; i++)
                                {
                                    overRuns[i] = 0;        
                                }

                                count = 0;

                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                            }

                            else
                            {
                                System.out.println("ddddddddd");
                            }

                            
                        }
                        
                                // nextBall still runs after the end screen is set; it picks the
                                // next phase and marks the scorecard ready.
                                nextBall();
         
                    }

                  break;
                 // The wicket panel closes either on confirm or when the 1000-frame delay from
                 // setPhase(3) runs out. Both bring in the next batsman before nextBall, so the
                 // all-out check sees the new wicket count.
                 case 3:

                if (((this.keysDown & 0x4020)) != 0)
                    {
                         nextBatsman();
                        nextBall();
                    }

                if (delay > 0)
                 {
                     delay--;
                 }
                else
                 {
                     nextBatsman();
                     nextBall();
                 }

                 batsman.update();
                 tickAnim();
                 break;
                  // The caught panel closes only on confirm. The wicket was counted in
                  // rollDelivery's outTypes step, and nextBatsman raises the count here.
                  case 4:
                  if (((this.keysDown & 0x4020)) != 0)
                  {
                     nextBatsman();
                     nextBall();
                 }
                  break;
                  // The four panel waits for confirm, applies the same early-finish check as the
                  // runs panel, then moves on through nextBall.
                  case 5:
                if ((this.keysDown & 0x4020) != 0)
                    {
                        if (!host.midlet.canvas.battingFirst)
                            {
                            if (totalRuns > target)
                            {

                                host.midlet.canvas.com_count = 6;
                                host.midlet.canvas.screenName = "loosematch";

                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                
                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10-wickets;
                                for (int i = 0; i < 6; i++)
                                {
                                    overRuns[i] = 0;
                                }

                                count = 0;

                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                            }

                          }
                    nextBall();


                }
                 break;
                  // The six panel works like the four panel; only the cutscene drawing and the
                  // logged value differ.
                  case 6:
                if (((this.keysDown & 0x4020)) != 0)
                    {
                        if (!host.midlet.canvas.battingFirst)
                        {
                            if (totalRuns > target)
                            {

                                host.midlet.canvas.com_count = 6;
                                host.midlet.canvas.screenName = "loosematch";

                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;

                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10-wickets;
                                for (int i = 0; i < 6; i++)
                                {
                                    overRuns[i] = 0;
                                }

                                count = 0;

                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);
                            }

                        }
                    nextBall();

                }
                 break;

               // Confirm ends a wide at once, running the early-finish check before nextBall.
               case 7:
                     if (((this.keysDown & 0x4020)) != 0)
                    {
                        if (!host.midlet.canvas.battingFirst)
                        {

                            if (totalRuns > target)
                            {

                                host.midlet.canvas.com_count = 6;
                                host.midlet.canvas.screenName = "loosematch";

                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;

                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10-wickets;
                                for (int i = 0; i < 6; i++)
                                {
                                    overRuns[i] = 0;
                                }

                                count = 0;

                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);
                            }

                         }
                    nextBall();

                }
                    // Without a tap, the wide also ends when its 48-frame delay runs out, with the
                    // same check.
                    if (delay > 0)
                 {
                     delay--;
                 }
                      else
                 {
                    if (!host.midlet.canvas.battingFirst)
                        {

                            if (totalRuns > target)
                            {

                                host.midlet.canvas.com_count = 6;
                                host.midlet.canvas.screenName = "loosematch";

                                host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;

                                host.midlet.canvas.wonByRuns = false;
                                host.midlet.canvas.wicketMargin = 10-wickets;
                                for (int i = 0; i < 6; i++)
                                {
                                    overRuns[i] = 0;
                                }

                                count = 0;
                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);
                            }

                        }

                    nextBall();
                 }

                 batsman.update();
			break;

                // This phase only counts delay down. Neither confirm nor the end of the delay
                // calls nextBall here.
                case 8:
                if ((this.keysDown & 0x4020) != 0)
                 {

                 }
                if ((delay > 0))

                {
                 delay--;
                     }

                 batsman.update();
			break;


             case 9:
                   // The card accepts a tap only after nextBall has set cardReady and paint has
                   // counted at least 30 frames of the card. A tap left over from the closing
                   // panel therefore cannot dismiss it at once.
                   if ((this.keysDown & 0x4020) != 0 && cardReady && cardTicks >= 30)
                 {
                                   // All out is tested first, so it decides the innings even when
                                   // the overs or the target would also end it.
                                   if (wickets == maxWickets)
                                   {
                                       if (host.midlet.canvas.com_count == 7)
                                       {
                                           // This toss test is the one reset() uses to give this
                                           // innings target 0, so it marks the first innings. The
                                           // batting screen is reset, battingMode becomes 1,
                                           // host.startMatch(1, 0) begins the next innings and the
                                           // display moves to host.
                                           if((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 0)||(host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 1))
                                           {
                                                 host.batting.reset();                                 
                                                 host.midlet.canvas.battingMode = 1;
                                                 if(!host.midlet.canvas.pitchLoaded)
                                                     host.midlet.canvas.pitchLoaded = true;

                                                  host.startMatch((byte)1, (byte)0);
                                                  Cricket11_360_640_TS.display.setCurrent(host);
                                          }
                                          else if((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1)||(host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0))
                                          {
                                                 // The side batting second is all out below the
                                                 // target, giving "winmatch" with runMargin target -
                                                 // totalRuns: all out for 95 against 120 gives 25.
                                                 // roundNumber advances and com_count becomes 100.
                                                 host.midlet.canvas.com_count = 100;
                                                 host.midlet.canvas.roundNumber++;
                                                 host.midlet.canvas.screenName = "winmatch";
                                                 host.midlet.canvas.runMargin = target - totalRuns;
                                                 host.midlet.canvas.wonByRuns = true;
                                               System.out.println("wwwwwwwwwwwwwwwwwwwww");
                                                 host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                                 for (int i = 0; i < 6; i++)
                                                 {
                                                     overRuns[i] = 0;
                                                 }

                                                 count = 0;

                                                   System.out.println("yyyyyyyyyyyyyyyyyyyyyyyyy");
                                                    Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);
                                          }
                                       }
                                       else
                                       {
                                                 // With com_count other than 7, all out always leads
                                                 // to "winmatch", with com_count set to 5 and the
                                                 // same run margin.
                                                 host.midlet.canvas.com_count = 5;
                                                  host.midlet.canvas.screenName = "winmatch";
                                                  host.midlet.canvas.runMargin = target - totalRuns;
                                                  host.midlet.canvas.wonByRuns = true;
                                                  System.out.println("wwwwwwwwwwwwwwwwwwwww");
                                                  host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                                  for (int i = 0; i < 6; i++)
                                                  {
                                                      overRuns[i] = 0;
                                                  }

                                                  count = 0;

                                                System.out.println("yyyyyyyyyyyyyyyyyyyyyyyyy");
                                                Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);
                                    }

                                   }

                                   else if (totalRuns > target && ballsThisOver == 6)
                                   {
                                       // Here totalRuns has passed target with ballsThisOver at 6,
                                       // which gives "loosematch" with a wicket margin of 10 -
                                       // wickets.
                                       host.midlet.canvas.com_count = 6;
                                       host.midlet.canvas.screenName = "loosematch";
                                       host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                       for (int i = 0; i < 6; i++)
                                       {
                                           overRuns[i] = 0;
                                       }

                                       count = 0;

                                       host.midlet.canvas.wonByRuns = false;
                                       host.midlet.canvas.wicketMargin = 10-wickets;
                                      
                                     System.out.println("fffffffffffffffffffffffffffffffff");
                                       Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                                   }

                                   else if (overs == maxOvers)
                                   {
                                       // The overs have run out. With com_count 7, the toss test
                                       // again tells the first innings from the second.
                                       if (host.midlet.canvas.com_count == 7)
                                       {
                                          // The first innings is over, so the same hand-over to
                                          // the batting screen as the all-out case follows.
                                          if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 0) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 1))
                                          {
                                              host.batting.reset();
                                              host.midlet.canvas.battingMode = 1;
                                              if (!host.midlet.canvas.pitchLoaded)
                                                  host.midlet.canvas.pitchLoaded = true;

                                              host.startMatch((byte)1, (byte)0);
                                              Cricket11_360_640_TS.display.setCurrent(this.host);

                                           }
                                          else if ((host.midlet.canvas.userWonToss == 0 && host.midlet.canvas.oppBatOrBowlChoice == 1) || (host.midlet.canvas.userWonToss == 1 && host.midlet.canvas.batBallChoice == 0))
                                          {
                                              // The second innings has ended on overs, so the
                                              // result depends on how totalRuns compares with
                                              // target.
                                              if (totalRuns > target)
                                              {
                                                  host.midlet.canvas.screenName = "loosematch";
                                                  host.midlet.canvas.wonByRuns = false;
                                                  host.midlet.canvas.wicketMargin = 10-wickets;

                                              }
                                              else if (totalRuns == target)
                                              {
                                                  // A level score is decided on wickets: the user wins
                                                  // when BattingScreen lost no more wickets than this
                                                  // side. Equal on 80 with the user 5 down and the
                                                  // opponent 6 down gives "winmatch"; 6 and 6 also
                                                  // wins; 7 against 6 gives "loosematch".
                                                  host.midlet.canvas.rivalWickets = wickets;
                                                  
                                                  host.midlet.canvas.userWickets = BattingScreen.wickets;
                                                  if (host.midlet.canvas.userWickets <= host.midlet.canvas.rivalWickets)
                                                  {

                                                      host.midlet.canvas.wonOnWicketTieBreak = true;
                                                      host.midlet.canvas.screenName = "winmatch";
                                                      host.midlet.canvas.wonByRuns = true;

                                                  }
                                                  else
                                                  {

                                                      host.midlet.canvas.wonOnWicketTieBreak = true;
                                                      host.midlet.canvas.screenName = "loosematch";
                                                      host.midlet.canvas.wonByRuns = false;
                                                      host.midlet.canvas.wicketMargin = 10-wickets;

                                                  }
                                              }
                                              else
                                              {
                                                  host.midlet.canvas.screenName = "winmatch";
                                                  host.midlet.canvas.runMargin = target - totalRuns;
                                                  host.midlet.canvas.wonByRuns = true;

                                              }

                                              // com_count 100 and the roundNumber increase apply
                                              // to every second-innings result in this branch,
                                              // including losses and ties.
                                              host.midlet.canvas.com_count = 100;
                                              host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                              host.midlet.canvas.roundNumber++;

                                              for (int i = 0; i < 6; i++)
                                              {
                                                  overRuns[i] = 0;
                                              }

                                              count = 0;

                                             System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                                            Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                                          }
                                       }
                                       else
                                       {

                                           // With com_count other than 7, running out of overs
                                           // always gives "loosematch" with com_count 5.
                                           host.midlet.canvas.com_count = 5;
                                           host.midlet.canvas.screenName = "loosematch";

                                           host.midlet.canvas.wonByRuns = false;
                                           host.midlet.canvas.wicketMargin = 10-wickets;
                                          
                                           host.midlet.canvas.playerScore = host.midlet.canvas.playerScore + target;
                                          System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
                                           for (int i = 0; i < 6; i++)
                                           {
                                               overRuns[i] = 0;
                                           }

                                           count = 0;

                                           Cricket11_360_640_TS.display.setCurrent(this.host.midlet.canvas);

                                       }

                                   }

                                   else
                                   {
                                       // No end condition holds, so bowling resumes at the aiming
                                       // phase.
                                       setPhase((byte)0);
                                   }
								  // Cleared after every accepted tap, so the next card again waits
								  // for nextBall and 30 painted frames.
								  cardReady = false;
								  cardTicks = 0;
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

      /**
       * Reads the same fields that update() changes, possibly on another thread. Any exception
       * while drawing just abandons the rest of the frame.
       */
      public void paint(Graphics g)
      {
          try
          {
              // Every paint call counts, including loading frames, so animation rates follow the
              // paint rate.
              frameCounter++; 
              g.setColor(0xffffff);
              g.fillRect(0, 0, 240, 320);
              switch (GameController.state)
              {
                  case 0:
                      // Anchor 20 is TOP|LEFT; anchor 36, BOTTOM|LEFT, puts the bottom edge of
                      // menu_grid at y 360.
                      g.setClip(0, 0, 640, 360);
                      g.setColor(0);
                      g.fillRect(0, 0, 640, 360);
                      g.drawImage(this.host.midlet.canvas.menubg, 0, 0, 20);
                      g.drawImage(this.host.midlet.canvas.menu_grid, 0, 360, 36);


                      g.drawImage(this.host.midlet.canvas.mtitle, 1, -13, 20);

                      g.setColor(0xffffff);
                      g.drawImage(this.host.midlet.canvas.ballGlowImage, 258, 118, 20);

                      // loadingFrame advances on three frames of every four and wraps after 7,
                      // cycling through eight loading-ball images.
                      if (frameCounter % 4 != 0)
                          loadingFrame++;
                      if (loadingFrame > 7)
                          loadingFrame = 0;
                      g.drawImage(this.host.midlet.canvas.loadingBallImages[loadingFrame], 297, 157, 20);
                      // "LOADING" is drawn only on frames whose counter is not a multiple of 4,
                      // which makes it blink.
                      if (frameCounter % 4 != 0)
                      {
                          BitmapFont.drawLargeText(g, "LOADING", 316, 260, 20, 0, BitmapFont.outlineWbImage, 0);
                          g.setClip(0, 0, 640, 360);
                      }
                      g.setClip(0, 0, 640, 360);
                      return;
                      case 1:

                          // Everything in state 1 is drawn in translated coordinates; see xCoord.
                          // The clip is widened to cover the shifted area before any phase draws.
                          g.translate(xCoord, -yCoord);
                          g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);

                          switch (phase)
                          {
                              case 0:
                                  // The pitch comes first and the later calls paint over it, so
                                  // the order of these calls sets which sprite appears in front.
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);
                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);
                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);
                                  drawHud(g);

                                  // The pitch marker sits at columns 4 and 5 of the selected line,
                                  // shifted 3 px up and left. Those columns must be screen
                                  // positions in the translated space.
                                  g.drawImage(bow.path.image, bow.path.lines[lineIndex][4] - 3, bow.path.lines[lineIndex][5] - 3, 20);
                                  g.drawImage(meterImage, 640 - meterImage.getWidth() - 2 - xCoord, 360 - meterImage.getHeight() - 25 + yCoord, 20);

                                  // the meter ball swings back and forth along the meter path
                                  if (deliveryStep == 1)
                                  {
                                      // meterIndex climbs one step per painted frame to 30, then
                                      // falls back to 0 and repeats, so it always indexes the
                                      // 31-entry xNext and yNext tables. It starts at -1, and the
                                      // first frame takes it to 0. deliverBall reads whatever
                                      // value it holds at the tap.
                                      if (meterIndex < 30 && !meterFalling)
                                      {
                                          meterIndex++;
                                          if (meterIndex == 30)
                                          {
                                              meterFalling = true;
                                          }
                                      }
                                      else if (meterIndex > 0 && meterFalling)
                                      {
                                          meterIndex--;
                                          if (meterIndex == 0)
                                          {
                                              meterFalling = false;
                                          }
                                      }
                                      // The meter ball's position comes from the two tables; the
                                      // +xCoord and 4 * yCoord terms place it relative to the
                                      // translated meter image.
                                      g.drawImage(meterBallImage, xNext[meterIndex] + xCoord + 1, yNext[meterIndex] - 2 + yCoord * 4, 20);
                                  }

                                      // Before the first confirm the screen shows the two arrows
                                      // and the aiming prompt; break ends this phase's drawing
                                      // early.
                                      if (deliveryStep == 0)
                                      {

                                          g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                          g.drawImage(host.midlet.canvas.offarrow, 150 - xCoord, 157, 20);
                                          g.drawImage(host.midlet.canvas.legarrow, 490 - xCoord, 157, 24);

                                          BitmapFont.drawSmallText(g, "Choose ball pitch", 136, 309, 20, 0, BitmapFont.spriteWhiteImage, 0);
                                          BitmapFont.drawSmallText(g, "and tap here to proceed", 146, 322, 20, 0, BitmapFont.spriteWhiteImage, 0);

                                          g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                          break;
                                      }

                                      // After the first confirm only the timing prompt is shown,
                                      // over the swinging meter.
                                      if (deliveryStep == 1)
                                      {
                                          BitmapFont.drawSmallText(g, "Tap to Choose", 136, 309, 20, 0, BitmapFont.spriteWhiteImage, 0);
                                          BitmapFont.drawSmallText(g, "ball swing", 136, 322, 20, 0, BitmapFont.spriteWhiteImage, 0);

                                          g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                      }
                                  
                                  break;
                              case 1:

                                  // Marks that a delivery has been drawn; reset() clears it again.
                                  bowlingShown = true;
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);
                                  drawHud(g);

                                  g.drawImage(bow.path.image, bow.path.lines[lineIndex][4] - 3, bow.path.lines[lineIndex][5] - 3, 20);
                                  g.drawImage(meterImage, 640 - meterImage.getWidth() - 2 - xCoord, 360 - meterImage.getHeight() - 25 + yCoord, 20);

                                  // The meter ball stays at the index it held when the player
                                  // tapped, since nothing changes meterIndex in phase 1.
                                  g.drawImage(meterBallImage, xNext[meterIndex] + xCoord + 1, yNext[meterIndex] - 2 + yCoord * 4, 20);

                                  // The hit sound plays once per hit: contact resets hitSoundStep
                                  // to 0 and this block raises it. A crowd sound still playing is
                                  // stopped first.
                                  if (ballInFlight && hitSoundStep == 0)
                                  {
                                              if(host.midlet.crowdSound.getState() == Player.STARTED)
                                                    host.midlet.canvas.stopSound(host.midlet.crowdSound);
                                            host.midlet.canvas.playSound(host.midlet.hitSound);
                                      hitSoundStep++;

                                  }

                                  break;
                              case 2:
                                  // The runs panel draws the scene without the bowler or
                                  // non-striker, then darkens it with tiles.
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawUmpire(g);

                                  // 32 columns by 18 rows of 20 px tiles cover 640 x 360 from the
                                  // translated origin, so the panel sits over a uniform overlay.
                                  for (int j = 0; j < 32; j++)
                                  {
                                      for (int i = 0; i < 18; i++)
                                      {
                                          g.drawImage(host.midlet.canvas.transTileImage, j * 20 - xCoord, i * 20 + yCoord, 20);
                                      }
                                  }

                                  // The panel gets lastResult, the runs of the ball, and
                                  // frameCounter for its timing.
                                  host.cutscene.drawPanel(g, lastResult, frameCounter);
                                  
                                  drawBowlerFrame(g);
                                  drawHud(g);

                                  break;
                              case 3:

                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);

                                  for (int j = 0; j < 32; j++)
                                  {
                                      for (int i = 0; i < 18; i++)
                                      {
                                          g.drawImage(host.midlet.canvas.transTileImage, j * 20 - xCoord, i * 20 + yCoord, 20);
                                      }
                                  }


                                  host.cutscene.drawResult(g, frameCounter);

                                  g.setColor(0);

                                  // "Tap to continue" blinks on three frames of every four, like
                                  // the loading text.
                                  if (frameCounter % 4 != 0)
                                  {
                                      BitmapFont.drawSmallText(g, "Tap to continue", 136, 315, 20, 0, BitmapFont.spriteWhiteImage, 0);
                                      g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                      }

                                  drawHud(g);

                                  break;
                              case 4:

                                      g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);
                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);

                                  for (int j = 0; j < 32; j++)
                                  {
                                      for (int i = 0; i < 18; i++)
                                      {
                                          g.drawImage(host.midlet.canvas.transTileImage, j * 20 - xCoord, i * 20 + yCoord, 20);
                                      }
                                  }

                                  // The caught phase shows the cutscene summary over the darkened
                                  // scene.
                                  host.cutscene.drawSummary(g, frameCounter);
                                  drawBowlerFrame(g);
                                  drawHud(g);

                                  break;

                              case 5:
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  drawNonStriker(g, bow.side);
                                  bow.draw(g);
                                  drawUmpire(g);

                                  for (int j = 0; j < 32; j++)
                                  {
                                      for (int i = 0; i < 18; i++)
                                      {
                                          g.drawImage(host.midlet.canvas.transTileImage, j * 20 - xCoord, i * 20 + yCoord, 20);
                                      }
                                  }

                                  host.cutscene.drawResultPanel(g, lastResult, frameCounter);
                                  drawBowlerFrame(g);
                                  drawHud(g);

                                  // fourSoundStep is cleared in setPhase(5), so the crowd sound
                                  // starts once per four even though this runs on every frame.
                                  if (fourSoundStep == 0)
                                  {
                                      if(host.midlet.hitSound.getState() == Player.STARTED)
                                          host.midlet.canvas.stopSound(host.midlet.hitSound);
                                      host.midlet.canvas.playSound(host.midlet.crowdSound);
                                      
                                      fourSoundStep++;

                                  }

                                  break;

                              case 6:

                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  drawNonStriker(g, bow.side);
                                  bow.draw(g);
                                  drawUmpire(g);

                                  for (int j = 0; j < 32; j++)
                                  {
                                      for (int i = 0; i < 18; i++)
                                      {
                                          g.drawImage(host.midlet.canvas.transTileImage, j * 20 - xCoord, i * 20 + yCoord, 20);
                                      }
                                  }
                                   host.cutscene.drawTail(g, lastResult, frameCounter);
                                  drawBowlerFrame(g);
                                  drawHud(g);

                                  // sixSoundStep works the same way for sixes, set to 0 by
                                  // setPhase(6).
                                  if (sixSoundStep == 0)
                                  {
                                      if(host.midlet.hitSound.getState() == Player.STARTED)
                                          host.midlet.canvas.stopSound(host.midlet.hitSound);
                                      host.midlet.canvas.playSound(host.midlet.crowdSound);
                                      
                                      sixSoundStep++;

                                  }
                                  break;
                              case 7:
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);
                                  drawHud(g);

                                  g.setColor(0);

                                  // The wide phase draws the scene without an overlay; only the
                                  // blinking prompt marks it.
                                  if (frameCounter % 4 != 0)
                                  {
                                      BitmapFont.drawSmallText(g, "Tap to continue", 136, 315, 20, 0, BitmapFont.spriteWhiteImage, 0);
                                      g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                  }

                                  break;
                              case 8:
                                  g.drawImage(host.midlet.canvas.pitchImage, 0 - xCoord, 0 + yCoord, 20);

                                  g.drawImage(host.midlet.canvas.pauseImage, 3 - xCoord, 1 + yCoord, 20);

                                  drawBowlerFrame(g);
                                  drawKeeper(g);
                                  drawField(g);
                                  drawStumps(g);
                                  batsman.draw(g);
                                  drawCrease(g);
                                  bow.draw(g);
                                  drawNonStriker(g, bow.side);
                                  drawUmpire(g);
                                  drawHud(g);

                                  g.setColor(0);

                                  if (frameCounter % 4 != 0)
                                  {
                                      BitmapFont.drawSmallText(g, "Tap to continue", 136, 315, 20, 0, BitmapFont.spriteWhiteImage, 0);
                                      g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
                                  }


                                  break;

                              case 9:

                                  // cardTicks counts painted frames only while the card is shown
                                  // and cardReady is set; the 30-frame wait in update() depends on
                                  // it.
                                  drawBattingCard(g);

                                  if (cardReady)
                                  {

                                      cardTicks++;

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
          }
          catch (Exception e)
          {
              return;
          }

      }   

    /**
     * umpireStepMax becomes the length of the stage's entry minus one. Each of the four entries of
     * umpireOffsets holds one element, so it is 0 for every pose; stage must be 0..3.
     */
    public void setUmpirePose(byte stage)
    {
        umpirePose = stage;
        umpireStep = 0;
        umpireStepMax = (byte)umpireOffsets[stage].length;
        umpireStepMax--;
    }

    /**
     * Anchor 17 is TOP|HCENTER, so every pose is centred on x 120 with its top at y 210. Poses
     * outside 0..3 draw nothing.
     */
    public void drawUmpire(Graphics g)
    {

        if (umpirePose == 0)
        {
            g.drawImage(this.host.midlet.canvas.umpireImages[0], 120, 210, 17);
        }
        else if (umpirePose == 1)
        {
            g.drawImage(this.host.midlet.canvas.umpireImages[1], 120, 210, 17);
        }
        else if (umpirePose == 2)
        {
            g.drawImage(this.host.midlet.canvas.umpireImages[2], 120, 210, 17);
        }
        else if (umpirePose == 3)
        {
            g.drawImage(this.host.midlet.canvas.umpireImages[3], 120, 210, 17);
        }

    }

        /**
         * The non-striker follows the bowler's frameIndex, showing image A for frames 0..5 and B
         * after. For side 1 it is mirrored and moved from x 150 to x 55.
         */
        public static void drawNonStriker(Graphics g, byte side)
        {
            if (side == 0)
            {
                if (Bowler.frameIndex < 6)
                {
                    g.drawImage(Batsman.nonStrikerImageA, 150, 152, 0x10 | 4);
                }
                else
                {
                    g.drawImage(Batsman.nonStrikerImageB, 150, 152, 0x10 | 4);
                }
            }
            else
            {
                if (Bowler.frameIndex < 6)
                {
                    g.drawRegion(Batsman.nonStrikerImageA, 0, 0, Batsman.nonStrikerImageA.getWidth(), Batsman.nonStrikerImageA.getHeight(), Sprite.TRANS_MIRROR, 55, 152, 20);
                }
                else
                {
                    g.drawRegion(Batsman.nonStrikerImageB, 0, 0, Batsman.nonStrikerImageA.getWidth(), Batsman.nonStrikerImageA.getHeight(), Sprite.TRANS_MIRROR, 55, 152, 20);
                }
            }
        }

        /**
         * Groups 0..4 index imageIndexes directly; 5 and above reuse group - 5 and drawKeeper
         * mirrors them. Group 6 uses {0, 1}, so animMax is 1. animStep restarts at 0 on every
         * call.
         */
        public void setAnimGroup(byte stage)
        {
            animGroup = stage;
            animStep = 0;
            if (animGroup < 5)
            {
                animMax = (byte)(imageIndexes[animGroup].length);
                animMax--;
            }
            else
            {
                animMax = (byte)(imageIndexes[animGroup - 5].length);
                animMax--;
            }
        }

        /**
         * Advances one frame on every other paint (even frameCounter) and stops at animMax. Groups
         * play once and hold their last frame instead of looping.
         */
        public void tickAnim()
        {
            if (frameCounter % 2 == 0)
            {
                if (animStep < animMax)
                {
                    animStep++;
                }
            }
        }

        /**
         * The panel and the three fielders are placed for stance 0 and mirrored for stance 1. Any
         * other stance draws none of them.
         */
        public void drawField(Graphics g)
        {
            switch (batsman.stance)
            {
               case 0:
               {
                   g.drawImage(host.cutscene.panelImage, 7, 2 + yCoord, 20);

                   g.drawRegion(host.cutscene.panelImage, 0, 0, host.cutscene.panelImage.getWidth(), host.cutscene.panelImage.getHeight(), Sprite.TRANS_MIRROR, 401-xCoord, 1+yCoord, 20);
                    g.drawImage(host.midlet.canvas.fielderImage0, 115 - xCoord, 44 + yCoord, 17);
                    g.drawImage(host.midlet.canvas.fielderImage1, 145 - xCoord, 236 + yCoord, 17);

                    g.drawImage(host.midlet.canvas.fielderImage2, 574 - xCoord, 147 + yCoord, 17);
                    break;
               }
               case 1:
               {
                   g.drawRegion(host.cutscene.panelImage, 0, 0, host.cutscene.panelImage.getWidth(), host.cutscene.panelImage.getHeight(), Sprite.TRANS_MIRROR, 175,2+ yCoord, 20);
                   
                   g.drawImage(host.cutscene.panelImage, 180 - xCoord, 1 + yCoord, 20);

                    g.drawRegion(host.midlet.canvas.fielderImage0, 0, 0, host.midlet.canvas.fielderImage0.getWidth(), host.midlet.canvas.fielderImage0.getHeight(), Sprite.TRANS_MIRROR, 240+309-xCoord, 44 + yCoord, 17);
                    g.drawRegion(host.midlet.canvas.fielderImage1, 0, 0, host.midlet.canvas.fielderImage1.getWidth(), host.midlet.canvas.fielderImage1.getHeight(), Sprite.TRANS_MIRROR, 240+250-xCoord, 236 + yCoord, 17);

                    g.drawRegion(host.midlet.canvas.fielderImage2, 0, 0, host.midlet.canvas.fielderImage2.getWidth(), host.midlet.canvas.fielderImage2.getHeight(), Sprite.TRANS_MIRROR, 240-167-xCoord, 147 + yCoord, 17);
                    break;
               }
               default:
                   break;
            }
        }

        /**
         * Unmirrored, the keeper is drawn at x 75 + offsetX + shiftX: group 3 gives 75 + 0 + 5 =
         * 80. Mirrored groups subtract instead, so group 8 gives 75 - 5 - 0 = 70. The frame comes
         * from keeperFrames through imageIndexes.
         */
        public void drawKeeper(Graphics g)
        {
            if (animGroup < 5)
            {
                g.drawImage(keeperFrames[imageIndexes[animGroup][animStep]], 75 + offsetX[animGroup][animStep] + shiftX[animGroup], -10 + offsetY[animGroup][animStep] + shiftY[animGroup] + yCoord, 20);

            }
            else
            {
                g.drawRegion(keeperFrames[imageIndexes[animGroup - 5][animStep]], 0, 0, keeperFrames[imageIndexes[animGroup - 5][animStep]].getWidth(), keeperFrames[imageIndexes[animGroup - 5][animStep]].getHeight(), Sprite.TRANS_MIRROR, 75 -  shiftX[animGroup - 5] - offsetX[animGroup - 5][animStep], -10 + shiftY[animGroup - 5] + offsetY[animGroup - 5][animStep] + yCoord, 20);
            }
        }

        public void setStumpsState(byte stumpsState)
        {
            this.stumpsState = stumpsState;
        }

        /**
         * Only states 0 and 1 draw; any other value leaves the stumps out.
         */
        public void drawStumps(Graphics g)
        {
            switch (stumpsState)
            {
                case 0:
                    g.drawImage(host.midlet.canvas.stumps[0], 120, 69, 20);
                    break;
                case 1:
                    g.drawImage(host.midlet.canvas.stumps[2], 115, 64, 20);
                    break;
                
            }
        }

        /**
         * stumps[1] is drawn at a fixed spot on every pitch phase, whatever the stumps state.
         */
        public void drawCrease(Graphics g)
        {
           g.drawImage(host.midlet.canvas.stumps[1], 105, 210, 20);
            
        }

        public void resetShot()
        {
            shotMode = 1;
        }

        public void drawBowlerFrame(Graphics g)
        {
            if (host.midlet.canvas.battingMode == 0 && host.midlet.canvas.instr1 == 1 || target != 0)
            {
            }
        }
      
         /**
          * Draws the score bar, over count, innings line, this over's ball-by-ball row and the ad
          * banner, in that order.
          */
         public void drawHud(Graphics g)
         {

             // Anchor 24 is TOP|RIGHT, so the score bar is placed by its right edge at xrel, which
             // lands at screen x 640 after the translation.
             int xrel = 640-xCoord;
             g.drawImage(host.midlet.canvas.upper_scorebar, xrel, 0+yCoord, 24);

             g.drawImage(host.midlet.canvas.hudImage, 240+xCoord, 360-host.midlet.canvas.hudImage.getHeight()+yCoord,  24);

             BitmapFont.drawSmallText(g, "" + host.midlet.canvas.teamCodes[host.midlet.canvas.opponentTeamIndex] + "   " + totalRuns + "-" + wickets, xrel + -70, 2+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);

             
             // The over number advances on the display as soon as the sixth ball is counted: overs
             // 2 with ballsThisOver 5 shows "Over 3 . 0", and ballsThisOver 2 shows "Over 2 . 3".
             if((ballsThisOver + 1)==6)
             {
                 BitmapFont.drawSmallText(g, "Over " + (overs+1) + " . " + "0", xrel + -70, 14+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);
             }
             else
             {
                BitmapFont.drawSmallText(g, "Over " + overs + " . " + (ballsThisOver + 1), xrel + -70, 14+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);
             }

             // The practice mode and the first innings (target 0) show "1st Inning"; otherwise the
             // runs needed are shown as target + 1, so target 102 shows 103.
             if(host.midlet.canvas.battingMode == 0 && host.midlet.canvas.instr1 == 1)
               {
                BitmapFont.drawSmallText(g, "1st Inning",  7-xCoord, (360-host.midlet.canvas.hudImage.getHeight() + 8)+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);               
               }
            else if(target == 0)
               {
                BitmapFont.drawSmallText(g, "1st Inning",  7-xCoord, (360-host.midlet.canvas.hudImage.getHeight() + 8)+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);
               }
           
            else
              {
                BitmapFont.drawSmallText(g, "Target  " + (target+1), 1-xCoord, (360-host.midlet.canvas.hudImage.getHeight() + 8)+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);
              }

                   // Each ball of the over is shown 24 px apart: the third, i = 2, is at 152 + 48
                   // = 200 before the translation. A -1 entry shows "W" 3 px further left.
                   for(int i = 0; i < count;i++)
                   {
                      if(overRuns[i] ==-1)
                        {
	                     BitmapFont.drawSmallText(g, "W",  149 + i*24-xCoord, (360-host.midlet.canvas.hudImage.getHeight() + 8)+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);

                    }
                else
                    {
					BitmapFont.drawSmallText(g, "" +overRuns[i],  152 + i*24-xCoord, (360-host.midlet.canvas.hudImage.getHeight() + 8)+yCoord, 0, 0, BitmapFont.spriteWhiteImage, 0);
                }

                   }
 
              // The wide clip is restored after the text calls, and the ad block below then
              // narrows it to the 640 x 360 area.
              g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);

              try
                {
                    g.setClip(0, 0, 640, 360);

                    System.out.println("hud ");
                    adTicks++;

                     // the ad banner shows for the second hundred frames of every two hundred
                     if (adTicks >= 100)
                    {
              
                            host.midlet.canvas.adHeight = 40;
                            host.midlet.canvas.adWidth = 240;
                            g.drawImage(GameCanvas.scaleImage(host.midlet.canvas.adItem.getImage(),host.midlet.canvas.adWidth, host.midlet.canvas.adHeight), 120, 10, 17);
                        
                        // Drawing at adTicks 200 and then resetting gives 101 banner frames per
                        // 200-tick cycle. The banner is scaled to 240 x 40 on every draw.
                        if (adTicks == 200)
                        {
                            adTicks = 0;
                            drawFlags = false;
                        }
                        else
                        {
                            drawFlags = true;
                        }

                    }
                }
		catch(Exception e)
			{
				System.out.println("eeeeeeeeeee "+e);
			}
		}
                
         /**
          * Sets the innings limits and clears the static totals. ballsThisOver starts at -1 so the
          * first delivery makes it 0.
          */
         public void reset()
         {
             bowlingShown = false;
             // With com_count 7, the toss test decides the innings. If the opponent bats first,
             // the overs come from the canvas and target is 0. If it bats second, BattingScreen's
             // overs and runs become the limits.
             if (this.host.midlet.canvas.com_count == 7)
             {
                 if ((this.host.midlet.canvas.userWonToss == 0 && this.host.midlet.canvas.oppBatOrBowlChoice == 0) || (this.host.midlet.canvas.userWonToss == 1 && this.host.midlet.canvas.batBallChoice == 1))
                 {
                     maxOvers = this.host.midlet.canvas.noofovers;
                     target = 0;
                     maxWickets = 10;
                }
                else if ((this.host.midlet.canvas.userWonToss == 0 && this.host.midlet.canvas.oppBatOrBowlChoice == 1) || (this.host.midlet.canvas.userWonToss == 1 && this.host.midlet.canvas.batBallChoice == 0))
                {
                            maxOvers = BattingScreen.maxOvers;
                            target = BattingScreen.totalRuns;
                            maxWickets = 10;
                       }

            }
            else
                {

                    // In this practice mode the limits of 500 overs, 5000 runs and 500 wickets
                    // leave the innings running far beyond any normal end.
                    if (this.host.midlet.canvas.battingMode == 0 && this.host.midlet.canvas.instr1 == 1)
                    {
                        maxOvers = 500;
                    target = 5000;
                        maxWickets = 500;
                    }
                    else
                    {
                        maxOvers = 10;
                        // With 10 overs the target is 90 plus 5..15, so 95..105; the HUD then asks
                        // for 96..106.
                        target =  (9*maxOvers) + randomIntInRange(5, 15, true);
                        maxWickets = 10;
                    }
                 }

            totalRuns = 0;
                wickets = 0;
                overs = 0;
                ballsThisOver =-1;
                extras = 0;

            }

        /**
         * Each phase's setup runs once, here, while update() and paint() do the per-frame work.
         * Most phases also append to ballLog.
         */
        public void setPhase(byte phase)
        {
            this.phase = phase;
            switch (this.phase)
            {
                case 0:
                    // Phase 0 rebuilds the batsman at its stance position, clears every delivery
                    // flag and restores the chosen line if deliverBall had shifted it.
                    setAnimGroup((byte)0);

                    batsman.init(batterX[batsman.stance], 48, batsman.stance);
                    batsman.setShot(10);
                    setStumpsState((byte)0);
                    setUmpirePose((byte)0);
                    bow.reset();
                    ballInFlight = false;
                    powerShot = false;
                    wideFlag = false;
                    specialFlag = false;
                    wicketFlag = false;
                    resultState=0;

                    lastResult = 0;
                    // deliveryStep is non-zero only after a confirm, so lineIndex is restored only
                    // when deliverBall may have added 69 or 132 to it.
                    if (deliveryStep != 0)
                    {
                        deliveryStep = 0;
                        lineIndex = savedLineIndex;

                        System.out.println("ggggggggggg  " + lineIndex); 
                    }

                    break;
                // Entering flight clears shotMode and swingStep to -1, so update() picks the
                // batsman's side and swing step once for this ball.
                case 1:
                    batsman.setShot(8);
                    shotMode = -1;
                    swingStep = -1;
                    break;
                case 2:
                    // The runs value goes into the log, and the cutscene's HUD counters restart
                    // for the new panel.
                    ballLog.addElement(new Byte((byte)lastResult));
                    host.cutscene.hudTimer = 0;
                    host.cutscene.hudStep = 0;
                    host.cutscene.hudCount = 0;
                    host.cutscene.hudActive = false;
                    break;
                // A bowled wicket logs -1, raises the umpire and sets a 1000-frame delay before
                // the panel closes on its own.
                case 3:
                    ballLog.addElement(new Byte((byte)-1));
                    setUmpirePose((byte)1);
                    setAnimGroup((byte)4);
                    delay = 1000;
                    host.cutscene.hudActive = false;
                    reserveBool = true;
                    break;
                // Caught also logs -1 but sets no delay; update() waits for confirm.
                case 4:
                    ballLog.addElement(new Byte((byte)-1));
                    reserveBool = true;
                    host.cutscene.hudStep = 0;
                    host.cutscene.hudActive = false;
                    break;

                // A four logs 4 and clears fourSoundStep so paint starts the crowd sound once.
                case 5:

                    ballLog.addElement(new Byte((byte)4));
                    host.cutscene.hudStep = 0;
                    host.cutscene.hudActive = false;
                    fourSoundStep = 0;
                    break;

                case 6:
                    ballLog.addElement(new Byte((byte)6));
                    host.cutscene.hudStep = 0;
                    host.cutscene.hudActive = false;
                    sixSoundStep = 0;
                    break;

                // A wide logs -2 and adds one run and one extra here. No ball is counted, since
                // ballsThisOver rises only for legal balls.
                case 7:
                    ballLog.addElement(new Byte((byte)-2));
                    totalRuns++;
                    extras++;
                    setUmpirePose((byte)2);
                    delay = 48;

                    break;
                case 8:
                    setUmpirePose((byte)3);
                    delay = 48;

                    break;

                case 9:

                    break;

            }
        }

        /**
         * Chooses an outcome table from shotType and powerShot, draws one entry, records it in the
         * over row and applies runs. It returns the phase to show, or 0 for a dot ball.
         */
        public byte rollDelivery()
        {
            int res = 0;
            int[] hash;

                // Without power, type 0 gets out on 1 of 6 entries, type 1 on 2 of 6, and any
                // other type gets a dot ball on 2 of 6. With power, types 0 and 1 give three
                // fours, three sixes and a three out of 7.
                switch (shotType)
                {
                    case 0:
                        if (powerShot)
                            hash = new int[] { 4, 4, 3, 4, 6, 6, 6 };
                        else
                        {
                            hash = new int[] { 1, 1, -1, 2, 1, 2 };
                        }
                        System.out.println("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiii");

                        break;
                    case 1:
                        if (powerShot)
                        {
                            hash = new int[] { 4, 4, 3, 4, 6, 6, 6 };

                        }
                        else
                        {

                            hash = new int[] { 2, 1, 1, 2, -1, -1 };
                        }
                        break;

                    default:

                        if (powerShot)
                        {
                            hash = new int[] { 4, 1, 3, 4, 2, 2, 6 };
                        }
                        else
                        {
                            hash = new int[] { 0, 0, 1, 1, 1, 1 };

                        }
                        break;

                }
                // powerShot is cleared once the table is chosen, so a timing bonus applies to one
                // ball only.
                powerShot = false;


            // The same draw fills the over row; count passes 6 only if more than six entries
            // arrive before nextBall clears the row.
            int index = hash[randomIntInRange(0, hash.length - 1, true)];
            count++;
            overRuns[count-1]=index;
            if(count>6)
            {
                count=0;
            }
            // -1 is a catch: outTypes 0 for the striker's slot, and res 4 opens the caught phase.
            if(index ==-1)
            {
                if(this.batsman == this.batsman1)
               {
                  outTypes[batsmanSlots[0]]=0;
                  System.out.println("00000000000000000000000000000000000");
               }
               else if(this.batsman == this.batsman2)
               {
                  outTypes[batsmanSlots[1]]=0;
                  System.out.println("1111111111111111111111111111111111111");
               }
            }

            if (index == -1)
            {
                res = 4;

            }
            else if (index == 0)
            {
                res = 0;
            }
            else if (index > 0)
            {

                // Positive values add to totalRuns, the striker's score and that player's card
                // entry. Values 1..3 open phase 2, a 4 phase 5 and a 6 phase 6.
                lastResult = index;
                totalRuns = totalRuns + index;
                if (index < 4)
                {
                   res=2;

                }

                else if (index == 4)
                {
                    res=5;
                }

                else if (index == 6)
                {
                    res=6;
                }
                this.batsman.score = this.batsman.score + index;

                if (this.batsman == this.batsman1)
                {
                    playerRuns[batsmanSlots[0]] = playerRuns[batsmanSlots[0]] + index;
                }
                else if (this.batsman == this.batsman2)
                {
                    playerRuns[batsmanSlots[1]] = playerRuns[batsmanSlots[1]] + index;
                }

                // lastRuns drives the striker swap when the runs panel is confirmed.
                lastRuns = index;
               
            }
             return (byte)res;

        }

        /**
         * Retires the striker and brings in the next player, who takes slot wickets + 2. At wicket
         * 0 that is slot 2, the first player who has not batted, since slots 0 and 1 opened.
         */
        public void nextBatsman()
        {
            if (wickets < 10)
            {

                if(this.batsman == this.batsman1)
                {
                  playerStatus[batsmanSlots[0]]=2;

                // With 8 wickets down the new slot is 10, the last of the 11 players. From 9
                // wickets the slot stays as it is, so the index never goes past 10.
                if(wickets < 9)
                {
                    batsmanSlots[0]= (byte)(wickets + 2);
                }

                playerStatus[batsmanSlots[0]]=1;
                 batsman1.setShot(players[batsmanSlots[0]].hand);
                  batsman1.score = 0;

                }
        
             else if(this.batsman == this.batsman2)
                {
                  playerStatus[batsmanSlots[1]]=2;
                if(wickets < 9)
                {
                   batsmanSlots[1]= (byte)(wickets + 2);
                }

                playerStatus[batsmanSlots[1]]=1;
                 batsman2.setShot(players[batsmanSlots[1]].hand);
                  batsman2.score = 0;

                }

                // wickets is raised last, after the slot arithmetic that reads its old value.
                wickets++;
            }

        }

        /**
         * Decides what follows a settled ball: the scorecard on all out, on the target condition
         * or at the innings' last over, a new over, or the next ball. It always marks the card
         * ready.
         */
        public void nextBall()
        {
            if (wickets == maxWickets)
            {
                setPhase((byte)9);
            }
            else if (totalRuns >= target && ballsThisOver == 6)
            {
                setPhase((byte)9);
            }
            else if (ballsThisOver == 5)
            {
                // The sixth ball has been counted (ballsThisOver 5). The log and the over row
                // start fresh, and overs rises.
                ballLog = null;
                ballLog = new Vector();
                for (int i = 0; i < 6; i++)
                {
                    overRuns[i] = 0;
                }
                count = 0;
                ballsThisOver = -1;
                overs++;
                // Reaching maxOvers ends the innings on the scorecard before any new bowler is
                // made.
                if (overs == maxOvers)
                {
                    setPhase((byte)9);
                }
                else
                {
                    genNewBowler();
                    // The striker swaps at each new over, and a fresh random bowler takes over.
                    if (batsman == batsman1)
                    {
                        batsman = batsman2;
                    }
                    else if (batsman == batsman2)
                    {
                        batsman = batsman1;
                    }
                    // With instr1 at 1 play goes straight to the next ball; otherwise the
                    // scorecard is shown between overs.
                    if (host.midlet.canvas.instr1 == 1)
                    {
                        setPhase((byte)0);
                    }
                    else
                    {
                        setPhase((byte)9);
                    }
                }
            }
            else
            {
                setPhase((byte)0);
            }
            // cardReady is set whichever phase was picked; cardTicks only rises while phase 9 is
            // on screen.
            if (!cardReady)
            {
                cardReady = true;
            }
        }

        /**
         * Builds a random bowler and starts lineIndex at the bottom of the range the aiming keys
         * cycle for its kind and side: 0, 31, 12 or 45.
         */
        public void genNewBowler()
        {
            // arm 0 randomises both style and variant. arm 1 randomises only variant, leaving
            // style at 0.
            byte arm = (byte)randomIntInRange(0, 1, true);
            byte style = 0;
            byte variant = 0;
            if (arm == 0)
            {
                style = (byte)randomIntInRange(0, 1, true);
                variant = (byte)randomIntInRange(0, 1, true);
            }
            else if (arm == 1)
            {
                variant = (byte)randomIntInRange(0, 1, true);
            }
            bow = null;
            bow = new Bowler((byte)0, arm, style, variant);
            if (bow.kind == 0)
            {
                if (bow.side == 0)
                {
                    lineIndex = 0;
                }
                else
                {
                    lineIndex = 31;
                }
            }
            else if (bow.kind == 1)
            {
                if (bow.side == 0)
                {
                    lineIndex = 12;
                }
                else
                {
                    lineIndex = 45;
                }
            }
            // savedLineIndex is synced, so a restore in setPhase(0) returns to this bowler's start
            // line.
            savedLineIndex = lineIndex;
            System.out.println("genNewBowler.. bBallSel = " + lineIndex);
        }

        public void deliverBall()
        {
            wideFlag = false;
            specialFlag = false;

            // the meter position picks the delivery length
            if (meterIndex >=0 &&meterIndex <=6)
            {
                // meterIndex 0..6 gives length 0, 7..23 gives 1 and 24..30 gives 2: 15 selects 1.
                // A value outside 0..30 keeps the previous lengthIndex.
                lengthIndex = 0;
            }
            else if (meterIndex >=7 &&meterIndex <=23)
            {
                lengthIndex = 1;

            }
             else if (meterIndex >=24 &&meterIndex <=30)
            {
                lengthIndex = 2;

            }
	
             if (lengthIndex == 0)
             {
						if(((lineIndex >= 0) && (lineIndex <= 4)) || ((lineIndex >= 31) && (lineIndex <= 38)) || ((lineIndex >= 12) && (lineIndex <= 22)) || ((lineIndex >= 55) && (lineIndex <= 62)))
						{
								lineIndex = lineIndex + 69;
						}
						else if(((lineIndex >= 5) && (lineIndex <= 11)) || ((lineIndex >= 39) && (lineIndex <= 44)) || ((lineIndex >= 23) && (lineIndex <= 30)) || ((lineIndex >= 45) && (lineIndex <= 54)))
						{
							lineIndex = lineIndex;
						}
             }
             else if (lengthIndex == 1)
             {
                 if (lineIndex <= 62)
                 {
                     lineIndex = lineIndex + 132;
                 }
                 else
                 {
                     lineIndex = lineIndex;
                 }
             }
             else if (lengthIndex == 2)
             {
				 if(((lineIndex >= 0) && (lineIndex <= 4)) || ((lineIndex >= 31) && (lineIndex <= 38)) || ((lineIndex >= 12) && (lineIndex <= 22)) || ((lineIndex >= 55) && (lineIndex <= 62)))                
                 {
                     lineIndex = lineIndex;
                 }
                 else if(((lineIndex >= 5) && (lineIndex <= 11)) || ((lineIndex >= 39) && (lineIndex <= 44)) || ((lineIndex >= 23) && (lineIndex <= 30)) || ((lineIndex >= 45) && (lineIndex <= 54)))
                 {
                     lineIndex = lineIndex + 69;
                 }
             }

             // deliveries that end bowled for this batsman side
             if (this.batsman.stance == 0)
             {
				if(lineIndex==17 ||lineIndex==36 ||lineIndex==57 ||lineIndex==60 ||lineIndex==62 ||lineIndex==70 ||lineIndex==72 ||lineIndex==74 ||lineIndex==75 ||lineIndex==79 ||lineIndex==87 ||lineIndex==92 ||lineIndex==102 ||lineIndex==104 ||lineIndex==108 ||lineIndex==109 ||lineIndex==111 ||lineIndex==114 ||lineIndex==117 ||lineIndex==120 ||lineIndex==171)   
                 { 
                     wideFlag = true;

                 }
          
             }

            else if (this.batsman.stance == 1)
            {
				// Stance 1 has its own list; some final lines, such as 70, 72 and 87, appear in
				// both.
				if(lineIndex==0 ||lineIndex==28 ||lineIndex==30 ||lineIndex==53 ||lineIndex==70 ||lineIndex==71 ||lineIndex==72 ||lineIndex==78 ||lineIndex==82 ||lineIndex==85 ||lineIndex==87 ||lineIndex==88 ||lineIndex==89 ||lineIndex==101 ||lineIndex==102 ||lineIndex==104 ||lineIndex==128 ||lineIndex==133 ||lineIndex==135)
				 { 
					 wideFlag = true;
            }
           
            }

            // The bowler receives the final line and the batsman is set to shot 8 for the flight.
            bow.setOutcome(lineIndex);
            batsman.setShot(8);

        }

        /**
         * Maps shotMode and stance to a shot number for batsman.setShot, and stores type for
         * rollDelivery. An unrecognised shotMode, including -1, returns 8.
         */
        public byte pickShotType(byte type)
        {
            shotType = type;           
            int sel = 8;
      
            // In mode 0 a stance-0 batsman picks 0, 3 or 4 and a stance-1 batsman picks 2, 4 or 5.
            // Mode 2 swaps those sets, and mode 1 always returns 7.
            if (shotMode == 0)
            {
                if (this.batsman.stance == 0)
                {
                    int rnd = randomIntInRange(0, 2, true);

                    if (rnd == 0)
                        sel = 0;
                    else if (rnd == 1)
                        sel = 3;
                    else if (rnd == 2)
                        sel = 4;
                }
                else
                {
                    int rnd = randomIntInRange(0, 2, true);

                    if (rnd == 0)
                        sel = 2;
                    else if (rnd == 1)
                        sel = 4;
                    else if (rnd == 2)
                        sel = 5;
                }


            }
            else if (shotMode == 1)
            {
                sel = 7;
            }
            else if (shotMode == 2)
            {
               if (this.batsman.stance == 0)
                {
                    int rnd = randomIntInRange(0, 2, true);

                    if (rnd == 0)
                        sel = 2;
                    else if (rnd == 1)
                        sel = 4;
                    else if (rnd == 2)
                        sel = 5;
                }
                else
                {
                    int rnd = randomIntInRange(0, 2, true);

                    if (rnd == 0)
                        sel = 0;
                    else if (rnd == 1)
                        sel = 3;
                    else if (rnd == 2)
                        sel = 4;
                }
               

            }

            return (byte)sel;
        }

        /**
         * Lists all 11 players with status, runs and how they got out, and under them target,
         * total, extras and overs.
         */
        public void drawBattingCard(Graphics g)
        {
            int baseY = 75;
            int indY = 21;
           // xofs is xCoord - 125 = 74, so the runs column sits at 210 - 74 = 136 before the
           // translation.
           int xofs = xCoord-125;
            

            g.drawImage(host.midlet.canvas.menubg, 0-xCoord, 0+yCoord, 20);
            g.drawImage(host.midlet.canvas.head, 0-xCoord, 15+yCoord, 20);
            g.drawImage(host.midlet.canvas.inboxImage2, 5-xCoord, -1+yCoord, 20);
            BitmapFont.drawSmallText(g, "Batting    :    ", 30-xCoord, 29, 0, 0, BitmapFont.spriteWhiteImage, 0);
            BitmapFont.drawSmallText(g, "" + this.host.midlet.canvas.teamnames[this.host.midlet.canvas.opponentTeamIndex], 225-xCoord, 29, 0, 0, BitmapFont.spriteBlackImage, 0);
			g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
			
            // Rows are 21 px apart from y 75, so the eleventh player sits at 75 + 210 = 285. The
            // footer starts at 75 + 231 = 306.
            for (int i = 1; i <= players.length; i++)
            {
        
            // Players who are out get the out button style and their dismissal text from outTypes:
            // 0 "catch out", 1 "bowled".
            if (playerStatus[i - 1] == 2)
            {
                g.drawImage(host.midlet.canvas.nameoutbtn, 240 - host.midlet.canvas.nameoutbtn.getWidth()  - xofs, baseY + (i - 1) * indY, 20);
                g.drawImage(host.midlet.canvas.nameoutbtn, 240 - host.midlet.canvas.nameoutbtn.getWidth() - xofs-100, baseY + (i - 1) * indY, 20);

                BitmapFont.drawSmallText(g, players[i - 1].name, 30 - xofs - 100, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                // A runs value of -1 hides the number. run() starts every player at 0, so all runs
                // are shown.
                if (playerRuns[i - 1] == -1)
                    ;
                else
                {
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 - xofs, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);

                }
                if( outTypes[i -1] ==0)
                  {
                  BitmapFont.drawSmallText(g, "catch out", 125 - xofs-50, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                  }

                  if( outTypes[i -1] ==1)
              {
                  BitmapFont.drawSmallText(g, "bowled", 125 - xofs-50, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                  }

            }
            else if (playerStatus[i - 1] == 1)
            {
                // The two batsmen at the crease get the selected button style with white text.
                g.drawImage(host.midlet.canvas.nameselbtn, 240 - host.midlet.canvas.nameselbtn.getWidth() - xofs, baseY + (i - 1) * indY, 20);
                g.drawImage(host.midlet.canvas.nameselbtn,  240 - host.midlet.canvas.nameselbtn.getWidth() -xofs-100, baseY + (i - 1) * indY, 20);

                BitmapFont.drawSmallText(g, players[i - 1].name, 30 - xofs - 100, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteWhiteImage, 0);
                if (playerRuns[i - 1] == -1)
                    ;
                else
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 - xofs, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteWhiteImage, 0);

            }
            else
            {
                // Players yet to bat keep the plain background with black text.
                g.drawImage(host.midlet.canvas.namebtnbg, 240 - host.midlet.canvas.namebtnbg.getWidth() -xofs, baseY + (i - 1) * indY, 20);
                g.drawImage(host.midlet.canvas.namebtnbg, 240 - host.midlet.canvas.namebtnbg.getWidth() -xofs-100, baseY + (i - 1) * indY, 20);

                BitmapFont.drawSmallText(g, players[i - 1].name, 30-xofs-100, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
                if (playerRuns[i - 1] == -1)
                    ;
                else
                    BitmapFont.drawSmallText(g, "" + playerRuns[i - 1], 210 -xofs, baseY + (i - 1) * indY + 4, 0, 0, BitmapFont.spriteBlackImage, 0);
            }

                g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);
            }

            g.drawImage(host.midlet.canvas.greyBigButtonImage, 15-xofs, baseY + 231, 20);
            g.drawImage(host.midlet.canvas.greyBigButtonImage, 15-xofs-100, baseY + 231, 20);

            // When battingFirst is false the footer shows the runs needed as target + 1, the same
            // figure the HUD uses.
            if (!host.midlet.canvas.battingFirst)
            {
                BitmapFont.drawSmallText(g, "Target : " + (target+1), 30-xofs-100, baseY + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
			} 
            else
            {
                BitmapFont.drawSmallText(g, "1st INNING", 30-xofs-100, baseY + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
            }

            BitmapFont.drawSmallText(g, "TOTAL " + totalRuns + " - " + wickets, 125-xofs, baseY + 236, 0, 0, BitmapFont.spriteBlackImage, 0);
            BitmapFont.drawSmallText(g, "EXTRAS : " + extras, 30-xofs-100, baseY + 251, 0, 0, BitmapFont.spriteBlackImage, 0);
             // The overs value uses the same ballsThisOver + 1 count as the HUD, without its
             // rollover to the next over.
             BitmapFont.drawSmallText(g, "OVERS : " + overs + " . " + (ballsThisOver + 1), 125-xofs, baseY + 251, 0, 0, BitmapFont.spriteBlackImage, 0);
            
            g.setClip(0 - xCoord, 0 - yCoord, 640 + xCoord, 360 + yCoord * 2);

        }

    /**
     * Only the latest press before an update survives, because the mask is assigned, not combined.
     * Two presses in one frame keep the second.
     */
    public void setKeyDown(int key)
      {
          pressMaskPending = keyToMask(key);
      }

      /**
       * Releases are buffered the same way, one mask per frame.
       */
      public void setKeyUp(int key)
      {
          releaseMaskPending = keyToMask(key);
      }

      /**
       * keysDown gets this frame's press and keysPrev this frame's release. keysLatched adds
       * presses and removes releases, so it tracks held keys. Both pending masks are then cleared,
       * so a press counts in one update only.
       */
      void latchInput()
      {
          keysDown = pressMaskPending;
          keysPrev = releaseMaskPending;
          keysLatched |= pressMaskPending;
          keysLatched &= ~releaseMaskPending;
          pressMaskPending = 0;
          releaseMaskPending = 0;

      }
 /**
  * Signed pairs such as 5 and -5 share a mask. The MIDP number key codes 48..57 get their own
  * bits, except 52, 53 and 54, which add bits 16, 32 and 64 to the masks of 3, 5 and 4 so they
  * pass the same tests.
  */
 static int keyToMask(int keyCode)
{
     
                switch (keyCode)
                {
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
 * Reads a text table: a line with the number of rows, then for each row a line with its length and
 * that many lines of text. A failure is logged, and the array built so far is returned, or null if
 * the first count could not be read.
 */
public static String[][] loadTable(String fname)
        {
            String[][] names = null;
            DataInputStream dis = null;
            try
            {
                // The path begins with "/", so it is read from the jar root; the class named here
                // only supplies the lookup.
                InputStream is = Class.forName("BattingScreen").getResourceAsStream(fname);
                dis = new DataInputStream(is);

                int totLen = Integer.parseInt(readLine(dis));
                System.out.println("totLen = " + totLen);
                names = new String[totLen][];
                for (int i = 0; i < names.length; i++)
                {
                    int len = Integer.parseInt(readLine(dis));
                    System.out.println("Main");
                    names[i] = new String[len];
                    for (int j = 0; j < names[i].length; j++)
                    {
                        names[i][j] = readLine(dis);

                    }
                }
            }

            catch (Exception e)
            {

                System.out.println("readCopyFromFile(String url) error :- url =" + fname + ", error = " + e);

            }
            finally
            {
                // The stream is closed in all cases, and any error while closing is ignored.
                try { if (dis != null) dis.close(); } catch (Exception e) { }
            }

            return names;

        }

/**
 * Reads one byte per char until '\n', so multi-byte text is not decoded. trim() removes a trailing
 * '\r' and other spaces from each line.
 */
public static String readLine(DataInputStream dis)
       {
           StringBuffer sb = new StringBuffer();
           try
           {
               char ch;
               while ((ch = (char)dis.read()) != '\n')
               {
                   sb.append(ch);
               }
           }
           catch (Exception e)
           {
               System.out.println("Error in readLineFromFile(DataInputStream dis) = " + e);
           }

           String st = sb.toString().trim();
           return st;

       }

    /**
     * The colour tables for the keeper frames, set during loading and passed to
     * ImageLoader.setPalette as the original and team tables.
     */
    static int[] patternHash;
    static int[] oriHash;

    /**
     * One table per team index 0..13, picked by the loader from the user or opponent index.
     * palette8 also serves as the original table in every case.
     */
    static int[] palette1 = {12641069, 8361483, 11850260, 11057202, 15464218, 15792148, 16379730, 16770863, 16704404, 16637051, 16637051};
    static int[] palette2 = {173836, 21252, 31492, 1346323, 889856, 953088, 4702506, 3062272, 10476667, 8966748, 12576415};
    static int[] palette3 = {4934475, 2894892, 4210752, 4276545, 5855577, 4868682, 5987163, 5460819, 7303023, 6842472, 7829367};
    static int[] palette4 = {5254627, 2231190, 3282130, 4338360, 2497271, 1840376, 5402617, 3104767, 16770566, 16111872, 16766747};
    static int[] palette5 = {15671587, 10420744, 14550800, 12658997, 16716340, 16715061, 16735351, 16615066, 2132821, 1999183, 2332252};
    static int[] palette6 = {14891053, 9834251, 13768724, 12071476, 16194091, 16258090, 16279927, 16287377, 1513239, 1381653, 1579032};
    static int[] palette7 = {4626486, 2515479, 3770916, 4685109, 5350189, 5350185, 7763060, 5986649, 3355443, 1579032, 5789784};
    static int[] palette8 = {5189091, 2231190, 3216594, 4338360, 2431735, 1774840, 5397497, 3098623, 9744126, 8100861, 11717631};
    static int[] palette9 = {3305592, 999236, 1662050, 3565417, 2126961, 1732973, 5674637, 3507573, 9945267, 8302752, 11850438};
    static int[] palette10 = {2233186, 984385, 1378651, 1840719, 1051499, 788843, 2303851, 1318766, 16722747, 16717866, 15866940};
    static int[] palette11 = {11414854, 7211809, 10163251, 9515595, 11999822, 11932749, 13193862, 12791672, 14652611, 14121909, 15315673};
    static int[] palette12 = {3768385, 1264664, 1993252, 4026686, 2784294, 2455839, 6856030, 5147708, 14680067, 13041669, 16449560};
    static int[] palette13 = {2487674, 52282, 57914, 9104009, 8187392, 8317440, 12844969, 11468032, 2304870, 1252710, 3555174};
    static int[] palette14 = {16738833, 10565632, 15093248, 15353344, 16730642, 16728589, 16736844, 16727599, 2831178, 2370889, 3423050};

    boolean bowlingShown;

    /**
     * One entry per umpire pose 0..3. setUmpirePose reads only the length of each entry, which is
     * one, so umpireStepMax is always 0.
     */
    public static int[][][][] umpireOffsets =
        {
            {
                {
                    {0, 0, 0},
                    {1, 0, 0}
                }

            },
            {
                {
                    {0, 0, 0},
                    {2, 0, 0}

                }
            },

            {
                {
                    {0, 0, 0},
                    {3, 0, 0}
                }
            },

            {
                {
                    {0, 0, 0},
                    {4, 0, 0}
                }
            }

        };

        /**
         * Per-frame offsets for each keeper group, the same shape as imageIndexes. Every value is
         * 0.
         */
        byte[][] offsetX =
        {
            {0},
            {0,  0},
            {0},
            {0},
            {0}

        };
         byte[][] offsetY =
        {
            {0},
            {0, 0},
            {0},
            {0},
            {0}

        };

        /**
         * Per-group keeper shift, indexed 0..4: group 2 moves 10 px and group 3 moves 5 px, and
         * mirrored groups subtract the shift.
         */
        byte[] shiftX =  {0, 0, 10, 5, 0};
        byte[] shiftY =  {0, 0, 0, 0, 0};

        /**
         * Frames of each keeper group 0..4, as indexes into keeperFrames. Group 1 plays two
         * frames; the others hold one.
         */
        public static final byte[][] imageIndexes =
            {

                  {0},
                  {0, 1},
                  {2},
                  {3},
                  {4}
            };
    Image[] keeperFrames;
    byte animGroup;
    byte animStep;
    byte animMax;
    /**
     * Batting order slot of batsman1 at [0] and batsman2 at [1]; nextBatsman rewrites the
     * striker's slot after each wicket.
     */
    byte[] batsmanSlots;

    /**
     * A hit ball is being settled. In-flight contact sets it, and setPhase(0) or a settled wide or
     * miss clears it.
     */
    boolean ballInFlight;
    boolean powerShot;
    boolean wicketFlag;
    boolean wideFlag;
    boolean specialFlag;
    /**
     * Current sub-phase of state 1. update() and paint() switch on it, and only setPhase writes
     * it.
     */
    byte phase = 0;
    /**
     * Written during the delivery (0 none, 1 hit, 2 best-timed hit, 3 ended unhit) and not read in
     * the code shown.
     */
    byte resultState = 0;
    /**
     * One Byte per delivery this over: runs or 0, 4, 6, -1 for a wicket, -2 for a wide. nextBall
     * replaces it at each over's end.
     */
    Vector ballLog = new Vector();
    byte[] roundScores = new byte[4];
    boolean reserveBool = false;

    String roundNames[] = new String[]
            {
            "KNOCKOUT","QUARTER", "SEMI", "FINAL"
        };

     String resultNames[] = new String[]
        {
            "LOSE","WIN"
        };

      byte[] wTaken = new byte[4];

    /**
     * Opponent's row in the names table, set at load.
     */
    int teamIndex;
    int orderIndex;
    Player2[] players;
    /**
     * Runs per batting order slot, raised by rollDelivery for the striker's slot.
     */
    int[] playerRuns;
    byte[] playerStatus;

    /**
     * Static, so the totals live beyond this instance. reset() clears them, and the end-of-innings
     * code reads them next to BattingScreen's.
     */
    static int totalRuns;
    static int extras;
    static int wickets;
    static int overs;
    static int ballsThisOver;
    /**
     * Runs to beat: the side batting here must pass it. 0 marks a first innings on the HUD.
     */
    static int target;
    static int maxOvers;
    /**
     * Runs of the latest scoring ball, passed to the cutscene panels and reset to 0 when a new
     * ball starts.
     */
    static int lastResult;

    /**
     * Row of bow.path.lines for this ball. 0..62 while aiming; deliverBall may add 69 or 132.
     */
    int lineIndex;
    /**
     * Pool for the computer batsman's shot choice, drawn uniformly in update().
     */
    byte[] autoShot = {1, 1, 2, 1, 0, 1, 2, 2, 1, 2, 1, 0, 1, 2};
    /**
     * Path step at which the computer batsman swings, 8..11, or -1 until chosen.
     */
    byte swingStep;
    /**
     * Frame countdown shared by the wicket, miss, wide and phase-8 paths, and cleared by setState.
     */
    int delay;
    /**
     * Set by nextBall and cleared after a tap is accepted on the scorecard.
     */
    boolean cardReady = false;
    boolean meterFalling = false;
    int cardTicks = 0;
    /**
     * Starts at -1; the first meter frame raises it to 0, and it then moves within 0..30.
     */
    int meterIndex = -1;

       /**
        * The meter ball's x for each meterIndex 0..30, 31 entries in step with yNext.
        */
       int[] xNext =
        {
            192, 197, 201, 203, 205, 207, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 206, 208, 209, 212, 215, 217, 220
        };

        int[] yNext =
        {
            231, 234, 238, 243, 248, 253, 257, 260, 264, 268, 272, 276, 280, 284, 288, 288, 288, 289, 284, 280, 275, 271, 267, 263, 258, 250, 244, 239, 235, 231, 227
        };

    /**
     * 0 while choosing the line, 1 while the meter swings, 2 after the ball is bowled; setPhase(0)
     * returns it to 0.
     */
    int deliveryStep;
    /**
     * Delivery length from the meter, 0..2. It keeps its last value if meterIndex is outside
     * 0..30.
     */
    int lengthIndex;
    /**
     * Line chosen before deliverBall's shift, restored by setPhase(0) and reset by genNewBowler.
     */
    int savedLineIndex;
    /**
     * 0 means the crowd sound for this boundary has not started yet. setPhase clears it, and paint
     * sets it after one play.
     */
    int fourSoundStep;
    int sixSoundStep;
    int hitSoundStep;
    Image meterImage;
    Image meterBallImage;
    /**
     * Wickets that end the innings: 10 in a match, 500 in the practice mode.
     */
    static int maxWickets;

    /**
     * keysDown holds this update's presses as masks from keyToMask; phase code tests it with bit
     * masks such as 0x4020.
     */
    int keysDown = 0;
    int keysPrev = 0; 
    int keysLatched = 0;	
    /**
     * Written by the key callbacks and consumed by latchInput at the next update.
     */
    int pressMaskPending = 0;
    int releaseMaskPending = 0;

    /**
     * Shared by every random choice here: shot side, swing step, auto shot, deflection jitter,
     * outcome draw, bowler and target.
     */
    static Random rand = new Random();

   }
