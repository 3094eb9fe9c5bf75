/*
 * Abstract base for structured home pages: subclasses handle selection, readiness and refresh. The
 * default focus request goes to the page's root view and does nothing before that view exists.
 */
package android.media.ViviTV.fragmens;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 首页结构化碎片基类
 */
public abstract class BaseHomeStructuredFragment extends Fragment {

    public abstract void onSelected();

    public abstract boolean isContentReady();

    public abstract void refreshContent();

    /**
     * Moves focus into the page's content.
     */
    public void requestContentFocus() {
        View view = getView();
        if (view != null) {
            view.requestFocus();
        }
    }
}
