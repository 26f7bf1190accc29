/*
 * Walks the running MIDlet through its start screens by key presses, polling the canvas and music
 * player it inherits from GameTest. It then draws bitmap text into off-screen images and measures
 * where the ink falls for each anchor.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

/** The MIDlet starts: the loading bar, the sound choice, the intro and the main menu. */
public class StartTest extends GameTest {

    /**
     * Empty, so the tests below walk the start screens themselves.
     */
    @Override
    public void toMenu() {
    }

    @Test
    public void loadingBarThenSoundOnThenIntroThenMainMenu() {
        // The loading screen may already be gone when polling starts, so either condition ends the
        // wait.
        waitFor("the loading bar fills", () -> canvas.timer > 50 || !canvas.screenName.equals("loading"));
        waitForScreen("sound");
        assertTrue("every image loaded", canvas.menubg != null && canvas.namebtnbg != null && canvas.nameoutbtn != null);
        // Key -6 on the sound screen turns sound on, as the soundOn check shows.
        key(-6);
        waitForScreen("intro");
        assertTrue(canvas.soundOn);
        waitFor("the intro music plays", () -> midlet.music.getState() == Player.STARTED);
        // Key -5 leaves the intro. The music must then stop and the menu cursor must rest on item
        // 0.
        key(-5);
        waitForScreen("menu");
        waitFor("the music stops at the menu", () -> midlet.music.getState() != Player.STARTED);
        assertEquals(0, canvas.cursor);
        assertNotEquals(null, midlet.controller.cutscene.boxImage);
    }

    /** Small and large text centred on x (TOP|LEFT) or ending at x (TOP|RIGHT), drawn from an opaque sheet on the event thread, as paint is. */
    @Test
    public void anchoredTextIsPlacedByItsOwnGlyphWidths() {
        Image sheet = Image.createImage(300, 60);
        int[][] spans = new int[4][];
        Cricket11_360_640_TS.display.callSerially(() -> {
            for (int i = 0; i < 4; i++) {
                Image line = Image.createImage(640, 20);
                Graphics g = line.getGraphics();
                // A black background means any pixel with nonzero RGB is glyph ink.
                g.setColor(0);
                g.fillRect(0, 0, 640, 20);
                // The order is small LEFT, small RIGHT, large LEFT, large RIGHT.
                int anchor = Graphics.TOP | (i % 2 == 0 ? Graphics.LEFT : Graphics.RIGHT);
                if (i < 2) {
                    BitmapFont.drawSmallText(g, "Tap to continue, 20", 320, 0, anchor, 0, sheet, 0);
                } else {
                    BitmapFont.drawLargeText(g, "Tap To Continue, 20", 320, 0, anchor, 0, sheet, 0);
                }
                int[] row = new int[640];
                // Only row 5 is scanned, so it must cross the glyphs.
                line.getRGB(row, 0, 640, 0, 5, 640, 1);
                int left = 0, right = 639;
                while ((row[left] & 0xffffff) == 0) {
                    left++;
                }
                while ((row[right] & 0xffffff) == 0) {
                    right--;
                }
                // The end is exclusive: ink in columns 250 to 389 gives {250, 390}.
                spans[i] = new int[] {left, right + 1};
            }
        });
        // spans[3] is written last, so once it is set all four spans are ready.
        waitFor("the text is drawn", () -> spans[3] != null);
        for (int i = 0; i < 4; i += 2) {
            // Centred edges sum to 640, as in 250 + 390. One pixel of slack allows an odd width.
            assertTrue("centred on 320: " + spans[i][0] + "-" + spans[i][1], Math.abs(spans[i][0] + spans[i][1] - 640) <= 1);
            assertEquals("ends at 320", 320, spans[i + 1][1]);
        }
    }
}
