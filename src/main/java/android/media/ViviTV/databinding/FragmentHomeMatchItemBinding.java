/*
 * Wraps one inflated fragment_home_match_item layout: its RelativeLayout root, eleven descendant
 * views and a nested LayoutBtnReloadBinding for the reload area. Both inflate methods hand the
 * inflated root to bind. bind checks the ids in field order, throws on the first one it cannot
 * find, and only then calls the constructor, which just stores the references. The fields are
 * final and set once.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentHomeMatchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopLogo;

  /**
   * The field name does not match its id. bind looks this view up with
   * main_two_way_view_home_item_fragment, the same id the live-item binding uses for its list.
   */
  @NonNull
  public final TwoWayView mainTwoWayView;

  /**
   * Bound from progress_loading_match_main_right_menu, not from an id that matches the field name.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Wrapper built by LayoutBtnReloadBinding.bind from the reload_layout view. That subtree's views
   * are reached through it.
   */
  @NonNull
  public final LayoutBtnReloadBinding reloadLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Declared as LinearLayout, so bind's typed assignment throws ClassCastException if the
   * rl_left_menu element in the layout is any other view type.
   */
  @NonNull
  public final LinearLayout rlLeftMenu;

  @NonNull
  public final RelativeLayout rlRightMenu;

  @NonNull
  public final RecyclerView rvMatchMainRightMenu;

  @NonNull
  public final ImageButton tvMatchMainLeftAll;

  @NonNull
  public final ImageButton tvMatchMainLeftAll2;

  @NonNull
  public final ImageButton tvMatchMainLeftSchedule;

  public FragmentHomeMatchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopLogo,
      @NonNull TwoWayView mainTwoWayView, @NonNull ProgressBar progressLoading,
      @NonNull LayoutBtnReloadBinding reloadLayout, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout rlLeftMenu, @NonNull RelativeLayout rlRightMenu,
      @NonNull RecyclerView rvMatchMainRightMenu, @NonNull ImageButton tvMatchMainLeftAll,
      @NonNull ImageButton tvMatchMainLeftAll2, @NonNull ImageButton tvMatchMainLeftSchedule) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.llTopLogo = llTopLogo;
    this.mainTwoWayView = mainTwoWayView;
    this.progressLoading = progressLoading;
    this.reloadLayout = reloadLayout;
    this.rlContainer = rlContainer;
    this.rlLeftMenu = rlLeftMenu;
    this.rlRightMenu = rlRightMenu;
    this.rvMatchMainRightMenu = rvMatchMainRightMenu;
    this.tvMatchMainLeftAll = tvMatchMainLeftAll;
    this.tvMatchMainLeftAll2 = tvMatchMainLeftAll2;
    this.tvMatchMainLeftSchedule = tvMatchMainLeftSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container LayoutParams. The
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root rather than parent, and still lets a
    // non-null parent shape the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_match_item, parent, false);
    // Manual attach, so the view added to parent is the same one bind inspects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMatchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if ll_top is found but ll_top_logo is
      // not, the block exits with id still equal to ll_top_logo, and the remaining ids are never
      // looked up.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_logo;
      LinearLayout llTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (llTopLogo == null) {
        break missingId;
      }

      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayView = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayView == null) {
        break missingId;
      }

      id = R.id.progress_loading_match_main_right_menu;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as reload_layout is found, before rl_container and
      // the later ids are checked.
      LayoutBtnReloadBinding binding_reloadLayout = LayoutBtnReloadBinding.bind(reloadLayout);

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_left_menu;
      LinearLayout rlLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMenu == null) {
        break missingId;
      }

      id = R.id.rl_right_menu;
      RelativeLayout rlRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlRightMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_main_right_menu;
      RecyclerView rvMatchMainRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchMainRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_match_main_left_all;
      ImageButton tvMatchMainLeftAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMainLeftAll == null) {
        break missingId;
      }

      id = R.id.tv_match_main_left_all2;
      ImageButton tvMatchMainLeftAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMainLeftAll2 == null) {
        break missingId;
      }

      id = R.id.tv_match_main_left_schedule;
      ImageButton tvMatchMainLeftSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMainLeftSchedule == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast to RelativeLayout only at
      // this point.
      return new FragmentHomeMatchItemBinding((RelativeLayout) rootView, llTop, llTopLogo,
          mainTwoWayView, progressLoading, binding_reloadLayout, rlContainer, rlLeftMenu,
          rlRightMenu, rvMatchMainRightMenu, tvMatchMainLeftAll, tvMatchMainLeftAll2,
          tvMatchMainLeftSchedule);
    }
    // The numeric id is converted to its full resource name so that the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind either returns a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
