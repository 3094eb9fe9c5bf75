/*
 * Binds a reload button layout made of a single Button, exposed both as the root and as
 * reloadButton, which are the same object. inflate produces the button and can attach it to a
 * parent before bind casts it.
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

/**
 * Class representing a View Binding for layout_btn_reload.xml.
 */
public final class LayoutBtnReloadBinding implements ViewBinding {
  @NonNull public final Button root;

  @NonNull public final Button reloadButton;

  public LayoutBtnReloadBinding(@NonNull Button root, @NonNull Button reloadButton) {
    this.root = root;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBtnReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_btn_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnReloadBinding bind(@NonNull View rootView) {
    // Explicit null guard, since bind does no child lookups that would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself; a root of another type makes this cast throw
    // ClassCastException.
    Button reloadButton = (Button) rootView;

    return new LayoutBtnReloadBinding((Button) rootView, reloadButton);
  }
}
