import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Loads sprite images with their kit colours repainted to a team's. */
public class ImageLoader {

    /** Each team's kit colours, in GameCanvas.teamnames order; the sprite art is drawn in palette7's. */
    static final int[][] teamColours = {
        BattingScreen.palette0, BattingScreen.palette1, BattingScreen.palette2, BattingScreen.palette3,
        BattingScreen.palette4, BattingScreen.palette5, BattingScreen.palette6, BattingScreen.palette7,
        BattingScreen.palette8, BattingScreen.palette9, BattingScreen.palette10, BattingScreen.palette11,
        BattingScreen.palette12, BattingScreen.palette13
    };

    int[] from;
    int[] to;
    boolean matchAlpha;

    /** Colour from[i] becomes to[i]; without matchAlpha only the RGB is compared and the pixel keeps its alpha. */
    public void setPalette(int[] from, int[] to, boolean matchAlpha) {
        this.from = from;
        this.to = to;
        this.matchAlpha = matchAlpha;
    }

    /** The sprite art drawn in palette7's colours, repainted for the given team. */
    static ImageLoader forTeam(int team) {
        ImageLoader loader = new ImageLoader();
        loader.setPalette(BattingScreen.palette7, teamColours[team], false);
        return loader;
    }

    /** Images prefix + 0 + ".png" up to prefix + (count - 1) + ".png". */
    Image[] load(String prefix, int count) throws IOException {
        Image[] images = new Image[count];
        for (int i = 0; i < count; i++) {
            images[i] = load(prefix + i + ".png");
        }
        return images;
    }

    public Image load(String path) throws IOException {
        Image image = Image.createImage(path);
        if (from == null) {
            return image;
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getRGB(pixels, 0, w, 0, 0, w, h);
        int mask = matchAlpha ? 0xffffffff : 0x00ffffff;
        for (int p = 0; p < pixels.length; p++) {
            for (int i = 0; i < from.length; i++) {
                if ((pixels[p] & mask) == (from[i] & mask)) {
                    pixels[p] = (pixels[p] & ~mask) | (to[i] & mask);
                    break;
                }
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }
}
