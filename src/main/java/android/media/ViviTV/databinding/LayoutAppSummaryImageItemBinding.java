/*
 * Binds a layout whose only view is an ImageView, so the root and the exposed imageView field are
 * the same object. inflate creates the view and may add it to a parent, then calls bind, which
 * simply casts the root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Class representing a View Binding for layout_app_summary_image_item.xml.
 */
public final class LayoutAppSummaryImageItemBinding implements ViewBinding {
  @NonNull public final ImageView root;

  @NonNull public final ImageView imageView;

  public LayoutAppSummaryImageItemBinding(@NonNull ImageView root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAppSummaryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppSummaryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching stays under this method's control.
    View root = inflater.inflate(R.layout.layout_app_summary_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppSummaryImageItemBinding bind(@NonNull View rootView) {
    // No child lookup happens here to fail on a null root, so the null check is done explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, not a child, so nothing is searched for and no missing-ID
    // error can occur.
    ImageView imageView = (ImageView) rootView;

    return new LayoutAppSummaryImageItemBinding((ImageView) rootView, imageView);
  }
}
