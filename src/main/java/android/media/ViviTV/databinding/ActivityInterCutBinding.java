/*
 * Binds the activity_inter_cut layout: a RelativeLayout root with one required FrameLayout child,
 * fl_advertise_inter_cut. inflate creates the tree and hands it to bind, which checks for that
 * child and throws with its resource name when it is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInterCutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdvertiseInterCut;

  public ActivityInterCutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdvertiseInterCut) {
    this.rootView = rootView;
    this.flAdvertiseInterCut = flAdvertiseInterCut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with a null parent and no attachment, the root gets no
    // parent-specific layout params and is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inter_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterCutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.fl_advertise_inter_cut;
      FrameLayout flAdvertiseInterCut = ViewBindings.findChildViewById(rootView, id);
      if (flAdvertiseInterCut == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails with
      // ClassCastException even though the child was found.
      return new ActivityInterCutBinding((RelativeLayout) rootView, flAdvertiseInterCut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
