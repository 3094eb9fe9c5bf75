/*
 * Binds the dialog_custom layout, a LinearLayout root with an image and a prompt text. An instance
 * comes from inflate, which builds the tree detached and may add it to a parent, or from bind
 * called on an existing view. bind requires both children and throws a NullPointerException naming
 * the first absent id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView txtPrompt;

  public DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.txtPrompt = txtPrompt;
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
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned unattached unless attachToParent is true, in which case it is
    // added as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // img_pic is checked first, so if both children are absent the message names img_pic.
      id = R.id.img_pic;
      ImageView imgPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // The object is built only after both lookups succeed, so on this path the NonNull fields
      // are never null.
      return new DialogCustomBinding((LinearLayout) rootView, imgPic, txtPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
