/*
 * Holds typed references to the views of the live player layout so callers reach them without
 * repeated id lookups. Either inflate method builds the tree from R.layout.fragment_live_player
 * and hands the root to bind. Bind finds each required child by id in a fixed order, wraps the
 * included advertise layout in its own binding, and passes everything to the constructor. The root
 * must be a RelativeLayout, and every listed id must exist beneath it, or bind throws and no
 * binding is returned. The finished object keeps only these final references and no other state.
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

public final class FragmentLivePlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast root for this field and
   * for homeLiveRootRl, so the two always refer to one object when built through bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final FrameLayout flVideoViewWrapper;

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
  public final ImageView ivLeftTopAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivMiddleAdLayoutLivePlayer;

  /**
   * Declared as a plain View, so only View methods are reachable here without a cast; the same
   * holds for viewAppline.
   */
  @NonNull
  public final View ivMiddleAdLayoutLivePlayerBg;

  @NonNull
  public final ImageView ivPreAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TwoWayView mainTwoWayViewHomeItemFragment;

  @NonNull
  public final RelativeLayout rlContentPlay;

  /**
   * Not looked up by id: bind fills it with the root itself, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final RelativeLayout homeLiveRootRl;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * rl_vod_advertise_layout_layout_live_player, and that layout's own children are reached through
   * its fields.
   */
  @NonNull
  public final VodAdvertiseLayoutBinding rlVodAdvertiseLayoutLayoutLivePlayer;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipInLiveShifting;

  @NonNull
  public final View viewAppline;

  /**
   * Stores each argument as given, with no null or type checks; bind is the path that ensures
   * every view was found, so a caller using this constructor directly takes on that duty.
   */
  public FragmentLivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtKeyword,
      @NonNull FrameLayout flVideoViewWrapper,
      @NonNull ImageView homeLiveItemBt, @NonNull ImageView homeLiveItemCategoryBack,
      @NonNull ListView homeLiveItemCategoryLv, @NonNull RelativeLayout homeLiveItemCategoryRl,
      @NonNull TextView homeLiveItemCategoryTv, @NonNull ListView homeLiveItemChannelLv,
      @NonNull RelativeLayout homeLiveItemChannelRl,
      @NonNull FrameLayout homeLiveItemVideoViewWrapper, @NonNull ProgressBar homeLiveLoading,
      @NonNull RelativeLayout homeLivePanelRl,
      @NonNull ImageView ivLeftTopAdLayoutLivePlayer, @NonNull ImageView ivMiddleAdLayoutLivePlayer,
      @NonNull View ivMiddleAdLayoutLivePlayerBg, @NonNull ImageView ivPreAdLayoutLivePlayer,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBack,
      @NonNull TwoWayView mainTwoWayViewHomeItemFragment, @NonNull RelativeLayout rlContentPlay,
      @NonNull RelativeLayout homeLiveRootRl, @NonNull RelativeLayout rlSearch,
      @NonNull VodAdvertiseLayoutBinding rlVodAdvertiseLayoutLayoutLivePlayer,
      @NonNull TextView tvLog, @NonNull TextView tvSource, @NonNull TextView tvSpeed,
      @NonNull TextView tvTip, @NonNull TextView tvTipInLiveShifting, @NonNull View viewAppline) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.flVideoViewWrapper = flVideoViewWrapper;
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
    this.ivLeftTopAdLayoutLivePlayer = ivLeftTopAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayer = ivMiddleAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayerBg = ivMiddleAdLayoutLivePlayerBg;
    this.ivPreAdLayoutLivePlayer = ivPreAdLayoutLivePlayer;
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.mainTwoWayViewHomeItemFragment = mainTwoWayViewHomeItemFragment;
    this.rlContentPlay = rlContentPlay;
    this.homeLiveRootRl = homeLiveRootRl;
    this.rlSearch = rlSearch;
    this.rlVodAdvertiseLayoutLayoutLivePlayer = rlVodAdvertiseLayoutLayoutLivePlayer;
    this.tvLog = tvLog;
    this.tvSource = tvSource;
    this.tvSpeed = tvSpeed;
    this.tvTip = tvTip;
    this.tvTipInLiveShifting = tvTipInLiveShifting;
    this.viewAppline = viewAppline;
  }

  /**
   * With the one-argument inflate this root has no parent, so the caller must attach it to a
   * hierarchy before it is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can build layout params for the root; inflation itself
   * never attaches, and attaching happens through addView when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so if a required view is missing the exception is thrown while the
    // new root already sits in parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as it has this layout's
   * root type and ids.
   */
  @NonNull
  public static FragmentLivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the one that
    // failed. For example, if edt_keyword is found but fl_video_view_wrapper is not, the second
    // break exits with id = R.id.fl_video_view_wrapper and the exception names that resource.
    // Lookups run in field order, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.edt_keyword;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why the root is taken by cast further down instead of by id; the result is cast to the
      // declared type, so a view with this id of another class fails with ClassCastException.
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.fl_video_view_wrapper;
      FrameLayout flVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoViewWrapper == null) {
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

      id = R.id.iv_left_top_ad_layout_live_player;
      ImageView ivLeftTopAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopAdLayoutLivePlayer == null) {
        break missingId;
      }

      id = R.id.iv_middle_ad_layout_live_player;
      ImageView ivMiddleAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleAdLayoutLivePlayer == null) {
        break missingId;
      }

      id = R.id.iv_middle_ad_layout_live_player_bg;
      View ivMiddleAdLayoutLivePlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleAdLayoutLivePlayerBg == null) {
        break missingId;
      }

      id = R.id.iv_pre_ad_layout_live_player;
      ImageView ivPreAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPreAdLayoutLivePlayer == null) {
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

      id = R.id.rl_content_play;
      RelativeLayout rlContentPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPlay == null) {
        break missingId;
      }

      // Casts rather than searches, so this step never changes id; a root of any other type throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      RelativeLayout homeLiveRootRl = (RelativeLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_vod_advertise_layout_layout_live_player;
      // Found as a plain View because only its id is needed here; its children are bound by the
      // nested binding below.
      View rlVodAdvertiseLayoutLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodAdvertiseLayoutLayoutLivePlayer == null) {
        break missingId;
      }
      // Runs before tv_log and the later ids are checked, so any exception from the nested bind
      // leaves this method before those views are looked at.
      VodAdvertiseLayoutBinding binding_rlVodAdvertiseLayoutLayoutLivePlayer = VodAdvertiseLayoutBinding.bind(rlVodAdvertiseLayoutLayoutLivePlayer);

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_in_live_shifting;
      TextView tvTipInLiveShifting = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInLiveShifting == null) {
        break missingId;
      }

      id = R.id.view_appline;
      View viewAppline = ViewBindings.findChildViewById(rootView, id);
      if (viewAppline == null) {
        break missingId;
      }

      // homeLiveRootRl is passed twice, once as rootView and once for its own field.
      return new FragmentLivePlayerBinding(homeLiveRootRl, edtKeyword,
          flVideoViewWrapper, homeLiveItemBt, homeLiveItemCategoryBack,
          homeLiveItemCategoryLv, homeLiveItemCategoryRl, homeLiveItemCategoryTv,
          homeLiveItemChannelLv, homeLiveItemChannelRl, homeLiveItemVideoViewWrapper,
          homeLiveLoading, homeLivePanelRl, ivLeftTopAdLayoutLivePlayer,
          ivMiddleAdLayoutLivePlayer, ivMiddleAdLayoutLivePlayerBg, ivPreAdLayoutLivePlayer,
          ivSearch, llBack, mainTwoWayViewHomeItemFragment, rlContentPlay, homeLiveRootRl, rlSearch,
          binding_rlVodAdvertiseLayoutLayoutLivePlayer,
          tvLog, tvSource, tvSpeed, tvTip, tvTipInLiveShifting, viewAppline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, e.g. a name ending in id/tv_tip when tv_tip was the
    // first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // catch a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
