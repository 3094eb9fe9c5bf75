package android.media.ViviTV.prjutils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The horizontal layout of a poster row.
 */
public class NetflixHorizontalLayoutManager extends LinearLayoutManager {

    public NetflixHorizontalLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
