/*
 * Binds the activity_interview_list layout, which nests another binding. The included title bar is
 * found by ID rl_main_title_bar_common and wrapped by LayoutTitleBarCommonBinding.bind, and a
 * TwoWayView is found by ID two_way_view_stars. bind sets contentLayout to the root itself, so in
 * a holder built there it and rootView are the same RelativeLayout. inflate builds the tree and
 * passes it to bind, which throws naming the first required ID that is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class ActivityInterviewListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LayoutTitleBarCommonBinding titleBarCommon;

  @NonNull
  public final TwoWayView twoWayViewStars;

  public ActivityInterviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LayoutTitleBarCommonBinding titleBarCommon,
      @NonNull TwoWayView twoWayViewStars) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBarCommon = titleBarCommon;
    this.twoWayViewStars = twoWayViewStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // No lookup is needed since contentLayout is the root. This cast, not a missing ID, is what
      // fails when the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rl_main_title_bar_common;
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // The outer binding keeps the nested holder rather than the raw included view. Whatever that
      // bind call requires of the included view applies here too, and it runs before
      // two_way_view_stars is looked up.
      LayoutTitleBarCommonBinding titleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.two_way_view_stars;
      TwoWayView twoWayViewStars = ViewBindings.findChildViewById(rootView, id);
      if (twoWayViewStars == null) {
        break missingId;
      }

      return new ActivityInterviewListBinding((RelativeLayout) rootView, contentLayout,
          titleBarCommon, twoWayViewStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
