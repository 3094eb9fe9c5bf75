package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the views in layout file {@code search_srt_pop.xml}.
 */
public final class SearchSrtPopBinding implements ViewBinding {
    /**
     * Launches the view binding from the 'root' view.
     *
     * @param root legit instance of layout 'root' view
     * @return the view binding of layout 'root' view
     * @throws NullPointerException in case the view means a child view of the
     * 'root' view that doesn't exist at the 'root' view
     */
    @NonNull
    public static SearchSrtPopBinding bind(@NonNull View root) {
        // Holds the ID being looked up. If both children are absent, search_srt_search_content is
        // reported, since it is checked first.
        int id;
        missingId: {
            id = R.id.search_srt_search_content;
            Button searchSrtSearchContent = ViewBindings.findChildViewById(root, id);
            if (searchSrtSearchContent == null) {
                break missingId;
            }

            id = R.id.search_srt_search_liseview;
            // The ID must match the layout spelling search_srt_search_liseview exactly;
            // searchListView is only the Java-side field name.
            ListView searchSrtSearchLiseview = ViewBindings.findChildViewById(root, id);
            if (searchSrtSearchLiseview == null) {
                break missingId;
            }

            // The two children differ in type, so swapping them would not compile. The
            // LinearLayout cast throws ClassCastException for any other root type.
            return new SearchSrtPopBinding((LinearLayout) root, searchSrtSearchContent,
                    searchSrtSearchLiseview);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater LayoutInflater for this view binding
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SearchSrtPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given parent view
     * and optionally attaches to the given parent's hierarchy.
     *
     * @param inflater LayoutInflater for this view binding
     * @param parent The optional parent view
     * @param attachToParent {@code true} to attach
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SearchSrtPopBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. Attaching happens in addView, and bind may still
        // throw after the view has been added.
        View root = inflater.inflate(R.layout.search_srt_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Filled from R.id.search_srt_search_content.
     */
    @NonNull
    public final Button searchContentButton;

    @NonNull
    public final ListView searchListView;

    public SearchSrtPopBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button searchContentButton, @NonNull ListView searchListView) {
        this.rootLayout = rootLayout;
        this.searchContentButton = searchContentButton;
        this.searchListView = searchListView;
    }
}
