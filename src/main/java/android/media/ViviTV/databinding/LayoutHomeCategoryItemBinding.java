/*
 * Binds a layout whose root view is a single RadioButton, exposing it both as the root and as
 * categoryButton. inflate creates the view from R.layout.layout_home_category_item and passes it
 * to bind, which does no child lookups and only casts the root.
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

public final class LayoutHomeCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton categoryButton;

  public LayoutHomeCategoryItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton categoryButton) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java; without it, a binding
    // with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the category button.
    RadioButton categoryButton = (RadioButton) rootView;
    // The same instance is passed twice, so rootView and categoryButton always refer to one
    // object, and a root that is not a RadioButton fails the cast above.
    return new LayoutHomeCategoryItemBinding(categoryButton, categoryButton);
  }
}
