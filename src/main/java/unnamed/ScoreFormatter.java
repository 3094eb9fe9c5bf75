package unnamed;

import java.util.Locale;

/**
 * A score as the tiles show it, with one decimal: "8" and "8.25" give "8.0" and "8.3". Text that
 * is no number comes back as it is, null as "".
 */
public final class ScoreFormatter {

    private ScoreFormatter() {
    }

    public static String format(String score) {
        if (score == null) {
            return "";
        }
        try {
            return String.format(Locale.US, "%.1f", Float.parseFloat(score.trim()));
        } catch (NumberFormatException e) {
            return score;
        }
    }
}
