/*
 * Wraps the inflated live player layout behind final typed fields: a RelativeLayout root, a video
 * wrapper, a loading bar, three ad images with a background view, an embedded advertise sub-layout
 * and three text views. Callers either call inflate, which inflates the layout resource and hands
 * the root to bind, or call bind on a view they inflated themselves. bind resolves each child by
 * id in a fixed order and either builds the binding or throws at the first child it cannot find.
 * Once built, the fields never change.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLivePlayerBinding implements ViewBinding {
  /**
   * Holds the same object as rlMain, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoViewWrapper;

  @NonNull
  public final ProgressBar homeLiveLoading;

  @NonNull
  public final ImageView ivLeftTopAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivMiddleAdLayoutLivePlayer;

  @NonNull
  public final View ivMiddleAdLayoutLivePlayerBg;

  @NonNull
  public final ImageView ivPreAdLayoutLivePlayer;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Holds a nested binding made from the included sub-layout rather than a raw view, so its
   * children are reached through that binding's fields.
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
   * Stores the views exactly as given, with no checks; only bind verifies that each one was
   * actually found.
   */
  public LayoutLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoViewWrapper, @NonNull ProgressBar homeLiveLoading,
      @NonNull ImageView ivLeftTopAdLayoutLivePlayer, @NonNull ImageView ivMiddleAdLayoutLivePlayer,
      @NonNull View ivMiddleAdLayoutLivePlayerBg, @NonNull ImageView ivPreAdLayoutLivePlayer,
      @NonNull RelativeLayout rlMain,
      @NonNull VodAdvertiseLayoutBinding rlVodAdvertiseLayoutLayoutLivePlayer,
      @NonNull TextView tvLog, @NonNull TextView tvTip, @NonNull TextView tvTipInLiveShifting) {
    this.rootView = rootView;
    this.flVideoViewWrapper = flVideoViewWrapper;
    this.homeLiveLoading = homeLiveLoading;
    this.ivLeftTopAdLayoutLivePlayer = ivLeftTopAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayer = ivMiddleAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayerBg = ivMiddleAdLayoutLivePlayerBg;
    this.ivPreAdLayoutLivePlayer = ivPreAdLayoutLivePlayer;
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
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root instead
    // of the parent, so bind receives the RelativeLayout; a non-null parent still supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_live_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerBinding bind(@NonNull View rootView) {
    // Looks up every required child; on a miss, id holds the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.fl_video_view_wrapper;
      FrameLayout flVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.home_live_loading;
      ProgressBar homeLiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveLoading == null) {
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

      // rlMain is not looked up; it is the root itself, and this cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_vod_advertise_layout_layout_live_player;
      View rlVodAdvertiseLayoutLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodAdvertiseLayoutLayoutLivePlayer == null) {
        break missingId;
      }
      // The sub-layout's root view goes to VodAdvertiseLayoutBinding.bind, and the binding it
      // returns is what gets stored.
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

      return new LayoutLivePlayerBinding((RelativeLayout) rootView, flVideoViewWrapper,
          homeLiveLoading, ivLeftTopAdLayoutLivePlayer, ivMiddleAdLayoutLivePlayer,
          ivMiddleAdLayoutLivePlayerBg, ivPreAdLayoutLivePlayer, rlMain,
          binding_rlVodAdvertiseLayoutLayoutLivePlayer, tvLog, tvTip, tvTipInLiveShifting);
    }
    // getResourceName turns the id left by the failing lookup into its full resource name, so a
    // missing tv_tip yields a message ending in ":id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
