import javax.microedition.lcdui.Image;

/**
 * The ball's way along one of the lines a bowler pitches on, a frame a tick. Lines 0-62 are the
 * bowlers' lines and n + 69 and n + 132 the same lines at the other two lengths. The ball pitches
 * at step 7, reaches the batsman at steps 12-14 (14 the sweet spot), the stumps at 15 and the
 * keeper at the last step.
 */
public class BallPath {

    static final int LINES = 195;
    static final int STEPS = 19;
    static final int PITCH_STEP = 7;
    static final int STUMPS_STEP = 15;
    static final int RELEASE_Y = 205;
    static final int STUMPS_X = 125, STUMPS_Y = 85;
    static final int FULL = 110, GOOD = 135, SHORT = 160;

    /** Per line: {release x, release y, x at the stumps, y at the stumps, pitching x, pitching y}. */
    static int[][] lines = new int[LINES][];
    /** Per line, the ball's {x, y} at each step. */
    static int[][][] pathTable = new int[LINES][STEPS][2];
    /** The marker drawn at the pitching point. */
    static Image image;

    int step;
    int pathIndex;

    /** Moves the ball on towards the keeper; it stays at the last step. */
    public void advance() {
        if (step < pathTable[pathIndex].length - 1) {
            step++;
        }
    }

    static {
        for (int n = 0; n < LINES; n++) {
            int block = n >= 132 ? 2 : n >= 69 ? 1 : 0;
            int base = n - (block == 2 ? 132 : block * 69);
            if (base > 62) {
                base -= 63;
            }
            lines[n] = line(base, block);
            int[] l = lines[n];
            for (int s = 0; s < STEPS; s++) {
                if (s <= PITCH_STEP) {
                    pathTable[n][s][0] = l[0] + (l[4] - l[0]) * s / PITCH_STEP;
                    pathTable[n][s][1] = l[1] + (l[5] - l[1]) * s / PITCH_STEP;
                } else {
                    pathTable[n][s][0] = l[4] + (l[2] - l[4]) * (s - PITCH_STEP) / (STUMPS_STEP - PITCH_STEP);
                    pathTable[n][s][1] = l[5] + (l[3] - l[5]) * (s - PITCH_STEP) / (STUMPS_STEP - PITCH_STEP);
                }
            }
        }
    }

    /**
     * Line base (0-62) at length block 0, 1 or 2. The bowler's lines: pace 0-4 and 31-38, swing
     * 5-11 and 39-44, spin 12-30 and 45-62, from over the wicket up to 30 and round it from 31.
     * The middle block is a good length; the first two give the others, set A short at block 0.
     */
    static int[] line(int base, int block) {
        int side = base >= 31 ? 1 : 0;
        int first, count, turn;
        if (base <= 4 || (base >= 31 && base <= 38)) {
            first = side == 0 ? 0 : 31;
            count = side == 0 ? 5 : 8;
            turn = 0;
        } else if (base <= 11 || base <= 44 && base >= 39) {
            first = side == 0 ? 5 : 39;
            count = side == 0 ? 7 : 6;
            turn = side == 0 ? -6 : 6;
        } else {
            first = side == 0 ? 12 : 45;
            count = side == 0 ? 19 : 18;
            turn = side == 0 ? 8 : -8;
        }
        boolean setA = base <= 4 || (base >= 31 && base <= 38) || (base >= 12 && base <= 22) || (base >= 55 && base <= 62);
        int length = block == 2 ? GOOD : (block == 0) == setA ? SHORT : FULL;
        int pitchX = 95 + (base - first) * 60 / (count - 1);
        return new int[] {side == 0 ? 140 : 110, RELEASE_Y, pitchX + turn, STUMPS_Y, pitchX, length};
    }
}
