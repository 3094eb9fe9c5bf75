/*
 * Holds typed references to the views of the video details screen layout: five radio buttons, a
 * radio group, a wrapper layout, an included title bar and a NonSwipeableViewPager. Callers get an
 * instance from an inflate method or from bind on a root that is already inflated. Both inflate
 * paths end in bind. bind looks up each required id under the root in a fixed order, then either
 * builds the binding from the views it found or throws, naming the first id it could not find. The
 * root must be a RelativeLayout, because bind casts it.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVideoDetailsFragmentActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton addFavoriteButton;

  @NonNull
  public final RadioButton introductionButton;

  @NonNull
  public final RadioButton playButton;

  @NonNull
  public final RadioButton recommendButton;

  @NonNull
  public final RadioButton videoSetButton;

  @NonNull
  public final RadioGroup leftGroup;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Stores the views exactly as passed. Only bind checks that they exist, so a caller building
   * this directly must supply views from this same layout.
   */
  public LayoutVideoDetailsFragmentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton addFavoriteButton, @NonNull RadioButton introductionButton,
      @NonNull RadioButton playButton, @NonNull RadioButton recommendButton,
      @NonNull RadioButton videoSetButton, @NonNull RadioGroup leftGroup,
      @NonNull RelativeLayout leftWrapper, @NonNull LayoutTitleBarCommonBinding titleBar,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.addFavoriteButton = addFavoriteButton;
    this.introductionButton = introductionButton;
    this.playButton = playButton;
    this.recommendButton = recommendButton;
    this.videoSetButton = videoSetButton;
    this.leftGroup = leftGroup;
    this.leftWrapper = leftWrapper;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailsFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailsFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added afterwards. With true, the inflater would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_video_details_fragment_activity, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailsFragmentActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if rb_play is absent, id still holds R.id.rb_play when the break happens, so the
    // message ends with the resource name of rb_play. The order of the checks matters because only
    // the first missing id is reported.
    missingId: {
      id = R.id.rb_add_favorite;
      RadioButton addFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = R.id.rb_introduction;
      RadioButton introductionButton = ViewBindings.findChildViewById(rootView, id);
      if (introductionButton == null) {
        break missingId;
      }

      id = R.id.rb_play;
      RadioButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton recommendButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendButton == null) {
        break missingId;
      }

      id = R.id.rb_video_set;
      RadioButton videoSetButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSetButton == null) {
        break missingId;
      }

      id = R.id.rg_left;
      RadioGroup leftGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_video_details_fragment_activity;
      RelativeLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      // The title bar is an included layout. Only its root is found here, as a plain View, and it
      // is then handed to LayoutTitleBarCommonBinding.bind.
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding titleBar = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.vp_main;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new LayoutVideoDetailsFragmentActivityBinding((RelativeLayout) rootView,
          addFavoriteButton, introductionButton, playButton, recommendButton, videoSetButton,
          leftGroup, leftWrapper, titleBar, viewPager);
    }
    // Runs only after a failed lookup. getResourceName turns the numeric id into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
