/*
 * Binds the season spinner item layout, whose root is a single TextView. inflate creates the view
 * from the layout resource and optionally adds it to the parent, and bind casts the root into the
 * one field.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemForSeasonSpinnerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemForSeasonSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the layout params, while the explicit
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.item_for_season_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForSeasonSpinnerBinding bind(@NonNull View rootView) {
    // Explicit check for callers that pass null despite the annotation; the exception message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemForSeasonSpinnerBinding((TextView) rootView);
  }
}
