package android.media.ViviTV.home;

/**
 * The host of the VeTV header (HomeStateListener): focus leaves the header for the pages below.
 */
public interface NavigationHost {
    void leaveTopView();
}
