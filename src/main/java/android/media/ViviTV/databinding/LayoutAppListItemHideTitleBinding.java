/*
 * Inflates or wraps an app list item layout and gives callers its RelativeLayout root plus five
 * child views as final fields. Both inflate overloads end in bind, which looks up each child by ID
 * in a fixed order. bind either builds the binding or throws an exception naming the first ID it
 * could not find. Fields are set once in the constructor, so an instance stays tied to the single
 * view tree it was built from.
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
 * Class representing a View Binding for layout_app_list_item_hide_title.xml.
 */
public final class LayoutAppListItemHideTitleBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView appIcon;

  @NonNull public final TextView installedStatus;

  @NonNull public final TextView appName;

  @NonNull public final TextView uninstallMark;

  @NonNull public final WaveLoadingView waveView;

  /**
   * Stores the views exactly as passed, without checking them; bind is the path that makes sure
   * each one was actually found under the root.
   */
  public LayoutAppListItemHideTitleBinding(@NonNull RelativeLayout root,
      @NonNull ImageView appIcon, @NonNull TextView installedStatus, @NonNull TextView appName,
      @NonNull TextView uninstallMark, @NonNull WaveLoadingView waveView) {
    this.root = root;
    this.appIcon = appIcon;
    this.installedStatus = installedStatus;
    this.appName = appName;
    this.uninstallMark = uninstallMark;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAppListItemHideTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListItemHideTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_list_item_hide_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListItemHideTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just tried. A break out of this block therefore leaves
    // it on the missing view, and that ID's resource name goes into the exception message.
    missingId: {
      id = R.id.iv_app_icon_layout_app_list_item;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_installed_status;
      TextView installedStatus = ViewBindings.findChildViewById(rootView, id);
      if (installedStatus == null) {
        break missingId;
      }

      id = R.id.tv_app_name_layout_app_list_item;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.view_uninstall_mark_layout_app_list_item;
      TextView uninstallMark = ViewBindings.findChildViewById(rootView, id);
      if (uninstallMark == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveLoadingView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutAppListItemHideTitleBinding((RelativeLayout) rootView, appIcon,
          installedStatus, appName, uninstallMark, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
