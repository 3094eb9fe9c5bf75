/*
 * Binds the vetv variant of the common home item layout, whose root view is the TwoWayView list
 * itself. bind does no child lookups; it casts the root and keeps the same object in both rootView
 * and listView. inflate inflates layout_home_item_fragment_common_vetv and then calls bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.lucasr.twowayview.widget.TwoWayView;

public final class LayoutHomeItemFragmentCommonVetvBinding implements ViewBinding {
  @NonNull
  public final TwoWayView rootView;

  /**
   * Shares its instance with rootView, so changes made through one are seen through the other.
   */
  @NonNull
  public final TwoWayView listView;

  public LayoutHomeItemFragmentCommonVetvBinding(@NonNull TwoWayView rootView,
      @NonNull TwoWayView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public TwoWayView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemFragmentCommonVetvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemFragmentCommonVetvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout parameters; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.layout_home_item_fragment_common_vetv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemFragmentCommonVetvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; this fails with ClassCastException if the layout root is not a
    // TwoWayView.
    TwoWayView listView = (TwoWayView) rootView;

    return new LayoutHomeItemFragmentCommonVetvBinding((TwoWayView) rootView, listView);
  }
}
