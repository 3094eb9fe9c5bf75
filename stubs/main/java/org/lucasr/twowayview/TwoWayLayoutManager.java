// Stand-in for org.lucasr.twowayview.TwoWayLayoutManager (TwoWayView, not served): a list layout manager laid out along one orientation.
package org.lucasr.twowayview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete here, laying items out as a LinearLayoutManager list; the library's TwoWayLayoutManager
 * is abstract and leaves the layout to subclasses.
 */
public class TwoWayLayoutManager extends LinearLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public TwoWayLayoutManager(Context context, Orientation orientation) {
        super(context, toInt(orientation), false);
    }

    public void setOrientation(Orientation orientation) {
        setOrientation(toInt(orientation));
    }

    private static int toInt(Orientation orientation) {
        return orientation == Orientation.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
    }
}
