/*
 * Binds a banner title list item whose whole layout is one RadioButton, so root and radioButton
 * refer to the same object. inflate creates the button and may add it to a parent; bind only
 * checks for null and casts.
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

/**
 * Class representing a View Binding for layout_banner_title_list_item.xml.
 */
public final class LayoutBannerTitleListItemBinding implements ViewBinding {
  @NonNull public final RadioButton root;

  @NonNull public final RadioButton radioButton;

  public LayoutBannerTitleListItemBinding(@NonNull RadioButton root,
      @NonNull RadioButton radioButton) {
    this.root = root;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBannerTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while addView is left to the flag below.
    View root = inflater.inflate(R.layout.layout_banner_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerTitleListItemBinding bind(@NonNull View rootView) {
    // No child search happens here that could fail on a null root, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root, so no lookup is needed and no missing-view error is possible.
    RadioButton radioButton = (RadioButton) rootView;

    return new LayoutBannerTitleListItemBinding((RadioButton) rootView, radioButton);
  }
}
