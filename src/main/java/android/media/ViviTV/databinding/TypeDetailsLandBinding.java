/*
 * Connects the type_details_land layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up fourteen children by ID beneath the
 * root, wraps the title bar sub-view in a nested LayoutTitleBarCommonBinding, and passes
 * everything to the constructor. The object holds only final references, so it is a fixed snapshot
 * of the views found at bind time. A missing child makes bind throw NullPointerException rather
 * than return a partial binding.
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

public final class TypeDetailsLandBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Same object as rootView: bind fills it by casting the view passed in, not through an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RadioButton searchRadioButton;

  @NonNull
  public final ImageView splitLine;

  @NonNull
  public final LinearLayout topicListLayout;

  @NonNull
  public final RadioButton categoryAllRadioButton;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final RelativeLayout rightWrapper;

  /**
   * Holds a nested binding built from the rl_title_bar sub-view rather than a plain View, so that
   * view's own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final ScrollView topicListScrollView;

  @NonNull
  public final TextView favLayoutText;

  @NonNull
  public final TextView pageTipText;

  @NonNull
  public final TextView rightCategoryText;

  @NonNull
  public final TextView typeNameText;

  /**
   * Stores the given references without checks; bind is the path that ensures each one is non-null
   * and that rootView and root are the same view.
   */
  public TypeDetailsLandBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull RelativeLayout root,
      @NonNull ImageButton searchButton, @NonNull RadioButton searchRadioButton,
      @NonNull ImageView splitLine, @NonNull LinearLayout topicListLayout,
      @NonNull RadioButton categoryAllRadioButton, @NonNull RelativeLayout leftWrapper,
      @NonNull RelativeLayout rightWrapper, @NonNull LayoutTitleBarCommonBinding titleBar,
      @NonNull ScrollView topicListScrollView, @NonNull TextView favLayoutText,
      @NonNull TextView pageTipText, @NonNull TextView rightCategoryText,
      @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.root = root;
    this.searchButton = searchButton;
    this.searchRadioButton = searchRadioButton;
    this.splitLine = splitLine;
    this.topicListLayout = topicListLayout;
    this.categoryAllRadioButton = categoryAllRadioButton;
    this.leftWrapper = leftWrapper;
    this.rightWrapper = rightWrapper;
    this.titleBar = titleBar;
    this.topicListScrollView = topicListScrollView;
    this.favLayoutText = favLayoutText;
    this.pageTipText = pageTipText;
    this.rightCategoryText = rightCategoryText;
    this.typeNameText = typeNameText;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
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

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static TypeDetailsLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params for the root, while attachToRoot false
   * keeps it detached. The root is added by hand only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static TypeDetailsLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_details_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the returned object refers to that same, possibly
    // attached, view tree.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the cast below throws ClassCastException, though
   * only after fl_container_layout_type_details has been found.
   */
  @NonNull
  public static TypeDetailsLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after the block knows which view was missing. For example, if both ib_search and
    // tv_page_tip are absent, the break happens at ib_search and only that name appears in the
    // message.
    missingId: {
      id = R.id.fl_container_layout_type_details;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is not searched for; it is the view passed in, cast to its expected type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ib_search;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.ib_search_type_details;
      RadioButton searchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (searchRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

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

      id = R.id.rl_right_wrapper;
      RelativeLayout rightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightWrapper == null) {
        break missingId;
      }

      // Only the sub-view's presence is checked here; LayoutTitleBarCommonBinding.bind on the next
      // line resolves its contents.
      id = R.id.rl_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding binding_titleBar = LayoutTitleBarCommonBinding.bind(titleBar);

      id = R.id.sv_topic_list_category_type_details;
      ScrollView topicListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topicListScrollView == null) {
        break missingId;
      }

      id = R.id.tv_fav_layout_type_details;
      TextView favLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (favLayoutText == null) {
        break missingId;
      }

      id = R.id.tv_page_tip;
      TextView pageTipText = ViewBindings.findChildViewById(rootView, id);
      if (pageTipText == null) {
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

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new TypeDetailsLandBinding((RelativeLayout) rootView, containerLayout, root,
          searchButton, searchRadioButton, splitLine, topicListLayout, categoryAllRadioButton,
          leftWrapper, rightWrapper, binding_titleBar, topicListScrollView, favLayoutText,
          pageTipText, rightCategoryText, typeNameText);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
