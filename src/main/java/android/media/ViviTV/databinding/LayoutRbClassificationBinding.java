/*
 * Binds a layout whose root is itself a RadioButton, with no child views to look up. inflate
 * creates the button from its layout resource and bind wraps it after a null check.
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

public final class LayoutRbClassificationBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public LayoutRbClassificationBinding(@NonNull RadioButton rootView) {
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
  public static LayoutRbClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRbClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout parameters. The button is added
    // explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rb_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRbClassificationBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception named after the parameter before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a RadioButton fails this cast with ClassCastException.
    return new LayoutRbClassificationBinding((RadioButton) rootView);
  }
}
