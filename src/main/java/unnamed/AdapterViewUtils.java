package unnamed;

import android.widget.AdapterView;

/**
 * Reads an adapter view's items without running off its ends.
 */
public class AdapterViewUtils {

    /**
     * The item at the position, null for a position outside the list or a view with no adapter.
     */
    public static Object getItem(AdapterView<?> view, int position) {
        if (view == null || view.getAdapter() == null || position < 0 || position >= view.getAdapter().getCount()) {
            return null;
        }
        return view.getAdapter().getItem(position);
    }
}
