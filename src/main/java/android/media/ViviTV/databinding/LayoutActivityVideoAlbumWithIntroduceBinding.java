/*
 * Binds the fifteen required views of the layout_activity_video_album_with_introduce layout,
 * mostly TextViews plus images, a favourite Button and a RatioFrameLayout, to final fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind looks up the
 * children one by one by id and fails on the first one absent. The binding keeps no other state;
 * every field points into the tree under getRoot, which is cast to RelativeLayout when the binding
 * is built.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixedWHRatioImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public final class LayoutActivityVideoAlbumWithIntroduceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView albumActorsText;

  @NonNull
  public final ImageView adsenseImage;

  @NonNull
  public final RatioFrameLayout mainFrame;

  @NonNull
  public final TextView albumDirectorText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView albumReleasePlaceText;

  @NonNull
  public final TextView albumReleaseYearText;

  @NonNull
  public final TextView gradeLabelText;

  @NonNull
  public final Button favoriteButton;

  @NonNull
  public final ImageView point2Image;

  /**
   * Declared as FixedWHRatioImageView, so the view found under this id must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FixedWHRatioImageView posterImage;

  @NonNull
  public final ImageView point1Image;

  @NonNull
  public final TextView playHeatText;

  @NonNull
  public final TextView albumVideoScoreText;

  @NonNull
  public final TextView vipMarkText;

  /**
   * Parameters are grouped by type: one Button, one RatioFrameLayout, three ImageViews, one
   * FixedWHRatioImageView, then ten TextViews. bind must pass them in this order, and because ten
   * arguments share the TextView type, a swapped pair still compiles and silently shows text in
   * the wrong place.
   */
  public LayoutActivityVideoAlbumWithIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button favoriteButton, @NonNull RatioFrameLayout mainFrame,
      @NonNull ImageView adsenseImage, @NonNull ImageView point1Image,
      @NonNull ImageView point2Image, @NonNull FixedWHRatioImageView posterImage,
      @NonNull TextView albumActorsText, @NonNull TextView albumDirectorText,
      @NonNull TextView albumReleasePlaceText, @NonNull TextView albumReleaseYearText,
      @NonNull TextView albumVideoScoreText, @NonNull TextView gradeLabelText,
      @NonNull TextView introduceText, @NonNull TextView playHeatText,
      @NonNull TextView vipMarkText) {
    this.rootView = rootView;
    this.albumActorsText = albumActorsText;
    this.adsenseImage = adsenseImage;
    this.mainFrame = mainFrame;
    this.albumDirectorText = albumDirectorText;
    this.introduceText = introduceText;
    this.albumReleasePlaceText = albumReleasePlaceText;
    this.albumReleaseYearText = albumReleaseYearText;
    this.gradeLabelText = gradeLabelText;
    this.favoriteButton = favoriteButton;
    this.point2Image = point2Image;
    this.posterImage = posterImage;
    this.point1Image = point1Image;
    this.playHeatText = playHeatText;
    this.albumVideoScoreText = albumVideoScoreText;
    this.vipMarkText = vipMarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumWithIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumWithIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters, with false so it
    // never attaches. Attaching is left to the check below, so a root is added at most once.
    View root = inflater.inflate(R.layout.layout_activity_video_album_with_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumWithIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters. Each one overwrites id before
    // searching, so at any break id names exactly the view that was not found. A missing view
    // earlier in the order hides later missing ones, and only one is reported per call.
    missingId: {
      id = R.id.btn_favorite;
      Button favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.fl_main_layout_type_details_item;
      // findChildViewById searches below the root and returns the first match. If an id appears
      // more than once in this tree, the field gets whichever view comes first in that search.
      RatioFrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.iv_adsense;
      ImageView adsenseImage = ViewBindings.findChildViewById(rootView, id);
      if (adsenseImage == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView point1Image = ViewBindings.findChildViewById(rootView, id);
      if (point1Image == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView point2Image = ViewBindings.findChildViewById(rootView, id);
      if (point2Image == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_activity_video_album_with_introduce;
      FixedWHRatioImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tv_album_actors;
      TextView albumActorsText = ViewBindings.findChildViewById(rootView, id);
      if (albumActorsText == null) {
        break missingId;
      }

      id = R.id.tv_album_director;
      TextView albumDirectorText = ViewBindings.findChildViewById(rootView, id);
      if (albumDirectorText == null) {
        break missingId;
      }

      id = R.id.tv_album_release_place;
      TextView albumReleasePlaceText = ViewBindings.findChildViewById(rootView, id);
      if (albumReleasePlaceText == null) {
        break missingId;
      }

      id = R.id.tv_album_release_year;
      TextView albumReleaseYearText = ViewBindings.findChildViewById(rootView, id);
      if (albumReleaseYearText == null) {
        break missingId;
      }

      id = R.id.tv_album_video_score;
      TextView albumVideoScoreText = ViewBindings.findChildViewById(rootView, id);
      if (albumVideoScoreText == null) {
        break missingId;
      }

      id = R.id.tv_grade_label_layout_fragment_video_introduction;
      TextView gradeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (gradeLabelText == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_activity_video_album_with_introduce;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.tv_play_heat;
      TextView playHeatText = ViewBindings.findChildViewById(rootView, id);
      if (playHeatText == null) {
        break missingId;
      }

      id = R.id.vip_mark_layout_type_details_item;
      TextView vipMarkText = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkText == null) {
        break missingId;
      }

      // The cast of the root happens only after all fifteen lookups succeed. A root of another
      // type thus fails with ClassCastException, and missing children are reported first.
      return new LayoutActivityVideoAlbumWithIntroduceBinding((RelativeLayout) rootView,
          favoriteButton, mainFrame, adsenseImage, point1Image, point2Image, posterImage,
          albumActorsText, albumDirectorText, albumReleasePlaceText, albumReleaseYearText,
          albumVideoScoreText, gradeLabelText, introduceText, playHeatText, vipMarkText);
    }
    // getResourceName maps the integer id kept from the failed lookup to its resource name, so the
    // NullPointerException message names, say, tv_play_heat instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
