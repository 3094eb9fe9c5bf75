/*
 * Binds the custom_subtitle_only_view layout, which is inflated straight into a parent the caller
 * supplies. The binding's root is that parent, not a newly created view. The only required child
 * is the SubtitleView, whose id comes from the ExoPlayer resources.
 */
package android.media.ViviTV.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class CustomSubtitleOnlyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SubtitleView subtitles;

  public CustomSubtitleOnlyViewBinding(@NonNull View rootView, @NonNull SubtitleView subtitles) {
    this.rootView = rootView;
    this.subtitles = subtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubtitleOnlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods there is no detached form: the parent is required, and the
    // layout's contents are attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout id is fully qualified because the imported R here is ExoPlayer's, which supplies
    // exo_subtitles.
    inflater.inflate(android.media.ViviTV.R.layout.custom_subtitle_only_view, parent);
    // bind runs on the parent, since the two-argument inflate attaches the layout there and
    // returns the parent.
    return bind(parent);
  }

  @NonNull
  public static CustomSubtitleOnlyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.exo_subtitles;
      SubtitleView subtitles = (SubtitleView) ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      return new CustomSubtitleOnlyViewBinding(rootView, subtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
