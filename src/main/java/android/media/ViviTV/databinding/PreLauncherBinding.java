/*
 * Resolves the six children of the pre_launcher layout, so callers hold direct references instead
 * of searching by id. Callers inflate through either overload or pass an existing tree to bind,
 * and every route ends in bind. bind resolves the children in a fixed order and builds the binding
 * only when all six are present. A missing child ends with a NullPointerException carrying the
 * resource name of the first one not found.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for pre_launcher, with a RelativeLayout root and a TordarelVideoView child.
 */
public final class PreLauncherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTordarelRight;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the app's own video view class, so callers can use its methods without casting.
   */
  @NonNull
  public final TordarelVideoView videoView;

  /**
   * Assigns each argument unchecked. Only bind guarantees the views are non-null.
   */
  public PreLauncherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMain,
      @NonNull TextView tvAppVersion, @NonNull TextView tvTordarelRight, @NonNull TextView tvProgress,
      @NonNull TextView tvTip, @NonNull TordarelVideoView videoView) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.tvAppVersion = tvAppVersion;
    this.tvTordarelRight = tvTordarelRight;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pre_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLauncherBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookup order is iv_main, tv_app_version, tv_tordarel_right, tv_progress, tv_tip, then
    // video_view. A break leaves id on the first one that failed.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_tordarel_right;
      TextView tvTordarelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTordarelRight == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic lookup casts to TordarelVideoView, so a different view class under video_view
      // throws ClassCastException here.
      TordarelVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root handed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new PreLauncherBinding((RelativeLayout) rootView, ivMain, tvAppVersion, tvTordarelRight,
          tvProgress, tvTip, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // a layout id, such as one ending in id/tv_tip, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
