/*
 * Wraps the inflated error-dialog layout and exposes its root RelativeLayout, one title TextView
 * and two Buttons as final fields. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the binding or throws. A returned instance therefore always holds all
 * three children.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodErrorDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNextSetLayoutVodErrorDialog;

  @NonNull
  public final TextView tvTitleVodErrorDialog;

  @NonNull
  public final Button vodErrorDialogBtn;

  public VodErrorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextSetLayoutVodErrorDialog, @NonNull TextView tvTitleVodErrorDialog,
      @NonNull Button vodErrorDialogBtn) {
    this.rootView = rootView;
    this.btnNextSetLayoutVodErrorDialog = btnNextSetLayoutVodErrorDialog;
    this.tvTitleVodErrorDialog = tvTitleVodErrorDialog;
    this.vodErrorDialogBtn = vodErrorDialogBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, if given, only supplies
    // layout parameters, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.vod_error_dialog, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // not found; the checks run in field order, next-set button first.
    missingId: {
      id = R.id.btn_next_set_layout_vod_error_dialog;
      Button btnNextSetLayoutVodErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSetLayoutVodErrorDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_vod_error_dialog;
      TextView tvTitleVodErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVodErrorDialog == null) {
        break missingId;
      }

      id = R.id.vod_error_dialog_btn;
      Button vodErrorDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (vodErrorDialogBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new VodErrorDialogBinding((RelativeLayout) rootView, btnNextSetLayoutVodErrorDialog,
          tvTitleVodErrorDialog, vodErrorDialogBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
