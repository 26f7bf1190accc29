import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** A batsman at the crease: his stance, his animations and the runs he has made. */
public class Batsman {

    /** Per animation: {the frame that meets the ball, frames}. 0-7 shots, 8 ready, 10 taking guard (then ready); 8 to 10 meet nothing. */
    static final int[][] shotZones = {
        {3, 6}, {3, 6}, {3, 6}, {3, 6}, {3, 6}, {3, 6}, {3, 6}, {3, 6},
        {-1, 1}, {-1, 1}, {-1, 4}
    };
    /** The pose drawn on each frame of each animation. */
    static final byte[][] poses = {
        {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4},
        {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4}, {1, 2, 2, 3, 4, 4},
        {0}, {0}, {5, 5, 0, 0}
    };
    /**
     * Number of sprite images loaded; every value in poses must stay below it.
     */
    static final int POSES = 6;

    static int team;
    static Image[] images;
    /** The non-striker, standing and backing up. */
    static Image nonStrikerImageA, nonStrikerImageB;

    int x, y;
    /** The batting hand: 0 right, 1 left (drawn mirrored). */
    int stance;
    /**
     * Row of shotZones and poses now playing; swingFrame is the frame within it.
     */
    int zoneIndex;
    int swingFrame;
    int score;
    /** Lines pitching up to this x are played with near-side shots. */
    int reach;

    public Batsman(int x, int y, int stance) {
        init(x, y, stance);
        setShot(8);
    }

    public void init(int x, int y, int stance) {
        this.x = x;
        this.y = y;
        this.stance = stance;
        // For example, x 110 gives a reach of 125.
        reach = x + 15;
    }

    public void setShot(int animation) {
        zoneIndex = animation;
        swingFrame = 0;
    }

    /** One frame a tick; a shot holds its last frame, taking guard ends ready. */
    public void update() {
        // Stops one short of the frame count, so a 6-frame shot ends on frame 5 and holds there.
        if (swingFrame < shotZones[zoneIndex][1] - 1) {
            swingFrame++;
        } else if (zoneIndex == 10) {
            // Taking guard's 4 frames run 0 to 3, then the batter is ready.
            setShot(8);
        }
    }

    public void draw(Graphics g) {
        Image image = images[poses[zoneIndex][swingFrame]];
        if (stance == 0) {
            g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /** The batting team, whose colours the sprites take. */
    static void loadTeam(int team, int mode) {
        Batsman.team = team;
    }

    /** Drops the sprites so that resetAll loads them again in the batting team's colours. */
    static void reloadImages() {
        images = null;
    }

    static void resetAll() {
        // Already loaded: calls return at once until reloadImages clears images.
        if (images != null) {
            return;
        }
        try {
            ImageLoader loader = ImageLoader.forTeam(team);
            nonStrikerImageA = loader.load("/batsman_11032010/nonstriker0.png");
            nonStrikerImageB = loader.load("/batsman_11032010/nonstriker1.png");
            // images is assigned last, so if any load throws it stays null and the next resetAll
            // tries the whole load again.
            images = loader.load("/batsman_11032010/batsman", POSES);
        } catch (Exception e) {
            System.out.println("Exception in loading batsman images " + e);
        }
    }
}
