/*
 * Binds the pop_upload_img layout: a RelativeLayout root holding a divider view and a popup
 * LinearLayout with three LinearLayout entries. bind looks up five children by id and treats the
 * root itself as the popup container. As a result, popupContainer and rootView refer to the same
 * object. Any missing child stops the binding with a NullPointerException that names that child's
 * id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopUploadImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts any view class placed under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Same instance as rootView. It is not looked up by id, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout popupContainer;

  @NonNull
  public final LinearLayout popCamera;

  @NonNull
  public final LinearLayout popCancle;

  @NonNull
  public final LinearLayout popChoose;

  public PopUploadImgBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPopup, @NonNull RelativeLayout popupContainer,
      @NonNull LinearLayout popCamera, @NonNull LinearLayout popCancle,
      @NonNull LinearLayout popChoose) {
    this.rootView = rootView;
    this.line = line;
    this.llPopup = llPopup;
    this.popupContainer = popupContainer;
    this.popCamera = popCamera;
    this.popCancle = popCancle;
    this.popChoose = popChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true, since only then is addView called on
    // it.
    View root = inflater.inflate(R.layout.pop_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUploadImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The order is line, ll_popup, pop_camera, pop_cancle, then pop_choose. On a break, id holds
    // the first of these that was not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      // The cast happens here, before the last three lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException even if pop_camera, pop_cancle or pop_choose are also
      // missing. No lookup is made here, so id is left unchanged.
      RelativeLayout popupContainer = (RelativeLayout) rootView;

      id = R.id.pop_camera;
      LinearLayout popCamera = ViewBindings.findChildViewById(rootView, id);
      if (popCamera == null) {
        break missingId;
      }

      id = R.id.pop_cancle;
      LinearLayout popCancle = ViewBindings.findChildViewById(rootView, id);
      if (popCancle == null) {
        break missingId;
      }

      id = R.id.pop_choose;
      LinearLayout popChoose = ViewBindings.findChildViewById(rootView, id);
      if (popChoose == null) {
        break missingId;
      }

      return new PopUploadImgBinding((RelativeLayout) rootView, line, llPopup, popupContainer,
          popCamera, popCancle, popChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
