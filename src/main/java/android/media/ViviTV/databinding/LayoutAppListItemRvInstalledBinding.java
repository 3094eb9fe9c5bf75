/*
 * Builds a binding for an installed-app list item: a RelativeLayout root with an icon, an
 * uninstall mark image, a name text and a wave loading view. The inflate overloads inflate the
 * layout, optionally add it to a parent, then pass it to bind. bind finds the four children in a
 * fixed order and stops at the first one that is absent.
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

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Class representing a View Binding for layout_app_list_item_rv_installed.xml.
 */
public final class LayoutAppListItemRvInstalledBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView appIcon;

  @NonNull public final ImageView uninstallMark;

  @NonNull public final TextView appName;

  @NonNull public final WaveLoadingView waveView;

  public LayoutAppListItemRvInstalledBinding(@NonNull RelativeLayout root,
      @NonNull ImageView appIcon, @NonNull ImageView uninstallMark, @NonNull TextView appName,
      @NonNull WaveLoadingView waveView) {
    this.root = root;
    this.appIcon = appIcon;
    this.uninstallMark = uninstallMark;
    this.appName = appName;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAppListItemRvInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListItemRvInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while this method alone
    // decides whether addView runs; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_app_list_item_rv_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListItemRvInstalledBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so when a break reaches the throw below,
    // the message names exactly the view that was not found. For example, if the name text is
    // absent, the icon and mark lookups succeed and id is left on the name ID.
    missingId: {
      id = R.id.iv_app_icon_layout_app_list_item;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_uninstall_mark_layout_app_list_item;
      ImageView uninstallMark = ViewBindings.findChildViewById(rootView, id);
      if (uninstallMark == null) {
        break missingId;
      }

      id = R.id.tv_app_name_layout_app_list_item;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveLoadingView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws before any binding exists.
      return new LayoutAppListItemRvInstalledBinding((RelativeLayout) rootView, appIcon,
          uninstallMark, appName, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
