/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up and
 * the binding exposes the same view twice.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VodPlayerFrontedInfoViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView infoText;

  public VodPlayerFrontedInfoViewBinding(@NonNull TextView rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayerFrontedInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayerFrontedInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_player_fronted_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayerFrontedInfoViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind does no lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // infoText and rootView end up as the same object; any root that is not a TextView fails at
    // this cast with a ClassCastException.
    TextView infoText = (TextView) rootView;

    return new VodPlayerFrontedInfoViewBinding((TextView) rootView, infoText);
  }
}
