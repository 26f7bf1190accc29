import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/** Takes the name for a tournament score that made the top five, puts it in the High Score table and returns to the menu. */
public class NameEntryScreen extends TextBox implements CommandListener {

    Cricket11_360_640_TS midlet;
    Command okCommand = new Command("OK", Command.OK, 1);

    public NameEntryScreen(Cricket11_360_640_TS midlet) {
        super("High Score " + midlet.canvas.playerScore + ": your name", "", 10, TextField.ANY);
        this.midlet = midlet;
        addCommand(okCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        String name = getString().trim();
        HighScores.names[5] = name.length() > 0 ? name : "---";
        HighScores.scores[5] = midlet.canvas.playerScore;
        HighScores.sort(HighScores.names, HighScores.scores);
        midlet.canvas.cursor = 0;
        midlet.canvas.screenName = "menu";
        Cricket11_360_640_TS.display.setCurrent(midlet.canvas);
    }
}
