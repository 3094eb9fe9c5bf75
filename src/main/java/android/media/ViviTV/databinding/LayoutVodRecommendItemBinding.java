/*
 * Binds one recommendation item layout: inflate() builds R.layout.layout_vod_recommend_item and
 * passes the root to bind(), which finds the source image, the poster and the VIP mark, casts the
 * root to RelativeLayout and stores them all through the constructor. All three child views are
 * required, and the first one missing makes bind() throw.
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

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class LayoutVodRecommendItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView source;

  @NonNull
  public final RatioImageView videoPoster;

  @NonNull
  public final TextView vipMark;

  /**
   * Same object as rootView; bind() passes one cast value for both parameters.
   */
  @NonNull
  public final RelativeLayout rootView_;

  public LayoutVodRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView source, @NonNull RatioImageView videoPoster, @NonNull TextView vipMark,
      @NonNull RelativeLayout rootView_) {
    this.rootView = rootView;
    this.source = source;
    this.videoPoster = videoPoster;
    this.vipMark = vipMark;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVodRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the addView below, and
    // only when requested.
    View root = inflater.inflate(R.layout.layout_vod_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to that view's ID, so a layout
    // lacking tv_vip_mark gives a message ending in tv_vip_mark.
    missingId: {
      id = R.id.iv_source;
      ImageView source = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.iv_video_poster;
      RatioImageView videoPoster = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPoster == null) {
        break missingId;
      }

      id = R.id.tv_vip_mark;
      TextView vipMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // Fails with ClassCastException if the item root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      return new LayoutVodRecommendItemBinding(rootView_, source, videoPoster,
          vipMark, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
