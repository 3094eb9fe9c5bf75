/*
 * Video kinds mapped to int codes returned by getVal; the codes are not contiguous.
 */
package unnamed;

public enum VideoType {
    DEFAULT(0),
    LIVE(1),
    COMPETITION(2),
    DL_DRM(3),
    POSTER(10);

    private int val;

    VideoType(int val) {
        this.val = val;
    }

    public int getVal() {
        return this.val;
    }
}
