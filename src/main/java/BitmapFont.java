/*
 * Draws strings in proportional bitmap fonts by cutting each glyph out of a sprite-sheet image
 * with a clip rectangle, and measures how wide such strings are. drawText (fontNo 0 to 2, tables C
 * and B), drawSmallText (tables D) and drawLargeText (tables E) each begin by storing a width
 * table and an x-offset table in the shared static charWidths and charOffsets, together with
 * fontHeight, spaceWidth and letterSpacing. Each then measures the string for centring or right
 * alignment and walks its characters. For each character it picks a table index and a sheet row,
 * clips to that glyph's cell at the pen position and draws the whole sheet shifted so the cell
 * lands inside the clip. measureText and measureSheetText read only those shared tables, so they
 * give the intended width only after the matching tables are installed. loadFontImages fills the
 * public image fields, and every draw method ends by setting the clip to 0,0,800,800.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont
{

    /**
     * Pixels the pen moves for a character that has no glyph branch in drawText, and the width
     * measureText counts for such a character; drawText sets it on each call for fontNo 0, 1 and
     * 2. drawSmallText and drawLargeText also set it, but their fallback advance uses a literal 5
     * instead.
     */
    static int spaceWidth;
    /**
     * Glyph cell height that drawText uses as its clip height; the other two draw methods copy it
     * into a local, but each of their drawing branches replaces that local with 10, 11, 13 or 14
     * before clipping.
     */
    static int fontHeight;
    /**
     * Added after every glyph advance, and added once per gap between characters by both measure
     * methods. A negative value, such as -4 for fontNo 0 and 2, makes neighbouring glyph cells
     * overlap by that many pixels.
     */
    static int letterSpacing;
    /**
     * The eight sheet images below are assigned only by loadFontImages. Until it runs they hold
     * null, and an image that comes after a failing load in that method also stays unassigned.
     */
    public static Image wfont1Image;
    public static Image wfont2Image;
    public static Image wfont1aImage;
    public static Image wfont4Image;
    public static Image spriteWhiteImage;
    public static Image spriteBlackImage;
    public static Image outlineBwImage;
    public static Image outlineWbImage;
    // glyph widths and x positions on the font sheets, one pair of tables per font
    static final int widthsC[] = {
        13, 13, 12, 13, 11, 11, 14, 13, 10, 12, 14, 10, 16,
        13, 12, 13, 13, 13, 14, 10, 15, 14, 16, 14, 14, 13,
        13, 10, 14, 14, 14, 14, 14, 14, 13, 13, 10, 10, 8,
        10, 20, 21, 14, 13, 12, 11, 11, 11, 7, 11, 10, 12,
        11, 11, 11, 7, 6, 6, 13, 12, 13, 17, 8, 15, 14,
        14, 14, 13, 13, 14, 14, 10, 14, 15, 12, 18, 15, 14,
        14, 14, 14, 14, 12, 15, 13, 19, 16, 13, 14
    };
    /**
     * Index layout shared by all C and B tables: 0 to 25 are 'a' to 'z', 26 to 35 are '0' to '9',
     * 38 is ':', 39 to 48 and 55 to 62 are the signs drawText handles, and 63 to 88 are 'A' to 'Z'
     * (character code minus 2). Each run that restarts at 0 starts a new sheet row; for example a
     * to m take x 0 to 148 on the first row and n to z start again at 0 on the next.
     */
    static final int offsetsC[] = {
        0, 13, 26, 38, 53, 64, 75, 89, 102, 112, 124, 138, 148,
        0, 13, 26, 39, 52, 65, 80, 90, 103, 117, 133, 147, 161,
        0, 13, 23, 37, 51, 65, 79, 93, 107, 120, 133, 143, 153,
        0, 10, 30, 51, 65, 78, 90, 101, 112, 124, 131, 142, 152,
        0, 11, 22, 33, 40, 46, 52, 65, 77, 90, 107, 115, 130, 144,
        0, 14, 27, 40, 54, 68, 78, 92, 107, 119, 137, 152,
        0, 14, 28, 42, 56, 68, 83, 96, 115, 131, 144
    };
    /**
     * Widths for fontNo 1, indexed exactly like widthsC, so 'A' at index 63 is 8 pixels wide and
     * 'i' at index 8 is 6.
     */
    static final int widthsB[] = {
        8, 8, 8, 8, 8, 8, 8, 8, 6, 8, 8, 6, 10,
        8, 8, 9, 8, 8, 8, 6, 8, 7, 10, 8, 8, 8,
        8, 7, 8, 8, 9, 9, 8, 9, 8, 8, 6, 6, 5,
        7, 12, 13, 8, 8, 8, 7, 7, 7, 5, 7, 7, 7,
        7, 7, 8, 6, 4, 4, 8, 8, 8, 10, 5, 8, 8,
        8, 8, 8, 8, 8, 9, 7, 8, 9, 7, 11, 9, 8,
        8, 8, 8, 8, 7, 9, 8, 11, 9, 8, 8
    };
    /**
     * The x positions for fontNo 1 restart where drawText switches rows, not always at a printed
     * line break. Index 65 ('C') holds 93 and index 66 ('D') holds 0, which matches the A to C, D
     * to O and P to Z split into y 44, 55 and 66.
     */
    static final int offsetsB[] = {
        0, 8, 16, 24, 32, 40, 49, 57, 65, 73, 81, 89, 95,
        0, 8, 16, 25, 33, 41, 49, 55, 63, 70, 80, 88, 96,
        0, 8, 15, 23, 31, 40, 49, 57, 66, 74, 82, 88, 94,
        0, 7, 19, 32, 40, 48, 56, 63, 70, 77, 82, 89, 96,
        0, 7, 14, 22, 28, 34, 38, 46, 54, 62, 72, 77, 85,
        93, 0, 8, 16, 24, 32, 41, 48, 56, 65, 72, 83, 92,
        0, 8, 16, 24, 32, 39, 48, 56, 67, 76, 85
    };
/**
 * Index layout for drawSmallText and drawLargeText: 0 to 25 are 'A' to 'Z' (code minus 65), 26 to
 * 51 are 'a' to 'z' (code minus 71), 52 to 61 are '0' to '9' (code plus 4), and 62 to 94 are signs
 * in the order of the signs string in measureSheetText. Read these x values together with the
 * per-group y that drawSmallText sets: 0, 11, 22 or 33.
 */
static final int offsetsD[] = {
        0, 9, 16, 23, 30, 37, 43, 51, 59, 62, 69, 78, 84, 93, 101, 109, 116, 124, 132, 139, 148, 156, 165, 178, 187, 196,
        0, 7, 14, 21, 28, 35, 41, 48, 55, 58, 62, 70, 73, 84, 91, 98, 105, 112, 118, 124, 129, 136, 143, 154, 161, 168,
        62, 0, 5, 12, 19, 27, 34, 41, 48, 55, 0, 8, 10, 17, 24, 34,  43, 46, 49, 52, 57, 63, 66, 70, 73, 76, 79, 82, 88, 94, 100, 107, 119, 123, 126, 130, 136, 142, 145, 149, 151, 155, 161
    };
    static final int widthsD[] = {
        9, 7, 7, 7, 7, 6, 8, 8, 3, 7, 9, 6, 9, 8, 8, 7, 8, 8, 7, 9, 8, 9, 13, 9, 9, 7,
        7, 7, 7, 7, 7, 6, 7, 7, 3, 4, 8, 3, 11, 7, 7, 7, 7, 6, 6, 5, 7, 7, 11, 7, 7, 6,
        7, 5, 7, 7, 8, 7, 7, 7, 7, 7, 3, 7, 7, 7, 10, 9, 3, 3, 3, 5, 6, 3, 4, 3, 3, 3, 3, 6, 6, 6,
        7, 12, 4, 3, 4, 6, 6, 3, 4, 2, 4, 6, 10
    };
    /**
     * Same index layout as offsetsD, used by drawLargeText, whose groups sit at sheet y 0, 13, 26
     * and 39.
     */
    static final int offsetsE[] = {
        0, 11, 20, 29, 38, 47, 55, 65, 75, 80, 89, 100, 108, 119, 129, 139, 148, 158, 168, 177, 188, 198, 209, 224, 235, 246,
        0, 9, 18, 27, 36, 45, 53, 62, 71, 76, 82, 92, 97, 110, 119, 128, 137, 146, 154, 162, 169, 178, 187, 200, 209, 218,
        80, 0, 7, 16, 25, 35, 44, 53, 62, 71, 0, 5, 14, 23, 32, 44,  55, 60, 65, 70, 77, 85, 90, 98, 103, 108, 113, 118, 126, 134, 142, 151, 165, 171, 182, 190, 198, 203, 209, 213, 219, 227, 235
    };
    static final int widthsE[] = {
        11, 9, 9, 9, 9, 8, 10, 10, 5, 9, 11, 8, 11, 10, 10, 9, 10, 10, 9, 11, 10, 11, 15, 11, 11, 9,
        9, 9, 9, 9, 9, 8, 9, 9, 5, 6, 10, 5, 13, 9, 9, 9, 9, 8, 8, 7, 9, 9, 13, 9, 9, 8, 9,
        7, 9, 9, 10, 9, 9, 9, 9, 9, 5, 9, 9, 9, 12, 9, 5, 5, 5, 7, 8, 5, 8, 5, 5, 5, 5, 8, 8, 6, 9, 14, 6, 5, 6, 8, 8, 5, 6, 4, 6, 8, 12
    };
    /**
     * The width table in force, replaced by each draw method for the font numbers it handles and
     * read by both measure methods. It is null until a draw method assigns it, so measuring before
     * any draw call fails on a glyph lookup.
     */
    static int charWidths[];
    /**
     * x positions paired with charWidths; every draw method in this class assigns the two
     * together, so an index into one is valid for the other.
     */
    static int charOffsets[];
    
    /**
     * Loads the eight sheet images inside one try block, in the order written. An
     * Image.createImage call that fails, for example with an IOException for a missing resource,
     * leaves that image and every image after it unassigned. The only sign of the failure is a
     * console message; the caller gets no exception.
     */
    static void loadFontImages(  )
    {
    // These defaults last only until a draw method installs its own metrics. They matter only for
    // a measure call made before any draw, or for a draw whose fontNo installs nothing.
    spaceWidth = 6; 
    fontHeight = 7;
    letterSpacing = 1;
      try
      {

           wfont1Image = Image.createImage ("/UI_11032010/wfont1.png");	
           wfont2Image = Image.createImage ("/UI_11032010/wfont2.png");	
           wfont1aImage = Image.createImage ("/UI_11032010/wfont1a.png");	
           wfont4Image = Image.createImage ("/UI_11032010/wfont4.png");            
           
           spriteWhiteImage = Image.createImage ("/txt12_sprite_w.png");
           spriteBlackImage = Image.createImage ("/txt12_sprite_b.png");
           outlineBwImage = Image.createImage ("/txt12_sprite_outline_bw.png");
           outlineWbImage = Image.createImage ("/txt12_sprite_outline_wb.png");
           // Reached only when all eight createImage calls succeeded.
           System.out.println("Images of Fontclass created");
      }

      catch ( Exception e )
      {
        // Swallowed, so a draw call later given one of the unassigned images fails inside its own
        // catch blocks; MIDP's drawImage throws NullPointerException for a null image.
        System.out.println("Exception while loading font images...");
      }
    }


    // fontNo 0 and 2 share one glyph table, fontNo 1 uses the smaller one
    static void drawText(Graphics g, String displaytext, int startX, int startY, int anchor, int offset, Image img, int fontNo)
    {
          // Draws displaytext from img, with glyph cell tops at startY and the pen starting at
          // startX after the anchor adjustment. For fontNo 0, 1 and 2, every drawing branch
          // overwrites offset with the glyph's sheet row, so the caller's offset has no effect
          // there. A drawImage failure for a letter or digit is caught for that glyph only, and
          // the pen still advances. Any other exception ends the walk at the outer catch, and the
          // clip is reset afterwards either way.
          try
          {
            // Rows on this sheet are 19 pixels apart, and the -4 spacing means each glyph advances
            // its width minus 4; for example 'b' (width 13) moves the pen 9.
            if (fontNo==0 || fontNo==2)
            {
                fontHeight = 19;
                spaceWidth = 10; 
                letterSpacing = -4;
                charWidths=widthsC;
                charOffsets=offsetsC;
            }
            // Rows 11 apart, and each glyph advances its width minus 1. A fontNo other than 0, 1
            // or 2 matches neither block, so the tables and metrics left by the last call that set
            // them stay in force.
            if (fontNo==1 )
            {
                fontHeight = 11;
                spaceWidth = 5; 
                letterSpacing = -1;
                charWidths=widthsB;
                charOffsets=offsetsB;
            }
                int width = spaceWidth;
                // Clip height for every glyph in this call: 19 for fontNo 0 and 2, 11 for fontNo
                // 1.
                int height = fontHeight;
                // charOffsetX and charOffsetY are only ever set to 0 in this method, so they drop
                // out of every clip and draw position below.
                int charOffsetX = 0;
                int charOffsetY = 0;
                char ch;
                char cbig;
                // TOP|LEFT centres the text on startX, TOP|RIGHT aligns its end to startX
                if(anchor==(Graphics.TOP|Graphics.LEFT))
                {
                    // The measurement comes after the tables above are installed, which
                    // measureText depends on. For example, fontNo 1 and "Hi" measure 9 + 6 - 1 =
                    // 14, so a startX of 100 becomes 93 and the string spans about 93 to 107. The
                    // anchor stays TOP|LEFT for drawImage.
                    startX -= (measureText( displaytext, fontNo)/2);
                }
                else 
                if(anchor==(Graphics.TOP|Graphics.RIGHT))
                {
                    startX = startX - measureText( displaytext, fontNo);
                    // MIDP's drawImage treats anchor 0 as TOP|LEFT. Left as TOP|RIGHT, it would
                    // place the whole sheet's right edge at x, and the glyph cells would no longer
                    // line up with the clips.
                    anchor = 0;
                }

                // A null displaytext throws NullPointerException here, which the outer catch
                // prints; an empty string draws nothing.
                for (int j = 0; j < displaytext.length(); j++)
                {
                    ch = displaytext.charAt(j);
                    cbig = displaytext.charAt(j);
                    if( ch >= 'A' && ch <= 'Z' ) 
                    {
                        // 'A' (65) maps to 63 and 'Z' (90) to 88, the last entries of the C and B
                        // tables, which come after the lowercase, digit and sign entries.
                        int index = ch-2;
                        charOffsetX = 0;
                        if(fontNo!=0 && fontNo!=2){
                            if(fontNo==1){
                            // fontNo 1 spreads the capitals over three sheet rows. A to C share y
                            // 44 with '.', ',' and '?', D to O are at y 55, and P to Z at y 66.
                            // For any fontNo other than 0, 1 and 2, offset keeps whatever value it
                            // already had.
                            if( ch >= 'A' && ch <= 'C' ) {offset=44;}
                            else if( ch >= 'D' && ch <= 'O' ) {offset=55;}
                            else if( ch >= 'P' && ch <= 'Z' ) {offset=66;}
                        }}
                        else
                        {
                            // The same three-row split for fontNo 0 and 2, 19 pixels apart: y 76,
                            // 95 and 114.
                            if( ch >= 'A' && ch <= 'C' ) {offset=76;}
                            else if( ch >= 'D' && ch <= 'O' ) {offset=95;}
                            else if( ch >= 'P' && ch <= 'Z' ) {offset=114;}
                        }

                        
                        // The clip is the glyph's cell at the pen: charWidths[index] wide and the
                        // font height tall. The draw then moves the sheet left by the glyph's x
                        // and up by its row, so that only this cell shows. For example, 'E' with
                        // fontNo 0 at pen (50,20) gives index 67, x 14, width 14 and row 95, so
                        // the clip is (50,20,14,19) and the sheet is drawn at (36,-75).
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{

                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        // The pen moves by the glyph width plus letterSpacing, the same step
                        // measureText counts, so a right or centre alignment stays consistent with
                        // what is drawn.
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= 'a' && ch <= 'z' ) 
                    {
                        // 'a' maps to 0 and 'z' to 25. a to m sit on the first sheet row and n to
                        // z on the second.
                        int index = ch-97;
                        charOffsetX = 0;
                        if(fontNo!=0 && fontNo!=2){
                            if(fontNo==1){
                            if( ch >= 'a' && ch <= 'm' ) {offset=0;}
                            else if( ch >= 'n' && ch <= 'z' ) {offset=11;}
                        }}
                        else 
                        {
                            if( ch >= 'a' && ch <= 'm' ){ offset=0;}
                            else if( ch >= 'n' && ch <= 'z' ) {offset=19;}
                        }
                        // For fontNo 0 and 2, every lowercase glyph is clipped and drawn 2 pixels
                        // lower than capitals, and 'w' is also moved 2 to the right. Clip and
                        // sheet move together, so the same cell is shown, only placed elsewhere.
                        if(fontNo==0||fontNo==2){
                            if(ch=='w'){ g.setClip( (startX+charOffsetX+2), (startY+charOffsetY + 2), charWidths[index],height );
                                try{
                                    g.drawImage( img, (startX+2 - (charOffsetX + charOffsets[index])),(startY+2 - (charOffsetY + offset)), anchor );
                                }catch(Exception e){System.out.println("97-122 "+e);}
                            }
                            else{
                                // The +2 is added to both the clip top and the sheet y; changing
                                // only one would show part of a neighbouring row.
                                g.setClip( (startX+charOffsetX), (startY+charOffsetY + 2), charWidths[index],height );
                                try{
                                    g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+2 - (charOffsetY + offset)), anchor );
                                }catch(Exception e){System.out.println("97-122 "+e);}
                            }
                        }
                        else
                            if(fontNo==1){
                            // For fontNo 1, only 'g' is shifted, 2 right and 1 down; other
                            // lowercase glyphs sit on the capitals' baseline.
                            if(ch=='g'){ g.setClip( (startX+charOffsetX+2), (startY+charOffsetY + 1), charWidths[index],height );

                                try{

                                    g.drawImage( img, (startX+2 - (charOffsetX + charOffsets[index])),(startY+1 - (charOffsetY + offset)), anchor );
                                }catch(Exception e){System.out.println("97-122 "+e);}
                            }
                            else{
                                g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );

                                try{

                                    g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                                }catch(Exception e){System.out.println("97-122 "+e);}
                            }
                        }

                        // The advance ignores the 'w' and 'g' shifts, so the next glyph starts at
                        // the unshifted pen plus width and spacing, which is also what measureText
                        // counts.
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= '0' && ch <= '9' ) 
                    {
                        // '0' (48) maps to 26 and '9' to 35. Digits sit on the third sheet row: y
                        // 38 for fontNo 0 and 2, y 22 for fontNo 1.
                        int index = ch-22;
                        if(fontNo==0||fontNo==2){ offset=38;} 
                        else if(fontNo==1){ offset=22;}

                        charOffsetX = 0;
                        // For a fontNo other than 0, 1 and 2, no digit is drawn, but the pen still
                        // advances below.
                        if(fontNo!=0 && fontNo!=2){
                            if(fontNo==1){
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            try{
                                g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)),  anchor );
                            }catch(Exception e){System.out.println("12"+e);}
                        }}
                        else{
                            // With fontNo 0 and 2, digits are clipped and drawn 1 pixel lower than
                            // capitals.
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY + 1), charWidths[index],height );    
                            try{
                                g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+1 - (charOffsetY + offset)),  anchor );
                            }catch(Exception e){System.out.println("12"+e);}
                        }
                        startX = startX + charWidths[index] + letterSpacing;
                        offset=0;
                    }
                    else
                    {
                        // From here on, each sign has a fixed index in the C and B tables. Indices
                        // 39 to 48 use row y 57 (fontNo 0 and 2) or 33 (fontNo 1), and indices 55
                        // to 62 use y 76 or 44. Unlike letters and digits, these branches call
                        // drawImage without their own try, so an exception here ends the whole
                        // string at the outer catch.
                        if( ch == '.' ) 
                        {
                            int index = 56;
                            charOffsetX = 0;

                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            // The period is clipped and drawn 1 pixel higher than the cell top;
                            // both shifts must match to keep showing the same cell.
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY)-1, charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)-1),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == ',' ) 
                        {
                            int index = 57;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            // The comma is clipped and drawn 3 pixels lower.
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY)+3, charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)+3),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == ';' ) 
                        {
                            int index = 62;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            // ';' is index 62, the last entry of the same row as '.', ',' and the
                            // first capitals.
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '&' ) 
                        {
                            // '&' and the other signs with y 57 or 33 sit on the fourth sheet row,
                            // together with '!' at index 39.
                            int index = 44;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '-' ) 
                        {
                            // '-' is index 48, the last entry of the fourth row.
                            int index = 48;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '/' ) 
                        {
                            int index = 58;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '(' ) 
                        {
                            int index = 46;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == ')' ) 
                        {
                            int index = 47;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '!' ) 
                        {
                            int index = 39;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            // '!' is clipped and drawn 1 pixel higher, like '.'.
                            g.setClip( (startX+charOffsetX), (startY+charOffsetY)-1, charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)-1),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '\u00ae' ) 
                        {
                            // the registered sign sits at a fixed row, whatever the font
                            int index = 45;
                            charOffsetX = 0;
                            // The width and x come from index 45, the same entry '*' uses, so the
                            // two signs share a width; only this fixed y of 8 differs. This y is
                            // used for every font number, including fontNo 1.
                            offset = 8;
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( cbig == '\'' ) 
                        {
                            // Apostrophe is index 55, the first of the sign entries on the row
                            // that '.' uses.
                            int index = 55;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '@' ) 
                        {
                            int index = 40;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '?' ) 
                        {
                            int index = 59;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 76;} 
                            else if(fontNo==1){offset = 44;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == ':' ) 
                        {
                            // ':' is index 38 and reads from the digit row, y 38 or 22, not from a
                            // sign row.
                            int index = 38;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 38;} 
                            else if(fontNo==1){offset = 22;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else
                        if( ch == '$' ) 
                        {
                            int index = 42;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else

                        if( ch == '#' ) 
                        {
                            int index = 41;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)), anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else 
                        if( ch == '*' ) 
                        {
                            int index = 45;
                            charOffsetX = 0;
                            if(fontNo==0||fontNo==2){offset = 57;} 
                            else if(fontNo==1){offset = 33;}
                            charOffsetY = 0;

                            g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );    
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY+charOffsetY - (charOffsetY + offset)),  anchor );

                            startX = startX + charWidths[index] + letterSpacing;
                            offset=0;
                        }
                        else {
                            int index = displaytext.indexOf(ch);
                            
                            if (index != -1)
                            {
                                int glyphX = index * width;
                                int glyphY = 2 * (height + 1);
                            }
                            // Space and every character without a branch above draw nothing and
                            // move the pen by spaceWidth plus letterSpacing: 10 - 4 = 6 for fontNo
                            // 0 and 2, and 5 - 1 = 4 for fontNo 1. measureText counts such
                            // characters the same way.
                            startX = startX + spaceWidth + letterSpacing;
                        }
                    }
                } 

            }
            catch (Exception e)
            {
             // The characters after the failing one are not drawn; the clip below is still reset.
             System.out.println("1"+e);
            }

            // The clip ends at a fixed 800 by 800 area starting at the origin rather than at
            // whatever clip the caller had, so a caller that depends on its own clip must set it
            // again after this call.
            g.setClip(0,0,800,800);
        }

        /**
         * Draws displaytext from img using the D tables, on a sheet whose groups are fixed rows:
         * capitals at y 0, lowercase at 11, digits at 22 and signs at 33. Only fontNo 0 installs
         * tables and metrics; any other value keeps whatever an earlier call installed. Anchor
         * handling matches drawText, but the measurement comes from measureSheetText with small
         * set, which follows this method's index mapping and its narrower space. Each glyph's
         * drawImage is caught on its own, so a failing glyph is skipped and the pen still
         * advances; any other exception ends the walk.
         */
        static void drawSmallText(Graphics g, String displaytext, int startX, int startY, int anchor, int offset, Image img, int fontNo)
        {

            try
            {

              // Spacing is +1 here, so glyph cells never overlap. spaceWidth is set, but a space
              // takes its own branch further down.
              if (fontNo==0){
                  fontHeight = 9;
                  spaceWidth = 10;
                  letterSpacing = 1;
                  charWidths=widthsD;
                  charOffsets=offsetsD;
              }


                int width = spaceWidth;
                // height starts from fontHeight (9 for fontNo 0), but every drawing branch sets it
                // to 10 or 11 before clipping.
                int height = fontHeight;
                int charOffsetX = 0;
                int charOffsetY = 0;
                char ch;

                if(anchor==(Graphics.TOP|Graphics.LEFT))
                {
                    // For example "Ab" measures 9 + 7 + 1 = 17, so with TOP|LEFT a startX of 100
                    // becomes 100 - 8 = 92 (integer division).
                    startX -= (measureSheetText( displaytext, true)/2);
                }
                else if(anchor==(Graphics.TOP|Graphics.RIGHT))
                {
                    startX = startX - measureSheetText( displaytext, true);
                    anchor = 0;
                }

                for (int j = 0; j < displaytext.length(); j++)
                {
                    ch = displaytext.charAt(j);
                    if( ch >= 'A' && ch <= 'Z' ) 
                    {
                        // 'A' (65) maps to 0 and 'Z' to 25. Capitals are clipped 10 pixels high,
                        // one less than the other groups.
                        int index = ch-65;
                        charOffsetX = 0;
                        offset=0;
                        height = 10;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{

                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= 'a' && ch <= 'z' ) 
                    {
                        // 'a' (97) maps to 26, so lowercase follows the 26 capitals in the table.
                        int index = ch-71;
                        charOffsetX = 0;
                        height = 11;
                        offset = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= '0' && ch <= '9' ) 
                    {
                        // '0' (48) maps to 52 and '9' (57) to 61.
                        int index = ch+4;
                        offset = 22;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '!' ) 
                    {
                        // Signs start at index 62 and share row y 33. Their index order must stay
                        // the same as the signs string in measureSheetText, or measured widths
                        // will no longer match what is drawn.
                        int index = 62;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '#' ) 
                    {
                        // '#' is 64; index 63 has no branch, matching the '\0' placeholder after
                        // '!' in measureSheetText.
                        int index = 64;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '$' ) 
                    {
                        int index = 65;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '%' ) 
                    {
                        int index = 66;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '&' ) 
                    {
                        int index = 67;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else         
                    if( ch == '<' ) 
                    {
                        // only a 2 pixel wide strip, raised by 4
                        int index = 68;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;

                        // The sheet moves right by 1 along with the clip, so the 2-pixel strip
                        // shows the first two columns of the 3-pixel glyph at index 68. The pen
                        // still advances the full 3 + 1 = 4.
                        g.setClip( (startX+charOffsetX+1), (startY+charOffsetY)-4, 2,height );
                        try{
                            g.drawImage( img, ((startX+1) - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)-4), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else      

                    if( ch == '(' ) 
                    {
                        int index = 69;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ')' ) 
                    {
                        int index = 70;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else     
                    if( ch == '*' ) 
                    {
                        int index = 71;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '+' ) 
                    {
                        int index = 72;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ',' ) 
                    {
                        int index = 73;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '-' ) 
                    {
                        int index = 74;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '.' ) 
                    {
                        int index = 75;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        // The period is clipped and drawn 2 pixels higher than the cell top.
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY)-2, charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)-2), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '/' ) 
                    {
                        int index = 76;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ':' ) 
                    {
                        int index = 77;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == ';' ) 
                    {
                        int index = 78;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '=' ) 
                    {
                        // '=' is 80. Index 79 has no branch here because '<' uses 68 in this
                        // method.
                        int index = 80;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '>' ) 
                    {
                        int index = 81;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '?' ) 
                    {
                        int index = 82;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '@' ) 
                    {
                        int index = 83;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '[' ) 
                    {
                        int index = 84;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else      
                    if( ch == ']' ) 
                    {
                        // ']' is 86. Index 85 has no branch, matching the third '\0' placeholder
                        // in measureSheetText's signs string.
                        int index = 86;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '^' ) 
                    {
                        int index = 87;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '_' ) 
                    {
                        int index = 88;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '`' ) 
                    {
                        int index = 89;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else     
                    if( ch == '{' ) 
                    {
                        int index = 90;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '|' ) 
                    {
                        int index = 91;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '}' ) 
                    {
                        int index = 92;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '~' ) 
                    {
                        int index = 93;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '\u00a9' ) 
                    {
                        int index = 94;
                        offset = 33;
                        charOffsetX = 0;
                        height = 11;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else
                    if( ch == ' ' ) 
                    {
                        // A space draws nothing and advances by widthsD[94] + 1 - 8 = 10 + 1 - 8 =
                        // 3 pixels, the same amount measureSheetText counts when small is set.
                        startX = startX + charWidths[94] + letterSpacing-8;
                    }
                    else {
                        int index = displaytext.indexOf(ch);
                    if (index != -1)
                    {
                        int glyphX = index * width;
                        int glyphY = 2 * (height + 1);
                    }
                    // Any other character draws nothing and moves the pen 5 + letterSpacing, which
                    // is 6 for fontNo 0.
                    startX = startX + 5 + letterSpacing;
                }
                }

            }
            catch (Exception e)
            {
             System.out.println("1"+e);
            }

            // The clip is set to the same fixed 800 by 800 area as drawText, not restored to the
            // caller's.
            g.setClip(0,0,800,800);
        }


        /**
         * Same walk as drawSmallText, but with the E tables. Rows are at y 0, 13, 26 and 39;
         * capitals, lowercase and '!' are clipped 13 high, and digits and the other signs 14. Only
         * fontNo 0 installs tables and metrics. There is no space branch, so a space falls through
         * to the 5-pixel fallback. '<' is drawn in full from index 79, which is why the anchor
         * measurement calls measureSheetText with small false.
         */
        static void drawLargeText(Graphics g, String displaytext, int startX, int startY, int anchor, int offset, Image img, int fontNo)
        {
            try
            {

              // With other fontNo values, the tables installed by the previous call are used, and
              // their indexing may not match the mapping below.
              if (fontNo==0){
                  fontHeight = 9;
                  spaceWidth = 10;
                  letterSpacing = 1;
                  charWidths=widthsE;
                  charOffsets=offsetsE;
              }


                int width = spaceWidth;
                int height = fontHeight;
                int charOffsetX = 0;
                int charOffsetY = 0;
                char ch;

                if(anchor==(Graphics.TOP|Graphics.LEFT))
                {
                    // With small false, measureSheetText measures '<' at 79 and a space as 5,
                    // matching this method's branches. For example "Ab" gives 11 + 9 + 1 = 21, so
                    // startX moves left by 10.
                    startX -= (measureSheetText( displaytext, false)/2);
                }
                else if(anchor==(Graphics.TOP|Graphics.RIGHT))
                {
                    startX = startX - measureSheetText( displaytext, false);
                    anchor = 0;
                }

                for (int j = 0; j < displaytext.length(); j++)
                {
                    ch = displaytext.charAt(j);
                    if( ch >= 'A' && ch <= 'Z' ) 
                    {
                        // 'A' maps to 0 and is clipped 13 high on row 0.
                        int index = ch-65;
                        charOffsetX = 0;
                        offset=0;
                        height = 13;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{

                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= 'a' && ch <= 'z' ) 
                    {
                        // Lowercase maps to 26 to 51 and reads from row y 13.
                        int index = ch-71;
                        charOffsetX = 0;
                        height = 13;
                        offset = 13;
                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 

                    if( ch >= '0' && ch <= '9' ) 
                    {
                        // Digits map to 52 to 61, read from row y 26 and clipped 14 high.
                        int index = ch+4;
                        offset = 26;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '!' ) 
                    {
                        int index = 62;
                        // '!' is clipped 13 high; every sign after it uses 14.
                        offset = 39;
                        charOffsetX = 0;
                        height = 13;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '#' ) 
                    {
                        int index = 64;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '$' ) 
                    {
                        int index = 65;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '%' ) 
                    {
                        int index = 66;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '&' ) 
                    {
                        int index = 67;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else         

                    if( ch == '(' ) 
                    {
                        int index = 69;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ')' ) 
                    {
                        int index = 70;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else     
                    if( ch == '*' ) 
                    {
                        int index = 71;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '+' ) 
                    {
                        int index = 72;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ',' ) 
                    {
                        int index = 73;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '-' ) 
                    {
                        int index = 74;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '.' ) 
                    {
                        int index = 75;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '/' ) 
                    {
                        int index = 76;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == ':' ) 
                    {
                        int index = 77;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == ';' ) 
                    {
                        int index = 78;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '<' ) 
                    {
                        // Here '<' has a full glyph at index 79, unlike the narrow strip
                        // drawSmallText draws from 68.
                        int index = 79;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '=' ) 
                    {
                        int index = 80;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else 
                    if( ch == '>' ) 
                    {
                        int index = 81;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '?' ) 
                    {
                        int index = 82;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '@' ) 
                    {
                        int index = 83;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '[' ) 
                    {
                        int index = 84;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else      
                    if( ch == ']' ) 
                    {
                        int index = 86;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '^' ) 
                    {
                        int index = 87;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '_' ) 
                    {
                        int index = 88;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '`' ) 
                    {
                        int index = 89;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else     
                    if( ch == '{' ) 
                    {
                        int index = 90;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '|' ) 
                    {
                        int index = 91;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '}' ) 
                    {
                        int index = 92;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else    
                    if( ch == '~' ) 
                    {
                        int index = 93;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else   
                    if( ch == '\u00a9' ) 
                    {
                        int index = 94;
                        offset = 39;
                        charOffsetX = 0;
                        height = 14;

                        charOffsetY = 0;
                        g.setClip( (startX+charOffsetX), (startY+charOffsetY), charWidths[index],height );
                        try{
                            g.drawImage( img, (startX - (charOffsetX + charOffsets[index])),(startY - (charOffsetY + offset)), anchor );
                        }catch(Exception e){System.out.println("65-90 "+e);}
                        startX = startX + charWidths[index] + letterSpacing;
                    }
                    else
                    {
                        int index = displaytext.indexOf(ch);
                    if (index != -1)
                    {
                        int glyphX = index * width;
                        int glyphY = 2 * (height + 1);
                    }
                    // Space and characters without a branch draw nothing and advance 5 +
                    // letterSpacing, 6 for fontNo 0.
                    startX = startX + 5 + letterSpacing;
                }
                }

            }
            catch (Exception e)
            {
             System.out.println("1"+e);
            }

            // The clip is set to the same fixed 800 by 800 area as the other draw methods.
            g.setClip(0,0,800,800);
        }







        // width in pixels, using the glyph indexing of drawText
        static int measureText( String dispText, int fontNo )
        {
            // Adds up glyph widths using the same index mapping as drawText, reading whatever
            // charWidths holds at the time of the call. drawText installs its font's table before
            // calling this, so a direct caller must make sure the intended table is already
            // installed. A character with no glyph counts as spaceWidth. For example, "Hi" with
            // fontNo 1 gives widthsB[70] + widthsB[8] = 9 + 6, plus one gap of -1, which is 14.
            char ch;
            char cbig;
            int Width=0;
            for( int i=0; i < dispText.length(); i++ )
            {
                ch = dispText.charAt(i);
                cbig = dispText.charAt(i);
                if( ch >= 'A' && ch <= 'Z' ) 
                {
                    // 'A' maps to 63, and lowercase and digits map as in drawText. Each index here
                    // must change together with the matching drawText branch.
                    int s_index = ch-2;
                    Width +=charWidths[s_index]; 
                }
                else
                {
                    if( ch >= 'a' && ch <= 'z' ) 
                    {
                        int s_index = ch-97;
                        Width +=charWidths[s_index]; 
                    }
                    else
                    {
                        if( ch >= '0' && ch <= '9' ) 
                        {
                            int s_index = ch-22;
                            Width +=charWidths[s_index]; 
                        }
                        else 
                        {
                            // The sign indices must match the ones drawText draws; a sign drawn
                            // with one index but measured with another shifts centred and
                            // right-aligned text.
                            if( ch == '.' ) 
                            {
                                int s_index = 56;              
                                Width +=charWidths[s_index];
                            } 
                            else
                                if( ch == ',' ) 
                                {
                                    int s_index = 57;              
                                    Width +=charWidths[s_index];
                                } 
                                else
                                    if( ch == ';' ) 
                                    {
                                        int s_index = 62;              
                                        Width +=charWidths[s_index];
                                    } 
                            else
                                if( ch == '&' ) 
                                {
                                    int s_index = 44;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '-' ) 
                                {
                                    int s_index = 48;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '/' ) 
                                {
                                    int s_index = 58;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '(' ) 
                                {
                                    int s_index = 46;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == ')' ) 
                                {
                                    int s_index = 47;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '!' ) 
                                {
                                    int s_index = 39;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( cbig == '\'' ) 
                                {
                                    int s_index = 55;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '@' ) 
                                {
                                    int s_index = 40;              
                                    Width +=charWidths[s_index];
                                } else
                                if( ch == '?' ) 
                                {
                                    int s_index = 59;              
                                    Width +=charWidths[s_index];
                                } else
                                if( ch == ':' ) 
                                {
                                    int s_index = 38;              
                                    Width +=charWidths[s_index];
                                } else
                                if( ch == '$' ) 
                                {
                                    int s_index = 42;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '#' ) 
                                {
                                    int s_index = 41;              
                                    Width +=charWidths[s_index];
                                } 
                            else
                                if( ch == '*' ) 
                                {
                                    int s_index = 45;              
                                    Width +=charWidths[s_index];
                                }
                            else
                            {
                                // Space and any unlisted character count spaceWidth, which is also
                                // the pen step drawText uses for them.
                                Width += spaceWidth;
                            }      
                        }      
                    }   
                }  
            }    
            // letterSpacing is added once per gap, that is, length minus 1 times. For an empty
            // string this gives -letterSpacing, for example 4 with fontNo 0 and 2.
            return (Width+((dispText.length()-1)*letterSpacing));
        }

        // width in pixels, using the glyph indexing of drawSmallText (small) and drawLargeText
        static int measureSheetText( String dispText, boolean small )
        {
            // the signs from glyph 62 on, in the sheets' order; '\0' stands for those drawn with no glyph
            String signs = "!\0#$%&\0()*+,-./:;<=>?@[\0]^_`{|}~\u00a9";
            // Adds up glyph widths using the indexing of drawSmallText (small true) or
            // drawLargeText (small false), reading whatever charWidths holds. small changes only
            // two cases: '<' is measured at 68 rather than 79, and a space at widthsD[94] - 8
            // rather than the 5-pixel fallback. Each case mirrors the branch the matching draw
            // method takes. For example '?' is at position 20 of the signs string and so maps to
            // 62 + 20 = 82, the index both draw methods use.
            int Width=0;
            for( int i=0; i < dispText.length(); i++ )
            {
                char ch = dispText.charAt(i);
                if( ch >= 'A' && ch <= 'Z' ) 
                {
                    // 'A' to 'Z' map to 0 to 25, lowercase to 26 to 51 and digits to 52 to 61, the
                    // same arithmetic as both draw methods.
                    Width +=charWidths[ch-65];
                }
                else if( ch >= 'a' && ch <= 'z' ) 
                {
                    Width +=charWidths[ch-71];
                }
                else if( ch >= '0' && ch <= '9' ) 
                {
                    Width +=charWidths[ch+4];
                }
                else if( ch == '<' && small ) 
                {
                    // This check has to come before the signs lookup; otherwise '<', at position
                    // 17 of the string, would be measured at 79, a glyph drawSmallText never
                    // draws.
                    Width +=charWidths[68];
                }
                else if( ch != 0 && signs.indexOf(ch) != -1 ) 
                {
                    // The ch != 0 test keeps a NUL character from matching the first '\0'
                    // placeholder, which would give index 63. With the test, NUL counts as 5, like
                    // any other character without a glyph.
                    Width +=charWidths[62+signs.indexOf(ch)];
                }
                else if( ch == ' ' && small ) 
                {
                    // 10 - 8 = 2 here; adding the letterSpacing counted at the end gives 3, the
                    // same step drawSmallText takes for a space.
                    Width +=charWidths[94]-8;
                }
                else
                {
                    // Matches the 5-pixel fallback advance of both draw methods, whose +
                    // letterSpacing is added once per gap at the end.
                    Width += 5;
                }
            }
            // Uses the same gap rule as measureText, so an empty string returns -letterSpacing,
            // which is -1 after fontNo 0 has installed its metrics.
            return (Width+((dispText.length()-1)*letterSpacing));
        }




}
