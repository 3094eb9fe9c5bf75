/*
 * Holds the children of an inflated layout_home_item_like_app tree in final fields: an image view,
 * a rounded logo image and a marquee title, all under a RelativeLayout root. Both inflate
 * overloads build the tree and pass it to bind. bind finds each required child by id in a fixed
 * order, then either returns the holder or throws, naming the first child it could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomeItemLikeAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDashBorder;

  @NonNull
  public final RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp;

  @NonNull
  public final MarqueeTextView tvTitleLayoutHomeItemLikeApp;

  public LayoutHomeItemLikeAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDashBorder, @NonNull RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp,
      @NonNull MarqueeTextView tvTitleLayoutHomeItemLikeApp) {
    this.rootView = rootView;
    this.ivDashBorder = ivDashBorder;
    this.ivLogoLayoutHomeItemLikeApp = ivLogoLayoutHomeItemLikeApp;
    this.tvTitleLayoutHomeItemLikeApp = tvTitleLayoutHomeItemLikeApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's LayoutParams; attaching
    // is done below.
    View root = inflater.inflate(R.layout.layout_home_item_like_app, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // child that was missing, and later children are not searched.
    missingId: {
      id = R.id.iv_dash_border;
      ImageView ivDashBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivDashBorder == null) {
        break missingId;
      }

      id = R.id.iv_logo_layout_home_item_like_app;
      RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_home_item_like_app;
      MarqueeTextView tvTitleLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutHomeItemLikeAppBinding((RelativeLayout) rootView, ivDashBorder,
          ivLogoLayoutHomeItemLikeApp, tvTitleLayoutHomeItemLikeApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: iv_dash_border is found but iv_logo_layout_home_item_like_app is missing, so id
    // still holds the logo id and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
