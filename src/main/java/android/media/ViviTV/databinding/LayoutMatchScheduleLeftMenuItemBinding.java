/*
 * Binds a schedule menu row whose RelativeLayout root holds a league logo ImageView and a league
 * name TextView. inflate inflates the row and passes the root to bind. bind finds both children by
 * ID and throws naming the first one absent.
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

public final class LayoutMatchScheduleLeftMenuItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound from iv_match_schedule_league_logo. The field name differs from the ID, so search by
     * the ID when tracing this view back to the layout.
     */
    @NonNull
    public final ImageView ivLeagueLogo;

    /**
     * Bound from tv_match_schedule_league_name, which likewise differs from the field name.
     */
    @NonNull
    public final TextView tvLeagueName;

    public LayoutMatchScheduleLeftMenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLeagueLogo, @NonNull TextView tvLeagueName) {
        this.rootLayout = rootView;
        this.ivLeagueLogo = ivLeagueLogo;
        this.tvLeagueName = tvLeagueName;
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
    public static LayoutMatchScheduleLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchScheduleLeftMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent without attaching, so the returned view is the row's own
        // root. addView runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_match_schedule_left_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchScheduleLeftMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // If the logo is missing, the block exits with id still set to the logo ID and the name
        // lookup is skipped, so the message names the logo.
        missingId: {
            id = R.id.iv_match_schedule_league_logo;
            ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLeagueLogo == null) {
                break missingId;
            }

            id = R.id.tv_match_schedule_league_name;
            TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeagueName == null) {
                break missingId;
            }

            return new LayoutMatchScheduleLeftMenuItemBinding((RelativeLayout) rootView, ivLeagueLogo, tvLeagueName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
