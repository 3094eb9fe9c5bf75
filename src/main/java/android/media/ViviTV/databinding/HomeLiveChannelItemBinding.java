/*
 * Binds the home_live_channel_item layout, a RelativeLayout holding five images and three text
 * views, to typed fields. Inflating with a list's container as parent and attachToParent false
 * gives the item that container's layout parameters and leaves attaching to the caller. bind
 * collects the eight children in a fixed order. It returns the instance or throws, naming the
 * first absent id.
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

public final class HomeLiveChannelItemBinding implements ViewBinding {
  /**
   * Root of one item and what getRoot returns. bind casts the received view to RelativeLayout only
   * after all children are found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeLiveChannelItemLogo;

  @NonNull
  public final ImageView ivEpgListItemPlaying;

  @NonNull
  public final ImageView ivVipMarkLayoutLiveChannelListItem;

  @NonNull
  public final ImageView liveChannellistItemFavImg;

  @NonNull
  public final TextView liveChannellistItemNameTxt;

  @NonNull
  public final TextView liveChannellistItemNumTxt;

  @NonNull
  public final ImageView liveChannellistItemSharpImg;

  @NonNull
  public final TextView tvChannelQuality;

  /**
   * Stores the eight views and the root without checks; only bind verifies they exist.
   */
  public HomeLiveChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeLiveChannelItemLogo, @NonNull ImageView ivEpgListItemPlaying,
      @NonNull ImageView ivVipMarkLayoutLiveChannelListItem,
      @NonNull ImageView liveChannellistItemFavImg, @NonNull TextView liveChannellistItemNameTxt,
      @NonNull TextView liveChannellistItemNumTxt, @NonNull ImageView liveChannellistItemSharpImg,
      @NonNull TextView tvChannelQuality) {
    this.rootView = rootView;
    this.homeLiveChannelItemLogo = homeLiveChannelItemLogo;
    this.ivEpgListItemPlaying = ivEpgListItemPlaying;
    this.ivVipMarkLayoutLiveChannelListItem = ivVipMarkLayoutLiveChannelListItem;
    this.liveChannellistItemFavImg = liveChannellistItemFavImg;
    this.liveChannellistItemNameTxt = liveChannellistItemNameTxt;
    this.liveChannellistItemNumTxt = liveChannellistItemNumTxt;
    this.liveChannellistItemSharpImg = liveChannellistItemSharpImg;
    this.tvChannelQuality = tvChannelQuality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so the inflated item, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.home_live_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflate call produces a new tree and a new instance; nothing is cached between calls.
    return bind(root);
  }

  @NonNull
  public static HomeLiveChannelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Lookups run in the order below; the first null one breaks here with id still set to it.
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // findChildViewById returns null when no child carries the id, and that null is what
      // triggers the break.
      ImageView homeLiveChannelItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveChannelItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_epg_list_item_playing;
      ImageView ivEpgListItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgListItemPlaying == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_live_channel_list_item;
      ImageView ivVipMarkLayoutLiveChannelListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMarkLayoutLiveChannelListItem == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_fav_img;
      ImageView liveChannellistItemFavImg = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemFavImg == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      TextView liveChannellistItemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemNameTxt == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView liveChannellistItemNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemNumTxt == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_sharp_img;
      ImageView liveChannellistItemSharpImg = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemSharpImg == null) {
        break missingId;
      }

      id = R.id.tv_channel_quality;
      TextView tvChannelQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelQuality == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The root cast comes last, so a missing child
      // is reported even when the root type is also wrong.
      return new HomeLiveChannelItemBinding((RelativeLayout) rootView, homeLiveChannelItemLogo,
          ivEpgListItemPlaying, ivVipMarkLayoutLiveChannelListItem, liveChannellistItemFavImg,
          liveChannellistItemNameTxt, liveChannellistItemNumTxt, liveChannellistItemSharpImg,
          tvChannelQuality);
    }
    // Example: a layout without tv_channel_quality passes the first seven lookups and breaks on
    // the eighth. The message is "Missing required view with ID: " plus the name ending in
    // id/tv_channel_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
