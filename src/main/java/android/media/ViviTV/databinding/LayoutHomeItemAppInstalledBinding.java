/*
 * Wraps an inflated installed-app item whose RelativeLayout root holds a RoundedImageViewFixWHR
 * logo and a title TextView. inflate creates the views from
 * R.layout.layout_home_item_app_installed and passes them to bind; bind looks up both children and
 * throws a NullPointerException naming the first one missing. A binding that is returned therefore
 * always has both children.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomeItemAppInstalledBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp;

  @NonNull
  public final TextView tvTitleLayoutHomeItemLikeApp;

  /**
   * Stores the three references without validation; only bind guarantees they are non-null.
   */
  public LayoutHomeItemAppInstalledBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp,
      @NonNull TextView tvTitleLayoutHomeItemLikeApp) {
    this.rootView = rootView;
    this.ivLogoLayoutHomeItemLikeApp = ivLogoLayoutHomeItemLikeApp;
    this.tvTitleLayoutHomeItemLikeApp = tvTitleLayoutHomeItemLikeApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemAppInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemAppInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false makes the inflater return the
    // item's own root for bind.
    View root = inflater.inflate(R.layout.layout_home_item_app_installed, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The logo is checked before the title, so if both are absent the message names
   * iv_logo_layout_home_item_like_app.
   */
  @NonNull
  public static LayoutHomeItemAppInstalledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_logo_layout_home_item_like_app;
      // The lookup result is typed as RoundedImageViewFixWHR; a view of another type with this id
      // would fail the implicit cast.
      RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_home_item_like_app;
      TextView tvTitleLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws a ClassCastException.
      return new LayoutHomeItemAppInstalledBinding((RelativeLayout) rootView,
          ivLogoLayoutHomeItemLikeApp, tvTitleLayoutHomeItemLikeApp);
    }
    // Reports the failing id by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
