/*
 * Binds the home_hotel_fragment layout to typed fields for its button, image, row layout,
 * wrappers, RecyclerView, MarqueeTextView and text views. inflate builds the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and, if all are found, returns a filled
 * instance. The first missing id ends the lookups with a NullPointerException naming it. The root
 * RelativeLayout is held twice, as rootView and rlContainer.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeHotelFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAllInstalled;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout llRoomData;

  /**
   * The same object as rootView. bind assigns the root itself here instead of searching for a
   * child, so both fields always point at one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final RelativeLayout rlTopNotice;

  @NonNull
  public final RecyclerView rvInstalledApp;

  @NonNull
  public final MarqueeTextView tvHorse;

  @NonNull
  public final TextView tvReceptionPhone;

  @NonNull
  public final TextView tvRoomPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWifiHotspot;

  @NonNull
  public final TextView tvWifiPwd;

  /**
   * Takes the views without checks; bind passes the root twice, once as rootView and once as
   * rlContainer.
   */
  public HomeHotelFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllInstalled, @NonNull ImageView ivMain, @NonNull LinearLayout llRoomData,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlBottomWrapper,
      @NonNull RelativeLayout rlTopNotice, @NonNull RecyclerView rvInstalledApp,
      @NonNull MarqueeTextView tvHorse, @NonNull TextView tvReceptionPhone,
      @NonNull TextView tvRoomPhone, @NonNull TextView tvTip, @NonNull TextView tvWifiHotspot,
      @NonNull TextView tvWifiPwd) {
    this.rootView = rootView;
    this.btnAllInstalled = btnAllInstalled;
    this.ivMain = ivMain;
    this.llRoomData = llRoomData;
    this.rlContainer = rlContainer;
    this.rlBottomWrapper = rlBottomWrapper;
    this.rlTopNotice = rlTopNotice;
    this.rvInstalledApp = rvInstalledApp;
    this.tvHorse = tvHorse;
    this.tvReceptionPhone = tvReceptionPhone;
    this.tvRoomPhone = tvRoomPhone;
    this.tvTip = tvTip;
    this.tvWifiHotspot = tvWifiHotspot;
    this.tvWifiPwd = tvWifiPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, as addView is invoked on it directly.
   */
  @NonNull
  public static HomeHotelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root stays the inflated layout rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.home_hotel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotelFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // A null lookup breaks out of this block past the return. id is left set to the missing view's
    // id for the message below.
    missingId: {
      id = R.id.btn_all_installed;
      Button btnAllInstalled = ViewBindings.findChildViewById(rootView, id);
      if (btnAllInstalled == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ll_roomData;
      LinearLayout llRoomData = ViewBindings.findChildViewById(rootView, id);
      if (llRoomData == null) {
        break missingId;
      }

      // No id check here, because the root itself is the container. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_notice;
      RelativeLayout rlTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNotice == null) {
        break missingId;
      }

      id = R.id.rv_installed_app;
      RecyclerView rvInstalledApp = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalledApp == null) {
        break missingId;
      }

      id = R.id.tv_horse;
      // The lookup requires the view under tv_horse to be a MarqueeTextView from the project's own
      // view package; another TextView there fails the cast.
      MarqueeTextView tvHorse = ViewBindings.findChildViewById(rootView, id);
      if (tvHorse == null) {
        break missingId;
      }

      id = R.id.tv_reception_phone;
      TextView tvReceptionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionPhone == null) {
        break missingId;
      }

      id = R.id.tv_room_phone;
      TextView tvRoomPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_hotspot;
      TextView tvWifiHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiHotspot == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed; rootView is cast again for the first argument
      // and also passed as rlContainer.
      return new HomeHotelFragmentBinding((RelativeLayout) rootView, btnAllInstalled, ivMain,
          llRoomData, rlContainer, rlBottomWrapper, rlTopNotice, rvInstalledApp, tvHorse,
          tvReceptionPhone, tvRoomPhone, tvTip, tvWifiHotspot, tvWifiPwd);
    }
    // Example: if only tv_wifi_pwd were absent, the first eleven lookups succeed, id keeps
    // R.id.tv_wifi_pwd, and the message ends with its package:id/tv_wifi_pwd name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
