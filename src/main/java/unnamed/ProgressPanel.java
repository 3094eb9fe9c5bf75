package unnamed;

import android.view.View;

/**
 * The seek bar panel of the player: it shows the position and seeks where the user lets go.
 * While a quality switch runs it shows that instead.
 */
public class ProgressPanel {
    public interface Callback {
        View getRootView();

        void onProgress(int position);

        void seekTo(int position);
    }

    public final Callback callback;
    public boolean switching;

    public ProgressPanel(Callback callback) {
        this.callback = callback;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }
}
