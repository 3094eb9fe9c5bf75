/*
 * Binds the activity_match_schedule layout, the smallest of these bindings: a RelativeLayout root
 * with a close button, a progress bar and left and right RecyclerViews. Each inflate overload ends
 * in bind, which checks the four child ids in order and throws a NullPointerException naming the
 * first one it cannot find. The resulting object only holds final references and sets no content
 * or listeners.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatchScheduleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar rightMenuProgressBar;

  @NonNull
  public final RecyclerView leftMenu;

  @NonNull
  public final RecyclerView rightContent;

  /**
   * Parameter order matches the constructor call in bind; leftMenu and rightContent share a type,
   * so swapping them would compile but reverse the lists.
   */
  public ActivityMatchScheduleBinding(@NonNull RelativeLayout root, @NonNull Button closeButton,
      @NonNull ProgressBar rightMenuProgressBar, @NonNull RecyclerView leftMenu,
      @NonNull RecyclerView rightContent) {
    this.root = root;
    this.closeButton = closeButton;
    this.rightMenuProgressBar = rightMenuProgressBar;
    this.leftMenu = leftMenu;
    this.rightContent = rightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below so bind sees
    // the layout root.
    View root = inflater.inflate(R.layout.activity_match_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These four ids are shared with ActivityMatchProScheduleBinding, which looks them up the
      // same way alongside its extra views.
      id = R.id.btn_match_schedule_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_match_schedule_right_menu;
      ProgressBar rightMenuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_match_schedule_left_menu;
      RecyclerView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_schedule_right_content;
      RecyclerView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMatchScheduleBinding((RelativeLayout) rootView, closeButton,
          rightMenuProgressBar, leftMenu, rightContent);
    }
    // id still holds the failed lookup, so the message names that view's resource, for example one
    // ending in id/rv_match_schedule_left_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
