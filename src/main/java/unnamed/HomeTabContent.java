package unnamed;

/**
 * A page of the home screen's pager: its title for the header, back-key handling and focus.
 */
public interface HomeTabContent {

    /**
     * The title the header shows while this page is current; empty keeps the previous one.
     */
    String getCurrentTitle();

    /**
     * Returns true when the page used the back key itself.
     */
    boolean onBackPressed();

    void requestInitialFocus();

    void onTabFocusLost();
}
