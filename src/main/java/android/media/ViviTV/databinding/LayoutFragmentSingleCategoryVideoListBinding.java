/*
 * Binds the single-category video list layout: a RelativeLayout root whose only required child is
 * a FilterLayoutV2 found by id. Inflate builds the tree from the layout resource and passes it to
 * bind, which throws when that child is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.FilterLayoutV2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentSingleCategoryVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FilterLayoutV2 filterLayout;

  public LayoutFragmentSingleCategoryVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterLayoutV2 filterLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_fragment_single_category_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, the missing name is resolved inside the block, so this
    // String and the label share the name missingId. Java keeps labels and variables in separate
    // namespaces, so both are legal.
    String missingId;
    missingId: {
      int id = R.id.rl_filter_layout_fragment_single_category_video_list;

      FilterLayoutV2 filterLayoutFragmentSingleCategoryVideoList = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutFragmentSingleCategoryVideoList == null) {
        // Computed before the break because id is scoped to the block and is not visible at the
        // throw.
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new LayoutFragmentSingleCategoryVideoListBinding((RelativeLayout) rootView, filterLayoutFragmentSingleCategoryVideoList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
