/*
 * Binds the layout_title_bar_common_portrait layout: a RelativeLayout root with a Button, a
 * LinearLayout wrapper and a title TextView. Unlike the common title bar binding, it has no line
 * view. inflate builds the view detached, optionally attaches it, and calls bind. bind checks the
 * children in order, stops at the first missing one, and reports it by resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTitleBarCommonPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout rightWrapper;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  public LayoutTitleBarCommonPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull LinearLayout rightWrapper,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightWrapper = rightWrapper;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarCommonPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarCommonPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_common_portrait, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarCommonPortraitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it identifies the failing view. If the
    // button and wrapper are found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.btn_back_layout_title_bar_common;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_right_wrapper;
      LinearLayout rightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightWrapper == null) {
        break missingId;
      }

      // The root doubles as titleBarLayout. This cast runs before the tv_title lookup, so a
      // non-RelativeLayout root throws ClassCastException even when tv_title is absent.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // titleBarLayout fills both the rootView and titleBarLayout parameters, so the two fields
      // are the same object.
      return new LayoutTitleBarCommonPortraitBinding(titleBarLayout, backButton,
          rightWrapper, titleBarLayout, titleText);
    }
    // A missing view surfaces as a NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
