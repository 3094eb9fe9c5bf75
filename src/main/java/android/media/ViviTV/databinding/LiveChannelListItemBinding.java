/*
 * Binds the live_channel_list_item layout to final, typed references to its LinearLayout root and
 * eight child views, so callers reach them without repeated id lookups. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks up each child id in a fixed order. It
 * builds the object only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first absent id. bind can also be called directly on a view tree inflated elsewhere,
 * provided its root is a LinearLayout. All references are set once in the constructor, so an
 * instance stays tied to the one view tree it was bound from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChannelListItemBinding implements ViewBinding {
  /**
   * The same view object that bind received and searched; getRoot returns it, so this is the view
   * a caller places into a container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView homeLogo;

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

  public LiveChannelListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeLogo,
      @NonNull ImageView playingIcon, @NonNull ImageView vipMarkIcon, @NonNull ImageView favIcon,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull ImageView sharpIcon,
      @NonNull TextView qualityText) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because inflate would otherwise return parent
    // instead of the new root, and bind needs the root. parent still supplies layout parameters,
    // and addView below does the attaching. Passing true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.live_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // findChildViewById yields null when no view under rootView has this id; if a view of
      // another class carries it, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LiveChannelListItemBinding((LinearLayout) rootView, homeLogo, playingIcon,
          vipMarkIcon, favIcon, nameText, numberText, sharpIcon, qualityText);
    }
    // id still holds the value assigned just before the failed lookup. For example, if favIcon is
    // absent, getResourceName returns a package:type/entry name, and the message ends with
    // something like <package>:id/live_channellist_item_fav_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
