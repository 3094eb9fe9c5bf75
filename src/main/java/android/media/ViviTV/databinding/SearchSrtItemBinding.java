package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the views in layout file {@code search_srt_item.xml}.
 */
public final class SearchSrtItemBinding implements ViewBinding {
    /**
     * Launches the view binding from the 'root' view.
     *
     * @param root legit instance of layout 'root' view
     * @return the view binding of layout 'root' view
     * @throws NullPointerException in case the view means a child view of the
     * 'root' view that doesn't exist at the 'root' view
     */
    @NonNull
    public static SearchSrtItemBinding bind(@NonNull View root) {
        // Assigned before the lookup so the throw below can name it. With a single child, srtName
        // is the only ID this can ever report.
        int id;
        missingId: {
            id = R.id.srtName;
            TextView srtName = ViewBindings.findChildViewById(root, id);
            if (srtName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A layout whose root is another type fails with
            // ClassCastException, not the missing-ID exception.
            return new SearchSrtItemBinding((LinearLayout) root, srtName);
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
    public static SearchSrtItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SearchSrtItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. When attaching, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.search_srt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same object as getRoot(), kept with its LinearLayout type.
     */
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

    @NonNull
    public final TextView srtName;

    public SearchSrtItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView srtName) {
        this.rootLayout = rootLayout;
        this.srtName = srtName;
    }
}
