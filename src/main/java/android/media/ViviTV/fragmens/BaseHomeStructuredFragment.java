package android.media.ViviTV.fragmens;

import androidx.fragment.app.Fragment;

/**
 * 首页结构化碎片基类
 */
public abstract class BaseHomeStructuredFragment extends Fragment {

    /**
     * Every structured home fragment must supply selection, readiness and refresh.
     */
    public abstract void onSelected();

    public abstract boolean isContentReady();

    public abstract void refreshContent();
}
