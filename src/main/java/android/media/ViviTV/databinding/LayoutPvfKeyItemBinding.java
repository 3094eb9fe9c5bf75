/*
 * Binds a key item layout whose root is a RelativeLayout and exposes a text Button and an
 * ImageButton found inside it. inflate loads the layout resource and forwards the root to bind.
 * bind looks up both children by id and fails fast if either is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPvfKeyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnKey;

  @NonNull
  public final ImageButton ibKey;

  public LayoutPvfKeyItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKey,
      @NonNull ImageButton ibKey) {
    this.rootView = rootView;
    this.btnKey = btnKey;
    this.ibKey = ibKey;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPvfKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPvfKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // parameters without adding it. Adding happens only in the branch below, and that branch
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pvf_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPvfKeyItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // btn_key is checked first; if it is missing, ib_key is never looked up.
    missingId: {
      id = R.id.btn_key;
      Button btnKey = ViewBindings.findChildViewById(rootView, id);
      if (btnKey == null) {
        break missingId;
      }

      id = R.id.ib_key;
      ImageButton ibKey = ViewBindings.findChildViewById(rootView, id);
      if (ibKey == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutPvfKeyItemBinding((RelativeLayout) rootView, btnKey, ibKey);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
