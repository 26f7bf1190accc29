/*
 * Checks the main menu's routes and the cursor rules on the team grids, all through the canvas's
 * own key and pointer handlers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The main menu, the stadium and team choices, the sound icon and the exit question. */
public class MenuTest extends GameTest {

    @Test
    public void locationLeadsToTheStadiumsAndTeamSkipsThem() {
        // The tap puts the cursor on LOCATION; in the stadium list a tap at the centre selects row
        // 1, and the key after it returns to the menu.
        tap(100, 180);
        key(-5);
        waitForScreen("location");
        tap(320, 200);
        assertEquals(1, canvas.cursor);
        key(-7);
        waitForScreen("menu");
        key(-2);
        assertEquals(1, canvas.cursor);
        key(-5);
        waitForScreen("team");
        // Going by TEAM keeps the stadium already chosen, one of the three.
        assertTrue(canvas.location_select >= 0 && canvas.location_select < 3);
        tap(600, 340);
        waitForScreen("location");
        key(-4);
        // Three RIGHTs from the first stadium stop at 2 and do not wrap.
        key(-4);
        key(-4);
        assertEquals("the last stadium", 2, canvas.cursor);
        tap(20, 340);
        waitForScreen("team");
        assertEquals(2, canvas.location_select);
        key(-7);
        waitForScreen("menu");
    }

    @Test
    public void theUsersOwnTeamCannotBeTheOpponent() {
        key(-5);
        waitForScreen("location");
        key(-5);
        waitForScreen("team");
        // Rows are 34 pixels apart starting at y 80, so this tap selects row 3, and RIGHT adds 7
        // to give 10.
        tap(100, 80 + 3 * 34 + 10);
        assertEquals(3, canvas.cursor);
        key(-4);
        assertEquals(10, canvas.cursor);
        tap(20, 340);
        waitForScreen("oppteam");
        assertEquals(10, canvas.userTeamIndex);
        assertEquals(0, canvas.cursor);
        key(-4);
        assertEquals(7, canvas.cursor);
        // In this column row 3 is team 10, the user's own team, so the tap leaves the cursor at 7.
        tap(250, 80 + 3 * 34 + 10);
        assertEquals("the user's team is not picked", 7, canvas.cursor);
        for (int i = 0; i < 3; i++) {
            // From 7 the DOWNs go to 8, 9 and then 11, skipping 10.
            key(-2);
        }
        assertEquals("DOWN steps over the user's team", 11, canvas.cursor);
        key(-3);
        key(-1);
        key(-4);
        assertEquals("RIGHT does not land on the user's team", 3, canvas.cursor);
        tap(600, 340);
        waitForScreen("team");
        key(-7);
        waitForScreen("menu");
    }

    @Test
    public void theSoundIconTogglesSound() {
        boolean sound = canvas.soundOn;
        // The top-right icon flips soundOn, and a second tap restores it.
        tap(620, 20);
        assertNotEquals(sound, canvas.soundOn);
        tap(620, 20);
        assertEquals(sound, canvas.soundOn);
    }

    @Test
    public void theExitIconAsksAndNoReturns() {
        tap(620, 340);
        waitForScreen("exit");
        tap(620, 340);
        waitForScreen("menu");
    }
}
