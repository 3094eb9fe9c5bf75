/*
 * Wraps a layout whose root is itself one TextView. bind stores that same view in both rootLayout
 * and editText. Both inflate overloads build it detached and end in bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutFavEditPortraitBinding implements ViewBinding {
    @NonNull
    public final TextView rootLayout;

    @NonNull
    public final TextView editText;

    @NonNull
    public static LayoutFavEditPortraitBinding bind(@NonNull View rootView) {
        // Needed because casting null would succeed and leave both fields null. A null root fails
        // here instead, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a TextView. No child lookup is made.
        TextView viewResult = (TextView) rootView;
        return new LayoutFavEditPortraitBinding(viewResult, viewResult);
    }

    @NonNull
    public static LayoutFavEditPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavEditPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fav_edit_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public TextView getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public LayoutFavEditPortraitBinding(@NonNull TextView rootView,
                                        @NonNull TextView tvFavEditPortrait) {
        this.rootLayout = rootView;
        this.editText = tvFavEditPortrait;
    }
}
