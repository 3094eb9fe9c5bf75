/*
 * Binds the buffering dialog, a LinearLayout with an image, a speed text and a title text. inflate
 * creates the view from the layout resource and passes it to bind. bind looks up the three
 * children by id in a fixed order: image, then speed, then title. It builds the binding only when
 * all three exist; otherwise it throws, naming the first one missing.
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

public final class ItvBufferingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bufferingImg;

  @NonNull
  public final TextView bufferingSpeed;

  @NonNull
  public final TextView bufferingTitle;

  public ItvBufferingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView bufferingImg,
      @NonNull TextView bufferingSpeed, @NonNull TextView bufferingTitle) {
    this.rootView = rootView;
    this.bufferingImg = bufferingImg;
    this.bufferingSpeed = bufferingSpeed;
    this.bufferingTitle = bufferingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvBufferingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvBufferingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params at this point; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.itv_buffering_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvBufferingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buffering_img;
      ImageView bufferingImg = ViewBindings.findChildViewById(rootView, id);
      if (bufferingImg == null) {
        break missingId;
      }

      id = R.id.buffering_speed;
      // Reached only when the image was found; if the speed text is absent, id now holds
      // buffering_speed and the message names it.
      TextView bufferingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (bufferingSpeed == null) {
        break missingId;
      }

      id = R.id.buffering_title;
      TextView bufferingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bufferingTitle == null) {
        break missingId;
      }

      return new ItvBufferingDialogBinding((LinearLayout) rootView, bufferingImg, bufferingSpeed,
          bufferingTitle);
    }
    // Resource name of the id that broke out of the block; for example, the full name ends in
    // id/buffering_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
