/*
 * Wraps the category-item layout, whose root is itself a single TextView, so callers reach it
 * without any child lookup. Both inflate overloads end in bind, which casts the root and stores
 * that same TextView in both fields.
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

public final class LayoutChannelCategoryItemOttBinding implements ViewBinding {
    @NonNull
    public final TextView rootLayout;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public static LayoutChannelCategoryItemOttBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null to TextView would succeed and leave
        // both fields null. With it, a null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView. No child search is done,
        // because the root is the only view bound.
        TextView textView = (TextView) rootView;
        return new LayoutChannelCategoryItemOttBinding(textView, textView);
    }

    @NonNull
    public static LayoutChannelCategoryItemOttBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChannelCategoryItemOttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // layout params. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_channel_category_item_ott, parent, false);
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

    public LayoutChannelCategoryItemOttBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.categoryText = textView;
    }
}
