package android.media.ViviTV.activity;

/**
 * The home screen; pages that show live data register to be told when it was refreshed.
 */
public class HomeActivity extends BaseActivity {

    public Runnable refreshCallback;

    public void setRefreshCallback(Runnable callback) {
        this.refreshCallback = callback;
    }
}
