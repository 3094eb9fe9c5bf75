/*
 * Exposes the views of the activity_search_portrait layout as typed final fields: a keyword box
 * and search button, a FlowLayout for search history with a clear button, a result grid, a no-data
 * image and their wrapper layouts. A binding comes from inflate, which inflates the layout and
 * hands the top view to bind, or from bind on a view inflated elsewhere. bind resolves each child
 * by ID in declaration order and throws a NullPointerException naming the first ID it cannot find.
 * Every field of a binding that bind returns is therefore non-null.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FlowLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtKeyword;

  /**
   * Typed as FlowLayout, so the view with this ID must be that class or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayoutSearchHistory;

  @NonNull
  public final GridView gvSearchResult;

  @NonNull
  public final ImageButton ibClearSearchHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlSearchEdtWrapper;

  @NonNull
  public final RelativeLayout rlSearchHistoryWrapper;

  @NonNull
  public final RelativeLayout rlWordsTipWrapper;

  @NonNull
  public final TextView tvHasNoSearchHistory;

  @NonNull
  public final TextView tvLblSearchHistory;

  /**
   * Typed as plain View, so any kind of view under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the views as given; only bind checks them, so direct construction must supply the same
   * non-null set.
   */
  public ActivitySearchPortraitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText edtKeyword, @NonNull FlowLayout flowLayoutSearchHistory,
      @NonNull GridView gvSearchResult, @NonNull ImageButton ibClearSearchHistory,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout rlSearchEdtWrapper, @NonNull RelativeLayout rlSearchHistoryWrapper,
      @NonNull RelativeLayout rlWordsTipWrapper, @NonNull TextView tvHasNoSearchHistory,
      @NonNull TextView tvLblSearchHistory, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtKeyword = edtKeyword;
    this.flowLayoutSearchHistory = flowLayoutSearchHistory;
    this.gvSearchResult = gvSearchResult;
    this.ibClearSearchHistory = ibClearSearchHistory;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rlSearchEdtWrapper = rlSearchEdtWrapper;
    this.rlSearchHistoryWrapper = rlSearchHistoryWrapper;
    this.rlWordsTipWrapper = rlWordsTipWrapper;
    this.tvHasNoSearchHistory = tvHasNoSearchHistory;
    this.tvLblSearchHistory = tvLblSearchHistory;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the top view comes back detached, and its root element's layout_
    // attributes are ignored because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's top view rather than the parent;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_search_portrait, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and lands on the exception lines after
    // the block.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.flow_layout_search_history;
      // findChildViewById searches only below rootView and returns null on no match, which sends
      // control to the error path.
      FlowLayout flowLayoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.gv_search_result;
      GridView gvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (gvSearchResult == null) {
        break missingId;
      }

      id = R.id.ib_clear_search_history;
      ImageButton ibClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rl_search_edt_wrapper;
      RelativeLayout rlSearchEdtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEdtWrapper == null) {
        break missingId;
      }

      id = R.id.rl_search_history_wrapper;
      RelativeLayout rlSearchHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.rl_words_tip_wrapper;
      RelativeLayout rlWordsTipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWordsTipWrapper == null) {
        break missingId;
      }

      id = R.id.tv_has_no_search_history;
      TextView tvHasNoSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNoSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_lbl_search_history;
      TextView tvLblSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSearchHistory == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root of the layout; any other type throws
      // ClassCastException.
      return new ActivitySearchPortraitBinding((RelativeLayout) rootView, btnSearch, edtKeyword,
          flowLayoutSearchHistory, gvSearchResult, ibClearSearchHistory, ivBack, ivNoData,
          rlSearchEdtWrapper, rlSearchHistoryWrapper, rlWordsTipWrapper, tvHasNoSearchHistory,
          tvLblSearchHistory, viewDivider);
    }
    // id holds the failing ID, e.g. gv_search_result when btn_search, edt_keyword and
    // flow_layout_search_history were found but the grid was not; getResourceName renders it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
