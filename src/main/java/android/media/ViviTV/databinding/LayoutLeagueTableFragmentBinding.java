/*
 * Binds the league table fragment layout: a RelativeLayout root holding a RecyclerView for the
 * table and a TextView under R.id.tv_no_data. The inflate overloads build the tree and hand it to
 * bind, which requires both children and reports the first absent one by resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLeagueTableFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLeagueTable;

  /**
   * This field is required, so the no-data view must exist in the layout even when the list has
   * rows, or bind throws.
   */
  @NonNull
  public final TextView tvNoData;

  public LayoutLeagueTableFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLeagueTable, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvLeagueTable = rvLeagueTable;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag decides below whether the view is
    // added, and with a null parent that add throws.
    View root = inflater.inflate(R.layout.layout_league_table_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_league_table;
      RecyclerView rvLeagueTable = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueTable == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutLeagueTableFragmentBinding((RelativeLayout) rootView, rvLeagueTable,
          tvNoData);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example the name
    // of rv_league_table when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
