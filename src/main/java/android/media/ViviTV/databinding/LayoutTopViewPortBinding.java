/*
 * Binds the layout_top_view_port layout: a RelativeLayout root containing an EditText and an
 * ImageView. inflate creates the view detached, attaches it to parent only when attachToParent is
 * true, and passes it to bind. bind finds edt_keyword and then iv_logo, throwing on the first that
 * is missing, and only then casts the root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTopViewPortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText keywordEdit;

  @NonNull
  public final ImageView logoImage;

  public LayoutTopViewPortBinding(@NonNull RelativeLayout rootView, @NonNull EditText keywordEdit,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.keywordEdit = keywordEdit;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopViewPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopViewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_view_port, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopViewPortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup to the error path, with id holding the last ID
    // searched. If edt_keyword is missing, iv_logo is never looked up.
    missingId: {
      id = R.id.edt_keyword;
      EditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so missing children are reported before a
      // wrong root type.
      return new LayoutTopViewPortBinding((RelativeLayout) rootView, keywordEdit, logoImage);
    }
    // The resource name is read from the root's own resources, so the message names the missing
    // view as its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
