/*
 * Binds the fragment_home_content_view_portrait layout, exposing a container frame, a search
 * button, a title radio group, a navigation bar and a non-swipeable pager. inflate builds the tree
 * and calls bind. bind checks five child ids in a fixed order and throws with the resource name of
 * the first one it does not find. As in the landscape binding, the root is stored both as rootView
 * and as relativeRoot, but this layout has no toolbar scroll wrapper.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

public final class FragmentHomeContentViewPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Holds the same object as rootView; bind takes it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final LinearLayout rlNavigation;

  @NonNull
  public final NonSwipeableViewPager vpMain;

  public FragmentHomeContentViewPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageButton searchButton,
      @NonNull RadioGroup titleGroup, @NonNull RelativeLayout relativeRoot,
      @NonNull LinearLayout rlNavigation, @NonNull NonSwipeableViewPager vpMain) {
    this.rootView = rootView;
    this.flContainer = flContainer;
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
  public static FragmentHomeContentViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_content_view_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentViewPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fl_new_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      // The root is cast directly because a child lookup cannot return it. id is not updated here,
      // so a root of the wrong type fails with ClassCastException rather than with the
      // missing-view message.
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

      // rootView is cast again and passed next to relativeRoot, so these two constructor arguments
      // are the same view object.
      return new FragmentHomeContentViewPortraitBinding((RelativeLayout) rootView, flContainer,
          searchButton, titleGroup, relativeRoot, rlNavigation, vpMain);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
