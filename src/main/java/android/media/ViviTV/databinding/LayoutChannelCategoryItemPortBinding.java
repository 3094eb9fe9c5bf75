/*
 * Binds the portrait channel-category item: a RelativeLayout root holding an ImageView and a
 * TextView. inflate builds the layout without attaching it, optionally adds it to the parent, then
 * hands the root to bind. bind finds both children by id and throws if either is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChannelCategoryItemPortBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView playingIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public static LayoutChannelCategoryItemPortBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on failure it holds the id that was not found.
        // For example, if iv_category_playing is found but the text is not, the message names
        // tv_name_layout_channel_category_item.
        int id = R.id.iv_category_playing;
        ImageView playingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (playingIcon != null) {
            id = R.id.tv_name_layout_channel_category_item;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                // The root is cast only after both children are found, so a root of another type
                // throws ClassCastException rather than the missing-view error.
                return new LayoutChannelCategoryItemPortBinding((RelativeLayout) rootView, playingIcon, nameText);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutChannelCategoryItemPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChannelCategoryItemPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attaching is left to addView, and attachToParent true needs a non-null parent, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_channel_category_item_port, parent, false);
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

    public LayoutChannelCategoryItemPortBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView ivCategoryPlaying,
                                                @NonNull TextView tvNameLayoutChannelCategoryItem) {
        this.rootLayout = rootView;
        this.playingIcon = ivCategoryPlaying;
        this.nameText = tvNameLayoutChannelCategoryItem;
    }
}
