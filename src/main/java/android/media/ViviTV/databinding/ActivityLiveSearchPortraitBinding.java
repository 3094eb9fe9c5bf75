/*
 * Binds the portrait live-search layout, gathering thirteen child views into final fields beside
 * the root so callers reach them without their own lookups. The inflate overloads create the view
 * tree and delegate to bind. bind checks each child in the order the fields are declared. It
 * either builds the binding or throws, naming the first absent id. The fields cover a search field
 * and button, search-history views including a FlowLayout, a result list, some wrapper containers
 * and a divider.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FlowLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveSearchPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtKeyword;

  /**
   * Typed as FlowLayout from android.media.view, so the view under flow_layout_search_history must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FlowLayout flowLayoutSearchHistory;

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

  /**
   * Typed ListView, so the view under rv_search_result must be a ListView or subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView rvSearchResult;

  @NonNull
  public final TextView tvHasNoSearchHistory;

  @NonNull
  public final TextView tvLblSearchHistory;

  /**
   * Declared as plain View, so any widget type carrying the view_divider id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  public ActivityLiveSearchPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearch, @NonNull EditText edtKeyword,
      @NonNull FlowLayout flowLayoutSearchHistory, @NonNull ImageButton ibClearSearchHistory,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout rlSearchEdtWrapper, @NonNull RelativeLayout rlSearchHistoryWrapper,
      @NonNull RelativeLayout rlWordsTipWrapper, @NonNull ListView rvSearchResult,
      @NonNull TextView tvHasNoSearchHistory, @NonNull TextView tvLblSearchHistory,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtKeyword = edtKeyword;
    this.flowLayoutSearchHistory = flowLayoutSearchHistory;
    this.ibClearSearchHistory = ibClearSearchHistory;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rlSearchEdtWrapper = rlSearchEdtWrapper;
    this.rlSearchHistoryWrapper = rlSearchHistoryWrapper;
    this.rlWordsTipWrapper = rlWordsTipWrapper;
    this.rvSearchResult = rvSearchResult;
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
  public static ActivityLiveSearchPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSearchPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout parameters;
    // the manual addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_search_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSearchPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup so a break leaves the failing id in place; if
      // btn_search is found but edt_keyword is not, id is R.id.edt_keyword when the message is
      // built.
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
      FlowLayout flowLayoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSearchHistory == null) {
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

      id = R.id.rv_search_result;
      ListView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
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

      // This is the last of the thirteen checks; control reaches the constructor call only when
      // every lookup has returned a view.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even after all children were found.
      return new ActivityLiveSearchPortraitBinding((RelativeLayout) rootView, btnSearch, edtKeyword,
          flowLayoutSearchHistory, ibClearSearchHistory, ivBack, ivNoData, rlSearchEdtWrapper,
          rlSearchHistoryWrapper, rlWordsTipWrapper, rvSearchResult, tvHasNoSearchHistory,
          tvLblSearchHistory, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
