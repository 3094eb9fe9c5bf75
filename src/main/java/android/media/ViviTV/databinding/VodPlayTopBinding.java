/*
 * Binds the vod_play_top layout: a RelativeLayout root holding a LinearLayout wrapper, one
 * ImageView and four TextViews. inflate loads the layout and hands the root to bind, which
 * resolves all six children by id. The binding is constructed only when every child is present;
 * otherwise bind throws a NullPointerException naming the missing resource.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

public final class VodPlayTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRightWrapperLayoutVodPlayTop;

  @NonNull
  public final TextView vodPlayScale;

  @NonNull
  public final TextView vodPlaySharp;

  @NonNull
  public final ImageView vodPlaySource;

  @NonNull
  public final TextView vodPlaySpeed;

  @NonNull
  public final TextView vodPlayVideoName;

  public VodPlayTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRightWrapperLayoutVodPlayTop, @NonNull TextView vodPlayScale,
      @NonNull TextView vodPlaySharp, @NonNull ImageView vodPlaySource,
      @NonNull TextView vodPlaySpeed, @NonNull TextView vodPlayVideoName) {
    this.rootView = rootView;
    this.llRightWrapperLayoutVodPlayTop = llRightWrapperLayoutVodPlayTop;
    this.vodPlayScale = vodPlayScale;
    this.vodPlaySharp = vodPlaySharp;
    this.vodPlaySource = vodPlaySource;
    this.vodPlaySpeed = vodPlaySpeed;
    this.vodPlayVideoName = vodPlayVideoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a true value is honoured by the addView
    // call below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_play_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The six lookups run in a fixed order: wrapper, scale, sharp, source, speed, video name. If
    // several views are missing, only the first in this order is reported; for example, with both
    // scale and speed absent the message ends in id/vod_play_scale.
    missingId: {
      id = R.id.ll_right_wrapper_layout_vod_play_top;
      LinearLayout llRightWrapperLayoutVodPlayTop = ViewBindings.findChildViewById(rootView, id);
      if (llRightWrapperLayoutVodPlayTop == null) {
        break missingId;
      }

      id = R.id.vod_play_scale;
      TextView vodPlayScale = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayScale == null) {
        break missingId;
      }

      id = R.id.vod_play_sharp;
      TextView vodPlaySharp = ViewBindings.findChildViewById(rootView, id);
      if (vodPlaySharp == null) {
        break missingId;
      }

      id = R.id.vod_play_source;
      ImageView vodPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (vodPlaySource == null) {
        break missingId;
      }

      id = R.id.vod_play_speed;
      TextView vodPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (vodPlaySpeed == null) {
        break missingId;
      }

      id = R.id.vod_play_video_name;
      TextView vodPlayVideoName = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayVideoName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields of the new binding are non-null;
      // the root is cast to RelativeLayout and must be one.
      return new VodPlayTopBinding((RelativeLayout) rootView, llRightWrapperLayoutVodPlayTop,
          vodPlayScale, vodPlaySharp, vodPlaySource, vodPlaySpeed, vodPlayVideoName);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
