/*
 * Binds an EPG channel-type section: a RelativeLayout root holding a ListView and a TextView. bind
 * finds the ListView, then the TextView, and returns only if both exist. inflate builds the layout
 * detached, optionally attaches it, then calls bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpgOneChannelTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ListView channelListView;

    @NonNull
    public final TextView channelTypeNameText;

    @NonNull
    public static LayoutEpgOneChannelTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before the second lookup, so the error names the first child missing.
        // That is lv_channel_list_layout_epg_one_channel_type if the list is absent, and otherwise
        // tv_channel_type_name_layout_epg_one_channel_type.
        int id = R.id.lv_channel_list_layout_epg_one_channel_type;
        ListView channelListView = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (channelListView != null) {
            id = R.id.tv_channel_type_name_layout_epg_one_channel_type;
            TextView channelTypeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (channelTypeNameText != null) {
                // The root is cast only after both lookups succeed, so a wrong root type shows up
                // as ClassCastException rather than a missing-view error.
                return new LayoutEpgOneChannelTypeBinding((RelativeLayout) rootView, channelListView, channelTypeNameText);
            }
        }

        // NOT FOUND the id, throw NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutEpgOneChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpgOneChannelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_epg_one_channel_type, parent, false);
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

    /**
     * Stores the three views unchecked; only bind guarantees they come from one layout.
     */
    public LayoutEpgOneChannelTypeBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ListView lvChannelListLayoutEpgOneChannelType,
                                          @NonNull TextView tvChannelTypeNameLayoutEpgOneChannelType) {
        this.rootLayout = rootView;
        this.channelListView = lvChannelListLayoutEpgOneChannelType;
        this.channelTypeNameText = tvChannelTypeNameLayoutEpgOneChannelType;
    }
}
