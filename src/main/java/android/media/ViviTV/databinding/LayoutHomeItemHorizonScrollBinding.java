/*
 * Binds the horizontal-scroll home item layout: an ExtendedRelativeLayout root holding a
 * RecyclerView. inflate builds the tree from layout_home_item_horizon_scroll and calls bind. bind
 * finds the recycler view once and stores it with the root, which it exposes both as rootView and
 * as container.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeItemHorizonScrollBinding implements ViewBinding {
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ExtendedRelativeLayout container;

  public LayoutHomeItemHorizonScrollBinding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ExtendedRelativeLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @NonNull
  public ExtendedRelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent is used for layout parameters. addView below attaches
    // only when attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_home_item_horizon_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding bind(@NonNull View rootView) {
    int id;
    // A missing h_scroll_home_item breaks out with id still set to it, so its resource name
    // appears in the thrown message.
    missingId: {
      id = R.id.h_scroll_home_item;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be an ExtendedRelativeLayout; a different root type throws
      // ClassCastException.
      ExtendedRelativeLayout container = (ExtendedRelativeLayout) rootView;

      return new LayoutHomeItemHorizonScrollBinding((ExtendedRelativeLayout) rootView, recyclerView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
