/*
 * Maps quality label text to numeric ranks and compares two ranks by their difference.
 */
package unnamed;

import android.text.TextUtils;

public class QualityRanks {
    public static final int NOT_MOBILE = -800;
    public static final int RANK_200 = 200;
    public static final int RANK_720P = 100;
    public static final int RANK_80 = 80;
    public static final int RANK_90 = 90;
    public static final int RANK_SD = 150;
    public static final int RANK_SPEED = 60;
    public static final int RANK_40 = 40;
    public static final int RANK_50 = 50;
    public static final int UNKNOWN = -1;

    public static final int subtract(int rank1, int rank2) {
        return rank1 - rank2;
    }

    public static final int qualityRank(String quality) {
        // Null or empty gives -1, and any label without "Mobile" gives -800. Otherwise SD, 720P
        // and Speed are tested in that order, so "Mobile SD 720P" ranks 150 and "Mobile HD" gives
        // -1.
        return TextUtils.isEmpty(quality) ? UNKNOWN : quality.contains("Mobile") ? quality.contains("SD") ? RANK_SD : quality.contains("720P") ? RANK_720P : quality.contains("Speed") ? RANK_SPEED : UNKNOWN : NOT_MOBILE;
    }
}
