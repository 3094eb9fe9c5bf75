/*
 * Binds the layout_usb_device_item layout: a RelativeLayout root containing an ImageView, a
 * TextView and a plain View with ID view_for_control_size. inflate creates the view detached,
 * attaches it to parent only when asked, and calls bind. bind looks up the three children in
 * order, throws on the first that is missing, and casts the root only after all three are found.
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

public final class LayoutUsbDeviceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View viewForControlSize;

  public LayoutUsbDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView typeIcon, @NonNull TextView nameText,
      @NonNull View viewForControlSize) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.nameText = nameText;
    this.viewForControlSize = viewForControlSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsbDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsbDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_usb_device_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsbDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that failed. For example,
    // if iv_type and tv_name exist but view_for_control_size does not, the message names
    // view_for_control_size.
    missingId: {
      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_for_control_size;
      // This child is bound as a plain View, so any view type with this ID is accepted.
      View viewForControlSize = ViewBindings.findChildViewById(rootView, id);
      if (viewForControlSize == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new LayoutUsbDeviceItemBinding((RelativeLayout) rootView, typeIcon, nameText,
          viewForControlSize);
    }
    // The numeric ID is converted to its resource name for the message. A missing view is
    // signalled with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
