/*
 * Binds the activity_search_v3 layout, whose top view is a LinearLayout, to four typed fields: two
 * FrameLayout containers, a hint TextView and an EditText input. inflate inflates the layout and
 * passes its top view to bind, which looks up each child by ID in order and throws a
 * NullPointerException on the first one missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flKeyboardWrapper;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final TextView searchKeybordHint;

  @NonNull
  public final EditText searchKeybordInput;

  /**
   * Assigns the fields without checks; bind is what guarantees non-null arguments.
   */
  public ActivitySearchV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flKeyboardWrapper, @NonNull FrameLayout flResult,
      @NonNull TextView searchKeybordHint, @NonNull EditText searchKeybordInput) {
    this.rootView = rootView;
    this.flKeyboardWrapper = flKeyboardWrapper;
    this.flResult = flResult;
    this.searchKeybordHint = searchKeybordHint;
    this.searchKeybordInput = searchKeybordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchV3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_keyboard_wrapper first, then fl_result, the hint and the input; with several
    // missing, only the earliest is reported.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardWrapper == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.search_keybord_hint;
      TextView searchKeybordHint = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordHint == null) {
        break missingId;
      }

      id = R.id.search_keybord_input;
      EditText searchKeybordInput = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordInput == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root element is another
      // type.
      return new ActivitySearchV3Binding((LinearLayout) rootView, flKeyboardWrapper, flResult,
          searchKeybordHint, searchKeybordInput);
    }
    // id is the ID of the failed lookup, turned into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
