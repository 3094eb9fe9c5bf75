/*
 * Binds the fragment_home_drm layout, exposing a filter layout, a main frame and a two-way list as
 * typed fields alongside the RelativeLayout root. inflate builds the tree and calls bind. bind
 * looks up the three children in order and either returns a complete binding or throws naming the
 * first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.FilterLayoutV2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentHomeDrmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FilterLayoutV2 filterLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TwoWayView mainTwoWayView;

  /**
   * Stores the references with no checks of its own; bind is the path that ensures each one was
   * found.
   */
  public FragmentHomeDrmBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterLayoutV2 filterLayout, @NonNull FrameLayout flMain,
      @NonNull TwoWayView mainTwoWayView) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.flMain = flMain;
    this.mainTwoWayView = mainTwoWayView;
  }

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
  public static FragmentHomeDrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; when attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_home_drm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDrmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.filter_layout;
      FilterLayoutV2 filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      // The field is named mainTwoWayView but the id looked up is
      // main_two_way_view_home_item_fragment, the same id the FM broadcast and live item bindings
      // use, so the layout must keep that id.
      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayView = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHomeDrmBinding((RelativeLayout) rootView, filterLayout, flMain,
          mainTwoWayView);
    }
    // getResourceName converts the numeric id held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
