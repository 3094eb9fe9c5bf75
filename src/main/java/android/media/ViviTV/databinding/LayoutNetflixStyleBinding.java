/*
 * Binds a layout whose RelativeLayout root holds a HomeNetflixVerticalGridView and a plain View.
 * The inflate overloads inflate it and hand the root to bind. bind finds both children by ID and
 * throws naming the first absent one. rootLayout and rootView end up pointing at the same root
 * object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.HomeNetflixVerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNetflixStyleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under the ID rvSection, although the field is named sectionGrid.
     */
    @NonNull
    public final HomeNetflixVerticalGridView sectionGrid;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under the ID vSelection and held only as a View, so callers get no type-specific
     * methods without a cast.
     */
    @NonNull
    public final View selectionView;

    /**
     * Arguments are positional: the second RelativeLayout parameter becomes rootView, and bind
     * passes the same object for both roots.
     */
    public LayoutNetflixStyleBinding(@NonNull RelativeLayout rootView, @NonNull HomeNetflixVerticalGridView rvSection,
            @NonNull RelativeLayout rootView_, @NonNull View vSelection) {
        this.rootLayout = rootView;
        this.sectionGrid = rvSection;
        this.rootView = rootView_;
        this.selectionView = vSelection;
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

    @NonNull
    public static LayoutNetflixStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetflixStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_netflix_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetflixStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvSection;
            HomeNetflixVerticalGridView rvSection = ViewBindings.findChildViewById(rootView, id);
            if (rvSection == null) {
                break missingId;
            }

            // The root is cast between the two lookups. A root that is not a RelativeLayout throws
            // ClassCastException only if rvSection was found, and before vSelection is searched.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.vSelection;
            View vSelection = ViewBindings.findChildViewById(rootView, id);
            if (vSelection == null) {
                break missingId;
            }

            return new LayoutNetflixStyleBinding(rootLayout, rvSection, rootLayout, vSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
