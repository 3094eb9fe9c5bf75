/*
 * Holds typed references to the views of the video details layout, so callers reach each view
 * through a field instead of looking it up by ID. Either inflate overload loads the layout
 * resource and hands its root to bind. bind finds each required child, fails on the first one
 * absent, and passes all of them to the constructor. The constructor only stores its arguments, so
 * every field is fixed once it returns, and rootView and rootContainer refer to the same
 * RelativeLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.GridViewForScrollView;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.media.view.FixWHRatioRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

public final class LayoutActivityVideoDetailsBaseBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot and getRootLayout both return it, and bind also passes
   * it as rootContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVodContainer;

  @NonNull
  public final GridViewForScrollView gvRecommended;

  @NonNull
  public final HorizontalRecyclerView hrvVideoEpisode;

  @NonNull
  public final HorizontalScrollView hsVideoSeasons;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llRelevantStars;

  @NonNull
  public final LinearLayout llVideoEpisode;

  @NonNull
  public final RadioGroup rgVideoSeasons;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FixWHRatioRelativeLayout rlVodContainerRefer;

  @NonNull
  public final RecyclerView rvRelevantStar;

  @NonNull
  public final ExpandableTextView tvVideoAbstract;

  @NonNull
  public final TextView tvVideoDetailsActor;

  @NonNull
  public final TextView tvVideoDetailsArea;

  @NonNull
  public final TextView tvVideoDetailsCate;

  @NonNull
  public final TextView tvVideoDetailsDirector;

  @NonNull
  public final TextView tvVideoDetailsMark;

  @NonNull
  public final TextView tvVideoDetailsSetNumber;

  @NonNull
  public final TextView tvVideoDetailsVipTip;

  @NonNull
  public final TextView tvVideoDetailsYear;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Takes the views in field declaration order and checks none of them; within this class only
   * bind calls it, after confirming each view was found, so a direct caller must supply non-null
   * views of this layout itself.
   */
  public LayoutActivityVideoDetailsBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVodContainer, @NonNull GridViewForScrollView gvRecommended,
      @NonNull HorizontalRecyclerView hrvVideoEpisode, @NonNull HorizontalScrollView hsVideoSeasons,
      @NonNull LinearLayout llRecommended, @NonNull LinearLayout llRelevantStars,
      @NonNull LinearLayout llVideoEpisode, @NonNull RadioGroup rgVideoSeasons,
      @NonNull RelativeLayout rootContainer, @NonNull FixWHRatioRelativeLayout rlVodContainerRefer,
      @NonNull RecyclerView rvRelevantStar, @NonNull ExpandableTextView tvVideoAbstract,
      @NonNull TextView tvVideoDetailsActor, @NonNull TextView tvVideoDetailsArea,
      @NonNull TextView tvVideoDetailsCate, @NonNull TextView tvVideoDetailsDirector,
      @NonNull TextView tvVideoDetailsMark, @NonNull TextView tvVideoDetailsSetNumber,
      @NonNull TextView tvVideoDetailsVipTip, @NonNull TextView tvVideoDetailsYear,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.flVodContainer = flVodContainer;
    this.gvRecommended = gvRecommended;
    this.hrvVideoEpisode = hrvVideoEpisode;
    this.hsVideoSeasons = hsVideoSeasons;
    this.llRecommended = llRecommended;
    this.llRelevantStars = llRelevantStars;
    this.llVideoEpisode = llVideoEpisode;
    this.rgVideoSeasons = rgVideoSeasons;
    this.rootContainer = rootContainer;
    this.rlVodContainerRefer = rlVodContainerRefer;
    this.rvRelevantStar = rvRelevantStar;
    this.tvVideoAbstract = tvVideoAbstract;
    this.tvVideoDetailsActor = tvVideoDetailsActor;
    this.tvVideoDetailsArea = tvVideoDetailsArea;
    this.tvVideoDetailsCate = tvVideoDetailsCate;
    this.tvVideoDetailsDirector = tvVideoDetailsDirector;
    this.tvVideoDetailsMark = tvVideoDetailsMark;
    this.tvVideoDetailsSetNumber = tvVideoDetailsSetNumber;
    this.tvVideoDetailsVipTip = tvVideoDetailsVipTip;
    this.tvVideoDetailsYear = tvVideoDetailsYear;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Returns the root typed as a plain View to satisfy ViewBinding; getRootLayout returns the same
   * object as a RelativeLayout, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout parameters from the
   * resource are not resolved against any container.
   */
  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only so the root gets layout parameters suited to it, always with
   * attachToRoot false, so the returned view is the layout root and not the parent; attaching is
   * then done by addView when asked.
   */
  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_video_details_base, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a partial one.
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the ID
    // that was not found; for example, if fl_vod_container is found but gv_recommended is absent,
    // the block breaks at the second check and the message names gv_recommended.
    missingId: {
      id = R.id.fl_vod_container;
      // findChildViewById searches the root's descendants and returns a generic type, so a view of
      // a different class under this ID fails with ClassCastException on assignment rather than
      // with the missing-view message.
      FrameLayout flVodContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVodContainer == null) {
        break missingId;
      }

      id = R.id.gv_recommended;
      GridViewForScrollView gvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommended == null) {
        break missingId;
      }

      id = R.id.hrv_video_episode;
      HorizontalRecyclerView hrvVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (hrvVideoEpisode == null) {
        break missingId;
      }

      id = R.id.hs_video_seasons;
      HorizontalScrollView hsVideoSeasons = ViewBindings.findChildViewById(rootView, id);
      if (hsVideoSeasons == null) {
        break missingId;
      }

      id = R.id.ll_recommended;
      LinearLayout llRecommended = ViewBindings.findChildViewById(rootView, id);
      if (llRecommended == null) {
        break missingId;
      }

      id = R.id.ll_relevant_stars;
      LinearLayout llRelevantStars = ViewBindings.findChildViewById(rootView, id);
      if (llRelevantStars == null) {
        break missingId;
      }

      id = R.id.ll_video_episode;
      LinearLayout llVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEpisode == null) {
        break missingId;
      }

      id = R.id.rg_video_seasons;
      RadioGroup rgVideoSeasons = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoSeasons == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so no lookup is done; the cast throws
      // ClassCastException if the root is not a RelativeLayout, and it runs only after the eight
      // lookups above have succeeded.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_vod_container_refer;
      FixWHRatioRelativeLayout rlVodContainerRefer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodContainerRefer == null) {
        break missingId;
      }

      id = R.id.rv_relevant_star;
      RecyclerView rvRelevantStar = ViewBindings.findChildViewById(rootView, id);
      if (rvRelevantStar == null) {
        break missingId;
      }

      id = R.id.tv_video_abstract;
      ExpandableTextView tvVideoAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAbstract == null) {
        break missingId;
      }

      id = R.id.tv_video_details_actor;
      TextView tvVideoDetailsActor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsActor == null) {
        break missingId;
      }

      id = R.id.tv_video_details_area;
      TextView tvVideoDetailsArea = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsArea == null) {
        break missingId;
      }

      id = R.id.tv_video_details_cate;
      TextView tvVideoDetailsCate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsCate == null) {
        break missingId;
      }

      id = R.id.tv_video_details_director;
      TextView tvVideoDetailsDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsDirector == null) {
        break missingId;
      }

      id = R.id.tv_video_details_mark;
      TextView tvVideoDetailsMark = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsMark == null) {
        break missingId;
      }

      id = R.id.tv_video_details_set_number;
      TextView tvVideoDetailsSetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsSetNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_details_vip_tip;
      TextView tvVideoDetailsVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsVipTip == null) {
        break missingId;
      }

      id = R.id.tv_video_details_year;
      TextView tvVideoDetailsYear = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsYear == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView argument.
      return new LayoutActivityVideoDetailsBaseBinding((RelativeLayout) rootView, flVodContainer,
          gvRecommended, hrvVideoEpisode, hsVideoSeasons, llRecommended, llRelevantStars,
          llVideoEpisode, rgVideoSeasons, rootContainer, rlVodContainerRefer, rvRelevantStar,
          tvVideoAbstract, tvVideoDetailsActor, tvVideoDetailsArea, tvVideoDetailsCate,
          tvVideoDetailsDirector, tvVideoDetailsMark, tvVideoDetailsSetNumber,
          tvVideoDetailsVipTip, tvVideoDetailsYear, tvVideoName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout lacks a view this binding requires, and the
    // caller gets no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
