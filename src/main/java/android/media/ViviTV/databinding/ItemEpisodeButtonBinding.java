/*
 * Wraps the inflated episode button layout, whose root is itself a Button, so no child lookup is
 * needed. The inflate overloads build the view from the layout resource and hand it to bind, which
 * casts the root and stores it in both fields.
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

public final class ItemEpisodeButtonBinding implements ViewBinding {
  /**
   * Holds the same Button instance as secondaryButton whenever the binding comes from bind, which
   * passes the one root view for both.
   */
  @NonNull
  public final Button rootButton;

  @NonNull
  public final Button secondaryButton;

  public ItemEpisodeButtonBinding(@NonNull Button rootButton, @NonNull Button secondaryButton) {
    this.rootButton = rootButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootButton;
  }

  @NonNull
  public static ItemEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails this cast with ClassCastException.
    Button secondaryButton = (Button) rootView;
    return new ItemEpisodeButtonBinding((Button) rootView, secondaryButton);
  }
}
