/*
 * Binds the single text view of an episode list item layout whose root is a RelativeLayout. Both
 * inflate methods end in bind, which either returns the binding or throws with the resource name
 * of the missing text view.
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

public final class LayoutVideoEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView setNameView;

  public LayoutVideoEpisodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView setNameView) {
    this.rootView = rootView;
    this.setNameView = setNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root. It is added to parent
    // only on request, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEpisodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_set_name_layout_video_episode_item;
      TextView setNameView = ViewBindings.findChildViewById(rootView, id);
      if (setNameView == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutVideoEpisodeItemBinding((RelativeLayout) rootView, setNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
