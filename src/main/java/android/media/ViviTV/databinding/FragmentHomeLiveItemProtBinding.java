/*
 * Wraps one inflated copy of the fragment_home_live_item_prot layout and exposes its
 * RelativeLayout root, twenty descendant views and one nested LayoutBtnReloadBinding as final
 * fields, so callers do not have to repeat findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated tree to bind. Both routes
 * end in bind, which looks up every required id in a fixed order and calls the constructor only
 * after all lookups succeed. After construction the object holds no other state and its fields
 * never change.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentHomeLiveItemProtBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to RelativeLayout only after every child
   * lookup has succeeded, so a root of another type gets past the missing-view checks and then
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtKeyword;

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
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TwoWayView mainTwoWayViewHomeItemFragment;

  /**
   * Holds the wrapper that LayoutBtnReloadBinding.bind returns for the reload_layout view. The
   * views inside that subtree are reached through this object's fields, not through fields of this
   * class.
   */
  @NonNull
  public final LayoutBtnReloadBinding reloadLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View viewAppline;

  @NonNull
  public final View viewTop;

  /**
   * Only stores references and runs no checks of its own. When the constructor is called directly,
   * nothing ties the arguments to one tree the way bind's lookups do.
   */
  public FragmentHomeLiveItemProtBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtKeyword, @NonNull ImageView homeLiveItemBt,
      @NonNull ImageView homeLiveItemCategoryBack, @NonNull ListView homeLiveItemCategoryLv,
      @NonNull RelativeLayout homeLiveItemCategoryRl, @NonNull TextView homeLiveItemCategoryTv,
      @NonNull ListView homeLiveItemChannelLv, @NonNull RelativeLayout homeLiveItemChannelRl,
      @NonNull FrameLayout homeLiveItemVideoViewWrapper, @NonNull ProgressBar homeLiveLoading,
      @NonNull RelativeLayout homeLivePanelRl, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBack, @NonNull TwoWayView mainTwoWayViewHomeItemFragment,
      @NonNull LayoutBtnReloadBinding reloadLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvSource, @NonNull TextView tvSpeed,
      @NonNull View viewAppline, @NonNull View viewTop) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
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
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.mainTwoWayViewHomeItemFragment = mainTwoWayViewHomeItemFragment;
    this.reloadLayout = reloadLayout;
    this.rlSearch = rlSearch;
    this.rlVideo = rlVideo;
    this.tvSource = tvSource;
    this.tvSpeed = tvSpeed;
    this.viewAppline = viewAppline;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no container LayoutParams and is not
   * attached anywhere. The caller must add the result to a container itself.
   */
  @NonNull
  public static FragmentHomeLiveItemProtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveItemProtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent can still supply
    // matching LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_live_item_prot, parent, false);
    // Attaching is done by hand after inflation, so the child added to parent is the same view
    // that bind then inspects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id is required and none is optional, so a single absent id fails the whole call.
   * The views are looked up among rootView's children.
   */
  @NonNull
  public static FragmentHomeLiveItemProtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if edt_keyword is found but home_live_item_bt is not, the second check breaks
    // out of the block. The exception then names home_live_item_bt, and no later id is looked up.
    missingId: {
      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.home_live_item_bt;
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayViewHomeItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayViewHomeItemFragment == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      // reload_layout is fetched as a plain View because its typed fields live in the nested
      // binding. It is still null-checked here so that a missing reload area is reported under its
      // own id.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the reload view is found, before rl_search and the
      // later ids are checked.
      LayoutBtnReloadBinding binding_reloadLayout = LayoutBtnReloadBinding.bind(reloadLayout);

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_appline;
      View viewAppline = ViewBindings.findChildViewById(rootView, id);
      if (viewAppline == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views. The RelativeLayout
      // cast of rootView happens here, not earlier.
      return new FragmentHomeLiveItemProtBinding((RelativeLayout) rootView, edtKeyword,
          homeLiveItemBt, homeLiveItemCategoryBack, homeLiveItemCategoryLv, homeLiveItemCategoryRl,
          homeLiveItemCategoryTv, homeLiveItemChannelLv, homeLiveItemChannelRl,
          homeLiveItemVideoViewWrapper, homeLiveLoading, homeLivePanelRl, ivSearch, llBack,
          mainTwoWayViewHomeItemFragment, binding_reloadLayout, rlSearch, rlVideo, tvSource,
          tvSpeed, viewAppline, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying that name. A partially filled binding
    // is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
