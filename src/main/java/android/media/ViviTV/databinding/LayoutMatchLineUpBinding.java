/*
 * Binds the match line-up layout: a RelativeLayout root with two team logos, two team names, a
 * no-data label, a top bar and two LinearLayout columns. The inflate overloads inflate the layout
 * and end in bind. bind resolves every child by ID in a fixed order, then either builds the
 * binding or throws naming the first ID it could not find. bind passes the same root object for
 * both rootLayout and rootView, so either field reaches it.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMatchLineUpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivLogoAway;

    @NonNull
    public final ImageView ivLogoHome;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    /**
     * Filled from the same cast root as rootLayout when built through bind; the constructor itself
     * does not enforce this.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvAwayTeamName;

    @NonNull
    public final TextView tvHomeTeamName;

    @NonNull
    public final TextView tvNoData;

    /**
     * Stores the views it is given without checks, so non-null arguments are the caller's duty;
     * rootView_ is the second root parameter and is stored in rootView.
     */
    public LayoutMatchLineUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoAway,
            @NonNull ImageView ivLogoHome, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
            @NonNull RelativeLayout rootView_, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
            @NonNull TextView tvNoData) {
        this.rootLayout = rootView;
        this.ivLogoAway = ivLogoAway;
        this.ivLogoHome = ivLogoHome;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.rootView = rootView_;
        this.rlTop = rlTop;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvHomeTeamName = tvHomeTeamName;
        this.tvNoData = tvNoData;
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
    public static LayoutMatchLineUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchLineUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can produce matching layout params. Attaching
        // is left to the explicit addView, which runs only for a true flag and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_match_line_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchLineUpBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so when a step breaks out, the code after the
        // block reports that exact ID. For example, if ll_right is absent, id equals R.id.ll_right
        // at the break and the message ends with its resource name.
        missingId: {
            id = R.id.iv_logo_away;
            ImageView ivLogoAway = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoAway == null) {
                break missingId;
            }

            id = R.id.iv_logo_home;
            ImageView ivLogoHome = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoHome == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // The cast sits after the first four lookups, so a root that is not a RelativeLayout
            // fails with ClassCastException only once those four views are found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_away_team_name;
            TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamName == null) {
                break missingId;
            }

            id = R.id.tv_home_team_name;
            TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamName == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new LayoutMatchLineUpBinding(rootLayout, ivLogoAway, ivLogoHome,
                    llLeft, llRight, rootLayout, rlTop, tvAwayTeamName, tvHomeTeamName, tvNoData);
        }
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
