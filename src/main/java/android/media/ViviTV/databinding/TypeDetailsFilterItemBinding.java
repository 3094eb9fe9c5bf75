/*
 * Gives typed access to the type_details_filter_item layout: a FrameLayout root holding an
 * ImageView and a TextView. inflate builds the view and passes it to bind. bind requires both
 * children and otherwise throws naming the first one not found.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TypeDetailsFilterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView filterGou;

  @NonNull
  public final TextView filterName;

  public TypeDetailsFilterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView filterGou,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterGou = filterGou;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.type_details_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // filter_gou is checked first, so when both children are absent the message names filter_gou
    // rather than filter_name.
    missingId: {
      id = R.id.filter_gou;
      ImageView filterGou = ViewBindings.findChildViewById(rootView, id);
      if (filterGou == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a wrong root type shows up
      // as a ClassCastException, not as the missing-view message.
      return new TypeDetailsFilterItemBinding((FrameLayout) rootView, filterGou, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
