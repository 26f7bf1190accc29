/** The High Score table: five places shown, the sixth takes a new score before it is sorted in. */
public class HighScores {

    static String[] names = {"---", "---", "---", "---", "---", "---"};
    static int[] scores = new int[6];

    /** Sorts both tables together, highest score first. */
    static void sort(String[] names, int[] scores) {
        for (int i = 1; i < scores.length; i++) {
            for (int j = i; j > 0 && scores[j] > scores[j - 1]; j--) {
                int score = scores[j];
                scores[j] = scores[j - 1];
                scores[j - 1] = score;
                String name = names[j];
                names[j] = names[j - 1];
                names[j - 1] = name;
            }
        }
    }
}
