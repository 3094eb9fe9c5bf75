/*
 * Holds typed references to the views of the multi-mode keyboard layout, with the full keyboard
 * held as a nested binding. Both inflate methods inflate R.layout.fragment_multi_keyboard and pass
 * the root to bind, which looks each required id up in order and throws a NullPointerException
 * naming the first one absent. The root is cast to RelativeLayout, and the object keeps only these
 * final references.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMultiKeyboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBackspace;

  @NonNull
  public final Button btnClear;

  /**
   * A nested binding whose root is the view with id keyboard_full_multiple; the keys are reached
   * through its own fields, not through this class.
   */
  @NonNull
  public final SearchKeybordFullV2Binding keyboardFullMultiple;

  @NonNull
  public final LinearLayout llTopWrapper;

  @NonNull
  public final RadioButton rbKeyboardFull;

  @NonNull
  public final RadioButton rbKeyboardT9;

  @NonNull
  public final RadioGroup rgModeWrapper;

  @NonNull
  public final RelativeLayout rlKeyboardWrapper;

  /**
   * Stores the references unchecked; bind is the path that guarantees none is missing.
   */
  public FragmentMultiKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackspace, @NonNull Button btnClear,
      @NonNull SearchKeybordFullV2Binding keyboardFullMultiple,
      @NonNull LinearLayout llTopWrapper, @NonNull RadioButton rbKeyboardFull,
      @NonNull RadioButton rbKeyboardT9, @NonNull RadioGroup rgModeWrapper,
      @NonNull RelativeLayout rlKeyboardWrapper) {
    this.rootView = rootView;
    this.btnBackspace = btnBackspace;
    this.btnClear = btnClear;
    this.keyboardFullMultiple = keyboardFullMultiple;
    this.llTopWrapper = llTopWrapper;
    this.rbKeyboardFull = rbKeyboardFull;
    this.rbKeyboardT9 = rbKeyboardT9;
    this.rgModeWrapper = rgModeWrapper;
    this.rlKeyboardWrapper = rlKeyboardWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the view is attached by addView when
   * attachToParent is true, which then requires a non-null parent, and that happens before bind
   * can throw.
   */
  @NonNull
  public static FragmentMultiKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing id in it; if btn_backspace is
    // present but btn_clear is not, the message names btn_clear and no later view is checked.
    missingId: {
      id = R.id.btn_backspace;
      Button btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.keyboard_full_multiple;
      View keyboardFullMultiple = ViewBindings.findChildViewById(rootView, id);
      if (keyboardFullMultiple == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before ll_top_wrapper and the radio
      // views are looked up.
      SearchKeybordFullV2Binding binding_keyboardFullMultiple = SearchKeybordFullV2Binding.bind(keyboardFullMultiple);

      id = R.id.ll_top_wrapper;
      LinearLayout llTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTopWrapper == null) {
        break missingId;
      }

      id = R.id.rb_keyboard_full;
      RadioButton rbKeyboardFull = ViewBindings.findChildViewById(rootView, id);
      if (rbKeyboardFull == null) {
        break missingId;
      }

      id = R.id.rb_keyboard_t9;
      RadioButton rbKeyboardT9 = ViewBindings.findChildViewById(rootView, id);
      if (rbKeyboardT9 == null) {
        break missingId;
      }

      id = R.id.rg_mode_wrapper;
      RadioGroup rgModeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rgModeWrapper == null) {
        break missingId;
      }

      id = R.id.rl_keyboard_wrapper;
      RelativeLayout rlKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboardWrapper == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentMultiKeyboardBinding((RelativeLayout) rootView, btnBackspace, btnClear,
          binding_keyboardFullMultiple, llTopWrapper, rbKeyboardFull, rbKeyboardT9, rgModeWrapper,
          rlKeyboardWrapper);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
