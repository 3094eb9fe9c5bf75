/*
 * Holds typed references to the password entry layout: two buttons, the password field and the
 * list of keys. The inflate methods inflate R.layout.fragment_password_verify and call bind. Bind
 * checks the four ids in order, throws a NullPointerException naming the first one missing, and
 * otherwise casts the root to LinearLayout and builds the binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReturnOrChangePwd;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RecyclerView rvKeys;

  /**
   * Stores the references without checks; bind is the path that ensures all four were found.
   */
  public FragmentPasswordVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnReturnOrChangePwd, @NonNull EditText edtPassword,
      @NonNull RecyclerView rvKeys) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReturnOrChangePwd = btnReturnOrChangePwd;
    this.edtPassword = edtPassword;
    this.rvKeys = rvKeys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView only when attachToParent is true, so parent must then be
   * non-null; the root is attached before bind runs.
   */
  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves the missing one in id; for
    // example, with edt_password absent the first two lookups pass and the message names
    // edt_password.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_return_or_change_pwd;
      Button btnReturnOrChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnOrChangePwd == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead.
      return new FragmentPasswordVerifyBinding((LinearLayout) rootView, btnClose,
          btnReturnOrChangePwd, edtPassword, rvKeys);
    }
    // The numeric id of the first missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
