/*
 * Binds layout_activity_epgsingle_channel, a RelativeLayout root with a radio group, two text
 * views and an androidx ViewPager. inflate creates the tree and delegates to bind. bind resolves
 * rg_days, tv_tip_no_epg, tv_title and vp_main in that order and returns a binding only when all
 * four exist. Otherwise it throws naming the first ID that was missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class LayoutActivityEpgsingleChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.rg_days.
   */
  @NonNull
  public final RadioGroup daysGroup;

  @NonNull
  public final TextView noEpgTipText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.vp_main. The view must be an androidx.viewpager ViewPager, not a platform
   * widget.
   */
  @NonNull
  public final ViewPager mainPager;

  public LayoutActivityEpgsingleChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup daysGroup, @NonNull TextView noEpgTipText, @NonNull TextView titleText,
      @NonNull ViewPager mainPager) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.noEpgTipText = noEpgTipText;
    this.titleText = titleText;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityEpgsingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityEpgsingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so bind gets the layout root; the parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_activity_epgsingle_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityEpgsingleChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rg_days;
      RadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.tv_tip_no_epg;
      TextView noEpgTipText = ViewBindings.findChildViewById(rootView, id);
      if (noEpgTipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed.
      return new LayoutActivityEpgsingleChannelBinding((RelativeLayout) rootView, daysGroup,
          noEpgTipText, titleText, mainPager);
    }
    // Example: a layout lacking vp_main passes the first three lookups, leaves id at R.id.vp_main,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
