/*
 * Holds direct references to the views of the home top bar layout, so callers need no
 * findViewById. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id and either constructs the binding or throws, naming the first id it could not find.
 * All fields are final and set once by the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_home_top_view, the home top bar: logo (image or text),
 * clock, network icon, marquee, banner strip and the search, setting, two favourite, USB and
 * quick-setting buttons. bind returns an instance only when all fourteen ids are found.
 */
public final class FragmentHomeTopViewBinding implements ViewBinding {
  /**
   * This is the layout's root; bind casts the given view to RelativeLayout, so the root must be
   * one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFavoriteType1;

  @NonNull
  public final Button btnFavoriteType3;

  @NonNull
  public final ImageButton btnQuickSetting;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageButton btnUsb;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final TextView textLogo;

  @NonNull
  public final EnhancedMarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any view class under this id fits.
   */
  @NonNull
  public final View viewBanner;

  /**
   * Takes views that are already found; bind is the path that checks none of them is null.
   */
  public FragmentHomeTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFavoriteType1, @NonNull Button btnFavoriteType3,
      @NonNull ImageButton btnQuickSetting, @NonNull Button btnSearch, @NonNull Button btnSetting,
      @NonNull ImageButton btnUsb, @NonNull RelativeLayout headerView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivNetwork, @NonNull RelativeLayout layoutTopBar,
      @NonNull TextView textLogo, @NonNull EnhancedMarqueeTextView tvMarquee,
      @NonNull TextView tvTime, @NonNull View viewBanner) {
    this.rootView = rootView;
    this.btnFavoriteType1 = btnFavoriteType1;
    this.btnFavoriteType3 = btnFavoriteType3;
    this.btnQuickSetting = btnQuickSetting;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnUsb = btnUsb;
    this.headerView = headerView;
    this.ivLogo = ivLogo;
    this.ivNetwork = ivNetwork;
    this.layoutTopBar = layoutTopBar;
    this.textLogo = textLogo;
    this.tvMarquee = tvMarquee;
    this.tvTime = tvTime;
    this.viewBanner = viewBanner;
  }

  /**
   * ViewBinding requires this, so generic code can reach the root without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent still supplies layout parameters for the
    // root, then added by hand only when asked. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the error names the one
    // checked first, such as btn_favorite_type1 before tv_time.
    missingId: {
      id = R.id.btn_favorite_type1;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException.
      Button btnFavoriteType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteType1 == null) {
        break missingId;
      }

      id = R.id.btn_favorite_type3;
      Button btnFavoriteType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteType3 == null) {
        break missingId;
      }

      id = R.id.btn_quick_setting;
      ImageButton btnQuickSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSetting == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_usb;
      ImageButton btnUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnUsb == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.text_logo;
      TextView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      // The layout must declare EnhancedMarqueeTextView under tv_marquee, or the cast made at this
      // assignment fails.
      EnhancedMarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // This is reached only after every lookup has returned a non-null view.
      return new FragmentHomeTopViewBinding((RelativeLayout) rootView, btnFavoriteType1,
          btnFavoriteType3, btnQuickSetting, btnSearch, btnSetting, btnUsb, headerView, ivLogo,
          ivNetwork, layoutTopBar, textLogo, tvMarquee, tvTime, viewBanner);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here at bind time, rather than as a null field that is used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
