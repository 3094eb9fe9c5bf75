/*
 * Binds the fragment_home_live_item layout, which holds category and channel lists with their
 * containers, a frame wrapping video, a loading indicator, back controls, a two-way list, and text
 * views for the channel title, epg entries and speed. inflate builds the tree and calls bind. bind
 * checks all seventeen child ids in one fixed order and either returns a binding holding every
 * view or throws naming the first missing id. The fields are final, so a binding keeps pointing to
 * the tree it was made from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentHomeLiveItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeLiveItemBt;

  @NonNull
  public final ImageView homeLiveItemCategoryBack;

  @NonNull
  public final ListView homeLiveItemCategoryLv;

  @NonNull
  public final RelativeLayout homeLiveItemCategoryRl;

  @NonNull
  public final TextView homeLiveItemCategoryTv;

  @NonNull
  public final ListView homeLiveItemChannelLv;

  @NonNull
  public final RelativeLayout homeLiveItemChannelRl;

  @NonNull
  public final FrameLayout homeLiveItemVideoViewWrapper;

  @NonNull
  public final ProgressBar homeLiveLoading;

  @NonNull
  public final RelativeLayout homeLivePanelRl;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TwoWayView mainTwoWayView;

  @NonNull
  public final TextView tvCurrentEpg;

  @NonNull
  public final TextView tvHomeLiveChannelTitle;

  @NonNull
  public final TextView tvNextFirstEpg;

  @NonNull
  public final TextView tvNextSecondEpg;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The eighteen parameters follow the field order, and bind must pass its arguments in that
   * order. Several share a type (four RelativeLayouts counting the root, six TextViews, two
   * ListViews, two ImageViews), so swapping two of them would still compile but store the wrong
   * view in a field.
   */
  public FragmentHomeLiveItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeLiveItemBt, @NonNull ImageView homeLiveItemCategoryBack,
      @NonNull ListView homeLiveItemCategoryLv, @NonNull RelativeLayout homeLiveItemCategoryRl,
      @NonNull TextView homeLiveItemCategoryTv, @NonNull ListView homeLiveItemChannelLv,
      @NonNull RelativeLayout homeLiveItemChannelRl,
      @NonNull FrameLayout homeLiveItemVideoViewWrapper, @NonNull ProgressBar homeLiveLoading,
      @NonNull RelativeLayout homeLivePanelRl, @NonNull LinearLayout llBack,
      @NonNull TwoWayView mainTwoWayView, @NonNull TextView tvCurrentEpg,
      @NonNull TextView tvHomeLiveChannelTitle, @NonNull TextView tvNextFirstEpg,
      @NonNull TextView tvNextSecondEpg, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.homeLiveItemBt = homeLiveItemBt;
    this.homeLiveItemCategoryBack = homeLiveItemCategoryBack;
    this.homeLiveItemCategoryLv = homeLiveItemCategoryLv;
    this.homeLiveItemCategoryRl = homeLiveItemCategoryRl;
    this.homeLiveItemCategoryTv = homeLiveItemCategoryTv;
    this.homeLiveItemChannelLv = homeLiveItemChannelLv;
    this.homeLiveItemChannelRl = homeLiveItemChannelRl;
    this.homeLiveItemVideoViewWrapper = homeLiveItemVideoViewWrapper;
    this.homeLiveLoading = homeLiveLoading;
    this.homeLivePanelRl = homeLivePanelRl;
    this.llBack = llBack;
    this.mainTwoWayView = mainTwoWayView;
    this.tvCurrentEpg = tvCurrentEpg;
    this.tvHomeLiveChannelTitle = tvHomeLiveChannelTitle;
    this.tvNextFirstEpg = tvNextFirstEpg;
    this.tvNextSecondEpg = tvNextSecondEpg;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attachToParent
    // true requires a non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_home_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLiveItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.home_live_item_bt;
      // findChildViewById returns a generic type that is cast on assignment, so a view found under
      // this id but of another class throws ClassCastException here instead of reaching the
      // missing-view path.
      ImageView homeLiveItemBt = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemBt == null) {
        break missingId;
      }

      id = R.id.home_live_item_category_back;
      ImageView homeLiveItemCategoryBack = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemCategoryBack == null) {
        break missingId;
      }

      id = R.id.home_live_item_category_lv;
      ListView homeLiveItemCategoryLv = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemCategoryLv == null) {
        break missingId;
      }

      id = R.id.home_live_item_category_rl;
      RelativeLayout homeLiveItemCategoryRl = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemCategoryRl == null) {
        break missingId;
      }

      id = R.id.home_live_item_category_tv;
      TextView homeLiveItemCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemCategoryTv == null) {
        break missingId;
      }

      id = R.id.home_live_item_channel_lv;
      ListView homeLiveItemChannelLv = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemChannelLv == null) {
        break missingId;
      }

      id = R.id.home_live_item_channel_rl;
      RelativeLayout homeLiveItemChannelRl = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemChannelRl == null) {
        break missingId;
      }

      id = R.id.home_live_item_video_view_wrapper;
      FrameLayout homeLiveItemVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.home_live_loading;
      ProgressBar homeLiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveLoading == null) {
        break missingId;
      }

      id = R.id.home_live_panel_rl;
      RelativeLayout homeLivePanelRl = ViewBindings.findChildViewById(rootView, id);
      if (homeLivePanelRl == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Uses the same id as the two-way list in the FM broadcast and DRM bindings; the field name
      // differs from the id.
      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayView = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayView == null) {
        break missingId;
      }

      id = R.id.tv_current_epg;
      TextView tvCurrentEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEpg == null) {
        break missingId;
      }

      id = R.id.tv_home_live_channel_title;
      TextView tvHomeLiveChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLiveChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_first_epg;
      TextView tvNextFirstEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFirstEpg == null) {
        break missingId;
      }

      id = R.id.tv_next_second_epg;
      TextView tvNextSecondEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSecondEpg == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all seventeen children exist and the binding can
      // be built.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new FragmentHomeLiveItemBinding((RelativeLayout) rootView, homeLiveItemBt,
          homeLiveItemCategoryBack, homeLiveItemCategoryLv, homeLiveItemCategoryRl,
          homeLiveItemCategoryTv, homeLiveItemChannelLv, homeLiveItemChannelRl,
          homeLiveItemVideoViewWrapper, homeLiveLoading, homeLivePanelRl, llBack, mainTwoWayView,
          tvCurrentEpg, tvHomeLiveChannelTitle, tvNextFirstEpg, tvNextSecondEpg, tvSpeed);
    }
    // Example: if both ll_back and tv_speed are missing, ll_back is checked first and breaks out
    // of the block, so id holds ll_back and the exception names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
