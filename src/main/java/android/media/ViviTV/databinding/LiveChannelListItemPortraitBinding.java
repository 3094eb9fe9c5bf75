/*
 * Binds the live_channel_list_item_portrait layout to final references to its RelativeLayout root
 * and eight child views, the logo typed as CircleImageView. Both inflate overloads inflate the
 * layout and hand its root to bind, attaching it to a parent only on request. bind resolves the
 * ids in a fixed order and returns a binding only if every one resolves. If a lookup fails, bind
 * stops there and throws a NullPointerException whose message carries that id's resource name.
 * Field and lookup order match that of the live portrait item, but this class reads a different
 * layout resource.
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

public final class LiveChannelListItemPortraitBinding implements ViewBinding {
  /**
   * The view bind searched, cast to RelativeLayout; getRoot returns this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Requires a CircleImageView or subclass under home_live_channel_item_logo; any other class
   * fails the assignment in bind with ClassCastException.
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

  public LiveChannelListItemPortraitBinding(@NonNull RelativeLayout rootView,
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
  public static LiveChannelListItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, which bind depends on.
    // Attachment happens through addView instead, so a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.live_channel_list_item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // findChildViewById returns null for an id not present under rootView, which sends control
      // to the throw after the block.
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
      // Still reached only if the four image lookups above succeeded; a missing view here reports
      // live_channellist_item_name_txt.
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

      // Constructed only when all eight views exist; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new LiveChannelListItemPortraitBinding((RelativeLayout) rootView, homeLogo,
          playingIcon, vipMarkIcon, favIcon, nameText, numberText, sharpIcon, qualityText);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing favIcon yields a message ending in :id/live_channellist_item_fav_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
