/*
 * Keeps typed references to the background image, brief and title children of
 * layout_home_item_like_news_marquee, whose root is a RelativeLayout. Inflation goes through bind,
 * which finds the three children by id in order and throws on the first one that is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class LayoutHomeItemLikeNewsMarqueeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBackground;

  /**
   * Despite the tv prefix, this field holds a MarqueeView, not a TextView.
   */
  @NonNull
  public final MarqueeView tvBrief;

  @NonNull
  public final TextView tvTitle;

  public LayoutHomeItemLikeNewsMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBackground, @NonNull MarqueeView tvBrief,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvBrief = tvBrief;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching waits for the attachToParent check, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_like_news_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      // findChildViewById returns its result as the assigned type, so a view with id tv_brief that
      // is not a MarqueeView makes this line throw ClassCastException.
      MarqueeView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHomeItemLikeNewsMarqueeBinding((RelativeLayout) rootView, ivBackground,
          tvBrief, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: iv_background and tv_brief are found but tv_title is missing; id last held
    // tv_title, so the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
