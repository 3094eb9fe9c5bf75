/*
 * Gives typed access to the type_details_item_kids layout in the same way as
 * TypeDetailsItemBinding, but without a videoMark view. Each of its lookup IDs is one that binding
 * also uses. inflate builds the tree and passes it to bind. bind resolves seven views by ID in
 * field order and fills videoItem from the root. It throws a NullPointerException naming the first
 * ID it cannot find.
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

import com.makeramen.roundedimageview.RoundedImageView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public final class TypeDetailsItemKidsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the ID fl_main_layout_type_details_item rather than by an ID that matches this
   * field's name.
   */
  @NonNull
  public final RatioFrameLayout flMainLayout;

  @NonNull
  public final TextView videoBanben;

  @NonNull
  public final ImageView videoGou;

  /**
   * Same object as rootView, because bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout videoItem;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final RoundedImageView videoPoster;

  @NonNull
  public final ImageView videoSuperHD;

  @NonNull
  public final TextView vipMarkLayoutTypeDetailsItem;

  public TypeDetailsItemKidsBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout flMainLayout, @NonNull TextView videoBanben,
      @NonNull ImageView videoGou, @NonNull RelativeLayout videoItem, @NonNull TextView videoName,
      @NonNull RoundedImageView videoPoster, @NonNull ImageView videoSuperHD,
      @NonNull TextView vipMarkLayoutTypeDetailsItem) {
    this.rootView = rootView;
    this.flMainLayout = flMainLayout;
    this.videoBanben = videoBanben;
    this.videoGou = videoGou;
    this.videoItem = videoItem;
    this.videoName = videoName;
    this.videoPoster = videoPoster;
    this.videoSuperHD = videoSuperHD;
    this.vipMarkLayoutTypeDetailsItem = vipMarkLayoutTypeDetailsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsItemKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsItemKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.type_details_item_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsItemKidsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_main_layout_type_details_item;
      RatioFrameLayout flMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMainLayout == null) {
        break missingId;
      }

      id = R.id.video_banben;
      TextView videoBanben = ViewBindings.findChildViewById(rootView, id);
      if (videoBanben == null) {
        break missingId;
      }

      id = R.id.video_gou;
      ImageView videoGou = ViewBindings.findChildViewById(rootView, id);
      if (videoGou == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never triggers the missing-view exception; a root that is not
      // a RelativeLayout fails here with a ClassCastException.
      RelativeLayout videoItem = (RelativeLayout) rootView;

      // Unlike TypeDetailsItemBinding, no video_mark lookup comes before this one.
      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_poster;
      RoundedImageView videoPoster = ViewBindings.findChildViewById(rootView, id);
      if (videoPoster == null) {
        break missingId;
      }

      id = R.id.video_superHD;
      ImageView videoSuperHD = ViewBindings.findChildViewById(rootView, id);
      if (videoSuperHD == null) {
        break missingId;
      }

      id = R.id.vip_mark_layout_type_details_item;
      TextView vipMarkLayoutTypeDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkLayoutTypeDetailsItem == null) {
        break missingId;
      }

      return new TypeDetailsItemKidsBinding((RelativeLayout) rootView, flMainLayout, videoBanben,
          videoGou, videoItem, videoName, videoPoster, videoSuperHD, vipMarkLayoutTypeDetailsItem);
    }
    // Example: if video_gou is absent, the fl_main_layout_type_details_item and video_banben
    // lookups pass, id holds R.id.video_gou, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
