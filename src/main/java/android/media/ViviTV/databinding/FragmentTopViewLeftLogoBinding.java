/*
 * Holds typed references to the top bar layout with the logo on the left, including the library
 * RatioImageView and the app's EnhancedMarqueeTextView. The inflate methods inflate
 * R.layout.fragment_top_view_left_logo and pass the root to bind. Bind looks up each required id
 * in field order, fills rootLayout with the root itself, and throws a NullPointerException naming
 * the first id it cannot find. The finished binding keeps only final references, with rootView and
 * rootLayout the same object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class FragmentTopViewLeftLogoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApplicationMarket;

  /**
   * Typed as the ratio layout library's image view, so a view with this id of another class fails
   * the cast in bind.
   */
  @NonNull
  public final RatioImageView ivIconLeft;

  @NonNull
  public final ImageButton ivUsbDevices;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final RelativeLayout rlTitleContent;

  /**
   * Filled by bind with the cast root rather than by id lookup, so it is the same object as
   * rootView and can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvUserCenter;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as the app's own marquee widget; the view with this id must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EnhancedMarqueeTextView tvWelcomeWord;

  /**
   * Stores the fourteen references as given, with no checks; only bind guarantees each was found
   * and that rootView and rootLayout match.
   */
  public FragmentTopViewLeftLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApplicationMarket, @NonNull RatioImageView ivIconLeft,
      @NonNull ImageButton ivUsbDevices, @NonNull ImageView ivUserSetting,
      @NonNull RelativeLayout rlTitleContent, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvDate, @NonNull TextView tvSearch,
      @NonNull TextView tvSystemTime, @NonNull TextView tvUserCenter, @NonNull TextView tvVersion,
      @NonNull EnhancedMarqueeTextView tvWelcomeWord) {
    this.rootView = rootView;
    this.ivApplicationMarket = ivApplicationMarket;
    this.ivIconLeft = ivIconLeft;
    this.ivUsbDevices = ivUsbDevices;
    this.ivUserSetting = ivUserSetting;
    this.rlTitleContent = rlTitleContent;
    this.rootLayout = rootLayout;
    this.tvAppName = tvAppName;
    this.tvDate = tvDate;
    this.tvSearch = tvSearch;
    this.tvSystemTime = tvSystemTime;
    this.tvUserCenter = tvUserCenter;
    this.tvVersion = tvVersion;
    this.tvWelcomeWord = tvWelcomeWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopViewLeftLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation; addView attaches the root when
   * attachToParent is true, which needs a non-null parent, and this happens before bind can throw.
   */
  @NonNull
  public static FragmentTopViewLeftLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_view_left_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopViewLeftLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in it; if iv_application_market
    // is found but iv_icon_left is not, the message names iv_icon_left. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.iv_application_market;
      ImageView ivApplicationMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationMarket == null) {
        break missingId;
      }

      id = R.id.iv_icon_left;
      RatioImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_usb_devices;
      ImageButton ivUsbDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivUsbDevices == null) {
        break missingId;
      }

      id = R.id.iv_user_setting;
      ImageView ivUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSetting == null) {
        break missingId;
      }

      id = R.id.rl_title_content;
      RelativeLayout rlTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContent == null) {
        break missingId;
      }

      // This cast leaves id unchanged and fails with ClassCastException when the root is not a
      // RelativeLayout, after the first five lookups have already passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_user_center;
      TextView tvUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenter == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_welcome_word;
      EnhancedMarqueeTextView tvWelcomeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeWord == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootLayout receive the same
      // object.
      return new FragmentTopViewLeftLogoBinding((RelativeLayout) rootView, ivApplicationMarket,
          ivIconLeft, ivUsbDevices, ivUserSetting, rlTitleContent, rootLayout, tvAppName, tvDate,
          tvSearch, tvSystemTime, tvUserCenter, tvVersion, tvWelcomeWord);
    }
    // Reached only through a break; the numeric id becomes its full resource name, e.g. one ending
    // in id/tv_version when that view was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
