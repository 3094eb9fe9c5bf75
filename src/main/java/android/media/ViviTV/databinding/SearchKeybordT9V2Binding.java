/*
 * Binds search_keybord_t9_v2: a RelativeLayout root holding one GridView. Either inflate overload
 * ends in bind. bind looks up gv_keyboard_t9 and returns the binding, or throws
 * NullPointerException with that id's resource name when it is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchKeybordT9V2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gvKeyboardT9;

  public SearchKeybordT9V2Binding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvKeyboardT9) {
    this.rootView = rootView;
    this.gvKeyboardT9 = gvKeyboardT9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeybordT9V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeybordT9V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.search_keybord_t9_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeybordT9V2Binding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing id is reported.
    int id;
    // There is only one lookup, so on an early exit id can only hold gv_keyboard_t9.
    missingId: {
      id = R.id.gv_keyboard_t9;
      GridView gvKeyboardT9 = ViewBindings.findChildViewById(rootView, id);
      if (gvKeyboardT9 == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout. Otherwise this cast throws
      // ClassCastException after the lookup has succeeded.
      return new SearchKeybordT9V2Binding((RelativeLayout) rootView, gvKeyboardT9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
