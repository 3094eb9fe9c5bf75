/*
 * Holds references to the views of the fragment_customized_details_info layout: a RelativeLayout
 * root with a rounded image, two nested RelativeLayouts, a ScrollView and six TextViews. Both
 * inflate methods pass the inflated root to bind, which looks up ten children by id in a fixed
 * order and throws on the first one absent, naming its resource. An object returned by bind
 * therefore has all twelve fields set, with rootLayout being the same object as rootView.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class FragmentCustomizedDetailsInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivIntroduceDetail;

  @NonNull
  public final RelativeLayout llIntroductionDetails;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlIntroduceDetail;

  @NonNull
  public final ScrollView svBottom;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailedIntroduction;

  @NonNull
  public final TextView tvDetailedTip;

  @NonNull
  public final TextView tvDetailsName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  public FragmentCustomizedDetailsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR ivIntroduceDetail,
      @NonNull RelativeLayout llIntroductionDetails, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlIntroduceDetail, @NonNull ScrollView svBottom,
      @NonNull TextView tvDetailContent, @NonNull TextView tvDetailedIntroduction,
      @NonNull TextView tvDetailedTip, @NonNull TextView tvDetailsName, @NonNull TextView tvLabel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIntroduceDetail = ivIntroduceDetail;
    this.llIntroductionDetails = llIntroductionDetails;
    this.rootLayout = rootLayout;
    this.rlIntroduceDetail = rlIntroduceDetail;
    this.svBottom = svBottom;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailedIntroduction = tvDetailedIntroduction;
    this.tvDetailedTip = tvDetailedTip;
    this.tvDetailsName = tvDetailsName;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizedDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, only decides the root's layout params, and
    // the attach flag is honoured just below.
    View root = inflater.inflate(R.layout.fragment_customized_details_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, so passing attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedDetailsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The ten lookups run top to bottom and the first missing view ends them: with sv_bottom
    // absent, id is left at sv_bottom and the six TextViews are never searched.
    missingId: {
      id = R.id.iv_introduce_detail;
      RoundedImageViewFixWHR ivIntroduceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceDetail == null) {
        break missingId;
      }

      id = R.id.ll_introduction_details;
      RelativeLayout llIntroductionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llIntroductionDetails == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout since it is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, after the first two children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_introduce_detail;
      RelativeLayout rlIntroduceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduceDetail == null) {
        break missingId;
      }

      id = R.id.sv_bottom;
      ScrollView svBottom = ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.tv_detailContent;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detailed_introduction;
      TextView tvDetailedIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_detailed_tip;
      TextView tvDetailedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedTip == null) {
        break missingId;
      }

      id = R.id.tv_details_name;
      TextView tvDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; rootView is cast again for the first argument,
      // the same object already held as rootLayout.
      return new FragmentCustomizedDetailsInfoBinding((RelativeLayout) rootView, ivIntroduceDetail,
          llIntroductionDetails, rootLayout, rlIntroduceDetail, svBottom, tvDetailContent,
          tvDetailedIntroduction, tvDetailedTip, tvDetailsName, tvLabel, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // its own NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
