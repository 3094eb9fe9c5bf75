/*
 * Binds the FM item layout, a RelativeLayout with a play checkbox, three image views, a name text
 * and a play-type text. inflate builds the view from the layout resource and passes it on to bind.
 * bind fetches the six children by id in a fixed order and returns a binding only when every one
 * is found. Otherwise it throws a NullPointerException whose message is the resource name of the
 * first absent id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItvFmLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A CheckBox, so its checked state can be read and set through the binding.
   */
  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final ImageView ivFmCollection;

  @NonNull
  public final ImageView ivTimbre;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvPlayType;

  public ItvFmLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull ImageView ivFm, @NonNull ImageView ivFmCollection, @NonNull ImageView ivTimbre,
      @NonNull TextView tvFmName, @NonNull TextView tvPlayType) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.ivFm = ivFm;
    this.ivFmCollection = ivFmCollection;
    this.ivTimbre = ivTimbre;
    this.tvFmName = tvFmName;
    this.tvPlayType = tvPlayType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvFmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvFmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so inflation itself never adds the view; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.itv_fm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvFmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_play;
      // A view with this id that is not a CheckBox fails the cast at this assignment with
      // ClassCastException.
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.iv_fm;
      ImageView ivFm = ViewBindings.findChildViewById(rootView, id);
      if (ivFm == null) {
        break missingId;
      }

      id = R.id.iv_fm_collection;
      ImageView ivFmCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivFmCollection == null) {
        break missingId;
      }

      id = R.id.iv_timbre;
      ImageView ivTimbre = ViewBindings.findChildViewById(rootView, id);
      if (ivTimbre == null) {
        break missingId;
      }

      id = R.id.tv_fm_name;
      TextView tvFmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFmName == null) {
        break missingId;
      }

      id = R.id.tv_play_type;
      TextView tvPlayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItvFmLayoutBinding((RelativeLayout) rootView, cbPlay, ivFm, ivFmCollection,
          ivTimbre, tvFmName, tvPlayType);
    }
    // For instance, when only tv_play_type is absent, id still holds its value from the last
    // assignment and the message ends in id/tv_play_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
