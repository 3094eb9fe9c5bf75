package android.media.ViviTV.fragmens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

/**
 * A page of the home screen. Subclasses build their view in onCreateContentView and hear when
 * their page is shown or hidden through onBackgroundChanged.
 */
public class BaseHomeItemFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void setPageSelected(boolean selected) {
        onBackgroundChanged(selected);
    }

    /**
     * True while the page is the one shown.
     */
    public void onBackgroundChanged(boolean shown) {
    }

    public void restoreFocus() {
    }

    public void onAdapterBound(BaseSpannableRecyclerViewAdapter adapter) {
    }
}
