/*
 * Binds the fragment_full_qwerty_keyboard layout, whose only required child is an included
 * keyboard layout that gets its own nested binding. inflate builds the tree and calls bind. bind
 * finds the included view, binds it with SearchKeybordFullBinding.bind, and stores both alongside
 * the RelativeLayout root. If the child is absent, bind throws with the resource name of its id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFullQwertyKeyboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchKeybordFullBinding searchKeybordFullLayout;

  public FragmentFullQwertyKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchKeybordFullBinding searchKeybordFullLayout) {
    this.rootView = rootView;
    this.searchKeybordFullLayout = searchKeybordFullLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullQwertyKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullQwertyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_qwerty_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullQwertyKeyboardBinding bind(@NonNull View rootView) {
    // The included keyboard layout is required; a missing one is reported below.
    int id;
    missingId: {
      id = R.id.search_keybord_full_layout;
      View searchKeybordFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordFullLayout == null) {
        break missingId;
      }
      // The found view is treated as the root of the included layout and handed to that layout's
      // own bind; nothing here catches, so any exception it throws passes straight out of this
      // method.
      SearchKeybordFullBinding binding_searchKeybordFullLayout = SearchKeybordFullBinding.bind(searchKeybordFullLayout);

      return new FragmentFullQwertyKeyboardBinding((RelativeLayout) rootView,
          binding_searchKeybordFullLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
