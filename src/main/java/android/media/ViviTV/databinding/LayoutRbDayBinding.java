/*
 * Wraps a layout that consists of a single RadioButton as its root. inflate builds it from the
 * layout resource and bind checks for null and casts.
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

public final class LayoutRbDayBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public LayoutRbDayBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RadioButton getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRbDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRbDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters without attaching, and addView below attaches only
    // when requested.
    View root = inflater.inflate(R.layout.layout_rb_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRbDayBinding bind(@NonNull View rootView) {
    // Null is caught here and reported by parameter name, so the cast below never sees null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RadioButton, otherwise this cast throws.
    return new LayoutRbDayBinding((RadioButton) rootView);
  }
}
