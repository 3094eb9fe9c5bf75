/*
 * Binds a seek overlay whose RelativeLayout root contains two nested RelativeLayouts, a SeekBar
 * and five text views. inflate loads the layout resource and passes the root to bind. bind
 * resolves all eight children by id in a fixed order and throws on the first one absent. The
 * constructor only stores the views, so every instance built through bind holds non-null
 * references to all of them.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReviewSeekBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * rlBottom and rlSeekBarWrapper are containers inside the root, found by id like the leaf views
   * rather than given as the root.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSeekBarWrapper;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvVideoInfo;

  /**
   * The parameter order here must match the argument order used at the end of bind. Because
   * several parameters share the TextView type, swapping two would still compile but bind the
   * wrong views.
   */
  public LayoutReviewSeekBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSeekBarWrapper,
      @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull TextView tvSlash, @NonNull TextView tvTitleRight, @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rlSeekBarWrapper = rlSeekBarWrapper;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvSlash = tvSlash;
    this.tvTitleRight = tvTitleRight;
    this.tvVideoInfo = tvVideoInfo;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent because attachToRoot is false. Attaching happens
    // in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewSeekBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each of the eight lookups sets id first and breaks out on null, so the error names exactly
    // the first missing view in this order: rl_bottom, rl_seek_bar_wrapper, seek_bar,
    // tv_current_time, tv_duration, tv_slash, tv_title_right, tv_video_info. For example, if
    // tv_slash is absent, the first five lookups succeed, the message names tv_slash, and the last
    // two are never looked up.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_seek_bar_wrapper;
      RelativeLayout rlSeekBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBarWrapper == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_slash;
      TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new LayoutReviewSeekBinding((RelativeLayout) rootView, rlBottom, rlSeekBarWrapper,
          seekBar, tvCurrentTime, tvDuration, tvSlash, tvTitleRight, tvVideoInfo);
    }
    // The stored id is resolved to its full resource name so the message identifies which of the
    // eight views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
