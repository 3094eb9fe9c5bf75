/*
 * Binds the three required children of layout_home_item_like_news, a rounded background image and
 * two text views, to final fields of a holder whose root is a RelativeLayout. Inflation through
 * either inflate overload ends in bind, which can also wrap a tree inflated elsewhere. bind fails
 * fast on the first child id it cannot find.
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

public final class LayoutHomeItemLikeNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBackgroundLayoutHomeItemLikeNews;

  @NonNull
  public final TextView tvBriefLayoutHomeItemLikeNews;

  @NonNull
  public final TextView tvTitleLayoutHomeItemLikeNews;

  public LayoutHomeItemLikeNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBackgroundLayoutHomeItemLikeNews,
      @NonNull TextView tvBriefLayoutHomeItemLikeNews,
      @NonNull TextView tvTitleLayoutHomeItemLikeNews) {
    this.rootView = rootView;
    this.ivBackgroundLayoutHomeItemLikeNews = ivBackgroundLayoutHomeItemLikeNews;
    this.tvBriefLayoutHomeItemLikeNews = tvBriefLayoutHomeItemLikeNews;
    this.tvTitleLayoutHomeItemLikeNews = tvTitleLayoutHomeItemLikeNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_item_like_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, brief, title; id is updated before each one, so after a break it
    // still names the failing child.
    missingId: {
      id = R.id.iv_background_layout_home_item_like_news;
      RoundedImageView ivBackgroundLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      id = R.id.tv_brief_layout_home_item_like_news;
      TextView tvBriefLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_home_item_like_news;
      TextView tvTitleLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      // Once all three are found, the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutHomeItemLikeNewsBinding((RelativeLayout) rootView,
          ivBackgroundLayoutHomeItemLikeNews, tvBriefLayoutHomeItemLikeNews,
          tvTitleLayoutHomeItemLikeNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the background present and tv_brief_layout_home_item_like_news missing, the
    // message names the brief id and the title lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
