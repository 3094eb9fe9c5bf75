/*
 * Binds the itv_update_dialog layout: a LinearLayout root with title and message text, three
 * buttons, a button row and a progress row, all looked up under update_dialog_ IDs. inflate
 * creates the tree and delegates to bind. bind checks the seven IDs in declaration order, so the
 * exception names the earliest one missing. Callers receive either a binding with every view
 * present or no binding.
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

public final class ItvUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.update_dialog_btnline.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Bound from R.id.update_dialog_cancle.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Bound from R.id.update_dialog_comfire.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * Bound from R.id.update_dialog_forgive.
   */
  @NonNull
  public final Button forgiveButton;

  @NonNull
  public final TextView messageText;

  /**
   * Bound from R.id.update_dialog_proline.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView titleText;

  public ItvUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Button forgiveButton, @NonNull TextView messageText,
      @NonNull LinearLayout progressLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.forgiveButton = forgiveButton;
    this.messageText = messageText;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only provides layout parameters. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.itv_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvUpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.update_dialog_btnline;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.update_dialog_cancle;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_comfire;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_forgive;
      Button forgiveButton = ViewBindings.findChildViewById(rootView, id);
      if (forgiveButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.update_dialog_proline;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.update_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after all seven lookups pass. A non-LinearLayout root therefore surfaces
      // as ClassCastException, not as a missing-view message.
      return new ItvUpdateDialogBinding((LinearLayout) rootView, buttonLayout, cancelButton,
          confirmButton, forgiveButton, messageText, progressLayout, titleText);
    }
    // Example: a layout lacking update_dialog_msg passes the four lookups before it. id stays
    // R.id.update_dialog_msg, so proline and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
