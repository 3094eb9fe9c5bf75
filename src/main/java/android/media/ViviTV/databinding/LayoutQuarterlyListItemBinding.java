/*
 * Binds a list item whose LinearLayout root holds a single name text view. inflate creates the
 * item and passes it to bind, which finds the one child or throws.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuarterlyListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  public LayoutQuarterlyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuarterlyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuarterlyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes only layout parameters. The following branch
    // adds the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_quarterly_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuarterlyListItemBinding bind(@NonNull View rootView) {
    // The id carries the layout name as a suffix, unlike the plain tv_name used elsewhere, so it
    // must match the layout's id exactly.
    int id = R.id.tv_name_layout_quarterly_list_item;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // Because there is only one child, the missing-view exception is thrown directly instead of
      // using a labelled block. The message contains the resolved resource name of that id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new LayoutQuarterlyListItemBinding((LinearLayout) rootView, tvName);
  }
}
