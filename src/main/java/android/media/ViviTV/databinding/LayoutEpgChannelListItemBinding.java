/*
 * Binds an EPG channel-list row: a RelativeLayout root holding one TextView. inflate creates the
 * row detached, optionally adds it to the given parent, and passes the root to bind, which finds
 * the TextView by id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpgChannelListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView channelNameText;

    @NonNull
    public static LayoutEpgChannelListItemBinding bind(@NonNull View rootView) {
        // With a single required child id never changes, so a failure always names
        // tv_channel_name_layout_epg_channel_list_item, resolved through getResourceName.
        int id = R.id.tv_channel_name_layout_epg_channel_list_item;
        TextView channelNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (channelNameText == null) {
            // NOT FOUND the id, throw NullPointerException.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast follows the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException only after the text view was found.
        return new LayoutEpgChannelListItemBinding((RelativeLayout) rootView, channelNameText);
    }

    @NonNull
    public static LayoutEpgChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpgChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_epg_channel_list_item, parent, false);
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

    public LayoutEpgChannelListItemBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView tvChannelNameLayoutEpgChannelListItem) {
        this.rootLayout = rootView;
        this.channelNameText = tvChannelNameLayoutEpgChannelListItem;
    }
}
