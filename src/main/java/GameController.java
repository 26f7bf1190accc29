import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;

/** Runs the innings screens: the user bats on BattingScreen (1) and bowls on MatchScreen (2). */
public class GameController extends Canvas implements Runnable {

    /** 0 loading an innings, 1 playing it. */
    static byte state, prevState;
    static Cricket11_360_640_TS midlet;
    BattingScreen batting;
    MatchScreen bowling;
    Cutscene cutscene;
    /** The innings on screen: 1 batting, 2 bowling. */
    byte screen;

    GameController(Cricket11_360_640_TS midlet) {
        GameController.midlet = midlet;
        setFullScreenMode(true);
        batting = new BattingScreen(this);
        bowling = new MatchScreen(this);
        cutscene = new Cutscene();
        new Thread(this).start();
    }

    /** Shows innings screen 1 (batting) or 2 (bowling); mode 0 loads a new innings, mode 1 resumes the paused one. */
    public void startMatch(byte screen, byte mode) {
        this.screen = screen;
        if (mode == 0) {
            if (screen == 1) {
                batting.changeState((byte) 0);
            } else {
                bowling.setState((byte) 0);
            }
        }
    }

    /** The bat's sound on a hit: 200 at the sweet spot, 100 otherwise. */
    public static void playTone(int tone) {
        if (midlet.canvas.soundOn) {
            try {
                Manager.playTone(tone == 200 ? 84 : 72, tone, 100);
            } catch (Exception e) {
                System.out.println("Exception in playing tone " + e);
            }
        }
    }

    public void run() {
        while (true) {
            if (isShown()) {
                if (screen == 1) {
                    batting.update();
                } else if (screen == 2) {
                    bowling.update();
                }
                repaint();
                serviceRepaints();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    public void paint(Graphics g) {
        if (screen == 1) {
            batting.paint(g);
        } else if (screen == 2) {
            bowling.paint(g);
        }
    }

    public void keyPressed(int keyCode) {
        if (screen == 1) {
            batting.pressKey(keyCode);
        } else {
            bowling.setKeyDown(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        if (screen == 1) {
            batting.releaseKey(keyCode);
        } else {
            bowling.setKeyUp(keyCode);
        }
    }

    /** A tap is a key: the pause icon the left soft key, the left third LEFT, the right third RIGHT, elsewhere FIRE. */
    int tapKey(int x, int y) {
        if (x < 3 + midlet.canvas.pauseImage.getWidth() && y < 1 + midlet.canvas.pauseImage.getHeight()) {
            return -6;
        } else if (x < getWidth() / 3) {
            return -3;
        } else if (x >= getWidth() * 2 / 3) {
            return -4;
        }
        return -5;
    }

    public void pointerPressed(int x, int y) {
        keyPressed(tapKey(x, y));
    }

    public void pointerReleased(int x, int y) {
        keyReleased(tapKey(x, y));
    }
}
