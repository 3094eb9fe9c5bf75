/*
 * Holds direct references to the views of the activity_seat_reservation layout so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind finds the five required children in a fixed order and passes them, with the
 * root cast to RelativeLayout, to the constructor. Every field is final and set once. A missing
 * child stops binding with a NullPointerException that names that child's resource ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.NumLockPanel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySeatReservationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NumLockPanel numLockPanel;

  @NonNull
  public final ImageView reserBg;

  @NonNull
  public final RelativeLayout reserCountRl;

  @NonNull
  public final TextView reserCountTimerTv;

  @NonNull
  public final RelativeLayout reserNumRl;

  public ActivitySeatReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull NumLockPanel numLockPanel, @NonNull ImageView reserBg,
      @NonNull RelativeLayout reserCountRl, @NonNull TextView reserCountTimerTv,
      @NonNull RelativeLayout reserNumRl) {
    this.rootView = rootView;
    this.numLockPanel = numLockPanel;
    this.reserBg = reserBg;
    this.reserCountRl = reserCountRl;
    this.reserCountTimerTv = reserCountTimerTv;
    this.reserNumRl = reserNumRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams, and
    // whichever container adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies LayoutParams
    // here and the returned View is the layout's own root rather than parent; the add happens just
    // below.
    View root = inflater.inflate(R.layout.activity_seat_reservation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatReservationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.num_lock;
      // The result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of reaching the missing-view report.
      NumLockPanel numLockPanel = ViewBindings.findChildViewById(rootView, id);
      if (numLockPanel == null) {
        // break leaves id holding the ID that failed, and the order of the checks decides which
        // name is reported: with reser_bg and reser_num_rl both absent, reser_bg is named because
        // its check runs first.
        break missingId;
      }

      id = R.id.reser_bg;
      ImageView reserBg = ViewBindings.findChildViewById(rootView, id);
      if (reserBg == null) {
        break missingId;
      }

      id = R.id.reser_count_rl;
      RelativeLayout reserCountRl = ViewBindings.findChildViewById(rootView, id);
      if (reserCountRl == null) {
        break missingId;
      }

      id = R.id.reser_count_timer_tv;
      TextView reserCountTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (reserCountTimerTv == null) {
        break missingId;
      }

      id = R.id.reser_num_rl;
      RelativeLayout reserNumRl = ViewBindings.findChildViewById(rootView, id);
      if (reserNumRl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySeatReservationBinding((RelativeLayout) rootView, numLockPanel, reserBg,
          reserCountRl, reserCountTimerTv, reserNumRl);
    }
    // Reached only through a break, so id is the first missing view's ID, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
