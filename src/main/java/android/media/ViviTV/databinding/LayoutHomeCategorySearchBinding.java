/*
 * Binds a layout made of one ImageButton and nothing else, which serves as the root. inflate
 * creates it from R.layout.layout_home_category_search and bind only casts it, because there are
 * no children to resolve.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeCategorySearchBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public LayoutHomeCategorySearchBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategorySearchBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let null through and give a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageButton throws a ClassCastException here.
    return new LayoutHomeCategorySearchBinding((ImageButton) rootView);
  }
}
