/*
 * Binds the views of the layout_activity_video_album_wz_v2 layout, a player FrameLayout, two
 * ListViews, images, texts and ratio-sized containers, to final fields. inflate builds the tree
 * from the layout resource and calls bind. bind looks each child up by id, in constructor order,
 * and throws naming the first id absent. The root appears twice, as rootView and as rootContainer,
 * and both refer to the same RelativeLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public final class LayoutActivityVideoAlbumWzV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView albumFavImage;

  @NonNull
  public final ListView albumListView;

  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final TextView albumSummaryText;

  @NonNull
  public final ListView recommendListView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FrameLayout vodPlayerContainer;

  /**
   * Typed as RatioRelativeLayout, so the view under this id must be that class or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final RatioRelativeLayout vodContainerRefer;

  @NonNull
  public final ImageView vipMarkImage;

  @NonNull
  public final RelativeLayout albumWrapper;

  /**
   * Constructor order differs from field order. albumListView and recommendListView are adjacent
   * ListViews, and the same holds for the two ImageViews and the two TextViews, so swapping either
   * of a pair compiles but binds the wrong view.
   */
  public LayoutActivityVideoAlbumWzV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout vodPlayerContainer, @NonNull ImageView albumFavImage,
      @NonNull ImageView vipMarkImage, @NonNull ListView albumListView,
      @NonNull ListView recommendListView, @NonNull RelativeLayout albumWrapper,
      @NonNull RelativeLayout rootContainer, @NonNull RatioRelativeLayout vodContainerRefer,
      @NonNull TextView albumNameText, @NonNull TextView albumSummaryText) {
    this.rootView = rootView;
    this.albumFavImage = albumFavImage;
    this.albumListView = albumListView;
    this.albumNameText = albumNameText;
    this.albumSummaryText = albumSummaryText;
    this.recommendListView = recommendListView;
    this.rootContainer = rootContainer;
    this.vodPlayerContainer = vodPlayerContainer;
    this.vodContainerRefer = vodContainerRefer;
    this.vipMarkImage = vipMarkImage;
    this.albumWrapper = albumWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumWzV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumWzV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the root gets matching layout parameters but is added
    // only by the explicit check below.
    View root = inflater.inflate(R.layout.layout_activity_video_album_wz_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumWzV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. The code after the block
    // turns it into a message, and success returns from inside the block.
    missingId: {
      id = R.id.fl_vod_player_fragment_container_layout_activity_video_album;
      FrameLayout vodPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_album_fav;
      ImageView albumFavImage = ViewBindings.findChildViewById(rootView, id);
      if (albumFavImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_video_album;
      ImageView vipMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkImage == null) {
        break missingId;
      }

      id = R.id.lv_album_layout_activity_video_album;
      ListView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      id = R.id.lv_recommend_album;
      ListView recommendListView = ViewBindings.findChildViewById(rootView, id);
      if (recommendListView == null) {
        break missingId;
      }

      id = R.id.rl_album_wrapper_layout_video_album;
      RelativeLayout albumWrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumWrapper == null) {
        break missingId;
      }

      // The root is used as the container without a lookup. If it is not a RelativeLayout, the
      // cast throws ClassCastException, but only after the six lookups above have succeeded.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_vod_container_refer_layout_activity_video_album;
      RatioRelativeLayout vodContainerRefer = ViewBindings.findChildViewById(rootView, id);
      if (vodContainerRefer == null) {
        break missingId;
      }

      id = R.id.tv_album_name_layout_activity_video_album;
      TextView albumNameText = ViewBindings.findChildViewById(rootView, id);
      if (albumNameText == null) {
        break missingId;
      }

      id = R.id.tv_album_summary;
      TextView albumSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (albumSummaryText == null) {
        break missingId;
      }

      // rootContainer fills both the rootView and the rootContainer parameters, so the two fields
      // always refer to the same view.
      return new LayoutActivityVideoAlbumWzV2Binding(rootContainer, vodPlayerContainer,
          albumFavImage, vipMarkImage, albumListView, recommendListView, albumWrapper,
          rootContainer, vodContainerRefer, albumNameText, albumSummaryText);
    }
    // getResourceName converts the failed numeric id to its resource name so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
