/*
 * Gives typed access to the fifteen views of the league_table_row_match_details layout. Its
 * fields, constructor and lookup order match LeagueTableRowBinding; only the inflated layout
 * differs. inflate builds the view tree and hands its root to bind, which checks each required
 * child by id and throws naming the first absent one. Otherwise it wraps them all, with the root
 * serving as both rootView and llTableRow.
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

public final class LeagueTableRowMatchDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind, this is the same view as llTableRow.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * bind takes this straight from the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout llTableRow;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvEqualCount;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvGainGoalCount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLoseGoalCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayedCount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVictoryCount;

  /**
   * Stores the references exactly as passed; no view is looked up or checked here.
   */
  public LeagueTableRowMatchDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout llTableRow, @NonNull TextView tvDifference,
      @NonNull TextView tvEqualCount, @NonNull TextView tvFailCount,
      @NonNull TextView tvGainGoalCount, @NonNull TextView tvHeader,
      @NonNull TextView tvLoseGoalCount, @NonNull TextView tvName,
      @NonNull TextView tvPlayedCount, @NonNull TextView tvPoints, @NonNull TextView tvPosition,
      @NonNull TextView tvVictoryCount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLeft = llLeft;
    this.llTableRow = llTableRow;
    this.tvDifference = tvDifference;
    this.tvEqualCount = tvEqualCount;
    this.tvFailCount = tvFailCount;
    this.tvGainGoalCount = tvGainGoalCount;
    this.tvHeader = tvHeader;
    this.tvLoseGoalCount = tvLoseGoalCount;
    this.tvName = tvName;
    this.tvPlayedCount = tvPlayedCount;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
    this.tvVictoryCount = tvVictoryCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static LeagueTableRowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTableRowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root LayoutParams matching
    // that parent while keeping the layout root as inflate's return value. With true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.league_table_row_match_details, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTableRowMatchDetailsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Setting id ahead of each lookup means that, after any break, id keeps the first view not
      // found; no later lookup runs.
      id = R.id.iv_logo;
      // findChildViewById returns null both when no descendant of the root has the id and when the
      // root is not a ViewGroup.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, not the missing-view error below.
      RelativeLayout llTableRow = (RelativeLayout) rootView;

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_equal_count;
      TextView tvEqualCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualCount == null) {
        break missingId;
      }

      id = R.id.tv_fail_count;
      TextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }

      id = R.id.tv_gain_goal_count;
      TextView tvGainGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGainGoalCount == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_lose_goal_count;
      TextView tvLoseGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseGoalCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_played_count;
      TextView tvPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedCount == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_victory_count;
      TextView tvVictoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVictoryCount == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the root is passed twice, as rootView and
      // as llTableRow.
      return new LeagueTableRowMatchDetailsBinding((RelativeLayout) rootView, ivLogo, llLeft,
          llTableRow, tvDifference, tvEqualCount, tvFailCount, tvGainGoalCount, tvHeader,
          tvLoseGoalCount, tvName, tvPlayedCount, tvPoints, tvPosition, tvVictoryCount);
    }
    // Example: a layout without tv_name passes the checks from ivLogo through tvHeader and
    // tvLoseGoalCount, then breaks at tv_name. The message ends with the resource name of
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
