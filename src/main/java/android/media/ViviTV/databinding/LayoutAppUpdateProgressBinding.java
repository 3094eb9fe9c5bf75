/*
 * Binds a layout that exposes only its LinearLayout root, with no child views looked up. inflate
 * creates the view tree and can add it to a parent, then passes it to bind, which checks for null
 * and casts it.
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

/**
 * Class representing a View Binding for layout_app_update_progress.xml.
 */
public final class LayoutAppUpdateProgressBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  public LayoutAppUpdateProgressBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAppUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps attaching optional; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdateProgressBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since no child lookups are made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only requirement, so a root of another type throws ClassCastException.
    return new LayoutAppUpdateProgressBinding((LinearLayout) rootView);
  }
}
