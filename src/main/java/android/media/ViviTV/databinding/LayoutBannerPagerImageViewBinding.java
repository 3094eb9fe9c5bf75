/*
 * Binds a banner pager page: a RelativeLayout root holding one image view. inflate builds the tree
 * and can attach it to a parent before bind runs. bind looks up the image by ID and either returns
 * the binding or throws naming the missing ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class representing a View Binding for layout_banner_pager_image_view.xml.
 */
public final class LayoutBannerPagerImageViewBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView imageView;

  public LayoutBannerPagerImageViewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBannerPagerImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerPagerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root proper layout params. addView below
    // then runs only for a true flag, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_banner_pager_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerPagerImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the throw with id still holding the last ID searched, here always the
    // main image ID.
    missingId: {
      id = R.id.iv_main;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout; the image is a separate child of it.
      return new LayoutBannerPagerImageViewBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
