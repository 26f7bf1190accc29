/** One line of playernames.txt: the player's name, a comma, and his batting hand (0 right, 1 left). */
public class Player2 {

    String name;
    /** The batting hand: 0 right, 1 left. */
    int hand;

    public Player2(String line) {
        // The last comma splits, so the name itself may contain commas.
        int comma = line.lastIndexOf(',');
        name = line.substring(0, comma).trim();
        hand = Integer.parseInt(line.substring(comma + 1).trim());
    }
}
