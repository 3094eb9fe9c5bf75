/*
 * Binds the set_jump_dialog layout to typed final fields, so callers reach each widget without
 * doing their own id lookups. Both inflate overloads read the layout and pass its root to bind,
 * and callers can also call bind on a view they inflated themselves. bind looks up all eight
 * required children by id and only then calls the constructor. The binding keeps no other state.
 * If any of the eight ids is absent, bind throws instead of returning a partly filled object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetJumpDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exitMsgLine2;

  @NonNull
  public final Button jumpDialogCancel;

  @NonNull
  public final Button jumpDialogOk;

  @NonNull
  public final LinearLayout setJumpLayout1;

  @NonNull
  public final LinearLayout setJumpLayout2;

  @NonNull
  public final LinearLayout setJumpLayout3;

  @NonNull
  public final EditText setVodJumpEndEt;

  @NonNull
  public final EditText setVodJumpStartEt;

  /**
   * Stores the views exactly as given, with no lookup or null check of its own, so the
   * required-view rule is enforced only in bind.
   */
  public SetJumpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView exitMsgLine2,
      @NonNull Button jumpDialogCancel, @NonNull Button jumpDialogOk,
      @NonNull LinearLayout setJumpLayout1, @NonNull LinearLayout setJumpLayout2,
      @NonNull LinearLayout setJumpLayout3, @NonNull EditText setVodJumpEndEt,
      @NonNull EditText setVodJumpStartEt) {
    this.rootView = rootView;
    this.exitMsgLine2 = exitMsgLine2;
    this.jumpDialogCancel = jumpDialogCancel;
    this.jumpDialogOk = jumpDialogOk;
    this.setJumpLayout1 = setJumpLayout1;
    this.setJumpLayout2 = setJumpLayout2;
    this.setJumpLayout3 = setJumpLayout3;
    this.setVodJumpEndEt = setVodJumpEndEt;
    this.setVodJumpStartEt = setVodJumpStartEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, not a newly inflated view.
    return rootView;
  }

  @NonNull
  public static SetJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the root
    // view rather than the parent; the code then adds the root itself on the next line.
    View root = inflater.inflate(R.layout.set_jump_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetJumpDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itv_exit_msg_line2;
      TextView exitMsgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (exitMsgLine2 == null) {
        break missingId;
      }

      id = R.id.jump_dialog_cancle;
      Button jumpDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (jumpDialogCancel == null) {
        break missingId;
      }

      id = R.id.jump_dialog_ok;
      Button jumpDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (jumpDialogOk == null) {
        break missingId;
      }

      id = R.id.set_jump_layout1;
      LinearLayout setJumpLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (setJumpLayout1 == null) {
        break missingId;
      }

      id = R.id.set_jump_layout2;
      LinearLayout setJumpLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (setJumpLayout2 == null) {
        break missingId;
      }

      id = R.id.set_jump_layout3;
      LinearLayout setJumpLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (setJumpLayout3 == null) {
        break missingId;
      }

      id = R.id.set_vod_jump_end_et;
      EditText setVodJumpEndEt = ViewBindings.findChildViewById(rootView, id);
      if (setVodJumpEndEt == null) {
        break missingId;
      }

      id = R.id.set_vod_jump_start_et;
      EditText setVodJumpStartEt = ViewBindings.findChildViewById(rootView, id);
      if (setVodJumpStartEt == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded. The cast needs the layout root to be
      // a LinearLayout, and any other root type throws ClassCastException here.
      return new SetJumpDialogBinding((LinearLayout) rootView, exitMsgLine2, jumpDialogCancel,
          jumpDialogOk, setJumpLayout1, setJumpLayout2, setJumpLayout3, setVodJumpEndEt,
          setVodJumpStartEt);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if the cancel button is absent, the checks stop at jump_dialog_cancle and that resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
