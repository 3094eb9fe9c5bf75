/*
 * Gives typed access to popup_date_select: a LinearLayout root holding a RecyclerView and a title
 * TextView. Inflating through either overload and binding an existing tree both go through bind.
 * bind looks up the two children by id, then either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupDateSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class under rv_popup_date_list
   * or the lookup's cast fails.
   */
  @NonNull
  public final RecyclerView rvPopupDateList;

  @NonNull
  public final TextView tvSelectDateTitle;

  public PopupDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPopupDateList, @NonNull TextView tvSelectDateTitle) {
    this.rootView = rootView;
    this.rvPopupDateList = rvPopupDateList;
    this.tvSelectDateTitle = tvSelectDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params unless attachToParent is true; in that case it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.popup_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // If both children are missing, only rv_popup_date_list is reported. It is checked first, and
    // the block exits as soon as it is not found.
    missingId: {
      id = R.id.rv_popup_date_list;
      RecyclerView rvPopupDateList = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupDateList == null) {
        break missingId;
      }

      id = R.id.tv_select_date_title;
      TextView tvSelectDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new PopupDateSelectBinding((LinearLayout) rootView, rvPopupDateList,
          tvSelectDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
