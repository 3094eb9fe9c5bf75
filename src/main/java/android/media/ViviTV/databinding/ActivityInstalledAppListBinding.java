/*
 * Wraps the activity_installed_app_list layout in a holder with seven typed child references under
 * a RelativeLayout root, including an ApplicationLayout from android.media.view, a CheckBox, a
 * HorizontalScrollView and two LinearLayouts. inflate builds the tree and calls bind, which
 * resolves each ID in turn. bind stops at the first ID that is absent and throws with its resource
 * name. After a successful bind every field refers to a view inside the same root, and the fields
 * are final, so the holder stays tied to that one tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.ApplicationLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstalledAppListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ApplicationLayout is a custom view type, and bind assigns the lookup result to this type. The
   * layout must therefore place that class, or a subclass, under app_layout.
   */
  @NonNull
  public final ApplicationLayout appLayout;

  @NonNull
  public final CheckBox cbUninstallAppMode;

  @NonNull
  public final HorizontalScrollView hsActivityTabBar;

  @NonNull
  public final ImageView ivAppStoreIcon;

  /**
   * Two LinearLayouts are kept, ll_activity_tab_bar_all and ll_tab_bar, and each is looked up
   * separately, so both must exist.
   */
  @NonNull
  public final LinearLayout llActivityTabBarAll;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final TextView tvTitle;

  public ActivityInstalledAppListBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationLayout appLayout, @NonNull CheckBox cbUninstallAppMode,
      @NonNull HorizontalScrollView hsActivityTabBar, @NonNull ImageView ivAppStoreIcon,
      @NonNull LinearLayout llActivityTabBarAll, @NonNull LinearLayout llTabBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.cbUninstallAppMode = cbUninstallAppMode;
    this.hsActivityTabBar = hsActivityTabBar;
    this.ivAppStoreIcon = ivAppStoreIcon;
    this.llActivityTabBarAll = llActivityTabBarAll;
    this.llTabBar = llTabBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalledAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstalledAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_installed_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstalledAppListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step sets id before its lookup so that a break leaves id naming the failed view. For
    // example, if hs_activity_tab_bar is missing, then app_layout and cb_uninstall_app_mode were
    // found, id holds hs_activity_tab_bar, and the four later lookups are skipped.
    missingId: {
      id = R.id.app_layout;
      ApplicationLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.cb_uninstall_app_mode;
      CheckBox cbUninstallAppMode = ViewBindings.findChildViewById(rootView, id);
      if (cbUninstallAppMode == null) {
        break missingId;
      }

      id = R.id.hs_activity_tab_bar;
      HorizontalScrollView hsActivityTabBar = ViewBindings.findChildViewById(rootView, id);
      if (hsActivityTabBar == null) {
        break missingId;
      }

      id = R.id.iv_app_store_icon;
      ImageView ivAppStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity_tab_bar_all;
      LinearLayout llActivityTabBarAll = ViewBindings.findChildViewById(rootView, id);
      if (llActivityTabBarAll == null) {
        break missingId;
      }

      id = R.id.ll_tab_bar;
      LinearLayout llTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabBar == null) {
        break missingId;
      }

      // The search covers only views beneath this root, so the same tv_title ID used in other
      // layouts has no effect here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityInstalledAppListBinding((RelativeLayout) rootView, appLayout,
          cbUninstallAppMode, hsActivityTabBar, ivAppStoreIcon, llActivityTabBarAll, llTabBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
