/*
 * Gives typed, checked access to the twelve views of the league_match_item layout. Either inflate
 * overload builds the layout, optionally adds it to a parent, and passes the layout's root to
 * bind. bind looks up every required child by id. It then either returns a binding holding all of
 * them or throws, naming the first one it could not find. The object holds references only, so
 * every field points into the single view tree rooted at rootView.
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

public final class LeagueMatchItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchMainMenuSub;

  @NonNull
  public final ImageView ivMatchMainMenuTeamA;

  @NonNull
  public final ImageView ivMatchMainMenuTeamB;

  @NonNull
  public final LinearLayout llMatchMenuItemMatchInfo;

  @NonNull
  public final RelativeLayout llMatchMenuItemTeamA;

  @NonNull
  public final RelativeLayout llMatchMenuItemTeamB;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMatchMainMenuComplete;

  @NonNull
  public final TextView tvMatchMainMenuTeamA;

  @NonNull
  public final TextView tvMatchMainMenuTeamB;

  @NonNull
  public final TextView tvMatchResultPoint;

  /**
   * Stores the given views as they are, with no lookup or null check. bind is the path that finds
   * and verifies them before calling this.
   */
  public LeagueMatchItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMatchMainMenuSub,
      @NonNull ImageView ivMatchMainMenuTeamA, @NonNull ImageView ivMatchMainMenuTeamB,
      @NonNull LinearLayout llMatchMenuItemMatchInfo, @NonNull RelativeLayout llMatchMenuItemTeamA,
      @NonNull RelativeLayout llMatchMenuItemTeamB, @NonNull TextView tvDateTime,
      @NonNull TextView tvMatchMainMenuComplete, @NonNull TextView tvMatchMainMenuTeamA,
      @NonNull TextView tvMatchMainMenuTeamB, @NonNull TextView tvMatchResultPoint) {
    this.rootView = rootView;
    this.ivMatchMainMenuSub = ivMatchMainMenuSub;
    this.ivMatchMainMenuTeamA = ivMatchMainMenuTeamA;
    this.ivMatchMainMenuTeamB = ivMatchMainMenuTeamB;
    this.llMatchMenuItemMatchInfo = llMatchMenuItemMatchInfo;
    this.llMatchMenuItemTeamA = llMatchMenuItemTeamA;
    this.llMatchMenuItemTeamB = llMatchMenuItemTeamB;
    this.tvDateTime = tvDateTime;
    this.tvMatchMainMenuComplete = tvMatchMainMenuComplete;
    this.tvMatchMainMenuTeamA = tvMatchMainMenuTeamA;
    this.tvMatchMainMenuTeamB = tvMatchMainMenuTeamB;
    this.tvMatchResultPoint = tvMatchResultPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
   * into LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static LeagueMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.league_match_item, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueMatchItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the first view not
      // found. Lookups run in field order and stop at the first miss, so later ids are never
      // checked.
      id = R.id.iv_match_main_menu_sub;
      // findChildViewById searches the root's children and their descendants, never the root view
      // itself.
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

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_match_main_menu_complete;
      TextView tvMatchMainMenuComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMainMenuComplete == null) {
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

      id = R.id.tv_match_result_point;
      TextView tvMatchResultPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResultPoint == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded; the cast of rootView is the last
      // check.
      return new LeagueMatchItemBinding((RelativeLayout) rootView, ivMatchMainMenuSub,
          ivMatchMainMenuTeamA, ivMatchMainMenuTeamB, llMatchMenuItemMatchInfo, llMatchMenuItemTeamA,
          llMatchMenuItemTeamB, tvDateTime, tvMatchMainMenuComplete, tvMatchMainMenuTeamA,
          tvMatchMainMenuTeamB, tvMatchResultPoint);
    }
    // Example: with tv_date_time absent, id still holds R.id.tv_date_time here. The message then
    // ends with the name getResourceName returns for that id, in package:id/tv_date_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
