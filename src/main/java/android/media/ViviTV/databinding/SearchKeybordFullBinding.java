/*
 * Gives typed access to the search_keybord_full layout: a LinearLayout root with two ImageButtons
 * and one Button. Inflating through either overload and binding an existing tree both end in bind.
 * bind looks up the three children in a fixed order, then returns the binding or throws
 * NullPointerException with the first missing id's resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchKeybordFullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton searchKeybordFullClear;

  @NonNull
  public final ImageButton searchKeybordFullDel;

  /**
   * Bound from the mixed-case id search_keybord_full_EN_CH. Unlike the two ImageButton fields, it
   * is a plain Button, and the lookup casts to that type.
   */
  @NonNull
  public final Button searchKeybordFullENCH;

  public SearchKeybordFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton searchKeybordFullClear, @NonNull ImageButton searchKeybordFullDel,
      @NonNull Button searchKeybordFullENCH) {
    this.rootView = rootView;
    this.searchKeybordFullClear = searchKeybordFullClear;
    this.searchKeybordFullDel = searchKeybordFullDel;
    this.searchKeybordFullENCH = searchKeybordFullENCH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeybordFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeybordFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_keybord_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeybordFullBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The order is clear, del, then EN_CH. A break leaves id on the first one not found, so a
    // layout missing both del and EN_CH reports only del.
    missingId: {
      id = R.id.search_keybord_full_clear;
      ImageButton searchKeybordFullClear = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordFullClear == null) {
        break missingId;
      }

      id = R.id.search_keybord_full_del;
      ImageButton searchKeybordFullDel = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordFullDel == null) {
        break missingId;
      }

      id = R.id.search_keybord_full_EN_CH;
      Button searchKeybordFullENCH = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordFullENCH == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Otherwise this cast throws
      // ClassCastException after all three lookups have passed.
      return new SearchKeybordFullBinding((LinearLayout) rootView, searchKeybordFullClear,
          searchKeybordFullDel, searchKeybordFullENCH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
