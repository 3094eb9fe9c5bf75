package unnamed;

import android.content.Context;
import android.widget.Toast;

import android.media.ViviTV.R;

/**
 * The "loading, please wait" notice shown while a page prepares what was asked for.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * Shows the notice, long when durationMs is above two seconds.
     */
    public static void show(Context context, int durationMs) {
        ToastUtil.makeTextRes(context, R.string.loading, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
