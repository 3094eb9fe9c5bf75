/*
 * Gives typed access to the views of the activity_subject_album layout, including a nested binding
 * for an included title bar. Both inflate methods produce a view tree and pass its root to bind.
 * bind checks six children in a fixed order and wraps the title bar view in
 * LayoutTitleBarCommonBinding. It then passes everything, with the root cast to RelativeLayout,
 * into the constructor. All fields are final and assigned once, and the first missing child stops
 * binding with a NullPointerException that names its resource ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubjectAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainerLayoutSubjectAlbum;

  @NonNull
  public final LinearLayout llTopicListLayoutSubjectAlbum;

  @NonNull
  public final RadioButton rbCategoryAllLayoutTypeDetails;

  @NonNull
  public final RelativeLayout rlLeftWrapperLayoutSubjectAlbum;

  /**
   * Holds a binding for the title bar rather than the bare view, so the bar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlMainTitleBarCommon;

  @NonNull
  public final ScrollView svTopicListCategorySubjectAlbum;

  public ActivitySubjectAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainerLayoutSubjectAlbum,
      @NonNull LinearLayout llTopicListLayoutSubjectAlbum,
      @NonNull RadioButton rbCategoryAllLayoutTypeDetails,
      @NonNull RelativeLayout rlLeftWrapperLayoutSubjectAlbum,
      @NonNull LayoutTitleBarCommonBinding rlMainTitleBarCommon,
      @NonNull ScrollView svTopicListCategorySubjectAlbum) {
    this.rootView = rootView;
    this.flContainerLayoutSubjectAlbum = flContainerLayoutSubjectAlbum;
    this.llTopicListLayoutSubjectAlbum = llTopicListLayoutSubjectAlbum;
    this.rbCategoryAllLayoutTypeDetails = rbCategoryAllLayoutTypeDetails;
    this.rlLeftWrapperLayoutSubjectAlbum = rlLeftWrapperLayoutSubjectAlbum;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.svTopicListCategorySubjectAlbum = svTopicListCategorySubjectAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no LayoutParams from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so inflate returns the layout root; adding to
    // parent happens just below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subject_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectAlbumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container_layout_subject_album;
      FrameLayout flContainerLayoutSubjectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flContainerLayoutSubjectAlbum == null) {
        break missingId;
      }

      id = R.id.ll_topic_list_layout_subject_album;
      // Each result is cast to the local's type, so a view of a different class under the ID
      // throws ClassCastException rather than being reported as missing.
      LinearLayout llTopicListLayoutSubjectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llTopicListLayoutSubjectAlbum == null) {
        break missingId;
      }

      id = R.id.rb_category_all_layout_type_details;
      RadioButton rbCategoryAllLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbCategoryAllLayoutTypeDetails == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_subject_album;
      RelativeLayout rlLeftWrapperLayoutSubjectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftWrapperLayoutSubjectAlbum == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      // Looked up as a plain View because only the binding built from it below is kept.
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // Runs before the sv_topic_list_category_subject_album check, so whatever this nested bind
      // throws surfaces before the scroll view is looked at.
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.sv_topic_list_category_subject_album;
      ScrollView svTopicListCategorySubjectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (svTopicListCategorySubjectAlbum == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; another root type throws ClassCastException.
      return new ActivitySubjectAlbumBinding((RelativeLayout) rootView,
          flContainerLayoutSubjectAlbum, llTopicListLayoutSubjectAlbum,
          rbCategoryAllLayoutTypeDetails, rlLeftWrapperLayoutSubjectAlbum,
          binding_rlMainTitleBarCommon, svTopicListCategorySubjectAlbum);
    }
    // id holds the first ID that failed: with both ll_topic_list_layout_subject_album and
    // rl_main_title_bar_common absent, the former is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
