/*
 * Binds the layout_title_bar_common layout: a RelativeLayout root holding a line View, a Button, a
 * LinearLayout and a TextView. inflate creates the view detached, attaches it only when asked, and
 * calls bind. bind resolves the four children in a fixed order and throws on the first one
 * missing, naming its resource. The root is exposed twice, as rootView and titleBarLayout, which
 * are the same RelativeLayout.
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

public final class LayoutTitleBarCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View appLine;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout rightWrapper;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  public LayoutTitleBarCommonBinding(@NonNull RelativeLayout rootView, @NonNull View appLine,
      @NonNull Button backButton, @NonNull LinearLayout rightWrapper,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appLine = appLine;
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
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_common, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a failed search that breaks out leaves id naming
    // exactly the missing view. For example, if app_line is found but the button is not, the
    // message names btn_back_layout_title_bar_common.
    missingId: {
      id = R.id.app_line;
      View appLine = ViewBindings.findChildViewById(rootView, id);
      if (appLine == null) {
        break missingId;
      }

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

      // titleBarLayout is the root itself, not a looked-up child, so this cast throws
      // ClassCastException if the root is not a RelativeLayout, even before tv_title is checked.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same root object is passed for both the rootView and titleBarLayout parameters.
      return new LayoutTitleBarCommonBinding(titleBarLayout, appLine, backButton,
          rightWrapper, titleBarLayout, titleText);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The exception
    // type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
