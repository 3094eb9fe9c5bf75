/*
 * Binds the activity_company_list layout to four typed, required views: a GridView, a count label,
 * a no-data tip and a title. inflate builds the tree and hands the root to bind, which resolves
 * the four ids in order and either returns the binding or throws naming the first one missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompanyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gvList;

  @NonNull
  public final TextView tvCountNumber;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvTitle;

  public ActivityCompanyListBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvList,
      @NonNull TextView tvCountNumber, @NonNull TextView tvNoDataTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvList = gvList;
    this.tvCountNumber = tvCountNumber;
    this.tvNoDataTip = tvNoDataTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. A true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the shared throw. For instance, if tv_no_data_tip
    // is missing after gv_list and tv_count_number are found, tv_title is never searched and the
    // message names tv_no_data_tip.
    missingId: {
      id = R.id.gv_list;
      GridView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.tv_count_number;
      TextView tvCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root cast and the constructor run only once all four views are found.
      return new ActivityCompanyListBinding((RelativeLayout) rootView, gvList, tvCountNumber,
          tvNoDataTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
