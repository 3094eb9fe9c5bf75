/*
 * Gives typed access to the nine named child views of the live_control_bottom layout, whose root
 * is a RelativeLayout. Either inflate creates the tree and forwards it to bind, or bind is called
 * on an existing tree, such as the included view that LiveContrlNewBinding.bind passes in. bind
 * looks up each id in a fixed order and constructs the binding only after all are found; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders; the fields are assigned once in the constructor and never
 * changed.
 */
public final class LiveControlBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChannelListTips;

  @NonNull
  public final ImageView ivSwitchChannelTips;

  @NonNull
  public final ImageView ivSwitchSource;

  @NonNull
  public final TextView liveControlNewChannleSource;

  @NonNull
  public final MarqueeTextView liveControlNewEpgNext;

  @NonNull
  public final RelativeLayout rlChannelTipLeft;

  @NonNull
  public final TextView tvChannelCatalogue;

  @NonNull
  public final TextView tvSwitchChannel;

  @NonNull
  public final TextView tvSwitchSource;

  /**
   * Accepts the references without validation, so direct callers must supply views that belong to
   * the same tree; bind does this for them.
   */
  public LiveControlBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChannelListTips, @NonNull ImageView ivSwitchChannelTips,
      @NonNull ImageView ivSwitchSource, @NonNull TextView liveControlNewChannleSource,
      @NonNull MarqueeTextView liveControlNewEpgNext, @NonNull RelativeLayout rlChannelTipLeft,
      @NonNull TextView tvChannelCatalogue, @NonNull TextView tvSwitchChannel,
      @NonNull TextView tvSwitchSource) {
    this.rootView = rootView;
    this.ivChannelListTips = ivChannelListTips;
    this.ivSwitchChannelTips = ivSwitchChannelTips;
    this.ivSwitchSource = ivSwitchSource;
    this.liveControlNewChannleSource = liveControlNewChannleSource;
    this.liveControlNewEpgNext = liveControlNewEpgNext;
    this.rlChannelTipLeft = rlChannelTipLeft;
    this.tvChannelCatalogue = tvChannelCatalogue;
    this.tvSwitchChannel = tvSwitchChannel;
    this.tvSwitchSource = tvSwitchSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is attached
    // nowhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.live_control_bottom, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup jumps past the return to the throw; id is set before each lookup so it
    // names the view that failed.
    missingId: {
      id = R.id.iv_channel_list_tips;
      ImageView ivChannelListTips = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelListTips == null) {
        break missingId;
      }

      id = R.id.iv_switch_channel_tips;
      ImageView ivSwitchChannelTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchChannelTips == null) {
        break missingId;
      }

      id = R.id.iv_switch_source;
      ImageView ivSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSource == null) {
        break missingId;
      }

      id = R.id.live_control_new_channle_source;
      TextView liveControlNewChannleSource = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewChannleSource == null) {
        break missingId;
      }

      id = R.id.live_control_new_epg_next;
      // The lookup result is assigned to MarqueeTextView, so the view with this id must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      MarqueeTextView liveControlNewEpgNext = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewEpgNext == null) {
        break missingId;
      }

      id = R.id.rl_channel_tip_left;
      RelativeLayout rlChannelTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelTipLeft == null) {
        break missingId;
      }

      id = R.id.tv_channel_catalogue;
      TextView tvChannelCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_switch_channel;
      TextView tvSwitchChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchChannel == null) {
        break missingId;
      }

      id = R.id.tv_switch_source;
      TextView tvSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSource == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new LiveControlBottomBinding((RelativeLayout) rootView, ivChannelListTips,
          ivSwitchChannelTips, ivSwitchSource, liveControlNewChannleSource, liveControlNewEpgNext,
          rlChannelTipLeft, tvChannelCatalogue, tvSwitchChannel, tvSwitchSource);
    }
    // Converts the failed id into its resource name so the exception text names the missing entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
