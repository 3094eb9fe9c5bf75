/*
 * Wraps the inflated R.layout.layout_goal_card_item_end view tree and exposes its RelativeLayout
 * root and seven required children as final fields. inflate produces the view and hands it to
 * bind, and bind can also be called alone on an existing view. bind checks each child id in turn
 * and throws on the first one it cannot find, so every field of a returned binding refers to a
 * real view.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGoalCardItemEndBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ListView lvEventItemBottom;

  @NonNull
  public final ListView lvEventItemTop;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final RelativeLayout rlTimeWrapper;

  @NonNull
  public final RelativeLayout rlTopWrapper;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the references without validation; callers that bypass bind must themselves ensure
   * that none is null.
   */
  public LayoutGoalCardItemEndBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ListView lvEventItemBottom, @NonNull ListView lvEventItemTop,
      @NonNull RelativeLayout rlBottomWrapper, @NonNull RelativeLayout rlTimeWrapper,
      @NonNull RelativeLayout rlTopWrapper, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.lvEventItemBottom = lvEventItemBottom;
    this.lvEventItemTop = lvEventItemTop;
    this.rlBottomWrapper = rlBottomWrapper;
    this.rlTimeWrapper = rlTimeWrapper;
    this.rlTopWrapper = rlTopWrapper;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static LayoutGoalCardItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoalCardItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent;
    // parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.layout_goal_card_item_end, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the ids are checked one by one in this order, a root lacking both lv_event_item_top
   * and rl_time_wrapper reports lv_event_item_top, which is the earlier check.
   */
  @NonNull
  public static LayoutGoalCardItemEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_event_item_bottom;
      ListView lvEventItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvEventItemBottom == null) {
        break missingId;
      }

      id = R.id.lv_event_item_top;
      ListView lvEventItemTop = ViewBindings.findChildViewById(rootView, id);
      if (lvEventItemTop == null) {
        break missingId;
      }

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_time_wrapper;
      RelativeLayout rlTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper;
      RelativeLayout rlTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapper == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast then requires the root to be a
      // RelativeLayout, or it throws a ClassCastException.
      return new LayoutGoalCardItemEndBinding((RelativeLayout) rootView, line, lvEventItemBottom,
          lvEventItemTop, rlBottomWrapper, rlTimeWrapper, rlTopWrapper, tvTime);
    }
    // The id still holds the value from the failed lookup, so the message carries that view's
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
