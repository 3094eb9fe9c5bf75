/*
 * Binds the three children of the second episode item layout: a background image and two text
 * views under a RelativeLayout root. Inflating always routes through bind. bind checks the ids in
 * the order background, big title, small title, and throws on the first one that is absent.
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

public final class LayoutVideoEpisodeItemV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bigTitleView;

  @NonNull
  public final TextView smallTitleView;

  public LayoutVideoEpisodeItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView bigTitleView,
      @NonNull TextView smallTitleView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bigTitleView = bigTitleView;
    this.smallTitleView = smallTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root for bind. When attachToParent is
    // true, the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_episode_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEpisodeItemV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_set_name_layout_video_episode_item_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // If both title views are missing, only the big title's id is reported, because the checks
      // stop at the first null.
      id = R.id.tv_set_name_layout_video_episode_item_big;
      TextView bigTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleView == null) {
        break missingId;
      }

      id = R.id.tv_set_name_layout_video_episode_item_small;
      TextView smallTitleView = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutVideoEpisodeItemV2Binding((RelativeLayout) rootView, backgroundImage,
          bigTitleView, smallTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
