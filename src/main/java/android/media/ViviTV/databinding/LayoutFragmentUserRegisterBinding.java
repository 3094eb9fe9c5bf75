/*
 * Binds the user registration form: a RelativeLayout root with a register button, user-name and
 * address edit fields, an area spinner, a wrapper layout around each of the three inputs, and a
 * text label for each input. Inflate builds the tree from the layout resource and passes it to
 * bind. Bind looks up all ten child views by id in a fixed order and builds the holder only if
 * every one is present. The fields are final and set once, so a holder always refers to the views
 * of the one tree it was bound from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentUserRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final RelativeLayout addressWrapper;

  @NonNull
  public final RelativeLayout areaWrapper;

  @NonNull
  public final RelativeLayout userNameWrapper;

  @NonNull
  public final Spinner areaSpinner;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView userNameLabel;

  /**
   * Stores the views without validating them; bind is what ensures each one is non-null before
   * calling this.
   */
  public LayoutFragmentUserRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button registerButton, @NonNull EditText addressEdit,
      @NonNull EditText userNameEdit, @NonNull RelativeLayout addressWrapper,
      @NonNull RelativeLayout areaWrapper, @NonNull RelativeLayout userNameWrapper,
      @NonNull Spinner areaSpinner, @NonNull TextView addressLabel, @NonNull TextView areaLabel,
      @NonNull TextView userNameLabel) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.addressEdit = addressEdit;
    this.userNameEdit = userNameEdit;
    this.addressWrapper = addressWrapper;
    this.areaWrapper = areaWrapper;
    this.userNameWrapper = userNameWrapper;
    this.areaSpinner = areaSpinner;
    this.addressLabel = addressLabel;
    this.areaLabel = areaLabel;
    this.userNameLabel = userNameLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding bind(@NonNull View rootView) {
    // Set to each view's id just before its lookup, so the error path knows which view failed.
    int id;
    // Breaking out of this labeled block skips the constructor call. Lookups stop at the first
    // null, so a layout missing both edt_address_layout_fragment_user_register and
    // spinner_area_layout_fragment_user_register reports only the address edit.
    missingId: {
      id = R.id.btn_register_layout_fragment_user_register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.edt_address_layout_fragment_user_register;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.edt_user_name_layout_fragment_user_register;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.rl_address_wrapper_layout_fragment_user_register;
      RelativeLayout addressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      id = R.id.rl_area_wrapper_layout_fragment_user_register;
      RelativeLayout areaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (areaWrapper == null) {
        break missingId;
      }

      id = R.id.rl_user_name_wrapper_layout_fragment_user_register;
      RelativeLayout userNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userNameWrapper == null) {
        break missingId;
      }

      id = R.id.spinner_area_layout_fragment_user_register;
      Spinner areaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (areaSpinner == null) {
        break missingId;
      }

      id = R.id.tv_address_layout_fragment_user_register;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_user_register;
      TextView areaLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name_layout_fragment_user_register;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other type throws ClassCastException even
      // though every child was found.
      return new LayoutFragmentUserRegisterBinding((RelativeLayout) rootView, registerButton,
          addressEdit, userNameEdit, addressWrapper, areaWrapper, userNameWrapper, areaSpinner,
          addressLabel, areaLabel, userNameLabel);
    }
    // The resource name of the failed id makes the NullPointerException message name the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
