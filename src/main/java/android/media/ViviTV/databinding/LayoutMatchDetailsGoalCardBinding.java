/*
 * Wraps the inflated goal card layout for match details behind final typed fields: team logos,
 * logo wrappers, a score bar, a bottom container, a RecyclerView list and three text views.
 * inflate inflates the layout resource, optionally attaches it to parent, and then calls bind.
 * bind checks ten ids in a fixed order and throws at the first missing one, so a returned binding
 * always has every field set. Unlike the player bindings, the root is exposed only as rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once by the constructor, so swapping a view means building a new
 * binding.
 */
public final class LayoutMatchDetailsGoalCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchPlayScoreTableLogoAway;

  @NonNull
  public final ImageView ivMatchPlayScoreTableLogoHome;

  /**
   * Filled from the id ll_away_team_logo_wrappper, whose spelling differs from this field name.
   */
  @NonNull
  public final LinearLayout llAwayTeamLogoWrapper;

  /**
   * Typed RelativeLayout, so the layout must declare this id on a RelativeLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llHomeTeamLogoWrappper;

  @NonNull
  public final LinearLayout llMatchPlayScoreBar;

  /**
   * Only the list view is bound here; an adapter and a layout manager must be set on it elsewhere
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView rvGoalCardUpLeaveList;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvNoData;

  /**
   * Accepts the views as given; only bind ensures they were found under one root.
   */
  public LayoutMatchDetailsGoalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMatchPlayScoreTableLogoAway,
      @NonNull ImageView ivMatchPlayScoreTableLogoHome,
      @NonNull LinearLayout llAwayTeamLogoWrapper, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llHomeTeamLogoWrappper, @NonNull LinearLayout llMatchPlayScoreBar,
      @NonNull RecyclerView rvGoalCardUpLeaveList, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivMatchPlayScoreTableLogoAway = ivMatchPlayScoreTableLogoAway;
    this.ivMatchPlayScoreTableLogoHome = ivMatchPlayScoreTableLogoHome;
    this.llAwayTeamLogoWrapper = llAwayTeamLogoWrapper;
    this.llBottom = llBottom;
    this.llHomeTeamLogoWrappper = llHomeTeamLogoWrappper;
    this.llMatchPlayScoreBar = llMatchPlayScoreBar;
    this.rvGoalCardUpLeaveList = rvGoalCardUpLeaveList;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchDetailsGoalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchDetailsGoalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card root instead of parent; addView below
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_match_details_goal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchDetailsGoalCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; on a miss, id holds the view that was not found.
    int id;
    // If several views are missing, only the first in this order is reported; with both ll_bottom
    // and tv_no_data absent, the message names ll_bottom.
    missingId: {
      id = R.id.iv_match_play_score_table_logo_away;
      ImageView ivMatchPlayScoreTableLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPlayScoreTableLogoAway == null) {
        break missingId;
      }

      id = R.id.iv_match_play_score_table_logo_home;
      ImageView ivMatchPlayScoreTableLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPlayScoreTableLogoHome == null) {
        break missingId;
      }

      // The local name and id use the triple-p spelling, and the value is stored in the field
      // llAwayTeamLogoWrapper.
      id = R.id.ll_away_team_logo_wrappper;
      LinearLayout llAwayTeamLogoWrappper = ViewBindings.findChildViewById(rootView, id);
      if (llAwayTeamLogoWrappper == null) {
        break missingId;
      }

      // The generic lookup result is cast to RelativeLayout on assignment, so a view of another
      // class with this id throws ClassCastException.
      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_home_team_logo_wrappper;
      LinearLayout llHomeTeamLogoWrappper = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTeamLogoWrappper == null) {
        break missingId;
      }

      id = R.id.ll_match_play_score_bar;
      LinearLayout llMatchPlayScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (llMatchPlayScoreBar == null) {
        break missingId;
      }

      // The lookup checks only that the RecyclerView exists; its contents are not set here.
      id = R.id.rv_goal_card_up_leave_list;
      RecyclerView rvGoalCardUpLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoalCardUpLeaveList == null) {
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

      // The root cast to RelativeLayout happens here, after all ten lookups, so a root of the
      // wrong class surfaces only once every child has been found.
      return new LayoutMatchDetailsGoalCardBinding((RelativeLayout) rootView,
          ivMatchPlayScoreTableLogoAway, ivMatchPlayScoreTableLogoHome, llAwayTeamLogoWrappper,
          llBottom, llHomeTeamLogoWrappper, llMatchPlayScoreBar, rvGoalCardUpLeaveList,
          tvAwayTeamName, tvHomeTeamName, tvNoData);
    }
    // Converts the failing id into its resource name, for example one ending in ":id/tv_no_data",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
