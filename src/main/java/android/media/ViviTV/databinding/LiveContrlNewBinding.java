/*
 * Wraps the views of the live_contrl_new layout so callers get typed references instead of
 * repeated id lookups. A caller either inflates the layout through inflate, which hands the new
 * tree to bind, or passes an existing tree straight to bind. bind resolves each required child by
 * id, turns the two included sub-layouts into LiveControlTopBinding and LiveControlBottomBinding
 * objects, and only then builds the instance, so every field is set once construction through bind
 * succeeds. A view that cannot be found ends binding with a NullPointerException naming its
 * resource id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references captured once in bind; nothing here re-queries the view tree, so a
 * child swapped out of the layout later is not reflected in these fields.
 */
public final class LiveContrlNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind and handed out by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final ImageView ivLiveControlStation;

  @NonNull
  public final ImageView ivLoadTime;

  @NonNull
  public final ImageView ivSourceIcon;

  /**
   * A nested binding rather than a view: it wraps the included top layout, and its own root view
   * is reached through its getRoot.
   */
  @NonNull
  public final LiveControlTopBinding liveContrlNewLayout1;

  /**
   * Nested binding over the included bottom layout, built by LiveControlBottomBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final LiveControlBottomBinding liveContrlNewLayout2;

  @NonNull
  public final ImageView liveControlNewBufgif;

  @NonNull
  public final ImageView liveControlNewBufimg;

  @NonNull
  public final ProgressBar liveControlNewBufimgOld;

  @NonNull
  public final TextView liveControlNewCwtime;

  @NonNull
  public final RelativeLayout rlWrapperSeqNumSourceLayoutLiveContrlNew;

  /**
   * Stores the references exactly as given with no checks; bind is the path that ensures they all
   * come from one tree and none is null.
   */
  public LiveContrlNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSource,
      @NonNull ImageView ivLiveControlStation, @NonNull ImageView ivLoadTime,
      @NonNull ImageView ivSourceIcon, @NonNull LiveControlTopBinding liveContrlNewLayout1,
      @NonNull LiveControlBottomBinding liveContrlNewLayout2,
      @NonNull ImageView liveControlNewBufgif, @NonNull ImageView liveControlNewBufimg,
      @NonNull ProgressBar liveControlNewBufimgOld, @NonNull TextView liveControlNewCwtime,
      @NonNull RelativeLayout rlWrapperSeqNumSourceLayoutLiveContrlNew) {
    this.rootView = rootView;
    this.imgSource = imgSource;
    this.ivLiveControlStation = ivLiveControlStation;
    this.ivLoadTime = ivLoadTime;
    this.ivSourceIcon = ivSourceIcon;
    this.liveContrlNewLayout1 = liveContrlNewLayout1;
    this.liveContrlNewLayout2 = liveContrlNewLayout2;
    this.liveControlNewBufgif = liveControlNewBufgif;
    this.liveControlNewBufimg = liveControlNewBufimg;
    this.liveControlNewBufimgOld = liveControlNewBufimgOld;
    this.liveControlNewCwtime = liveControlNewCwtime;
    this.rlWrapperSeqNumSourceLayoutLiveContrlNew = rlWrapperSeqNumSourceLayoutLiveContrlNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContrlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContrlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root from it,
    // while attachToRoot stays false so the root is added explicitly below and bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.live_contrl_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContrlNewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, and because id is
    // assigned before every lookup it still holds the id of the first view that was not found.
    missingId: {
      id = R.id.imgSource;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.iv_live_control_station;
      ImageView ivLiveControlStation = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveControlStation == null) {
        break missingId;
      }

      id = R.id.iv_load_time;
      ImageView ivLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadTime == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      ImageView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.live_contrl_new_layout1;
      View liveContrlNewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (liveContrlNewLayout1 == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the top layout throws from
      // LiveControlTopBinding.bind, naming that inner id, before any later child of this layout is
      // checked.
      LiveControlTopBinding binding_liveContrlNewLayout1 = LiveControlTopBinding.bind(liveContrlNewLayout1);

      id = R.id.live_contrl_new_layout2;
      View liveContrlNewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (liveContrlNewLayout2 == null) {
        break missingId;
      }
      LiveControlBottomBinding binding_liveContrlNewLayout2 = LiveControlBottomBinding.bind(liveContrlNewLayout2);

      id = R.id.live_control_new_bufgif;
      ImageView liveControlNewBufgif = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewBufgif == null) {
        break missingId;
      }

      id = R.id.live_control_new_bufimg;
      ImageView liveControlNewBufimg = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewBufimg == null) {
        break missingId;
      }

      id = R.id.live_control_new_bufimg_old;
      ProgressBar liveControlNewBufimgOld = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewBufimgOld == null) {
        break missingId;
      }

      id = R.id.live_control_new_cwtime;
      TextView liveControlNewCwtime = ViewBindings.findChildViewById(rootView, id);
      if (liveControlNewCwtime == null) {
        break missingId;
      }

      id = R.id.rl_wrapper_seq_num_source_layout_live_contrl_new;
      RelativeLayout rlWrapperSeqNumSourceLayoutLiveContrlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapperSeqNumSourceLayoutLiveContrlNew == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails with
      // ClassCastException instead of the missing-id error.
      return new LiveContrlNewBinding((RelativeLayout) rootView, imgSource, ivLiveControlStation,
          ivLoadTime, ivSourceIcon, binding_liveContrlNewLayout1, binding_liveContrlNewLayout2,
          liveControlNewBufgif, liveControlNewBufimg, liveControlNewBufimgOld, liveControlNewCwtime,
          rlWrapperSeqNumSourceLayoutLiveContrlNew);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing live_control_new_cwtime view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
