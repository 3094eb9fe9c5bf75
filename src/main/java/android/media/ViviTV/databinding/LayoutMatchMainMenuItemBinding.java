/*
 * Binds one main-menu match row: a RelativeLayout root with four ImageViews, one LinearLayout, two
 * RelativeLayout team containers and five TextViews. The inflate overloads inflate the row and
 * hand the root to bind. bind resolves all twelve children by ID in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first absent ID. The result
 * holds only final references, so nothing in it changes after construction.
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

public final class LayoutMatchMainMenuItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivMatchMainMenuCup;

    @NonNull
    public final ImageView ivMatchMainMenuSub;

    @NonNull
    public final ImageView ivMatchMainMenuTeamA;

    @NonNull
    public final ImageView ivMatchMainMenuTeamB;

    @NonNull
    public final LinearLayout llMatchMenuItemMatchInfo;

    /**
     * Typed as RelativeLayout, and the lookup in bind assigns to the same type. The view under
     * this ID must therefore be a RelativeLayout or a subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout llMatchMenuItemTeamA;

    /**
     * The same type rule applies as for the team A container.
     */
    @NonNull
    public final RelativeLayout llMatchMenuItemTeamB;

    @NonNull
    public final TextView tvMatchMainMenuCup;

    @NonNull
    public final TextView tvMatchMainMenuLive;

    @NonNull
    public final TextView tvMatchMainMenuTeamA;

    @NonNull
    public final TextView tvMatchMainMenuTeamB;

    @NonNull
    public final TextView tvMatchMainMenuTime;

    /**
     * Assigns all thirteen views in parameter order with no checks. Several parameters share a
     * type, so swapped arguments would still compile and bind the wrong views.
     */
    public LayoutMatchMainMenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivMatchMainMenuCup, @NonNull ImageView ivMatchMainMenuSub,
            @NonNull ImageView ivMatchMainMenuTeamA, @NonNull ImageView ivMatchMainMenuTeamB,
            @NonNull LinearLayout llMatchMenuItemMatchInfo,
            @NonNull RelativeLayout llMatchMenuItemTeamA,
            @NonNull RelativeLayout llMatchMenuItemTeamB, @NonNull TextView tvMatchMainMenuCup,
            @NonNull TextView tvMatchMainMenuLive, @NonNull TextView tvMatchMainMenuTeamA,
            @NonNull TextView tvMatchMainMenuTeamB, @NonNull TextView tvMatchMainMenuTime) {
        this.rootLayout = rootView;
        this.ivMatchMainMenuCup = ivMatchMainMenuCup;
        this.ivMatchMainMenuSub = ivMatchMainMenuSub;
        this.ivMatchMainMenuTeamA = ivMatchMainMenuTeamA;
        this.ivMatchMainMenuTeamB = ivMatchMainMenuTeamB;
        this.llMatchMenuItemMatchInfo = llMatchMenuItemMatchInfo;
        this.llMatchMenuItemTeamA = llMatchMenuItemTeamA;
        this.llMatchMenuItemTeamB = llMatchMenuItemTeamB;
        this.tvMatchMainMenuCup = tvMatchMainMenuCup;
        this.tvMatchMainMenuLive = tvMatchMainMenuLive;
        this.tvMatchMainMenuTeamA = tvMatchMainMenuTeamA;
        this.tvMatchMainMenuTeamB = tvMatchMainMenuTeamB;
        this.tvMatchMainMenuTime = tvMatchMainMenuTime;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the same RelativeLayout that getRootLayout returns,
        // typed as a plain View.
        return rootLayout;
    }

    @NonNull
    public static LayoutMatchMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields the row's own root with parent-based
        // layout params. addView runs only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_match_main_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchMainMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share one labeled block, and each writes its ID to id before searching, so
        // the error path after the block always knows which view was missing. If the four images
        // are found but ll_match_menu_item_match_info is not, control leaves at that step and the
        // message names that ID. The remaining seven lookups are skipped.
        missingId: {
            id = R.id.iv_match_main_menu_cup;
            ImageView ivMatchMainMenuCup = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchMainMenuCup == null) {
                break missingId;
            }

            id = R.id.iv_match_main_menu_sub;
            ImageView ivMatchMainMenuSub = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchMainMenuSub == null) {
                break missingId;
            }

            id = R.id.iv_match_main_menu_team_a;
            ImageView ivMatchMainMenuTeamA = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchMainMenuTeamA == null) {
                break missingId;
            }

            id = R.id.iv_match_main_menu_team_b;
            ImageView ivMatchMainMenuTeamB = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchMainMenuTeamB == null) {
                break missingId;
            }

            id = R.id.ll_match_menu_item_match_info;
            LinearLayout llMatchMenuItemMatchInfo = ViewBindings.findChildViewById(rootView, id);
            if (llMatchMenuItemMatchInfo == null) {
                break missingId;
            }

            id = R.id.ll_match_menu_item_team_a;
            RelativeLayout llMatchMenuItemTeamA = ViewBindings.findChildViewById(rootView, id);
            if (llMatchMenuItemTeamA == null) {
                break missingId;
            }

            id = R.id.ll_match_menu_item_team_b;
            RelativeLayout llMatchMenuItemTeamB = ViewBindings.findChildViewById(rootView, id);
            if (llMatchMenuItemTeamB == null) {
                break missingId;
            }

            id = R.id.tv_match_main_menu_cup;
            TextView tvMatchMainMenuCup = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchMainMenuCup == null) {
                break missingId;
            }

            id = R.id.tv_match_main_menu_live;
            TextView tvMatchMainMenuLive = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchMainMenuLive == null) {
                break missingId;
            }

            id = R.id.tv_match_main_menu_team_a;
            TextView tvMatchMainMenuTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchMainMenuTeamA == null) {
                break missingId;
            }

            id = R.id.tv_match_main_menu_team_b;
            TextView tvMatchMainMenuTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchMainMenuTeamB == null) {
                break missingId;
            }

            id = R.id.tv_match_main_menu_time;
            TextView tvMatchMainMenuTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchMainMenuTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The root cast happens here,
            // so a wrong root type fails only after every child has been found.
            return new LayoutMatchMainMenuItemBinding((RelativeLayout) rootView, ivMatchMainMenuCup,
                    ivMatchMainMenuSub, ivMatchMainMenuTeamA, ivMatchMainMenuTeamB,
                    llMatchMenuItemMatchInfo, llMatchMenuItemTeamA, llMatchMenuItemTeamB,
                    tvMatchMainMenuCup, tvMatchMainMenuLive, tvMatchMainMenuTeamA,
                    tvMatchMainMenuTeamB, tvMatchMainMenuTime);
        }
        // getResourceName converts the integer ID to its package:type/entry name, which is
        // appended to a fixed prefix and thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
