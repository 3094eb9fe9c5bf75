/*
 * Binds the video episode layout: a RelativeLayout root holding an episode grid and a title text
 * view. Inflate builds the tree from the layout resource and hands it to bind. Bind requires both
 * children by id, grid first and then title, and throws naming the first one missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView episodeGrid;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentVideoEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView episodeGrid, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.episodeGrid = episodeGrid;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so if both views are missing the throw below reports the
    // grid's id.
    int id;
    missingId: {
      id = R.id.gv_main_layout_fragment_video_episode;
      GridView episodeGrid = ViewBindings.findChildViewById(rootView, id);
      if (episodeGrid == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_fragment_video_episode;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; other root types throw ClassCastException.
      return new LayoutFragmentVideoEpisodeBinding((RelativeLayout) rootView, episodeGrid,
          titleText);
    }
    // Converts the failed id into its resource name for the message, for example one ending in
    // gv_main_layout_fragment_video_episode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
