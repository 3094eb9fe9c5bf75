/*
 * Binds the landscape login layout, whose root RelativeLayout holds a FrameLayout container. bind
 * resolves that one child and otherwise fails with its id's name. The binding exposes the root
 * twice, as rootView and rlLoginLand.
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

public final class ActivityLoginLandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind obtains it by casting the root rather than by a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlLoginLand;

  @NonNull
  public final FrameLayout loginFragmentContainer;

  public ActivityLoginLandBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoginLand, @NonNull FrameLayout loginFragmentContainer) {
    this.rootView = rootView;
    this.rlLoginLand = rlLoginLand;
    this.loginFragmentContainer = loginFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true calls addView below, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      RelativeLayout rlLoginLand = (RelativeLayout) rootView;

      // This is the only lookup that can fail; id is assigned before it, so the throw below always
      // has a defined id to name.
      id = R.id.login_fragment_container;
      FrameLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout would already have thrown ClassCastException at the
      // earlier cast, before the container lookup.
      return new ActivityLoginLandBinding((RelativeLayout) rootView, rlLoginLand,
          loginFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
