/*
 * Wraps a layout whose root is itself a RadioButton; there are no child lookups, so bind only
 * checks for null and casts.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VediodetailRbBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public VediodetailRbBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same object as getRoot, typed as RadioButton.
   */
  @NonNull
  public RadioButton getRootButton() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VediodetailRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VediodetailRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the addView below attaches it only on request, and that
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.vediodetail_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with the message rootView; a view of another type
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static VediodetailRbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VediodetailRbBinding((RadioButton) rootView);
  }
}
