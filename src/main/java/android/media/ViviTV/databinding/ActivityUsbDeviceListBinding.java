/*
 * Holds typed references to the three child views of the activity_usb_device_list layout and to
 * its RelativeLayout root. The inflate methods build the tree and defer to bind, which checks
 * rv_main, tv_no_usb_device and tv_title in that order before constructing the object. A missing
 * view ends binding with a NullPointerException that names its resource ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsbDeviceListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvNoUsbDevice;

  @NonNull
  public final TextView tvTitle;

  public ActivityUsbDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull TextView tvNoUsbDevice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvNoUsbDevice = tvNoUsbDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned View as the layout root and parent only supplies
    // LayoutParams; a true attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_usb_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbDeviceListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_main;
      // Cast to RecyclerView on assignment, so a different view class under rv_main throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_no_usb_device;
      TextView tvNoUsbDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsbDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityUsbDeviceListBinding((RelativeLayout) rootView, rvMain, tvNoUsbDevice,
          tvTitle);
    }
    // id names the first failing lookup: with tv_no_usb_device and tv_title both absent,
    // tv_no_usb_device is reported because it is checked before tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
