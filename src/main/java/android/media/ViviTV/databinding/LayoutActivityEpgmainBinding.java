/*
 * Binds layout_activity_epgmain, a RelativeLayout root holding a horizontal scroll view and two
 * text views. inflate creates the tree and passes it to bind, which looks up hsv_main,
 * tv_tip_no_epg and the title in that order. bind either returns a binding with all three set or
 * throws naming the first ID it could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityEpgmainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.hsv_main.
   */
  @NonNull
  public final HorizontalScrollView mainScrollView;

  @NonNull
  public final TextView noEpgTipText;

  /**
   * Bound from R.id.tv_title_layout_activity_epgmain, not from a plain tv_title ID.
   */
  @NonNull
  public final TextView titleText;

  public LayoutActivityEpgmainBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView mainScrollView, @NonNull TextView noEpgTipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.noEpgTipText = noEpgTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityEpgmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityEpgmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters at this point. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_epgmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityEpgmainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hsv_main;
      HorizontalScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tv_tip_no_epg;
      TextView noEpgTipText = ViewBindings.findChildViewById(rootView, id);
      if (noEpgTipText == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_activity_epgmain;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutActivityEpgmainBinding((RelativeLayout) rootView, mainScrollView,
          noEpgTipText, titleText);
    }
    // Example: if hsv_main exists but tv_tip_no_epg does not, id is R.id.tv_tip_no_epg, the title
    // is never searched, and the message names tv_tip_no_epg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
