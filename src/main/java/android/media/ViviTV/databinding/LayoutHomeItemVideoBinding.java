/*
 * Binds layout_home_item_video. Under a RelativeLayout root it holds loading and placeholder
 * images, a rounded image, a tips text and a TordarelVideoView. Both inflate methods create the
 * layout and finish in bind. bind resolves the five ids in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of layout_home_item_video. All five children are required, including the
 * TordarelVideoView player widget.
 */
public final class LayoutHomeItemVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RoundedImageView ivMainLayoutHomeItemTextView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TordarelVideoView videoView;

  /**
   * Stores the given references as they are; nothing here re-checks them for null.
   */
  public LayoutHomeItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull RoundedImageView ivMainLayoutHomeItemTextView, @NonNull ImageView ivPlaceholder,
      @NonNull TextView tvTips, @NonNull TordarelVideoView videoView) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivMainLayoutHomeItemTextView = ivMainLayoutHomeItemTextView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvTips = tvTips;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params
    // derived from a parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; the view joins parent
    // only through the addView call below.
    View root = inflater.inflate(R.layout.layout_home_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in order: iv_loading, iv_main_layout_home_item_text_view, iv_placeholder, tv_tips,
    // video_view. With the first three present and tv_tips missing, the exception names tv_tips
    // and video_view is never looked up.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_main_layout_home_item_text_view;
      RoundedImageView ivMainLayoutHomeItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemTextView == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById is generic, so its result is assigned to TordarelVideoView without a
      // visible cast; if the view with this id has another type, a ClassCastException arises at
      // this assignment.
      TordarelVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new LayoutHomeItemVideoBinding((RelativeLayout) rootView, ivLoading,
          ivMainLayoutHomeItemTextView, ivPlaceholder, tvTips, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
