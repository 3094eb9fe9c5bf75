/*
 * Binds the dialog_common layout, a LinearLayout root with message text and a bottom row holding
 * left and right buttons. inflate creates the tree detached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind finds the four children by id in order
 * and, on the first one missing, throws a NullPointerException naming its resource.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by btn_common_dialog_left. The field names are shorter than the ids, so match by id when
   * editing the layout.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * The container of the two buttons, found by linear_layout_bottom_button. It is looked up
   * separately from them, so the buttons are reached directly rather than through it.
   */
  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView textContent;

  public DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull LinearLayout bottomButtonLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.bottomButtonLayout = bottomButtonLayout;
    this.textContent = textContent;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both buttons are absent, the
      // message names btn_common_dialog_left.
      id = R.id.btn_common_dialog_left;
      Button btnLeft = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_common_dialog_right;
      Button btnRight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_button;
      LinearLayout bottomButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new DialogCommonBinding((LinearLayout) rootView, btnLeft, btnRight, bottomButtonLayout,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
