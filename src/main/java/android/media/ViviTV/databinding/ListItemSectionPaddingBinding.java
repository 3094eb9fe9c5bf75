/*
 * Wraps the list_item_section_padding layout, whose root is the only view exposed. bind looks up
 * no children, so it cannot fail for a missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemSectionPaddingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListItemSectionPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_section_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionPaddingBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup here would reject a null root; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSectionPaddingBinding(rootView);
  }
}
