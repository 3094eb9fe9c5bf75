/*
 * Binds the layout for one EPG channel's program list: a RelativeLayout root with a GridView and a
 * TextView found under tv_not_data. bind looks up the grid first, then the text, and returns only
 * if both exist. inflate builds the layout detached, optionally attaches it, then delegates to
 * bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpgProgramListOneChannelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final GridView programGrid;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public static LayoutEpgProgramListOneChannelBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A missing grid yields a message naming
        // gv_main_layout_epg_program_list_one_channel, and tv_not_data is then never searched.
        int id = R.id.gv_main_layout_epg_program_list_one_channel;
        GridView programGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
        if (programGrid != null) {
            id = R.id.tv_not_data;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataText != null) {
                // The root cast comes after both finds, so a root that is not a RelativeLayout
                // throws ClassCastException here.
                return new LayoutEpgProgramListOneChannelBinding((RelativeLayout) rootView, programGrid, noDataText);
            }
        }

        // NOT FOUND the id, throw NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutEpgProgramListOneChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEpgProgramListOneChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView. attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.layout_epg_program_list_one_channel, parent, false);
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

    public LayoutEpgProgramListOneChannelBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull GridView gvMainLayoutEpgProgramListOneChannel,
                                                 @NonNull TextView tvNotData) {
        this.rootLayout = rootView;
        this.programGrid = gvMainLayoutEpgProgramListOneChannel;
        this.noDataText = tvNotData;
    }
}
