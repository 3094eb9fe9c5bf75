/*
 * Binds the vip_mark layout, a single TextView; bind null-checks and casts the root and stores it
 * twice, as rootView and as textView.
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

public final class VipMarkBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Alias of rootView; changes made through either field affect the same view.
   */
  @NonNull
  public final TextView textView;

  public VipMarkBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Returns the same TextView as getRoot, typed so that callers need no cast.
   */
  @NonNull
  public TextView getRootText() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView; a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public static VipMarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new VipMarkBinding((TextView) rootView, textView);
  }
}
