/*
 * Binds the home_layout layout: three FrameLayouts, a background ImageSwitcher with a shade image,
 * an update-progress text and a nested reload binding. bind looks up each child by id. It wraps
 * the reload_view child with LayoutBtnReloadBinding.bind so that child's contents are reached
 * through the reloadView field. The instance is built only when every lookup succeeds. inflate
 * leads straight into bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdvertise;

  @NonNull
  public final FrameLayout flHomeLayoutContainer;

  @NonNull
  public final FrameLayout flTopViewWrapper;

  @NonNull
  public final ImageSwitcher ivsBackground;

  @NonNull
  public final ImageView ivsGradientShade;

  /**
   * A nested binding rather than a view, built in bind from the reload_view child, so callers go
   * through it to reach that part of the layout.
   */
  @NonNull
  public final LayoutBtnReloadBinding reloadView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvUpdateProgress;

  public HomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdvertise,
      @NonNull FrameLayout flHomeLayoutContainer, @NonNull FrameLayout flTopViewWrapper,
      @NonNull ImageSwitcher ivsBackground, @NonNull ImageView ivsGradientShade,
      @NonNull LayoutBtnReloadBinding reloadView, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvUpdateProgress) {
    this.rootView = rootView;
    this.flAdvertise = flAdvertise;
    this.flHomeLayoutContainer = flHomeLayoutContainer;
    this.flTopViewWrapper = flTopViewWrapper;
    this.ivsBackground = ivsBackground;
    this.ivsGradientShade = ivsGradientShade;
    this.reloadView = reloadView;
    this.rlContainer = rlContainer;
    this.tvUpdateProgress = tvUpdateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater so root is the inflated layout. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.fl_advertise;
      FrameLayout flAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (flAdvertise == null) {
        break missingId;
      }

      id = R.id.fl_home_layout_container;
      FrameLayout flHomeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_view_wrapper;
      FrameLayout flTopViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flTopViewWrapper == null) {
        break missingId;
      }

      id = R.id.ivs_background;
      ImageSwitcher ivsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivsBackground == null) {
        break missingId;
      }

      id = R.id.ivs_gradient_shade;
      ImageView ivsGradientShade = ViewBindings.findChildViewById(rootView, id);
      if (ivsGradientShade == null) {
        break missingId;
      }

      id = R.id.reload_view;
      // Looked up as a plain View, because only the nested binding works with its contents. A
      // missing reload_view is reported like any other id.
      View reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }
      // The child is bound at once, before tv_update_progress is looked up. If
      // LayoutBtnReloadBinding.bind throws, that exception leaves this method directly rather than
      // through the missing-id path below.
      LayoutBtnReloadBinding binding_reloadView = LayoutBtnReloadBinding.bind(reloadView);

      // Root reused as the container. If the root were another type, the cast would throw before
      // tv_update_progress is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      return new HomeLayoutBinding((RelativeLayout) rootView, flAdvertise, flHomeLayoutContainer,
          flTopViewWrapper, ivsBackground, ivsGradientShade, binding_reloadView, rlContainer,
          tvUpdateProgress);
    }
    // id holds whichever of the seven looked-up ids came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
