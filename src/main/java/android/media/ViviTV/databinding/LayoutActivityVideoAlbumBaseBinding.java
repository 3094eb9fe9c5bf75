/*
 * Binds the views of the layout_activity_video_album_base layout to typed final fields. inflate
 * builds the view tree from that layout resource and hands its root to bind. bind looks up each
 * required child by id and passes them all to the constructor. After that the fields are only
 * references into the tree returned by getRoot, and rootView and rootContainer both hold that same
 * root. If any required child is absent, binding stops with an exception that names the resource
 * id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixWHRatioRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityVideoAlbumBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addFavButton;

  @NonNull
  public final RelativeLayout albumWrapper;

  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final ListView albumListView;

  @NonNull
  public final View appLineView;

  @NonNull
  public final Button fullScreenButton;

  @NonNull
  public final RelativeLayout leftBottomContainer;

  @NonNull
  public final ListView quarterlyListView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FixWHRatioRelativeLayout vodContainerRefer;

  @NonNull
  public final FrameLayout vodPlayerContainer;

  @NonNull
  public final ImageView vipMarkImage;

  /**
   * Parameters are grouped by view type, not in field order, so the call in bind must pass
   * arguments in exactly this order. There are two Buttons, two ListViews and three
   * RelativeLayouts, so swapping two of them still compiles but wires the wrong view to a field.
   */
  public LayoutActivityVideoAlbumBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFavButton, @NonNull Button fullScreenButton,
      @NonNull FrameLayout vodPlayerContainer, @NonNull ImageView vipMarkImage,
      @NonNull ListView albumListView, @NonNull ListView quarterlyListView,
      @NonNull RelativeLayout albumWrapper, @NonNull RelativeLayout leftBottomContainer,
      @NonNull RelativeLayout rootContainer, @NonNull FixWHRatioRelativeLayout vodContainerRefer,
      @NonNull TextView albumNameText, @NonNull View appLineView) {
    this.rootView = rootView;
    this.addFavButton = addFavButton;
    this.albumWrapper = albumWrapper;
    this.albumNameText = albumNameText;
    this.albumListView = albumListView;
    this.appLineView = appLineView;
    this.fullScreenButton = fullScreenButton;
    this.leftBottomContainer = leftBottomContainer;
    this.quarterlyListView = quarterlyListView;
    this.rootContainer = rootContainer;
    this.vodContainerRefer = vodContainerRefer;
    this.vodPlayerContainer = vodPlayerContainer;
    this.vipMarkImage = vipMarkImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching it, but false keeps the
    // inflater from adding it. Adding happens only below when asked, and bind then runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.layout_activity_video_album_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id it was
    // searching for. A successful bind returns from inside the block, so control reaches the code
    // after it only when a view is missing.
    missingId: {
      id = R.id.btn_add_fav_layout_activity_video_album;
      Button addFavButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavButton == null) {
        break missingId;
      }

      id = R.id.btn_full_screen_layout_activity_video_album;
      Button fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.fl_vod_player_fragment_container_layout_activity_video_album;
      FrameLayout vodPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerContainer == null) {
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

      id = R.id.lv_quarterly;
      ListView quarterlyListView = ViewBindings.findChildViewById(rootView, id);
      if (quarterlyListView == null) {
        break missingId;
      }

      id = R.id.rl_album_wrapper_layout_video_album;
      RelativeLayout albumWrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumWrapper == null) {
        break missingId;
      }

      id = R.id.rl_left_bottom_container;
      RelativeLayout leftBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomContainer == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is done. The cast throws ClassCastException
      // if the root is not a RelativeLayout, and because it comes after eight lookups, a missing
      // view among those is reported first.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_vod_container_refer_layout_activity_video_album;
      FixWHRatioRelativeLayout vodContainerRefer = ViewBindings.findChildViewById(rootView, id);
      if (vodContainerRefer == null) {
        break missingId;
      }

      id = R.id.tv_album_name_layout_activity_video_album;
      TextView albumNameText = ViewBindings.findChildViewById(rootView, id);
      if (albumNameText == null) {
        break missingId;
      }

      id = R.id.view_appline;
      View appLineView = ViewBindings.findChildViewById(rootView, id);
      if (appLineView == null) {
        break missingId;
      }

      // rootContainer is passed twice, once as rootView and once as rootContainer, so both fields
      // refer to the same view.
      return new LayoutActivityVideoAlbumBaseBinding(rootContainer, addFavButton,
          fullScreenButton, vodPlayerContainer, vipMarkImage, albumListView, quarterlyListView,
          albumWrapper, leftBottomContainer, rootContainer, vodContainerRefer, albumNameText,
          appLineView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so a
    // missing lv_quarterly is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
