/*
 * Binds the activity_match_pro_schedule layout: a RelativeLayout root with a close button, a logo
 * image, a progress bar, a date row with its text, left and right RecyclerViews, a title TextView
 * and an included title bar. inflate always funnels into bind, which resolves nine views in a
 * fixed order and throws a NullPointerException naming the first missing id. The included
 * view_title is wrapped in its own LayoutTitleBarCommonBinding, and the finished object holds only
 * final references.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatchProScheduleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar rightMenuProgressBar;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * The left list and the right content list are separate RecyclerViews; any adapters and the link
   * between them are set outside this class.
   */
  @NonNull
  public final RecyclerView leftMenu;

  @NonNull
  public final RecyclerView rightContent;

  @NonNull
  public final TextView dateText;

  /**
   * Found by tv_title_name in this layout, separate from the views inside the nested titleBar
   * binding.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A nested binding for the included view_title; its inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  /**
   * Parameter order matches the constructor call in bind; the two RecyclerViews share a type, so
   * swapping them would compile but swap left and right.
   */
  public ActivityMatchProScheduleBinding(@NonNull RelativeLayout root,
      @NonNull Button closeButton, @NonNull ImageView logoImage,
      @NonNull ProgressBar rightMenuProgressBar, @NonNull RelativeLayout dateLayout,
      @NonNull RecyclerView leftMenu, @NonNull RecyclerView rightContent,
      @NonNull TextView dateText, @NonNull TextView titleText,
      @NonNull LayoutTitleBarCommonBinding titleBar) {
    this.root = root;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.rightMenuProgressBar = rightMenuProgressBar;
    this.dateLayout = dateLayout;
    this.leftMenu = leftMenu;
    this.rightContent = rightContent;
    this.dateText = dateText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchProScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchProScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_match_pro_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchProScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btn_match_schedule_close, the progress bar id and both RecyclerView ids are the same ones
      // ActivityMatchScheduleBinding looks up, so code using either binding finds views under the
      // same ids.
      id = R.id.btn_match_schedule_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_match_schedule_right_menu;
      ProgressBar rightMenuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuProgressBar == null) {
        break missingId;
      }

      // rl_date and tv_date are the same ids ActivityMatchAllProEventBinding uses for its date
      // row.
      id = R.id.rl_date;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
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

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs only after view_title is found, so a missing include is reported as
      // view_title here.
      LayoutTitleBarCommonBinding titleBar = LayoutTitleBarCommonBinding.bind(viewTitle);

      // Reached only when all nine lookups succeed; the cast requires a RelativeLayout root, and
      // any other class throws ClassCastException.
      return new ActivityMatchProScheduleBinding((RelativeLayout) rootView, closeButton, logoImage,
          rightMenuProgressBar, dateLayout, leftMenu, rightContent, dateText, titleText, titleBar);
    }
    // Reached only through a break; id holds the first failed lookup, and the message carries its
    // resource name, such as one ending in id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
