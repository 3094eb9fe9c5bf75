/*
 * Holds typed references to the thirteen named children of the player_menu_contrl_port_live
 * layout, so callers can reach them without repeated id lookups. A caller either inflates the
 * layout through one of the two inflate overloads or passes an already inflated tree to bind. Both
 * paths end in bind, which resolves every child by id and only then calls the constructor. The
 * result never changes afterwards, because every field is final and set once. If any expected
 * child is absent, no binding is produced and a NullPointerException names the first id that could
 * not be found.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.FrameLayoutDetectionView;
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

public final class PlayerMenuContrlPortLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to RelativeLayout, so getRoot returns
   * that same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAspectRatio;

  @NonNull
  public final Button btnChannel;

  @NonNull
  public final Button btnChooseSound;

  @NonNull
  public final Button btnSwitchSource;

  /**
   * Typed as the app's FrameLayoutDetectionView. The lookup in bind casts to this class, so any
   * other view class under home_live_item_video_view_wrapper throws ClassCastException instead of
   * being reported as missing.
   */
  @NonNull
  public final FrameLayoutDetectionView homeLiveItemVideoViewWrapper;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectPort;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivLiveBack;

  /**
   * Bound from the rl_main_port id, so the field name and the resource id differ. Search the
   * layout for rl_main_port when changing this field.
   */
  @NonNull
  public final RelativeLayout mainPort;

  @NonNull
  public final RelativeLayout rlViewBottomFull;

  @NonNull
  public final RelativeLayout rlViewTopFull;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that ensures each
   * argument was found, so a direct caller must supply non-null views itself.
   */
  public PlayerMenuContrlPortLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAspectRatio, @NonNull Button btnChannel, @NonNull Button btnChooseSound,
      @NonNull Button btnSwitchSource, @NonNull FrameLayoutDetectionView homeLiveItemVideoViewWrapper,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCollectPort, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivLiveBack, @NonNull RelativeLayout mainPort,
      @NonNull RelativeLayout rlViewBottomFull, @NonNull RelativeLayout rlViewTopFull,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.btnAspectRatio = btnAspectRatio;
    this.btnChannel = btnChannel;
    this.btnChooseSound = btnChooseSound;
    this.btnSwitchSource = btnSwitchSource;
    this.homeLiveItemVideoViewWrapper = homeLiveItemVideoViewWrapper;
    this.ivCollect = ivCollect;
    this.ivCollectPort = ivCollectPort;
    this.ivFullScreen = ivFullScreen;
    this.ivLiveBack = ivLiveBack;
    this.mainPort = mainPort;
    this.rlViewBottomFull = rlViewBottomFull;
    this.rlViewTopFull = rlViewTopFull;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMenuContrlPortLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMenuContrlPortLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so the inflater can build layout params from parent;
    // attaching is done by hand below. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.player_menu_contrl_port_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMenuContrlPortLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block can name it. Lookups run in a fixed order. If
    // btn_channel and tv_channel_name are both absent, only btn_channel is reported.
    missingId: {
      id = R.id.btn_aspect_ratio;
      Button btnAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectRatio == null) {
        break missingId;
      }

      id = R.id.btn_channel;
      Button btnChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChannel == null) {
        break missingId;
      }

      id = R.id.btn_choose_sound;
      Button btnChooseSound = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSound == null) {
        break missingId;
      }

      id = R.id.btn_switch_source;
      Button btnSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchSource == null) {
        break missingId;
      }

      id = R.id.home_live_item_video_view_wrapper;
      FrameLayoutDetectionView homeLiveItemVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveItemVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_port;
      ImageView ivCollectPort = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectPort == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_live_back;
      ImageView ivLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBack == null) {
        break missingId;
      }

      id = R.id.rl_main_port;
      RelativeLayout mainPort = ViewBindings.findChildViewById(rootView, id);
      if (mainPort == null) {
        break missingId;
      }

      id = R.id.rl_view_bottom_full;
      RelativeLayout rlViewBottomFull = ViewBindings.findChildViewById(rootView, id);
      if (rlViewBottomFull == null) {
        break missingId;
      }

      id = R.id.rl_view_top_full;
      RelativeLayout rlViewTopFull = ViewBindings.findChildViewById(rootView, id);
      if (rlViewTopFull == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root passed to bind must itself be a
      // RelativeLayout; otherwise this cast throws ClassCastException rather than the missing-view
      // error.
      return new PlayerMenuContrlPortLiveBinding((RelativeLayout) rootView, btnAspectRatio,
          btnChannel, btnChooseSound, btnSwitchSource, homeLiveItemVideoViewWrapper, ivCollect,
          ivCollectPort, ivFullScreen, ivLiveBack, mainPort, rlViewBottomFull, rlViewTopFull,
          tvChannelName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, a missing btn_channel yields a message ending in id/btn_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
