/*
 * Binds the episode item variant that shows a name text view and a VIP text view under a
 * RelativeLayout root. inflate hands the new root to bind. bind looks up the name first and the
 * VIP view second, and returns a binding only when both exist.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVideoEpisodeItemV2DmlpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView setNameView;

  @NonNull
  public final TextView vipView;

  public LayoutVideoEpisodeItemV2DmlpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView setNameView, @NonNull TextView vipView) {
    this.rootView = rootView;
    this.setNameView = setNameView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2DmlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2DmlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only for layout parameters. Attaching happens below so
    // that bind receives the layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_video_episode_item_v2_dmlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2DmlpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id is the same one the first episode item binding uses. So bind accepts any root that
      // holds it together with tv_video_episode_vip.
      id = R.id.tv_set_name_layout_video_episode_item;
      TextView setNameView = ViewBindings.findChildViewById(rootView, id);
      if (setNameView == null) {
        break missingId;
      }

      id = R.id.tv_video_episode_vip;
      TextView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      return new LayoutVideoEpisodeItemV2DmlpBinding((RelativeLayout) rootView, setNameView,
          vipView);
    }
    // Reached only through a break. id then holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
