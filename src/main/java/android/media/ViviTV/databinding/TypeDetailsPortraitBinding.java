/*
 * Binds the type_details_portrait layout the same way as the landscape binding in this package,
 * but with fewer views. inflate creates the tree, bind finds seven children by ID below a
 * RelativeLayout root, and the constructor stores them in final fields. There are no search
 * controls, split line, right wrapper, title bar, favourite text or page-tip text here. Code
 * shared between the two orientations must not rely on those fields.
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

public final class TypeDetailsPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Same object as rootView, filled from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout topicListLayout;

  @NonNull
  public final RadioButton categoryAllRadioButton;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final ScrollView topicListScrollView;

  @NonNull
  public final TextView rightCategoryText;

  @NonNull
  public final TextView typeNameText;

  public TypeDetailsPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull RelativeLayout root,
      @NonNull LinearLayout topicListLayout, @NonNull RadioButton categoryAllRadioButton,
      @NonNull RelativeLayout leftWrapper, @NonNull ScrollView topicListScrollView,
      @NonNull TextView rightCategoryText, @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.root = root;
    this.topicListLayout = topicListLayout;
    this.categoryAllRadioButton = categoryAllRadioButton;
    this.leftWrapper = leftWrapper;
    this.topicListScrollView = topicListScrollView;
    this.rightCategoryText = rightCategoryText;
    this.typeNameText = typeNameText;
  }

  /**
   * Alias of getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is inflated
   * detached and then added with parent.addView.
   */
  @NonNull
  public static TypeDetailsPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_details_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    // The views are checked in the order written below, and a failed lookup breaks out with id
    // naming that view, so only the first absent one is reported.
    missingId: {
      id = R.id.fl_container_layout_type_details;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this line runs only once
      // fl_container_layout_type_details has been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ll_topic_list_layout_type_details;
      LinearLayout topicListLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicListLayout == null) {
        break missingId;
      }

      id = R.id.rb_category_all_layout_type_details;
      RadioButton categoryAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllRadioButton == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_type_details;
      RelativeLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.sv_topic_list_category_type_details;
      ScrollView topicListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topicListScrollView == null) {
        break missingId;
      }

      id = R.id.tv_right_category;
      TextView rightCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (rightCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_type_name_layout_type_details;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // All seven lookups succeeded, so each argument is non-null.
      return new TypeDetailsPortraitBinding((RelativeLayout) rootView, containerLayout, root,
          topicListLayout, categoryAllRadioButton, leftWrapper, topicListScrollView,
          rightCategoryText, typeNameText);
    }
    // The resource name of the last ID assigned becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
