/*
 * Turns the top-bar layout into a set of typed view references. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, then hands the root to bind. bind
 * looks up each required id below the root in a fixed order and stops at the first one that is
 * absent. It then either builds the binding from the sixteen views or throws a
 * NullPointerException carrying that id's resource name. The fields are final and set once, so a
 * binding keeps the views found at bind time and does not follow later changes to the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_home_top_view_vetv, the VETV home top bar: logos, clock,
 * date, account and expiry texts, network and download icons, marquee, the movie strip and the
 * header, search, setting, USB and quick-settings buttons. bind returns an instance only when all
 * sixteen ids are found.
 */
public final class FragmentHomeTopViewVetvBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to RelativeLayout; getRoot hands out this same object on
   * every call.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnQuickSettings;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageButton btnUsb;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ImageButton headerButton;

  @NonNull
  public final ImageView ivCustomLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNetwork;

  /**
   * bind finds this one below the root, so it is never rootView itself, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * Typed as the app's own EnhancedMarqueeTextView, so a plain TextView under tv_marquee makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final EnhancedMarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views exactly as given and checks none of them, since the NonNull marks are only
   * hints for tools. A caller other than bind must pass views it has already found.
   */
  public FragmentHomeTopViewVetvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnQuickSettings, @NonNull Button btnSearch, @NonNull Button btnSetting,
      @NonNull ImageButton btnUsb, @NonNull ImageView downloadIndicator,
      @NonNull ImageButton headerButton, @NonNull ImageView ivCustomLogo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivNetwork, @NonNull RelativeLayout layoutTopBar,
      @NonNull RecyclerView rvMovies, @NonNull TextView tvAccount, @NonNull TextView tvDate,
      @NonNull TextView tvExpireDate, @NonNull EnhancedMarqueeTextView tvMarquee,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnQuickSettings = btnQuickSettings;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnUsb = btnUsb;
    this.downloadIndicator = downloadIndicator;
    this.headerButton = headerButton;
    this.ivCustomLogo = ivCustomLogo;
    this.ivLogo = ivLogo;
    this.ivNetwork = ivNetwork;
    this.layoutTopBar = layoutTopBar;
    this.rvMovies = rvMovies;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvExpireDate = tvExpireDate;
    this.tvMarquee = tvMarquee;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored root, which meets the ViewBinding contract so the tree can be handed on as
   * one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeTopViewVetvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopViewVetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent,
    // while the attach step is left to the lines below.
    View root = inflater.inflate(R.layout.fragment_home_top_view_vetv, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when an id is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopViewVetvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id changes before each lookup, so after a break it still holds the failed id. If btn_search
    // and tv_time are both absent, only btn_search is named, because it is checked second and the
    // search stops there.
    missingId: {
      id = R.id.btn_quick_settings;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to ImageButton at this assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported missing.
      ImageButton btnQuickSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSettings == null) {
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

      id = R.id.download_indicator;
      ImageView downloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.header_button;
      ImageButton headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.iv_custom_logo;
      ImageView ivCustomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomLogo == null) {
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

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      EnhancedMarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, else this cast throws ClassCastException.
      return new FragmentHomeTopViewVetvBinding((RelativeLayout) rootView, btnQuickSettings,
          btnSearch, btnSetting, btnUsb, downloadIndicator, headerButton, ivCustomLogo, ivLogo,
          ivNetwork, layoutTopBar, rvMovies, tvAccount, tvDate, tvExpireDate, tvMarquee, tvTime);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
