/*
 * Gives typed access to the views of the activity_scan_purchase layout: a QR code image, two radio
 * buttons in a pay-type group, price, pay-type and refresh texts, and an embedded title bar.
 * inflate builds the layout and passes its top view to bind, which looks up each child by ID in
 * order and throws on the first one missing. The title bar is held not as a plain view but as a
 * LayoutTitleBarCommonBinding, made by passing the found view to that class's bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScanPurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RadioButton rbAliScan;

  @NonNull
  public final RadioButton rbWxScan;

  @NonNull
  public final RadioGroup rgPayType;

  /**
   * Nested binding for the title bar; its inner views are reached through this object, since only
   * its top view is found here.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefresh;

  public ActivityScanPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull RadioButton rbAliScan, @NonNull RadioButton rbWxScan, @NonNull RadioGroup rgPayType,
      @NonNull LayoutTitleBarCommonBinding titleBar, @NonNull TextView tvPayType,
      @NonNull TextView tvPrice, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.rbAliScan = rbAliScan;
    this.rbWxScan = rbWxScan;
    this.rgPayType = rgPayType;
    this.titleBar = titleBar;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root element's layout_ attributes resolve
    // against the parent while still returning the layout's own top view.
    View root = inflater.inflate(R.layout.activity_scan_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rb_ali_scan;
      RadioButton rbAliScan = ViewBindings.findChildViewById(rootView, id);
      if (rbAliScan == null) {
        break missingId;
      }

      id = R.id.rb_wx_scan;
      RadioButton rbWxScan = ViewBindings.findChildViewById(rootView, id);
      if (rbWxScan == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      // The title bar field is looked up under rl_main_title_bar_common, so the view carrying that
      // ID in this layout is what gets wrapped.
      id = R.id.rl_main_title_bar_common;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view; any
      // failure inside it comes from that class, not from the missingId path here.
      LayoutTitleBarCommonBinding binding_titleBar = LayoutTitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityScanPurchaseBinding((RelativeLayout) rootView, ivQrCode, rbAliScan,
          rbWxScan, rgPayType, binding_titleBar, tvPayType, tvPrice, tvRefresh);
    }
    // id names the first lookup that returned null, e.g. tv_price if every view before it was
    // found; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
