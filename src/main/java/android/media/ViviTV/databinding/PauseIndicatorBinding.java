/*
 * Binds the pause_indicator layout, whose root is itself a single ImageView with no children to
 * look up. inflate creates that view and bind checks it for null and casts it to ImageView.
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

public final class PauseIndicatorBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public PauseIndicatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to supply layout parameters; attaching is handled below when
    // requested.
    View root = inflater.inflate(R.layout.pause_indicator, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseIndicatorBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an ImageView, otherwise this cast throws ClassCastException.
    return new PauseIndicatorBinding((ImageView) rootView);
  }
}
