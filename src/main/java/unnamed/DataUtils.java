package unnamed;

/**
 * Names for generated rows of videos.
 */
public class DataUtils {

    /**
     * The row's name, the title word and the item's number: "R2", "Run", 5 gives "R2 Run 5".
     */
    public static String buildTitle(String name, String word, int index) {
        return name + " " + word + " " + index;
    }
}
