/*
 * Binds the vod_seek_layout: a RelativeLayout root holding three TextViews and a SeekBar. inflate
 * loads the layout and passes its root to bind, which looks up the four children by id. bind
 * either constructs the binding or throws a NullPointerException naming the first absent child.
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

public final class VodSeekLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView playBottomTipTime;

  @NonNull
  public final TextView vodSeekNewCurr;

  @NonNull
  public final TextView vodSeekNewDura;

  /**
   * Required like the text fields; bind refuses to build a binding without it, so callers may use
   * it without null checks.
   */
  @NonNull
  public final SeekBar vodSeekNewSeekbar;

  public VodSeekLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playBottomTipTime, @NonNull TextView vodSeekNewCurr,
      @NonNull TextView vodSeekNewDura, @NonNull SeekBar vodSeekNewSeekbar) {
    this.rootView = rootView;
    this.playBottomTipTime = playBottomTipTime;
    this.vodSeekNewCurr = vodSeekNewCurr;
    this.vodSeekNewDura = vodSeekNewDura;
    this.vodSeekNewSeekbar = vodSeekNewSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodSeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodSeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view even when attachToParent is true; attachment is done
    // by addView below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.vod_seek_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodSeekLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The four lookups run in the same order as the fields, and id always holds the id of the view
    // just searched, so a break reports that one. For example, when none of the four is present,
    // the message names play_bottom_tip_time.
    missingId: {
      id = R.id.play_bottom_tip_time;
      TextView playBottomTipTime = ViewBindings.findChildViewById(rootView, id);
      if (playBottomTipTime == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_curr;
      TextView vodSeekNewCurr = ViewBindings.findChildViewById(rootView, id);
      if (vodSeekNewCurr == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_dura;
      TextView vodSeekNewDura = ViewBindings.findChildViewById(rootView, id);
      if (vodSeekNewDura == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_seekbar;
      SeekBar vodSeekNewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (vodSeekNewSeekbar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; other root types throw a
      // ClassCastException here.
      return new VodSeekLayoutBinding((RelativeLayout) rootView, playBottomTipTime, vodSeekNewCurr,
          vodSeekNewDura, vodSeekNewSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
