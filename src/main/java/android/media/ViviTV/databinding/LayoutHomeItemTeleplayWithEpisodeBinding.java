/*
 * Wraps layout_home_item_teleplay_with_episode, a RelativeLayout holding a rounded main image and
 * two text views, in a holder with final fields. Either inflate overload creates the tree and
 * calls bind, which checks the three children in order. bind returns the holder only when all are
 * present; otherwise it throws an exception that names the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHomeItemTeleplayWithEpisodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivMainLayoutHomeItemTeleplayWithEpisode;

  @NonNull
  public final TextView tvGradeLayoutHomeItemTeleplayWithEpisode;

  @NonNull
  public final TextView tvInfoLayoutHomeItemTeleplayWithEpisode;

  public LayoutHomeItemTeleplayWithEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivMainLayoutHomeItemTeleplayWithEpisode,
      @NonNull TextView tvGradeLayoutHomeItemTeleplayWithEpisode,
      @NonNull TextView tvInfoLayoutHomeItemTeleplayWithEpisode) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemTeleplayWithEpisode = ivMainLayoutHomeItemTeleplayWithEpisode;
    this.tvGradeLayoutHomeItemTeleplayWithEpisode = tvGradeLayoutHomeItemTeleplayWithEpisode;
    this.tvInfoLayoutHomeItemTeleplayWithEpisode = tvInfoLayoutHomeItemTeleplayWithEpisode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no LayoutParams and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_item_teleplay_with_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break carries the missing child's id out of the block
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_main_layout_home_item_teleplay_with_episode;
      RoundedImageView ivMainLayoutHomeItemTeleplayWithEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemTeleplayWithEpisode == null) {
        break missingId;
      }

      id = R.id.tv_grade_layout_home_item_teleplay_with_episode;
      TextView tvGradeLayoutHomeItemTeleplayWithEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLayoutHomeItemTeleplayWithEpisode == null) {
        break missingId;
      }

      id = R.id.tv_info_layout_home_item_teleplay_with_episode;
      TextView tvInfoLayoutHomeItemTeleplayWithEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLayoutHomeItemTeleplayWithEpisode == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutHomeItemTeleplayWithEpisodeBinding((RelativeLayout) rootView,
          ivMainLayoutHomeItemTeleplayWithEpisode, tvGradeLayoutHomeItemTeleplayWithEpisode,
          tvInfoLayoutHomeItemTeleplayWithEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_info_layout_home_item_teleplay_with_episode is absent, the first two
    // lookups pass and the message names the info id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
