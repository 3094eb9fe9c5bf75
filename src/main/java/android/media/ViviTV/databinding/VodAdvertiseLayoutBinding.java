/*
 * Binds the vod_advertise_layout layout: a RelativeLayout root with an image and three text views.
 * inflate creates the tree and calls bind. bind looks up the four children by ID in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

public final class VodAdvertiseLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final TextView remainingTimesText;

  @NonNull
  public final TextView timeTipText;

  /**
   * Stores the references without checks; bind is what ensures they are non-null views found under
   * rootView.
   */
  public VodAdvertiseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unitText, @NonNull ImageView advertiseImage,
      @NonNull TextView remainingTimesText, @NonNull TextView timeTipText) {
    this.rootView = rootView;
    this.unitText = unitText;
    this.advertiseImage = advertiseImage;
    this.remainingTimesText = remainingTimesText;
    this.timeTipText = timeTipText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VodAdvertiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent. The parent is also passed to the
   * inflater, so the root gets matching layout params while staying detached until addView.
   */
  @NonNull
  public static VodAdvertiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_advertise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodAdvertiseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    // The lookup order is vod_advertise_danwei, vod_advertise_img, vod_advertise_remainingTimes,
    // then vod_advertise_timeTip. If vod_advertise_img and vod_advertise_timeTip are both absent,
    // the break happens at vod_advertise_img and only that name is reported.
    missingId: {
      id = R.id.vod_advertise_danwei;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.vod_advertise_img;
      ImageView advertiseImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.id.vod_advertise_remainingTimes;
      TextView remainingTimesText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimesText == null) {
        break missingId;
      }

      id = R.id.vod_advertise_timeTip;
      TextView timeTipText = ViewBindings.findChildViewById(rootView, id);
      if (timeTipText == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new VodAdvertiseLayoutBinding((RelativeLayout) rootView, unitText,
          advertiseImage, remainingTimesText, timeTipText);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
