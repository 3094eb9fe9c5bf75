/*
 * Wraps the inflated vertical live player layout behind final typed fields. It exposes the same
 * video wrapper, ad images, advertise sub-layout and text views as the live player binding, plus a
 * channel wrapper, a ratio layout wrapper, a fragment container, a fullscreen image and a
 * RatioFrameLayout. inflate inflates the layout resource, attaches it to parent only on request,
 * and then calls bind. bind checks each id in a fixed order and throws at the first child it
 * cannot find. A successful bind yields a binding whose fields are all set and never reassigned.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

/**
 * Each public field refers to a view inside the tree rooted at rootView, so the binding stays
 * valid for as long as that tree is in use.
 */
public final class LayoutLivePlayerVerticalBinding implements ViewBinding {
  /**
   * rlMain holds this same object, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChannelWrapper;

  @NonNull
  public final FrameLayout flRatioLayoutWrapper;

  @NonNull
  public final FrameLayout flVideoViewWrapper;

  @NonNull
  public final FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails;

  /**
   * Filled from the id iv_fullscreen, so a search for the field name will not find the id in the
   * layout.
   */
  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivLeftTopAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivMiddleAdLayoutLivePlayer;

  @NonNull
  public final View ivMiddleAdLayoutLivePlayerBg;

  @NonNull
  public final ImageView ivPreAdLayoutLivePlayer;

  /**
   * Found by id under the root and typed as RatioFrameLayout, so the layout must declare that
   * exact class or a subclass of it.
   */
  @NonNull
  public final RatioFrameLayout ratioRlMain;

  /**
   * Not a separate child: it is the root view, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Holds a nested binding for the included advertise sub-layout instead of its raw root view.
   */
  @NonNull
  public final VodAdvertiseLayoutBinding rlVodAdvertiseLayoutLayoutLivePlayer;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipInLiveShifting;

  /**
   * Assigns the sixteen views without validation, so code that calls it directly must supply views
   * from one matching tree itself.
   */
  public LayoutLivePlayerVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChannelWrapper, @NonNull FrameLayout flRatioLayoutWrapper,
      @NonNull FrameLayout flVideoViewWrapper,
      @NonNull FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails,
      @NonNull ImageView fullscreen, @NonNull ImageView ivLeftTopAdLayoutLivePlayer,
      @NonNull ImageView ivMiddleAdLayoutLivePlayer, @NonNull View ivMiddleAdLayoutLivePlayerBg,
      @NonNull ImageView ivPreAdLayoutLivePlayer, @NonNull RatioFrameLayout ratioRlMain,
      @NonNull RelativeLayout rlMain,
      @NonNull VodAdvertiseLayoutBinding rlVodAdvertiseLayoutLayoutLivePlayer,
      @NonNull TextView tvLog, @NonNull TextView tvTip, @NonNull TextView tvTipInLiveShifting) {
    this.rootView = rootView;
    this.flChannelWrapper = flChannelWrapper;
    this.flRatioLayoutWrapper = flRatioLayoutWrapper;
    this.flVideoViewWrapper = flVideoViewWrapper;
    this.flVodPlayerFragmentContainerLayoutActivityVideoDetails = flVodPlayerFragmentContainerLayoutActivityVideoDetails;
    this.fullscreen = fullscreen;
    this.ivLeftTopAdLayoutLivePlayer = ivLeftTopAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayer = ivMiddleAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayerBg = ivMiddleAdLayoutLivePlayerBg;
    this.ivPreAdLayoutLivePlayer = ivPreAdLayoutLivePlayer;
    this.ratioRlMain = ratioRlMain;
    this.rlMain = rlMain;
    this.rlVodAdvertiseLayoutLayoutLivePlayer = rlVodAdvertiseLayoutLayoutLivePlayer;
    this.tvLog = tvLog;
    this.tvTip = tvTip;
    this.tvTipInLiveShifting = tvTipInLiveShifting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // parent, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_player_vertical, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a lookup failure leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding bind(@NonNull View rootView) {
    // Looks up every required child; on a miss, id holds the view that was not found.
    int id;
    // Lookups run in field-name order; if both iv_fullscreen and tv_log were absent, id would hold
    // iv_fullscreen when the block exits, because that lookup comes first.
    missingId: {
      id = R.id.fl_channel_wrapper;
      // findChildViewById is generic, so assigning to FrameLayout casts the result; a view with
      // this id but of another class throws ClassCastException here instead of breaking to the
      // throw.
      FrameLayout flChannelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flChannelWrapper == null) {
        break missingId;
      }

      id = R.id.fl_ratio_layout_wrapper;
      FrameLayout flRatioLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flRatioLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.fl_video_view_wrapper;
      FrameLayout flVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.fl_vod_player_fragment_container_layout_activity_video_details;
      FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (flVodPlayerFragmentContainerLayoutActivityVideoDetails == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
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

      // Same check as the other lookups; a null result exits with id set to ratio_rl_main.
      id = R.id.ratio_rl_main;
      RatioFrameLayout ratioRlMain = ViewBindings.findChildViewById(rootView, id);
      if (ratioRlMain == null) {
        break missingId;
      }

      // This cast throws ClassCastException, rather than the missing-view exception, if the root
      // is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_vod_advertise_layout_layout_live_player;
      View rlVodAdvertiseLayoutLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodAdvertiseLayoutLayoutLivePlayer == null) {
        break missingId;
      }
      // Only the included root's presence is checked here; the sub-layout's own children are
      // resolved by VodAdvertiseLayoutBinding.bind.
      VodAdvertiseLayoutBinding binding_rlVodAdvertiseLayoutLayoutLivePlayer = VodAdvertiseLayoutBinding.bind(rlVodAdvertiseLayoutLayoutLivePlayer);

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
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

      // The root is passed twice, once as rootView and once as rlMain, so both fields refer to one
      // view.
      return new LayoutLivePlayerVerticalBinding((RelativeLayout) rootView, flChannelWrapper,
          flRatioLayoutWrapper, flVideoViewWrapper,
          flVodPlayerFragmentContainerLayoutActivityVideoDetails, fullscreen, ivLeftTopAdLayoutLivePlayer,
          ivMiddleAdLayoutLivePlayer, ivMiddleAdLayoutLivePlayerBg, ivPreAdLayoutLivePlayer,
          ratioRlMain, rlMain, binding_rlVodAdvertiseLayoutLayoutLivePlayer, tvLog, tvTip,
          tvTipInLiveShifting);
    }
    // Reads the id from the last lookup that ran, which is the one that failed, and turns it into
    // a name such as "package:id/tv_tip" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
