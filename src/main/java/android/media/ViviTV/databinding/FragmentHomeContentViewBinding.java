/*
 * Binds the fragment_home_content_view layout, exposing a container frame, a horizontal scroll
 * wrapper for the toolbar, a search button, a title radio group, a navigation bar and a
 * non-swipeable pager as typed fields. inflate builds the tree and calls bind. bind looks up six
 * child ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. The root is exposed twice, as rootView and as relativeRoot, and both fields point
 * to the same RelativeLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedHorScrollView;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeContentViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ExtendedHorScrollView horizontalToolbarWrapper;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Holds the same object as rootView; bind takes it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final LinearLayout rlNavigation;

  @NonNull
  public final NonSwipeableViewPager vpMain;

  /**
   * Stores the references without checking them; only bind ensures that none is null.
   */
  public FragmentHomeContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ExtendedHorScrollView horizontalToolbarWrapper,
      @NonNull ImageButton searchButton, @NonNull RadioGroup titleGroup,
      @NonNull RelativeLayout relativeRoot, @NonNull LinearLayout rlNavigation,
      @NonNull NonSwipeableViewPager vpMain) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.horizontalToolbarWrapper = horizontalToolbarWrapper;
    this.searchButton = searchButton;
    this.titleGroup = titleGroup;
    this.relativeRoot = relativeRoot;
    this.rlNavigation = rlNavigation;
    this.vpMain = vpMain;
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
  public static FragmentHomeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attachToRoot is false;
    // attaching is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fl_new_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hsv_toolbar_wrapper;
      ExtendedHorScrollView horizontalToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (horizontalToolbarWrapper == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // A child lookup cannot find the root itself, so the root is cast directly. This step leaves
      // id unchanged, and a root that is not a RelativeLayout fails here with ClassCastException
      // instead of the missing-view exception.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.rl_navigation;
      LinearLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigation == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NonSwipeableViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new FragmentHomeContentViewBinding((RelativeLayout) rootView, flContainer,
          horizontalToolbarWrapper, searchButton, titleGroup, relativeRoot, rlNavigation, vpMain);
    }
    // Example: if both ib_search and vp_main are absent, the block breaks at ib_search because it
    // is checked first, so id still holds that value and the message names ib_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
