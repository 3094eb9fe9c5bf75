/*
 * Gives typed access to the views of the activity_video_details_fragment_v2 layout, whose root is
 * a ScrollView rather than a RelativeLayout. Inflation goes through bind, which checks three
 * children in order and builds the object with the root cast to ScrollView. The first missing
 * child causes a NullPointerException that names its resource ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoDetailsFragmentV2Binding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final FrameLayout flVideoIntro;

  @NonNull
  public final TextView tvLblRecommend;

  public ActivityVideoDetailsFragmentV2Binding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flRecommend, @NonNull FrameLayout flVideoIntro,
      @NonNull TextView tvLblRecommend) {
    this.rootView = rootView;
    this.flRecommend = flRecommend;
    this.flVideoIntro = flVideoIntro;
    this.tvLblRecommend = tvLblRecommend;
  }

  /**
   * Returns ScrollView, narrowing the View return type declared by ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams are left for whichever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_video_details_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsFragmentV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_recommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.fl_video_intro;
      FrameLayout flVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (flVideoIntro == null) {
        break missingId;
      }

      id = R.id.tv_lbl_recommend;
      TextView tvLblRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRecommend == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; otherwise ClassCastException is thrown
      // after all three lookups succeed.
      return new ActivityVideoDetailsFragmentV2Binding((ScrollView) rootView, flRecommend,
          flVideoIntro, tvLblRecommend);
    }
    // id still holds the failing lookup's ID: with fl_recommend present but fl_video_intro
    // missing, fl_video_intro is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
