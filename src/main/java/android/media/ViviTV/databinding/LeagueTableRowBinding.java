/*
 * Gives typed access to the fifteen views of the league_table_row layout, with the root also
 * exposed as llTableRow. The inflate overloads produce the root and pass it to bind. bind resolves
 * each required child by id and reports the first missing one by resource name. Otherwise it
 * returns a binding whose fields all point into that one view tree.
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

public final class LeagueTableRowBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as llTableRow, since bind assigns both from the
   * view it receives.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * When built by bind, this is the root view itself, so it and rootView refer to the same
   * RelativeLayout.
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
   * Keeps the given references without checking them. Nothing here ties llTableRow to rootView;
   * only bind ensures that.
   */
  public LeagueTableRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout llTableRow,
      @NonNull TextView tvDifference, @NonNull TextView tvEqualCount,
      @NonNull TextView tvFailCount, @NonNull TextView tvGainGoalCount,
      @NonNull TextView tvHeader, @NonNull TextView tvLoseGoalCount, @NonNull TextView tvName,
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
   * Shorthand for inflating detached: with no parent, the root gets no LayoutParams from a
   * container and is left unattached.
   */
  @NonNull
  public static LeagueTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach. A true value would make inflate
    // return the parent instead of the layout root that bind must receive; the parent still shapes
    // the LayoutParams.
    View root = inflater.inflate(R.layout.league_table_row, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTableRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id on the first missing view, and
      // lookups stop at that point.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // Taken from the root with no lookup, since findChildViewById only searches below the root.
      // A root that is not a RelativeLayout throws ClassCastException here, before any later child
      // is checked.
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

      // Reached only after all thirteen lookups succeed; rootView and llTableRow receive the same
      // object.
      return new LeagueTableRowBinding((RelativeLayout) rootView, ivLogo, llLeft, llTableRow,
          tvDifference, tvEqualCount, tvFailCount, tvGainGoalCount, tvHeader, tvLoseGoalCount,
          tvName, tvPlayedCount, tvPoints, tvPosition, tvVictoryCount);
    }
    // Example: if tv_points is absent, the break at its check leaves id equal to R.id.tv_points.
    // The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
