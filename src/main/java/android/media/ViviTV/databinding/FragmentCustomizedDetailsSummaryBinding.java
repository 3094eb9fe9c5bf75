/*
 * Holds references to the views of the fragment_customized_details_summary layout: a
 * RelativeLayout root with a rounded image and two TextViews. Both inflate methods feed the
 * inflated root to bind, which finds the three children by id in order, throws naming the first
 * one absent, and stores the root twice, as rootView and rootLayout.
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

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class FragmentCustomizedDetailsSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivIntroduce;

  /**
   * Same object as rootView, taken from the root in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvName;

  public FragmentCustomizedDetailsSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR ivIntroduce, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIntroduce = ivIntroduce;
    this.rootLayout = rootLayout;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizedDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, only yields the root's layout params, and
    // a true attachToParent adds the root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customized_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedDetailsSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first gap: if iv_introduce is absent, id stays at iv_introduce and
    // neither TextView is searched.
    missingId: {
      id = R.id.iv_introduce;
      RoundedImageViewFixWHR ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after
      // iv_introduce was already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentCustomizedDetailsSummaryBinding((RelativeLayout) rootView, ivIntroduce,
          rootLayout, tvIntroduceContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
