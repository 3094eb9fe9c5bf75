/*
 * Binds the exit dialog layout: a LinearLayout root with a top area, a message area with two text
 * lines, and cancel and confirm controls, each with a text view. inflate builds the view from the
 * layout resource and hands it to bind, which looks up eight children by id in declaration order.
 * Either all eight are found and passed to the constructor, or bind throws a NullPointerException
 * naming the first absent id. A binding returned by bind therefore has every field filled.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItvExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itvDialogTopLayout;

  @NonNull
  public final LinearLayout itvExitCancle;

  @NonNull
  public final TextView itvExitCancleTv;

  /**
   * Text of the confirm control, separate from itvExitOk, which is looked up under its own id.
   */
  @NonNull
  public final TextView itvExitConfirmTv;

  @NonNull
  public final LinearLayout itvExitMsg;

  @NonNull
  public final TextView itvExitMsgLine1;

  @NonNull
  public final TextView itvExitMsgLine2;

  @NonNull
  public final LinearLayout itvExitOk;

  public ItvExitDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itvDialogTopLayout, @NonNull LinearLayout itvExitCancle,
      @NonNull TextView itvExitCancleTv, @NonNull TextView itvExitConfirmTv,
      @NonNull LinearLayout itvExitMsg, @NonNull TextView itvExitMsgLine1,
      @NonNull TextView itvExitMsgLine2, @NonNull LinearLayout itvExitOk) {
    this.rootView = rootView;
    this.itvDialogTopLayout = itvDialogTopLayout;
    this.itvExitCancle = itvExitCancle;
    this.itvExitCancleTv = itvExitCancleTv;
    this.itvExitConfirmTv = itvExitConfirmTv;
    this.itvExitMsg = itvExitMsg;
    this.itvExitMsgLine1 = itvExitMsgLine1;
    this.itvExitMsgLine2 = itvExitMsgLine2;
    this.itvExitOk = itvExitOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itv_exit_dialog_layout, parent, false);
    // Needs a non-null parent when attachToParent is true; the single-argument inflate always
    // passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvExitDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the message names only the
      // earliest, for example itv_dialog_topLayout before itv_exit_ok.
      id = R.id.itv_dialog_topLayout;
      LinearLayout itvDialogTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (itvDialogTopLayout == null) {
        break missingId;
      }

      id = R.id.itv_exit_cancle;
      LinearLayout itvExitCancle = ViewBindings.findChildViewById(rootView, id);
      if (itvExitCancle == null) {
        break missingId;
      }

      id = R.id.itv_exit_cancle_tv;
      TextView itvExitCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (itvExitCancleTv == null) {
        break missingId;
      }

      id = R.id.itv_exit_confirm_tv;
      TextView itvExitConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (itvExitConfirmTv == null) {
        break missingId;
      }

      id = R.id.itv_exit_msg;
      LinearLayout itvExitMsg = ViewBindings.findChildViewById(rootView, id);
      if (itvExitMsg == null) {
        break missingId;
      }

      id = R.id.itv_exit_msg_line1;
      TextView itvExitMsgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itvExitMsgLine1 == null) {
        break missingId;
      }

      id = R.id.itv_exit_msg_line2;
      TextView itvExitMsgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itvExitMsgLine2 == null) {
        break missingId;
      }

      id = R.id.itv_exit_ok;
      LinearLayout itvExitOk = ViewBindings.findChildViewById(rootView, id);
      if (itvExitOk == null) {
        break missingId;
      }

      // Every child reference is non-null by this point; the root cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ItvExitDialogLayoutBinding((LinearLayout) rootView, itvDialogTopLayout,
          itvExitCancle, itvExitCancleTv, itvExitConfirmTv, itvExitMsg, itvExitMsgLine1,
          itvExitMsgLine2, itvExitOk);
    }
    // Converts the int id to its full resource name for the message; a missing second message
    // line, for example, gives a name ending in id/itv_exit_msg_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
