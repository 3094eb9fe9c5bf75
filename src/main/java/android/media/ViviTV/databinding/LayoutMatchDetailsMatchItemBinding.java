/*
 * Wraps the inflated match item layout for match details: a RelativeLayout root holding two team
 * logos, a left wrapper and five text views for names, championship, date and point. inflate
 * inflates the layout resource, attaches it to parent only on request, and passes the root to
 * bind. bind finds each child by id in a fixed order and throws at the first one missing, so a
 * returned binding always has all nine fields set.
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

/**
 * Fields are final and fixed at construction, so each inflated item needs its own binding
 * instance.
 */
public final class LayoutMatchDetailsMatchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  /**
   * Found as a child by id, unlike the root; it is a separate RelativeLayout inside the item.
   */
  @NonNull
  public final RelativeLayout rlLeftWrapper;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvConfrontationChampionship;

  @NonNull
  public final TextView tvConfrontationDate;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Stores the nine views with no checks; bind is the path that verifies they exist.
   */
  public LayoutMatchDetailsMatchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivHomeLogo,
      @NonNull RelativeLayout rlLeftWrapper, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvConfrontationChampionship, @NonNull TextView tvConfrontationDate,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.rlLeftWrapper = rlLeftWrapper;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvConfrontationChampionship = tvConfrontationChampionship;
    this.tvConfrontationDate = tvConfrontationDate;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchDetailsMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchDetailsMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root rather than parent, while a non-null parent
    // still supplies layout params; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_match_details_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchDetailsMatchItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; on a miss, id holds the view that was not found.
    int id;
    // Eight lookups run in field-name order, and the first null result exits with id naming that
    // view; for example, a missing tv_point leaves id equal to R.id.tv_point.
    missingId: {
      id = R.id.iv_away_logo;
      ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      // The generic lookup is cast to RelativeLayout on assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view exception.
      id = R.id.rl_left_wrapper;
      RelativeLayout rlLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftWrapper == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_confrontation_championship;
      TextView tvConfrontationChampionship = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrontationChampionship == null) {
        break missingId;
      }

      id = R.id.tv_confrontation_date;
      TextView tvConfrontationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrontationDate == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another class fails only after every
      // child lookup has succeeded.
      return new LayoutMatchDetailsMatchItemBinding((RelativeLayout) rootView, ivAwayLogo,
          ivHomeLogo, rlLeftWrapper, tvAwayTeamName, tvConfrontationChampionship,
          tvConfrontationDate, tvHomeTeamName, tvPoint);
    }
    // getResourceName gives the full name of the failing id, such as one ending in
    // ":id/tv_home_team_name", which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
