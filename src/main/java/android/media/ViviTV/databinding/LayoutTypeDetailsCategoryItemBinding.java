/*
 * Binds the layout_type_details_category_item layout, whose root is a single RadioButton. As a
 * result, rootView and radioButton are the same view. inflate creates the view detached, adds it
 * to parent only when attachToParent is true, and calls bind, which does only a null check and a
 * cast.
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

public final class LayoutTypeDetailsCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  public LayoutTypeDetailsCategoryItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_type_details_category_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeDetailsCategoryItemBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this null check is the only validation by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view that is not a RadioButton makes this cast throw ClassCastException.
    RadioButton radioButton = (RadioButton) rootView;

    return new LayoutTypeDetailsCategoryItemBinding(radioButton, radioButton);
  }
}
