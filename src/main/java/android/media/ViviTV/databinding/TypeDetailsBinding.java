/*
 * Gives typed access to the views of the type_details layout, whose root is a RelativeLayout.
 * inflate builds the tree and delegates to bind. bind resolves six views by ID in field order and
 * fills one more field from the root itself. It returns a binding only when all six lookups
 * succeed; otherwise it throws a NullPointerException naming the first ID it could not find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TypeDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainerLayoutTypeDetails;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of looking it
   * up by ID.
   */
  @NonNull
  public final RelativeLayout llPingmuLayoutTypeDetails;

  @NonNull
  public final LinearLayout llTopicListLayoutTypeDetails;

  @NonNull
  public final RadioButton rbCategoryAllLayoutTypeDetails;

  @NonNull
  public final RelativeLayout rlLeftWrapperLayoutTypeDetails;

  @NonNull
  public final ScrollView svTopicListCategoryTypeDetails;

  @NonNull
  public final TextView tvTypeNameLayoutTypeDetails;

  public TypeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainerLayoutTypeDetails,
      @NonNull RelativeLayout llPingmuLayoutTypeDetails,
      @NonNull LinearLayout llTopicListLayoutTypeDetails,
      @NonNull RadioButton rbCategoryAllLayoutTypeDetails,
      @NonNull RelativeLayout rlLeftWrapperLayoutTypeDetails,
      @NonNull ScrollView svTopicListCategoryTypeDetails,
      @NonNull TextView tvTypeNameLayoutTypeDetails) {
    this.rootView = rootView;
    this.flContainerLayoutTypeDetails = flContainerLayoutTypeDetails;
    this.llPingmuLayoutTypeDetails = llPingmuLayoutTypeDetails;
    this.llTopicListLayoutTypeDetails = llTopicListLayoutTypeDetails;
    this.rbCategoryAllLayoutTypeDetails = rbCategoryAllLayoutTypeDetails;
    this.rlLeftWrapperLayoutTypeDetails = rlLeftWrapperLayoutTypeDetails;
    this.svTopicListCategoryTypeDetails = svTopicListCategoryTypeDetails;
    this.tvTypeNameLayoutTypeDetails = tvTypeNameLayoutTypeDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.type_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsBinding bind(@NonNull View rootView) {
    // Stays in scope after the block so the exception can name the lookup that broke out.
    int id;
    missingId: {
      id = R.id.fl_container_layout_type_details;
      FrameLayout flContainerLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (flContainerLayoutTypeDetails == null) {
        break missingId;
      }

      // Has no lookup of its own, so it can never be the view reported as missing; it is the same
      // root cast that is later passed as rootView.
      RelativeLayout llPingmuLayoutTypeDetails = (RelativeLayout) rootView;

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

      id = R.id.sv_topic_list_category_type_details;
      ScrollView svTopicListCategoryTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (svTopicListCategoryTypeDetails == null) {
        break missingId;
      }

      id = R.id.tv_type_name_layout_type_details;
      TextView tvTypeNameLayoutTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNameLayoutTypeDetails == null) {
        break missingId;
      }

      // This is the second cast of the same root to RelativeLayout; a root of another type has
      // already failed at the first cast with a ClassCastException.
      return new TypeDetailsBinding((RelativeLayout) rootView, flContainerLayoutTypeDetails,
          llPingmuLayoutTypeDetails, llTopicListLayoutTypeDetails,
          rbCategoryAllLayoutTypeDetails, rlLeftWrapperLayoutTypeDetails,
          svTopicListCategoryTypeDetails, tvTypeNameLayoutTypeDetails);
    }
    // Example: if tv_type_name_layout_type_details is absent, the five earlier lookups pass and id
    // still holds that ID. The message then shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
