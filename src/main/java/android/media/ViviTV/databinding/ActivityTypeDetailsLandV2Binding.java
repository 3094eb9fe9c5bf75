/*
 * Gives typed access to the sixteen children of the activity_type_details_land_v2 layout plus its
 * root, with the title bar wrapped in a nested LayoutTitleBarCommonBinding. Either inflate method
 * builds the tree and calls bind. bind checks each child in a fixed order and keeps id pointed at
 * the current lookup, so that a failure can be named. Once all the children are found, they go,
 * with the root cast to RelativeLayout, into the constructor, whose positional parameters must
 * line up with the fields. Every field is final, so the references stay fixed to one inflated
 * tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTypeDetailsLandV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainerLayoutTypeDetails;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * Declared as RadioButton, so the view under ib_search_type_details must be a RadioButton or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton ibSearchTypeDetails;

  @NonNull
  public final ImageView ivCategoryTop;

  @NonNull
  public final LinearLayout llTopicListLayoutTypeDetails;

  @NonNull
  public final RadioButton rbCategoryAllLayoutTypeDetails;

  @NonNull
  public final RelativeLayout rlLeftWrapperLayoutTypeDetails;

  @NonNull
  public final RelativeLayout rlRightWrapper;

  /**
   * Binding for the included title bar, not the bar's view; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlTitleBar;

  @NonNull
  public final ScrollView svTopicListCategoryTypeDetails;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryPageTip;

  @NonNull
  public final TextView tvFavLayoutTypeDetails;

  @NonNull
  public final TextView tvPageTip;

  @NonNull
  public final TextView tvRightCategory;

  @NonNull
  public final TextView tvTypeNameLayoutTypeDetails;

  /**
   * Arguments are positional and the last six are all TextView, so passing them out of order still
   * compiles but binds the wrong views to those fields.
   */
  public ActivityTypeDetailsLandV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainerLayoutTypeDetails, @NonNull ImageButton ibSearch,
      @NonNull RadioButton ibSearchTypeDetails, @NonNull ImageView ivCategoryTop,
      @NonNull LinearLayout llTopicListLayoutTypeDetails,
      @NonNull RadioButton rbCategoryAllLayoutTypeDetails,
      @NonNull RelativeLayout rlLeftWrapperLayoutTypeDetails,
      @NonNull RelativeLayout rlRightWrapper, @NonNull LayoutTitleBarCommonBinding rlTitleBar,
      @NonNull ScrollView svTopicListCategoryTypeDetails, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryPageTip, @NonNull TextView tvFavLayoutTypeDetails,
      @NonNull TextView tvPageTip, @NonNull TextView tvRightCategory,
      @NonNull TextView tvTypeNameLayoutTypeDetails) {
    this.rootView = rootView;
    this.flContainerLayoutTypeDetails = flContainerLayoutTypeDetails;
    this.ibSearch = ibSearch;
    this.ibSearchTypeDetails = ibSearchTypeDetails;
    this.ivCategoryTop = ivCategoryTop;
    this.llTopicListLayoutTypeDetails = llTopicListLayoutTypeDetails;
    this.rbCategoryAllLayoutTypeDetails = rbCategoryAllLayoutTypeDetails;
    this.rlLeftWrapperLayoutTypeDetails = rlLeftWrapperLayoutTypeDetails;
    this.rlRightWrapper = rlRightWrapper;
    this.rlTitleBar = rlTitleBar;
    this.svTopicListCategoryTypeDetails = svTopicListCategoryTypeDetails;
    this.tvCategory = tvCategory;
    this.tvCategoryPageTip = tvCategoryPageTip;
    this.tvFavLayoutTypeDetails = tvFavLayoutTypeDetails;
    this.tvPageTip = tvPageTip;
    this.tvRightCategory = tvRightCategory;
    this.tvTypeNameLayoutTypeDetails = tvTypeNameLayoutTypeDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeDetailsLandV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are generated for the root until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeDetailsLandV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned View is the layout root; parent, when
    // given, supplies LayoutParams only.
    View root = inflater.inflate(R.layout.activity_type_details_land_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeDetailsLandV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container_layout_type_details;
      FrameLayout flContainerLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (flContainerLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.ib_search;
      // Each lookup is cast to the local's declared type, so a view of the wrong class under an ID
      // throws ClassCastException rather than taking the missing-view path.
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ib_search_type_details;
      RadioButton ibSearchTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (ibSearchTypeDetails == null) {
        break missingId;
      }

      id = R.id.iv_category_top;
      ImageView ivCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTop == null) {
        break missingId;
      }

      id = R.id.ll_topic_list_layout_type_details;
      LinearLayout llTopicListLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTopicListLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.rb_category_all_layout_type_details;
      RadioButton rbCategoryAllLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbCategoryAllLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_type_details;
      RelativeLayout rlLeftWrapperLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftWrapperLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.rl_right_wrapper;
      RelativeLayout rlRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlRightWrapper == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      // Kept as a plain View since only the binding built from it is stored.
      View rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }
      // Called before the remaining seven checks, so whatever this nested bind throws surfaces
      // before any later missing view is reported.
      LayoutTitleBarCommonBinding binding_rlTitleBar = LayoutTitleBarCommonBinding.bind(rlTitleBar);

      id = R.id.sv_topic_list_category_type_details;
      ScrollView svTopicListCategoryTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (svTopicListCategoryTypeDetails == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_page_tip;
      TextView tvCategoryPageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPageTip == null) {
        break missingId;
      }

      id = R.id.tv_fav_layout_type_details;
      TextView tvFavLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFavLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.tv_page_tip;
      TextView tvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTip == null) {
        break missingId;
      }

      id = R.id.tv_right_category;
      TextView tvRightCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCategory == null) {
        break missingId;
      }

      id = R.id.tv_type_name_layout_type_details;
      TextView tvTypeNameLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNameLayoutTypeDetails == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout; another root class throws
      // ClassCastException here, after all the children were found.
      return new ActivityTypeDetailsLandV2Binding((RelativeLayout) rootView,
          flContainerLayoutTypeDetails, ibSearch, ibSearchTypeDetails, ivCategoryTop,
          llTopicListLayoutTypeDetails, rbCategoryAllLayoutTypeDetails,
          rlLeftWrapperLayoutTypeDetails, rlRightWrapper, binding_rlTitleBar,
          svTopicListCategoryTypeDetails, tvCategory, tvCategoryPageTip, tvFavLayoutTypeDetails,
          tvPageTip, tvRightCategory, tvTypeNameLayoutTypeDetails);
    }
    // Only reached through a break, with id set to the first failing lookup: if ib_search and
    // tv_page_tip are both missing, ib_search is named because it is checked second and
    // tv_page_tip fourteenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
