/*
 * Wraps layout_hotel_summary_image_item, whose root is itself the ImageView. bind does no child
 * lookups and exposes that one view twice, as rootView and as ivHotelSummaryImage.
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

public final class LayoutHotelSummaryImageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivHotelSummaryImage;

  public LayoutHotelSummaryImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivHotelSummaryImage) {
    this.rootView = rootView;
    this.ivHotelSummaryImage = ivHotelSummaryImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelSummaryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelSummaryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hotel_summary_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelSummaryImageItemBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of a missing-id path, since the layout has no child
    // ids that could be absent.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not an ImageView.
    ImageView ivHotelSummaryImage = (ImageView) rootView;

    // Both fields refer to the same view, so a change made through one is visible through the
    // other.
    return new LayoutHotelSummaryImageItemBinding(ivHotelSummaryImage, ivHotelSummaryImage);
  }
}
