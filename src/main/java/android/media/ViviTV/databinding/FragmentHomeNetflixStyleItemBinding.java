/*
 * Wraps one inflated fragment_home_netflix_style_item layout: a RelativeLayout root, exposed under
 * two fields, plus six descendant views. Both inflate methods feed the inflated root to bind,
 * which checks the six ids in order, throws on the first missing one, and otherwise passes
 * everything to the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.HomeNetflixVerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentHomeNetflixStyleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView. bind passes the cast root for both constructor arguments and does
   * no separate lookup for it.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TwoWayView mainTwoWayView;

  @NonNull
  public final RelativeLayout rlItemInfo;

  @NonNull
  public final HomeNetflixVerticalGridView rvContainer;

  @NonNull
  public final TextView tvHomeItemDescription;

  @NonNull
  public final TextView tvHomeItemTitle;

  @NonNull
  public final View vSelection;

  public FragmentHomeNetflixStyleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull TwoWayView mainTwoWayView,
      @NonNull RelativeLayout rlItemInfo, @NonNull HomeNetflixVerticalGridView rvContainer,
      @NonNull TextView tvHomeItemDescription, @NonNull TextView tvHomeItemTitle,
      @NonNull View vSelection) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.mainTwoWayView = mainTwoWayView;
    this.rlItemInfo = rlItemInfo;
    this.rvContainer = rvContainer;
    this.tvHomeItemDescription = tvHomeItemDescription;
    this.tvHomeItemTitle = tvHomeItemTitle;
    this.vSelection = vSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNetflixStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNetflixStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, the view bind
    // expects, even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_home_netflix_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNetflixStyleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other two bindings, the cast happens first. A root that is not a RelativeLayout
      // throws ClassCastException here, before any missing child can be reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The field is named mainTwoWayView but is found through
      // main_two_way_view_home_item_fragment.
      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayView = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayView == null) {
        break missingId;
      }

      id = R.id.rl_item_info;
      RelativeLayout rlItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemInfo == null) {
        break missingId;
      }

      id = R.id.rv_container;
      // The lookup is typed as HomeNetflixVerticalGridView, so the rv_container element must be
      // that class or a subclass.
      HomeNetflixVerticalGridView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_home_item_description;
      TextView tvHomeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_home_item_title;
      TextView tvHomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemTitle == null) {
        break missingId;
      }

      id = R.id.v_selection;
      View vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      // rootContainer fills both the rootView and rootContainer arguments, so both fields refer to
      // one view.
      return new FragmentHomeNetflixStyleItemBinding(rootContainer, rootContainer,
          mainTwoWayView, rlItemInfo, rvContainer, tvHomeItemDescription, tvHomeItemTitle,
          vSelection);
    }
    // The id still names the lookup that failed, and getResourceName turns it into a readable
    // identifier for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
