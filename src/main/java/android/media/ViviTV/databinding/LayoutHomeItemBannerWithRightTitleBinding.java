/*
 * Binds the banner-with-right-title layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds the Banner and the RadioGroup of titles and stores them with the root
 * in final fields. bind runs the lookups in order, banner first, and throws when one is missing,
 * so a returned binding has every field set.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

public final class LayoutHomeItemBannerWithRightTitleBinding implements ViewBinding {
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Refers to the same root view as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final ExtendedRelativeLayout container;

  public LayoutHomeItemBannerWithRightTitleBinding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull Banner banner, @NonNull RadioGroup titleGroup,
      @NonNull ExtendedRelativeLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleGroup = titleGroup;
    this.container = container;
  }

  @NonNull
  public ExtendedRelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemBannerWithRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBannerWithRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. The attach flag stays false here, and addView
    // is called explicitly when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_banner_with_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBannerWithRightTitleBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to the view being sought. For example, a missing
    // rg_banner_title_list yields a message naming that id, even though banner was found.
    missingId: {
      id = R.id.banner_home_item;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rg_banner_title_list;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      ExtendedRelativeLayout container = (ExtendedRelativeLayout) rootView;

      return new LayoutHomeItemBannerWithRightTitleBinding((ExtendedRelativeLayout) rootView,
          banner, titleGroup, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
