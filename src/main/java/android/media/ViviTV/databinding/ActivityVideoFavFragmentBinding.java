/*
 * Binds the favourites screen layout into one object of final fields. The root is a RelativeLayout
 * holding a left RadioGroup with three RadioButtons, a split-line ImageView, a category TextView,
 * a NonSwipeableViewPager and an embedded title bar. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one absent.
 * The title bar is not kept as a plain view: its root is bound again through
 * LayoutTitleBarCommonBinding, and callers reach its children through that nested binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoFavFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final RadioButton rbAboutUs;

  @NonNull
  public final RadioButton rbFav;

  @NonNull
  public final RadioButton rbPlayHistory;

  @NonNull
  public final RadioGroup rgLeft;

  @NonNull
  public final RelativeLayout rlLeftWrapper;

  /**
   * Nested binding for the title bar block, built in bind from the view with id
   * rl_main_title_bar_common.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlMainTitleBarCommon;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final NonSwipeableViewPager vpMain;

  public ActivityVideoFavFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSplitLine, @NonNull RadioButton rbAboutUs, @NonNull RadioButton rbFav,
      @NonNull RadioButton rbPlayHistory, @NonNull RadioGroup rgLeft,
      @NonNull RelativeLayout rlLeftWrapper,
      @NonNull LayoutTitleBarCommonBinding rlMainTitleBarCommon,
      @NonNull TextView tvCategoryType, @NonNull NonSwipeableViewPager vpMain) {
    this.rootView = rootView;
    this.ivSplitLine = ivSplitLine;
    this.rbAboutUs = rbAboutUs;
    this.rbFav = rbFav;
    this.rbPlayHistory = rbPlayHistory;
    this.rgLeft = rgLeft;
    this.rlLeftWrapper = rlLeftWrapper;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.tvCategoryType = tvCategoryType;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root joins the parent through the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_fav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step sets id before its lookup, so when a break skips the return, the throw below names
    // exactly the view that failed. With nine lookups, a layout lacking only vp_main passes the
    // eight earlier checks and reports vp_main.
    missingId: {
      id = R.id.iv_split_line;
      ImageView ivSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.rb_about_us;
      RadioButton rbAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rbAboutUs == null) {
        break missingId;
      }

      id = R.id.rb_fav;
      RadioButton rbFav = ViewBindings.findChildViewById(rootView, id);
      if (rbFav == null) {
        break missingId;
      }

      id = R.id.rb_play_history;
      RadioButton rbPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayHistory == null) {
        break missingId;
      }

      id = R.id.rg_left;
      RadioGroup rgLeft = ViewBindings.findChildViewById(rootView, id);
      if (rgLeft == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper;
      RelativeLayout rlLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftWrapper == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view. Its
      // result, not the raw view, is what goes to the constructor.
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.tv_category_type;
      TextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NonSwipeableViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVideoFavFragmentBinding((RelativeLayout) rootView, ivSplitLine, rbAboutUs,
          rbFav, rbPlayHistory, rgLeft, rlLeftWrapper, binding_rlMainTitleBarCommon, tvCategoryType,
          vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/vp_main".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
