/*
 * Holds typed references to the views of the activity_match_all_pro_event layout: a RelativeLayout
 * root, a close button, a progress bar, a date row with its text, a RecyclerView and an included
 * title bar. Both inflate overloads end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The object is immutable once built, and
 * nothing here sets content or listeners.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatchAllProEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar rightMenuProgressBar;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RecyclerView rightContent;

  @NonNull
  public final TextView dateText;

  /**
   * Wraps the included view_title layout in its own binding, so the title bar's inner views are
   * reached through this nested object rather than as fields of this class.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  /**
   * Only stores the references; bind is the path that proves each one was found before calling
   * this.
   */
  public ActivityMatchAllProEventBinding(@NonNull RelativeLayout root,
      @NonNull Button closeButton, @NonNull ProgressBar rightMenuProgressBar,
      @NonNull RelativeLayout dateLayout, @NonNull RecyclerView rightContent,
      @NonNull TextView dateText, @NonNull LayoutTitleBarCommonBinding titleBar) {
    this.root = root;
    this.closeButton = closeButton;
    this.rightMenuProgressBar = rightMenuProgressBar;
    this.dateLayout = dateLayout;
    this.rightContent = rightContent;
    this.dateText = dateText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchAllProEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and gets no layout params
    // from a parent; the caller must add it to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchAllProEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching stays with the
    // addView below, because inflating with attach true would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_match_all_pro_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchAllProEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_match_all_close;
      // A null result means no view under rootView has this id, and control jumps to the throw
      // after the block.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_match_all_event_right_menu;
      ProgressBar rightMenuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.rv_match_all_event_right_content;
      RecyclerView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs only after view_title is found, so a missing include reports
      // view_title here; any checks inside the nested binding are its own.
      LayoutTitleBarCommonBinding titleBar = LayoutTitleBarCommonBinding.bind(viewTitle);

      // The cast requires rootView to be the layout's RelativeLayout root; a root of another class
      // throws ClassCastException instead of the missing-view error.
      return new ActivityMatchAllProEventBinding((RelativeLayout) rootView, closeButton,
          rightMenuProgressBar, dateLayout, rightContent, dateText, titleBar);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the package:type/entry form, so a missing date text yields a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
