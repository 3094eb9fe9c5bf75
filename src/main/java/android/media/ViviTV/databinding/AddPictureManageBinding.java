/*
 * Binds the add_picture_manage layout, a RelativeLayout holding a label text view and a seconds
 * text view. inflate creates the tree detached, adds it to the given parent if asked, and hands
 * the root to bind. bind checks both children in order and throws a NullPointerException that
 * names the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddPictureManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLblAdvertisement;

  @NonNull
  public final TextView tvTotalSeconds;

  /**
   * Stores the views exactly as given and checks none of them. Callers of the constructor must
   * therefore keep the non-null guarantee that bind otherwise enforces.
   */
  public AddPictureManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLblAdvertisement, @NonNull TextView tvTotalSeconds) {
    this.rootView = rootView;
    this.tvLblAdvertisement = tvLblAdvertisement;
    this.tvTotalSeconds = tvTotalSeconds;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPictureManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPictureManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_picture_manage, parent, false);
    // parent is only used when attachToParent is true, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPictureManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_lbl_advertisement;
      TextView tvLblAdvertisement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_total_seconds;
      TextView tvTotalSeconds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeconds == null) {
        break missingId;
      }

      return new AddPictureManageBinding((RelativeLayout) rootView, tvLblAdvertisement,
          tvTotalSeconds);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, it gives the name for tv_total_seconds when the label was found but the seconds
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
