/*
 * Wraps the inflated banner-pager layout in an object whose final fields hold its root, a page
 * indicator and an auto-playing recycler view, so callers reach them without repeated lookups.
 * Callers either call inflate, which inflates the layout and hands the root to bind, or call bind
 * directly on a view they already hold. bind does every lookup once and throws as soon as a
 * required child is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leochuan.AutoPlayRecyclerView;
import com.rd.PageIndicatorView;

public final class LayoutHomeItemBannerPagerBinding implements ViewBinding {
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * Same object as rootView: bind passes the one cast root for both fields, so either reference
   * can be used.
   */
  @NonNull
  public final ExtendedRelativeLayout container;

  @NonNull
  public final AutoPlayRecyclerView bannerPager;

  public LayoutHomeItemBannerPagerBinding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull PageIndicatorView pageIndicator, @NonNull ExtendedRelativeLayout container,
      @NonNull AutoPlayRecyclerView bannerPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.container = container;
    this.bannerPager = bannerPager;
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
  public static LayoutHomeItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and attaching
    // is done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_item_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBannerPagerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id.
    // For example, if rv_banner_pager is absent, the message names that resource, not
    // page_indicator.
    missingId: {
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not an ExtendedRelativeLayout throws
      // ClassCastException here instead of a missing-id error.
      ExtendedRelativeLayout container = (ExtendedRelativeLayout) rootView;

      id = R.id.rv_banner_pager;
      AutoPlayRecyclerView bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      return new LayoutHomeItemBannerPagerBinding((ExtendedRelativeLayout) rootView, pageIndicator,
          container, bannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
