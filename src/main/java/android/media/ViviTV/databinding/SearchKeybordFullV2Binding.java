/*
 * Wraps the search_keybord_full_v2 layout and keeps only its LinearLayout root, with no children
 * referenced by id. Unlike the other bindings, bind makes no lookups, so it cannot fail because a
 * child view is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SearchKeybordFullV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SearchKeybordFullV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeybordFullV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeybordFullV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_keybord_full_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeybordFullV2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime. Without this check, casting null
    // would succeed and return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SearchKeybordFullV2Binding((LinearLayout) rootView);
  }
}
