/*
 * Gives typed access to the nine named child views of the live_control_top layout, whose root is a
 * RelativeLayout, among them two MarqueeTextView fields and a LinearLayout wrapper. inflate
 * creates the tree and passes it to bind, while LiveContrlNewBinding.bind calls bind directly on
 * its included view. bind resolves the ids one by one in a fixed order and only builds the
 * instance when every view is present; the first absent id aborts binding with a
 * NullPointerException that carries its resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once from bind's results, so the binding never reflects later
 * changes to the view tree.
 */
public final class LiveControlTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNetSpeed;

  @NonNull
  public final ImageView ivOsdNewEpgLayoutLiveContrlNew;

  @NonNull
  public final ImageView ivOsdNewTimeLayoutLiveContrlNew;

  @NonNull
  public final TextView liveControlNewChannleIndex;

  @NonNull
  public final TextView liveControlNewChannleName;

  @NonNull
  public final MarqueeTextView liveControlNewEpgCurrent;

  /**
   * Typed as the project's MarqueeTextView, so the layout must declare that class, or a subclass,
   * under live_control_new_speed.
   */
  @NonNull
  public final MarqueeTextView liveControlNewSpeed;

  @NonNull
  public final TextView liveControlNewSystime;

  /**
   * A LinearLayout container, unlike the RelativeLayout root; bind's typed lookup requires the
   * layout to use that class for this id.
   */
  @NonNull
  public final LinearLayout llNetSpeedWrapper;

  /**
   * Performs no checks on its arguments; bind is the path that guarantees each one was found in
   * the same tree.
   */
  public LiveControlTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNetSpeed,
      @NonNull ImageView ivOsdNewEpgLayoutLiveContrlNew,
      @NonNull ImageView ivOsdNewTimeLayoutLiveContrlNew,
      @NonNull TextView liveControlNewChannleIndex, @NonNull TextView liveControlNewChannleName,
      @NonNull MarqueeTextView liveControlNewEpgCurrent,
      @NonNull MarqueeTextView liveControlNewSpeed, @NonNull TextView liveControlNewSystime,
      @NonNull LinearLayout llNetSpeedWrapper) {
    this.rootView = rootView;
    this.ivNetSpeed = ivNetSpeed;
    this.ivOsdNewEpgLayoutLiveContrlNew = ivOsdNewEpgLayoutLiveContrlNew;
    this.ivOsdNewTimeLayoutLiveContrlNew = ivOsdNewTimeLayoutLiveContrlNew;
    this.liveControlNewChannleIndex = liveControlNewChannleIndex;
    this.liveControlNewChannleName = liveControlNewChannleName;
    this.liveControlNewEpgCurrent = liveControlNewEpgCurrent;
    this.liveControlNewSpeed = liveControlNewSpeed;
    this.liveControlNewSystime = liveControlNewSystime;
    this.llNetSpeedWrapper = llNetSpeedWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false yields parent-based layout parameters and
    // makes inflate return the layout root itself for bind.
    View root = inflater.inflate(R.layout.live_control_top, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlTopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw below with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.iv_net_speed;
      ImageView ivNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivNetSpeed == null) {
        break missingId;
      }

      id = R.id.iv_osd_new_epg_layout_live_contrl_new;
      ImageView ivOsdNewEpgLayoutLiveContrlNew = ViewBindings.findChildViewById(rootView, id);
      if (ivOsdNewEpgLayoutLiveContrlNew == null) {
        break missingId;
      }

      id = R.id.iv_osd_new_time_layout_live_contrl_new;
      ImageView ivOsdNewTimeLayoutLiveContrlNew = ViewBindings.findChildViewById(rootView, id);
      if (ivOsdNewTimeLayoutLiveContrlNew == null) {
        break missingId;
      }

      id = R.id.live_control_new_channle_index;
      TextView liveControlNewChannleIndex = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewChannleIndex == null) {
        break missingId;
      }

      id = R.id.live_control_new_channle_name;
      TextView liveControlNewChannleName = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewChannleName == null) {
        break missingId;
      }

      id = R.id.live_control_new_epg_current;
      // Assigned as MarqueeTextView, so a plain TextView under this id would fail with
      // ClassCastException rather than the missing-id error.
      MarqueeTextView liveControlNewEpgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewEpgCurrent == null) {
        break missingId;
      }

      id = R.id.live_control_new_speed;
      MarqueeTextView liveControlNewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewSpeed == null) {
        break missingId;
      }

      id = R.id.live_control_new_systime;
      TextView liveControlNewSystime = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewSystime == null) {
        break missingId;
      }

      id = R.id.ll_net_speed_wrapper;
      LinearLayout llNetSpeedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNetSpeedWrapper == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; other root types end in ClassCastException.
      return new LiveControlTopBinding((RelativeLayout) rootView, ivNetSpeed,
          ivOsdNewEpgLayoutLiveContrlNew, ivOsdNewTimeLayoutLiveContrlNew, liveControlNewChannleIndex,
          liveControlNewChannleName, liveControlNewEpgCurrent, liveControlNewSpeed,
          liveControlNewSystime, llNetSpeedWrapper);
    }
    // Turns the failed numeric id into its resource name so the exception text identifies the
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
