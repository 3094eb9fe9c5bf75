/*
 * Wraps the recommended-app list item layout. It exposes the RelativeLayout root, an icon image,
 * an uninstall mark image, a name text and a wave loading view. inflate produces the view tree and
 * can attach it to a parent, and bind then checks that every required child exists before building
 * the immutable binding. A missing child ends in a NullPointerException that carries the resource
 * name of its ID.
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
 * Class representing a View Binding for layout_app_list_item_rv_recommend.xml.
 */
public final class LayoutAppListItemRvRecommendBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView appIcon;

  @NonNull public final ImageView uninstallMark;

  @NonNull public final TextView appName;

  @NonNull public final WaveLoadingView waveView;

  public LayoutAppListItemRvRecommendBinding(@NonNull RelativeLayout root,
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
  public static LayoutAppListItemRvRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListItemRvRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the root is bound
    // the same way whether or not it is added to parent.
    View root = inflater.inflate(R.layout.layout_app_list_item_rv_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListItemRvRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is updated
    // before each search, it identifies the failing view when control drops to the throw.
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

      // Checked last, so a missing wave view is only reported once the icon, mark and name were
      // all found.
      id = R.id.wave_view;
      WaveLoadingView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new LayoutAppListItemRvRecommendBinding((RelativeLayout) rootView, appIcon,
          uninstallMark, appName, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
