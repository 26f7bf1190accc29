/*
 * Checks the team recolouring of sprite images and the shape of the ball's path tables that both
 * innings screens use.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The sprites' team colours and the ball's paths that both innings screens rest on. */
public class SpritesTest extends GameTest {

    @Test
    public void theKitIsRepaintedInTheTeamsColoursKeepingItsAlpha() throws Exception {
        Image image = ImageLoader.forTeam(0).load("/kit.png");
        int[] pixels = new int[3];
        image.getRGB(pixels, 0, 3, 0, 0, 3, 1);
        // A palette colour is replaced by the team's colour while each pixel keeps its own alpha:
        // fully opaque for the first, 0x80 for the second.
        assertEquals(0xFF000000 | BattingScreen.palette0[0], pixels[0]);
        assertEquals(0x80000000 | BattingScreen.palette0[1], pixels[1]);
        assertEquals("a colour off the palette stays", 0xFF123456, pixels[2]);
    }

    @Test
    public void everyPathReachesTheStumpsAtStep15AndTheBallStaysInBoundsAfterwards() {
        // For every path the ball is at the stumps' height at step 15 and at the line's pitching x
        // at PITCH_STEP.
        for (int n = 0; n < BallPath.LINES; n++) {
            assertEquals(BallPath.STUMPS_Y, BallPath.pathTable[n][15][1]);
            assertEquals("the pitching point", BallPath.lines[n][4], BallPath.pathTable[n][BallPath.PITCH_STEP][0]);
            assertTrue("a wide is settled at step 18", BallPath.pathTable[n].length > 18);
        }
        Bowler bowler = new Bowler((byte) 0, (byte) 1, (byte) 0, (byte) 1);
        bowler.setOutcome(194);
        // After 100 updates the ball stays on the path's last step instead of running past the end
        // of its table.
        for (int tick = 0; tick < 100; tick++) {
            bowler.update();
            bowler.path.advance();
        }
        assertEquals(BallPath.STEPS - 1, bowler.path.step);
    }
}
