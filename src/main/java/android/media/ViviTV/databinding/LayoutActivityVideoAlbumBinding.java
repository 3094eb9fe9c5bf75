/*
 * Binds the views of the layout_activity_video_album layout: the root plus four required children
 * (a recommendation LinearLayout, a tags RelativeLayout and two TextViews). inflate creates the
 * tree from the layout resource and calls bind. bind finds each child by id, in the same order as
 * the constructor's parameters, and throws naming the first id it cannot find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityVideoAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView noRecommendText;

  @NonNull
  public final RelativeLayout tagsContainer;

  @NonNull
  public final TextView tagsText;

  /**
   * Constructor order differs from field order. The two TextViews are adjacent and of the same
   * type, so swapping noRecommendText and tagsText in a call would compile unnoticed.
   */
  public LayoutActivityVideoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recommendLayout, @NonNull RelativeLayout tagsContainer,
      @NonNull TextView noRecommendText, @NonNull TextView tagsText) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
    this.tagsContainer = tagsContainer;
    this.noRecommendText = noRecommendText;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take layout parameters from the parent
    // without being added twice. It is added explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id set to the id that failed, and the code after this block relies on that
    // to build its message.
    missingId: {
      id = R.id.ll_recommend_layout_activity_video_album;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rl_tags_container_layout_activity_video_album;
      RelativeLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_album_layout_activity_video_album;
      TextView noRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendText == null) {
        break missingId;
      }

      id = R.id.tv_tags_layout_activity_video_album;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // RelativeLayout therefore surfaces as ClassCastException, not as the missing-view error.
      return new LayoutActivityVideoAlbumBinding((RelativeLayout) rootView, recommendLayout,
          tagsContainer, noRecommendText, tagsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
