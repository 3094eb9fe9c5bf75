/*
 * Binds the layout_text_ad layout, whose root is a single EnhancedMarqueeTextView. That means
 * rootView and adText are the same view. inflate produces the view detached, attaches it to parent
 * only on request, and delegates to bind, which checks for null and casts the root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutTextAdBinding implements ViewBinding {
  @NonNull
  public final EnhancedMarqueeTextView rootView;

  @NonNull
  public final EnhancedMarqueeTextView adText;

  public LayoutTextAdBinding(@NonNull EnhancedMarqueeTextView rootView,
      @NonNull EnhancedMarqueeTextView adText) {
    this.rootView = rootView;
    this.adText = adText;
  }

  @Override
  @NonNull
  public EnhancedMarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_ad, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextAdBinding bind(@NonNull View rootView) {
    // The only validation is the null check, since the bound view is the root itself and no child
    // search runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    EnhancedMarqueeTextView adText = (EnhancedMarqueeTextView) rootView;

    return new LayoutTextAdBinding(adText, adText);
  }
}
