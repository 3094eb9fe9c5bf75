/*
 * Binds the all-events match layout, holding a close button, a progress bar and two RecyclerViews,
 * one for a left menu and one for right content. inflate inflates the layout and delegates to
 * bind. bind looks up the four children in order and throws, naming the first missing one.
 * Otherwise it returns the populated binding. The binding only exposes these views and holds no
 * other state.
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

public final class ActivityMatchAllEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMatchAllClose;

  @NonNull
  public final ProgressBar progressBarMatchAllEventRightMenu;

  /**
   * Typed as the androidx RecyclerView, so the views under both rv_match_all_event ids must be
   * that class or a subclass for bind's assignments to succeed.
   */
  @NonNull
  public final RecyclerView rvMatchAllEventLeftMenu;

  @NonNull
  public final RecyclerView rvMatchAllEventRightContent;

  public ActivityMatchAllEventBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMatchAllClose, @NonNull ProgressBar progressBarMatchAllEventRightMenu,
      @NonNull RecyclerView rvMatchAllEventLeftMenu,
      @NonNull RecyclerView rvMatchAllEventRightContent) {
    this.rootView = rootView;
    this.btnMatchAllClose = btnMatchAllClose;
    this.progressBarMatchAllEventRightMenu = progressBarMatchAllEventRightMenu;
    this.rvMatchAllEventLeftMenu = rvMatchAllEventLeftMenu;
    this.rvMatchAllEventRightContent = rvMatchAllEventRightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchAllEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // parameters; attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_all_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchAllEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run close button, progress bar, left list, right list; if both RecyclerViews are
      // absent, the error names rv_match_all_event_left_menu because the break comes before the
      // right one is tried.
      id = R.id.btn_match_all_close;
      Button btnMatchAllClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchAllClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_match_all_event_right_menu;
      ProgressBar progressBarMatchAllEventRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMatchAllEventRightMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_all_event_left_menu;
      RecyclerView rvMatchAllEventLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchAllEventLeftMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_all_event_right_content;
      RecyclerView rvMatchAllEventRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchAllEventRightContent == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      return new ActivityMatchAllEventBinding((RelativeLayout) rootView, btnMatchAllClose,
          progressBarMatchAllEventRightMenu, rvMatchAllEventLeftMenu, rvMatchAllEventRightContent);
    }
    // The id left from the last assignment is converted to its resource name, so the exception
    // names exactly the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
