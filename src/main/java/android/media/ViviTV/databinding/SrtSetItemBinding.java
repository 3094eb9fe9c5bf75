/*
 * Binds the srt_set_item layout, a LinearLayout root holding one ImageView and one TextView, along
 * the same inflate-then-bind path as the play settings binding: bind looks up both children by id
 * and either throws naming the first absent one or returns an instance that holds them.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SrtSetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView srtSetItemGou;

  @NonNull
  public final TextView srtSetItemName;

  public SrtSetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView srtSetItemGou,
      @NonNull TextView srtSetItemName) {
    this.rootView = rootView;
    this.srtSetItemGou = srtSetItemGou;
    this.srtSetItemName = srtSetItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrtSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrtSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.srt_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrtSetItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    // Lookups run gou then name, so if both are absent the message names srt_set_item_gou.
    missingId: {
      id = R.id.srt_set_item_gou;
      ImageView srtSetItemGou = ViewBindings.findChildViewById(rootView, id);
      if (srtSetItemGou == null) {
        break missingId;
      }

      id = R.id.srt_set_item_name;
      TextView srtSetItemName = ViewBindings.findChildViewById(rootView, id);
      if (srtSetItemName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after both lookups succeeded.
      return new SrtSetItemBinding((LinearLayout) rootView, srtSetItemGou, srtSetItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
