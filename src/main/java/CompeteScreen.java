// Stand-in for the online leaderboard: the carrier-network score service it would send to does not exist here.
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/** Says that no score service can be reached, and returns to the menu. */
public class CompeteScreen extends Form implements CommandListener {

    Cricket11_360_640_TS midlet;

    public CompeteScreen(Cricket11_360_640_TS midlet) {
        super("Compete");
        this.midlet = midlet;
        append("The online score service is not available: your score was not sent.");
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        midlet.canvas.cursor = 0;
        midlet.canvas.screenName = "menu";
        Cricket11_360_640_TS.display.setCurrent(midlet.canvas);
    }
}
