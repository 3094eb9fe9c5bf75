/*
 * Binds a banner item whose root is an ExtendedRelativeLayout holding one Banner child. inflate
 * creates the views from R.layout.layout_home_item_banner and passes them to bind; bind requires
 * the banner child and reuses the root as the container field. One lookup is the only failure
 * point apart from the cast on the root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

public final class LayoutHomeItemBannerBinding implements ViewBinding {
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final Banner bannerHomeItem;

  @NonNull
  public final ExtendedRelativeLayout bannerContainer;

  public LayoutHomeItemBannerBinding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull Banner bannerHomeItem, @NonNull ExtendedRelativeLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerHomeItem = bannerHomeItem;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ExtendedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, which bind needs to cast and
    // reuse.
    View root = inflater.inflate(R.layout.layout_home_item_banner, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // banner_home_item is the only id that is looked up, so it is the only name the exception
      // message can report.
      id = R.id.banner_home_item;
      Banner bannerHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeItem == null) {
        break missingId;
      }

      // The root view is also bound as the banner container.
      ExtendedRelativeLayout bannerContainer = (ExtendedRelativeLayout) rootView;
      // rootView and bannerContainer are the same object, so changes made through either field
      // affect one view; the cast above throws a ClassCastException if the root is not an
      // ExtendedRelativeLayout.
      return new LayoutHomeItemBannerBinding(bannerContainer, bannerHomeItem, bannerContainer);
    }
    // Reached only when the banner lookup fails; the id still holds banner_home_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
