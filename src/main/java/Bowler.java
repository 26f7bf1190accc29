import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The bowler: his run-up, then the ball along the line he pitches on, or off the bat once it is hit. */
public class Bowler {

    static final int RUN_UP = 10;
    /** Ticks a struck ball flies before the outcome is settled. */
    static final int FLIGHT = 12;
    static final int IMAGES = 5;

    /** Per line: {1 if it goes on to hit the stumps, the keeper's animation group as it arrives}. */
    static final int[][] deliveryTable = new int[BallPath.LINES][2];
    /** The run-up frame of the bowler on the pitch; the non-striker backs up from frame 6. */
    static int frameIndex;
    static int team;
    static Image[] images;
    static Image ballImage;

    /** 0 running up, 1 the ball on its way, 3 done. */
    byte state;
    /** 0 pace, 1 spin. */
    byte kind;
    /** Pace: 0 straight, 1 swing. */
    byte variant;
    /** 0 over the wicket, 1 round it. */
    byte side;
    /** Run-up frames left before the ball is let go. */
    int ballsLeft;
    BallPath path = new BallPath();
    boolean hit;
    int dx, dy, flown;

    static {
        for (int n = 0; n < BallPath.LINES; n++) {
            int x = BallPath.lines[n][2];
            deliveryTable[n][0] = Math.abs(x - BallPath.STUMPS_X) <= 6 ? 1 : 0;
            deliveryTable[n][1] = x < BallPath.STUMPS_X - 7 ? 2 : x > BallPath.STUMPS_X + 7 ? 7 : 3;
        }
    }

    public Bowler(byte state, byte kind, byte variant, byte side) {
        this.kind = kind;
        this.variant = variant;
        this.side = side;
        reset();
        this.state = state;
    }

    public void reset() {
        state = 0;
        ballsLeft = RUN_UP;
        frameIndex = 0;
        path.step = 0;
        hit = false;
        flown = 0;
    }

    /** Bowls along line n. */
    public void setOutcome(int n) {
        path.pathIndex = n;
        path.step = 0;
    }

    /** The ball is struck: it moves by (dx, dy) a tick, dx mirrored for a left-hander. */
    public void aimAt(int dx, int dy, int side) {
        this.dx = side == 1 ? -dx : dx;
        this.dy = dy;
        hit = true;
        flown = 0;
    }

    public void update() {
        if (state == 0) {
            if (ballsLeft > 0) {
                ballsLeft--;
                frameIndex++;
            }
            if (ballsLeft == 0) {
                state = 1;
            }
        } else if (state == 1) {
            if (hit) {
                flown++;
                if (flown >= FLIGHT) {
                    state = 3;
                }
            } else {
                path.advance();
            }
        }
    }

    public void draw(Graphics g) {
        g.drawImage(images[frameIndex * IMAGES / (RUN_UP + 1)], side == 0 ? 150 : 95, BallPath.RELEASE_Y + ballsLeft * 12,
                Graphics.BOTTOM | Graphics.HCENTER);
        if (state != 0) {
            int[] at = path.pathTable[path.pathIndex][path.step];
            g.drawImage(ballImage, at[0] + dx * flown, at[1] + dy * flown, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    /** The bowling team, whose colours the sprites take. */
    static void loadTeam(int team, int mode) {
        Bowler.team = team;
    }

    /** Drops the sprites so that resetAll loads them again in the bowling team's colours. */
    static void reloadImages() {
        images = null;
    }

    static void resetAll() {
        if (images != null) {
            return;
        }
        try {
            ballImage = Image.createImage("/other_11032010/ball.png");
            BallPath.image = Image.createImage("/other_11032010/ballshadow.png");
            images = ImageLoader.forTeam(team).load("/bowler_11032010/bowler", IMAGES);
        } catch (Exception e) {
            System.out.println("Exception in loading bowler images " + e);
        }
    }
}
