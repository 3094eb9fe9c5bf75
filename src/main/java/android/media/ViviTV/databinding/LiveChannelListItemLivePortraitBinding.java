/*
 * Binds the live_channel_list_item_live_portrait layout to final references to its RelativeLayout
 * root and eight child views, one of them a CircleImageView. inflate inflates the layout without
 * attaching, optionally adds it to the given parent, and passes the root to bind. bind checks the
 * ids one after another and returns a binding only when all are found. The first absent id ends
 * the search and is reported by name in a NullPointerException. After construction the fields
 * never change, so a new binding is needed for each inflated tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.utils.CircleImageView;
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

public final class LiveChannelListItemLivePortraitBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; it must be a RelativeLayout or bind fails at the
   * cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as CircleImageView, so the view under home_live_channel_item_logo must be that class
   * or a subclass. A plain ImageView there makes bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView homeLogo;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final ImageView vipMarkIcon;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView sharpIcon;

  @NonNull
  public final TextView qualityText;

  public LiveChannelListItemLivePortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView homeLogo, @NonNull ImageView playingIcon,
      @NonNull ImageView vipMarkIcon, @NonNull ImageView favIcon, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull ImageView sharpIcon, @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
    this.playingIcon = playingIcon;
    this.vipMarkIcon = vipMarkIcon;
    this.favIcon = favIcon;
    this.nameText = nameText;
    this.numberText = numberText;
    this.sharpIcon = sharpIcon;
    this.qualityText = qualityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemLivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemLivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root itself; when attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.live_channel_list_item_live_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemLivePortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // The first lookup; if this id is absent, none of the remaining seven are searched.
      CircleImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.iv_epg_list_item_playing;
      ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_live_channel_list_item;
      ImageView vipMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkIcon == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_fav_img;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_sharp_img;
      ImageView sharpIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharpIcon == null) {
        break missingId;
      }

      id = R.id.tv_channel_quality;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // All eight child lookups have succeeded by this point; the root cast throws
      // ClassCastException for any root class other than RelativeLayout.
      return new LiveChannelListItemLivePortraitBinding((RelativeLayout) rootView, homeLogo,
          playingIcon, vipMarkIcon, favIcon, nameText, numberText, sharpIcon, qualityText);
    }
    // Uses the id left from the failed step, e.g. a missing live_channellist_item_sharp_img gives
    // a message ending in :id/live_channellist_item_sharp_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
