/*
 * Binds a layout whose only view is a RoundedImageView from the roundedimageview library; bind
 * null-checks and casts it, with no child lookups.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoSourceBinding implements ViewBinding {
  @NonNull
  public final RoundedImageView rootView;

  /**
   * Same object as rootView, assigned from the same view in bind.
   */
  @NonNull
  public final RoundedImageView imageView;

  public VideoSourceBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /**
   * Returns the same object as getRoot, typed as RoundedImageView.
   */
  @NonNull
  public RoundedImageView getRootImage() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with the message rootView; any other view type fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static VideoSourceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedImageView imageView = (RoundedImageView) rootView;

    return new VideoSourceBinding((RoundedImageView) rootView, imageView);
  }
}
