/*
 * Binds the vod_player_layout: a RelativeLayout root with an ExoPlayer PlayerView, a custom video
 * view, image and text views, a swipe SeekBar and a nested buffering layout. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and wraps the included
 * loading view in its own binding. It builds the binding only when nothing is missing. A missing
 * child aborts with a NullPointerException naming its resource, so a returned binding never holds
 * a null field.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class VodPlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PictureVideoAdView adViewLayoutVodPlayer;

  @NonNull
  public final FrameLayout flYoutubePlayerContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLeftTopAdLayoutVodPlayer;

  @NonNull
  public final RatioImageView ivPauseAdLayoutVodPlayer;

  @NonNull
  public final ImageView ivSwipeTip;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSwipeBarWrapper;

  /**
   * Holds the binding of the included buffering layout rather than its root view; the view itself
   * is reachable through loadingView.getRoot().
   */
  @NonNull
  public final ItvBufferingDialogBinding loadingView;

  @NonNull
  public final TextView playerOverlayInfo;

  @NonNull
  public final PlayerView playerView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root itself rather than from
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SeekBar sbSwipeBar;

  @NonNull
  public final ImageView vodPlayerMaskView;

  @NonNull
  public final TextView vodPlayerRealSpeed;

  @NonNull
  public final TextView vodPlayerSpeedDanwei;

  @NonNull
  public final TextView vodPlayerSpeedWenzi;

  @NonNull
  public final TextView vodPlayerSrtTv;

  @NonNull
  public final LinearLayout vodPlayerTopView;

  /**
   * The custom video view sits alongside the ExoPlayer PlayerView; bind requires both to exist in
   * the layout.
   */
  @NonNull
  public final TordarelVideoView vodPlayerVideoView;

  public VodPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PictureVideoAdView adViewLayoutVodPlayer,
      @NonNull FrameLayout flYoutubePlayerContainer, @NonNull ImageButton ibBack,
      @NonNull ImageView ivLeftTopAdLayoutVodPlayer,
      @NonNull RatioImageView ivPauseAdLayoutVodPlayer, @NonNull ImageView ivSwipeTip,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSwipeBarWrapper,
      @NonNull ItvBufferingDialogBinding loadingView, @NonNull TextView playerOverlayInfo,
      @NonNull PlayerView playerView, @NonNull RelativeLayout rlContainer,
      @NonNull SeekBar sbSwipeBar, @NonNull ImageView vodPlayerMaskView,
      @NonNull TextView vodPlayerRealSpeed, @NonNull TextView vodPlayerSpeedDanwei,
      @NonNull TextView vodPlayerSpeedWenzi, @NonNull TextView vodPlayerSrtTv,
      @NonNull LinearLayout vodPlayerTopView, @NonNull TordarelVideoView vodPlayerVideoView) {
    this.rootView = rootView;
    this.adViewLayoutVodPlayer = adViewLayoutVodPlayer;
    this.flYoutubePlayerContainer = flYoutubePlayerContainer;
    this.ibBack = ibBack;
    this.ivLeftTopAdLayoutVodPlayer = ivLeftTopAdLayoutVodPlayer;
    this.ivPauseAdLayoutVodPlayer = ivPauseAdLayoutVodPlayer;
    this.ivSwipeTip = ivSwipeTip;
    this.llBack = llBack;
    this.llSwipeBarWrapper = llSwipeBarWrapper;
    this.loadingView = loadingView;
    this.playerOverlayInfo = playerOverlayInfo;
    this.playerView = playerView;
    this.rlContainer = rlContainer;
    this.sbSwipeBar = sbSwipeBar;
    this.vodPlayerMaskView = vodPlayerMaskView;
    this.vodPlayerRealSpeed = vodPlayerRealSpeed;
    this.vodPlayerSpeedDanwei = vodPlayerSpeedDanwei;
    this.vodPlayerSpeedWenzi = vodPlayerSpeedWenzi;
    this.vodPlayerSrtTv = vodPlayerSrtTv;
    this.vodPlayerTopView = vodPlayerTopView;
    this.vodPlayerVideoView = vodPlayerVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; the optional parent only shapes
    // layout parameters. A true flag is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the constructor arguments, and each one stores its id before
    // searching, so a break reports the first absent view in that order. For example, with ib_back
    // and sb_swipe_bar both missing, only ib_back is named.
    missingId: {
      id = R.id.ad_view_layout_vod_player;
      PictureVideoAdView adViewLayoutVodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayoutVodPlayer == null) {
        break missingId;
      }

      id = R.id.fl_youtube_player_container;
      FrameLayout flYoutubePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flYoutubePlayerContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_left_top_ad_layout_vod_player;
      ImageView ivLeftTopAdLayoutVodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopAdLayoutVodPlayer == null) {
        break missingId;
      }

      id = R.id.iv_pause_ad_layout_vod_player;
      RatioImageView ivPauseAdLayoutVodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseAdLayoutVodPlayer == null) {
        break missingId;
      }

      id = R.id.iv_swipe_tip;
      ImageView ivSwipeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeTip == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_swipe_bar_wrapper;
      LinearLayout llSwipeBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeBarWrapper == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View because it is handed to the nested ItvBufferingDialogBinding
      // rather than stored directly.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing player_overlay_info or later view; the constructor receives the nested binding,
      // not the View.
      ItvBufferingDialogBinding binding_loadingView = ItvBufferingDialogBinding.bind(loadingView);

      id = R.id.player_overlay_info;
      TextView playerOverlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayInfo == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // There is no lookup for this field: it is the root cast to RelativeLayout, so id is not
      // updated and the error path never names it. A root of another type fails here with a
      // ClassCastException before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.sb_swipe_bar;
      SeekBar sbSwipeBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSwipeBar == null) {
        break missingId;
      }

      id = R.id.vod_player_maskView;
      ImageView vodPlayerMaskView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerMaskView == null) {
        break missingId;
      }

      id = R.id.vod_player_real_speed;
      TextView vodPlayerRealSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerRealSpeed == null) {
        break missingId;
      }

      id = R.id.vod_player_speed_danwei;
      TextView vodPlayerSpeedDanwei = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerSpeedDanwei == null) {
        break missingId;
      }

      id = R.id.vod_player_speed_wenzi;
      TextView vodPlayerSpeedWenzi = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerSpeedWenzi == null) {
        break missingId;
      }

      id = R.id.vod_player_srt_tv;
      TextView vodPlayerSrtTv = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerSrtTv == null) {
        break missingId;
      }

      id = R.id.vod_player_top_view;
      LinearLayout vodPlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerTopView == null) {
        break missingId;
      }

      // This is the last check; a break from here reports vod_player_videoView, keeping the mixed
      // case used in the layout id.
      id = R.id.vod_player_videoView;
      TordarelVideoView vodPlayerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerVideoView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is passed both as the root and, via
      // rlContainer, as a separate field.
      return new VodPlayerLayoutBinding((RelativeLayout) rootView, adViewLayoutVodPlayer,
          flYoutubePlayerContainer, ibBack, ivLeftTopAdLayoutVodPlayer, ivPauseAdLayoutVodPlayer,
          ivSwipeTip, llBack, llSwipeBarWrapper, binding_loadingView, playerOverlayInfo, playerView,
          rlContainer, sbSwipeBar, vodPlayerMaskView, vodPlayerRealSpeed, vodPlayerSpeedDanwei,
          vodPlayerSpeedWenzi, vodPlayerSrtTv, vodPlayerTopView, vodPlayerVideoView);
    }
    // getResourceName turns the integer id into a readable name, such as one ending in id/ib_back,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
