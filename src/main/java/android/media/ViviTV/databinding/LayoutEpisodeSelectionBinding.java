/*
 * Binds a layout whose RelativeLayout root holds one AndroidX RecyclerView found under
 * recycler_view. inflate creates the layout detached, optionally adds it to the parent, then calls
 * bind, which fails if the list is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpisodeSelectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static LayoutEpisodeSelectionBinding bind(@NonNull View rootView) {
        // With a single lookup id stays fixed, so the error always names recycler_view through
        // getResourceName.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // NOT FOUND the id, throw NullPointerException.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast after the RecyclerView is found, so a root of another type throws
        // ClassCastException at this point.
        return new LayoutEpisodeSelectionBinding((RelativeLayout) rootView, recyclerView);
    }

    @NonNull
    public static LayoutEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. attachToParent true adds the view via addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_episode_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public LayoutEpisodeSelectionBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }
}
