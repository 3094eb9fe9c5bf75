/*
 * Wraps the wide-poster video details layout, a ScrollView root holding two FrameLayouts and a
 * TextView, in one object with final typed fields. Callers either inflate the layout through
 * inflate, which always ends in bind, or hand an existing root straight to bind. bind resolves
 * each child by id, and the constructor only stores what bind found.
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

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityVideoDetailsFragmentWidePosterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final FrameLayout flVideoIntro;

  @NonNull
  public final TextView tvLblRecommend;

  public ActivityVideoDetailsFragmentWidePosterBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flRecommend, @NonNull FrameLayout flVideoIntro,
      @NonNull TextView tvLblRecommend) {
    this.rootView = rootView;
    this.flRecommend = flRecommend;
    this.flVideoIntro = flVideoIntro;
    this.tvLblRecommend = tvLblRecommend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params. Attaching is
    // then done by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_details_fragment_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsFragmentWidePosterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in field order, so the first absent child decides the reported id. For example,
    // with fl_recommend present and fl_video_intro absent, the break leaves id at
    // R.id.fl_video_intro.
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

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityVideoDetailsFragmentWidePosterBinding((ScrollView) rootView, flRecommend,
          flVideoIntro, tvLblRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
