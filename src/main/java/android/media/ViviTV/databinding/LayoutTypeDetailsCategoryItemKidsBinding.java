/*
 * Binds the layout_type_details_category_item_kids layout, whose root is a lone ImageView. Because
 * of that, rootView and kidsImage always hold the same object. inflate produces the view without
 * attaching it, attaches it only on request, and delegates to bind, which checks for null and
 * casts the root.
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

public final class LayoutTypeDetailsCategoryItemKidsBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView kidsImage;

  public LayoutTypeDetailsCategoryItemKidsBinding(@NonNull ImageView rootView,
      @NonNull ImageView kidsImage) {
    this.rootView = rootView;
    this.kidsImage = kidsImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_type_details_category_item_kids, parent, false);
    // A true attachToParent requires a non-null parent, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemKidsBinding bind(@NonNull View rootView) {
    // Since the bound view is the root itself, no ID search runs and only null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this cast throw ClassCastException, not the
    // NullPointerException used for a null root.
    ImageView kidsImage = (ImageView) rootView;

    return new LayoutTypeDetailsCategoryItemKidsBinding(kidsImage, kidsImage);
  }
}
