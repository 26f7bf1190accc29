import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The announcements shown over the dimmed pitch when a ball's outcome is settled, and the fielders beside the pitch. */
public class Cutscene {

    static final int CENTRE_X = 121, CENTRE_Y = 180;
    /** Ticks the batsmen take for one run. */
    static final int RUN_TICKS = 8;

    Image boxImage, fourLineImage;
    /** The fielding side beside the pitch, in its team's colours. */
    Image panelImage;
    /** Runs: ticks into the current run, and the runs completed. */
    int hudTimer, hudCount;
    /** Ticks since the announcement began. */
    int hudStep;
    /** True once the announcement stands in place. */
    boolean hudActive;
    /** Where a catch is taken: its announcement rises from there. */
    int hudY = 195;

    /** The fielding team's colours for the fielders beside the pitch. */
    public void load(int team, int mode) throws Exception {
        panelImage = ImageLoader.forTeam(team).load("/pitch_11032010/fielders.png");
    }

    /** 1 to 3 runs: the count goes up as each run is completed. */
    public void drawPanel(Graphics g, int runs, int tick) {
        hudTimer++;
        if (hudTimer >= RUN_TICKS && hudCount < runs) {
            hudCount++;
            hudTimer = 0;
        }
        hudActive = hudCount == runs;
        announce(g, hudCount == 1 ? "1 RUN" : hudCount + " RUNS", CENTRE_Y, tick, true);
    }

    /** Bowled: the screen itself asks for the tap. */
    public void drawResult(Graphics g, int tick) {
        slideIn(g, "BOWLED", 360, tick, false);
    }

    /** Caught. */
    public void drawSummary(Graphics g, int tick) {
        slideIn(g, "CAUGHT", hudY, tick, true);
    }

    /** Four: the ball crosses the boundary line. */
    public void drawResultPanel(Graphics g, int runs, int tick) {
        g.drawImage(fourLineImage, CENTRE_X, CENTRE_Y - 40, Graphics.BOTTOM | Graphics.HCENTER);
        slideIn(g, "FOUR", 360, tick, true);
    }

    /** Six. */
    public void drawTail(Graphics g, int runs, int tick) {
        slideIn(g, "SIX", 0, tick, true);
    }

    /** The announcement moves from y to the centre, 10 pixels a tick. */
    void slideIn(Graphics g, String text, int from, int tick, boolean hint) {
        hudStep++;
        int y = from > CENTRE_Y ? Math.max(from - hudStep * 10, CENTRE_Y) : Math.min(from + hudStep * 10, CENTRE_Y);
        hudActive = y == CENTRE_Y;
        announce(g, text, y, tick, hint);
    }

    void announce(Graphics g, String text, int y, int tick, boolean hint) {
        g.drawImage(boxImage, CENTRE_X, y, Graphics.VCENTER | Graphics.HCENTER);
        BitmapFont.drawLargeText(g, text, CENTRE_X, y - 10, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.outlineWbImage, 0);
        if (hint && hudActive && tick % 4 != 0) {
            BitmapFont.drawSmallText(g, "Tap to continue", 136, 315, Graphics.TOP | Graphics.LEFT, 0, BitmapFont.spriteWhiteImage, 0);
        }
    }
}
