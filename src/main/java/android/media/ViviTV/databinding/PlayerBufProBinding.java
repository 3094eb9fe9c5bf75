/*
 * Binds the player_buf_pro layout, whose root is a single ProgressBar with no child views to
 * resolve. inflate creates that view and bind checks it for null and casts it to ProgressBar.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlayerBufProBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public PlayerBufProBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBufProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBufProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; the root is attached below when requested.
    View root = inflater.inflate(R.layout.player_buf_pro, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBufProBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of in the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ProgressBar, or the cast throws ClassCastException.
    return new PlayerBufProBinding((ProgressBar) rootView);
  }
}
