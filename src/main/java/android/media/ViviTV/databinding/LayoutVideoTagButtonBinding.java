/*
 * Wraps a layout whose root is itself a Button. The binding therefore holds no children, and bind
 * only checks the root for null and casts it.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoTagButtonBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  public LayoutVideoTagButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the Button itself. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTagButtonBinding bind(@NonNull View rootView) {
    // There is no id lookup here. A null root is reported by name, and a root that is not a Button
    // fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVideoTagButtonBinding((Button) rootView);
  }
}
