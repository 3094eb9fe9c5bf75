/*
 * Binds a layout whose root is itself the TwoWayView list, so there are no child lookups. bind
 * casts the root and stores it twice, as rootView and as listView. inflate builds the layout and
 * passes its root straight to bind.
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

public final class LayoutHomeItemFragmentCommonBinding implements ViewBinding {
  @NonNull
  public final TwoWayView rootView;

  /**
   * The same instance as rootView; bind passes one cast view for both.
   */
  @NonNull
  public final TwoWayView listView;

  public LayoutHomeItemFragmentCommonBinding(@NonNull TwoWayView rootView,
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
  public static LayoutHomeItemFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemFragmentCommonBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView for a null root, before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TwoWayView throws ClassCastException here.
    TwoWayView listView = (TwoWayView) rootView;

    return new LayoutHomeItemFragmentCommonBinding((TwoWayView) rootView, listView);
  }
}
