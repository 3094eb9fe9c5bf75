/*
 * Binds the base video list layout: a RelativeLayout root holding a grid of videos, an empty-state
 * area, and a set of count and tip text views. Inflate creates the view tree from the layout
 * resource and hands it to bind. Bind looks up each child by id and builds the holder only when
 * every required view is present. Two empty-state views may be absent and are then stored as null,
 * so callers must check emptyImage and emptyLayout before using them.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentBaseVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @Nullable
  public final ImageView emptyImage;

  @Nullable
  public final LinearLayout emptyLayout;

  @NonNull
  public final GridView videoGrid;

  @NonNull
  public final RelativeLayout resourceCountWrapper;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countNumber;

  @NonNull
  public final TextView currentNumber;

  @NonNull
  public final TextView totalResourceCountLabel;

  @NonNull
  public final TextView reloadTipText;

  @NonNull
  public final TextView resourceCountText;

  public LayoutFragmentBaseVideoListBinding(@NonNull RelativeLayout rootView, @Nullable ImageView emptyImage,
      @Nullable LinearLayout emptyLayout, @NonNull GridView videoGrid,
      @NonNull RelativeLayout resourceCountWrapper, @NonNull TextView emptyText,
      @NonNull TextView countNumber, @NonNull TextView currentNumber,
      @NonNull TextView totalResourceCountLabel, @NonNull TextView reloadTipText,
      @NonNull TextView resourceCountText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.videoGrid = videoGrid;
    this.resourceCountWrapper = resourceCountWrapper;
    this.emptyText = emptyText;
    this.countNumber = countNumber;
    this.currentNumber = currentNumber;
    this.totalResourceCountLabel = totalResourceCountLabel;
    this.reloadTipText = reloadTipText;
    this.resourceCountText = resourceCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching happens in the next step,
    // and only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_base_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first required view
    // that was missing.
    int id;
    // Any failed required lookup breaks out of this labeled block to the error path below, so
    // reaching the return means every required view was found.
    missingId: {
      // These two views are optional in some layout variants.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.iv_video_list_empty);

      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.ll_base_no_video_list_empty);

      // Required lookups run in this fixed order and only the first missing view is reported. For
      // example, with both tv_count_number and tv_current_number absent, the message names
      // tv_count_number.
      id = R.id.main_grid_view_fragment_video_list;
      GridView videoGrid = ViewBindings.findChildViewById(rootView, id);
      if (videoGrid == null) {
        break missingId;
      }

      id = R.id.rl_resource_count_wrapper_layout_fragment_base_video_list;
      RelativeLayout resourceCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resourceCountWrapper == null) {
        break missingId;
      }

      id = R.id.tv_base_no_video_list_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_count_number;
      TextView countNumber = ViewBindings.findChildViewById(rootView, id);
      if (countNumber == null) {
        break missingId;
      }

      id = R.id.tv_current_number;
      TextView currentNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_resource_count;
      TextView totalResourceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalResourceCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_reload_tip_layout_activity_fragment_base_video_list;
      TextView reloadTipText = ViewBindings.findChildViewById(rootView, id);
      if (reloadTipText == null) {
        break missingId;
      }

      id = R.id.tv_resource_count_fragment_video_list;
      TextView resourceCountText = ViewBindings.findChildViewById(rootView, id);
      if (resourceCountText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFragmentBaseVideoListBinding((RelativeLayout) rootView, emptyImage,
          emptyLayout, videoGrid, resourceCountWrapper, emptyText, countNumber, currentNumber,
          totalResourceCountLabel, reloadTipText, resourceCountText);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
