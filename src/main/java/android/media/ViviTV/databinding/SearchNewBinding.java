/*
 * Binds the views of the search_new layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate method builds the view tree from R.layout.search_new and hands
 * its root to bind. bind finds each required child by ID, wraps the loading indicator in its own
 * PlayerBufProBinding, and passes everything to the constructor. bind throws a
 * NullPointerException naming the first ID it cannot find, so a SearchNewBinding returned by bind
 * has a non-null view in every field. getRoot returns the top LinearLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Every field is final and set only in the constructor, so
 * the references reflect the tree as it was when bind ran and do not follow later changes to it.
 */
public final class SearchNewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flKeyboardWrapper;

  /**
   * A nested binding rather than a view: bind finds the included container by ID and lets
   * PlayerBufProBinding.bind resolve the children inside it.
   */
  @NonNull
  public final PlayerBufProBinding layoutLoadingIndicator;

  @NonNull
  public final ListView lvHotWordLayoutSearchNew;

  @NonNull
  public final RelativeLayout rlHotWordWrapperLayoutSearchNew;

  @NonNull
  public final TextView searchAll;

  @NonNull
  public final TextView searchArt;

  @NonNull
  public final Button searchBtnReport;

  @NonNull
  public final TextView searchCartoon;

  @NonNull
  public final TextView searchDoc;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final TextView searchFilm;

  @NonNull
  public final ImageView searchHengXian;

  @NonNull
  public final TextView searchHot;

  @NonNull
  public final TextView searchKeybordHint;

  @NonNull
  public final EditText searchKeybordInput;

  @NonNull
  public final GridView searchResult;

  @NonNull
  public final LinearLayout searchRightLayout;

  @NonNull
  public final LinearLayout searchTopTables;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tvNoHotWordLayoutSearchNew;

  @NonNull
  public final ImageView txtSearchShuXian;

  /**
   * Stores the arguments without checking them; the presence checks happen only in bind, before
   * this constructor is called.
   */
  public SearchNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flKeyboardWrapper,
      @NonNull PlayerBufProBinding layoutLoadingIndicator,
      @NonNull ListView lvHotWordLayoutSearchNew,
      @NonNull RelativeLayout rlHotWordWrapperLayoutSearchNew, @NonNull TextView searchAll,
      @NonNull TextView searchArt, @NonNull Button searchBtnReport, @NonNull TextView searchCartoon,
      @NonNull TextView searchDoc, @NonNull TextView searchEmptyText, @NonNull TextView searchFilm,
      @NonNull ImageView searchHengXian, @NonNull TextView searchHot,
      @NonNull TextView searchKeybordHint, @NonNull EditText searchKeybordInput,
      @NonNull GridView searchResult, @NonNull LinearLayout searchRightLayout,
      @NonNull LinearLayout searchTopTables, @NonNull TextView searchTv,
      @NonNull TextView tvNoHotWordLayoutSearchNew, @NonNull ImageView txtSearchShuXian) {
    this.rootView = rootView;
    this.flKeyboardWrapper = flKeyboardWrapper;
    this.layoutLoadingIndicator = layoutLoadingIndicator;
    this.lvHotWordLayoutSearchNew = lvHotWordLayoutSearchNew;
    this.rlHotWordWrapperLayoutSearchNew = rlHotWordWrapperLayoutSearchNew;
    this.searchAll = searchAll;
    this.searchArt = searchArt;
    this.searchBtnReport = searchBtnReport;
    this.searchCartoon = searchCartoon;
    this.searchDoc = searchDoc;
    this.searchEmptyText = searchEmptyText;
    this.searchFilm = searchFilm;
    this.searchHengXian = searchHengXian;
    this.searchHot = searchHot;
    this.searchKeybordHint = searchKeybordHint;
    this.searchKeybordInput = searchKeybordInput;
    this.searchResult = searchResult;
    this.searchRightLayout = searchRightLayout;
    this.searchTopTables = searchTopTables;
    this.searchTv = searchTv;
    this.tvNoHotWordLayoutSearchNew = tvNoHotWordLayoutSearchNew;
    this.txtSearchShuXian = txtSearchShuXian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is not attached anywhere; the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. Passing parent
    // still lets the inflater create layout params suited to that parent, and the explicit addView
    // below then attaches the root before bind runs.
    View root = inflater.inflate(R.layout.search_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind searches beneath root, so whether root was attached does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static SearchNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so after a
    // break it still holds the ID whose view was not found.
    int id;
    // Each failed lookup breaks out of this block instead of returning. Only the return at the end
    // of the block produces a binding, and leaving the block always leads to the throw below.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardWrapper == null) {
        break missingId;
      }

      id = R.id.layout_loading_indicator;
      // Looked up as a plain View because the field holds a PlayerBufProBinding. The null check
      // must come before the nested bind so that it receives a view that was found.
      View layoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingIndicator == null) {
        break missingId;
      }
      // The children of the included layout are looked up by PlayerBufProBinding, not by this
      // method.
      PlayerBufProBinding binding_layoutLoadingIndicator = PlayerBufProBinding.bind(layoutLoadingIndicator);

      id = R.id.lv_hot_word_layout_search_new;
      ListView lvHotWordLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (lvHotWordLayoutSearchNew == null) {
        break missingId;
      }

      id = R.id.rl_hot_word_wrapper_layout_search_new;
      RelativeLayout rlHotWordWrapperLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (rlHotWordWrapperLayoutSearchNew == null) {
        break missingId;
      }

      id = R.id.search_all;
      TextView searchAll = ViewBindings.findChildViewById(rootView, id);
      if (searchAll == null) {
        break missingId;
      }

      id = R.id.search_art;
      TextView searchArt = ViewBindings.findChildViewById(rootView, id);
      if (searchArt == null) {
        break missingId;
      }

      id = R.id.search_btn_report;
      Button searchBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnReport == null) {
        break missingId;
      }

      id = R.id.search_cartoon;
      TextView searchCartoon = ViewBindings.findChildViewById(rootView, id);
      if (searchCartoon == null) {
        break missingId;
      }

      id = R.id.search_doc;
      TextView searchDoc = ViewBindings.findChildViewById(rootView, id);
      if (searchDoc == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      id = R.id.search_film;
      TextView searchFilm = ViewBindings.findChildViewById(rootView, id);
      if (searchFilm == null) {
        break missingId;
      }

      id = R.id.searchHengXian;
      ImageView searchHengXian = ViewBindings.findChildViewById(rootView, id);
      if (searchHengXian == null) {
        break missingId;
      }

      id = R.id.search_hot;
      TextView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_keybord_hint;
      TextView searchKeybordHint = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordHint == null) {
        break missingId;
      }

      id = R.id.search_keybord_input;
      EditText searchKeybordInput = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordInput == null) {
        break missingId;
      }

      id = R.id.search_result;
      GridView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.searchRightLayout;
      LinearLayout searchRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRightLayout == null) {
        break missingId;
      }

      id = R.id.search_top_tables;
      LinearLayout searchTopTables = ViewBindings.findChildViewById(rootView, id);
      if (searchTopTables == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_no_hot_word_layout_search_new;
      TextView tvNoHotWordLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHotWordLayoutSearchNew == null) {
        break missingId;
      }

      id = R.id.txtSearchShuXian;
      ImageView txtSearchShuXian = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchShuXian == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type raises
      // ClassCastException here, even after every child was found.
      return new SearchNewBinding((LinearLayout) rootView, flKeyboardWrapper,
          binding_layoutLoadingIndicator, lvHotWordLayoutSearchNew, rlHotWordWrapperLayoutSearchNew,
          searchAll, searchArt, searchBtnReport, searchCartoon, searchDoc, searchEmptyText,
          searchFilm, searchHengXian, searchHot, searchKeybordHint, searchKeybordInput, searchResult,
          searchRightLayout, searchTopTables, searchTv, tvNoHotWordLayoutSearchNew, txtSearchShuXian);
    }
    // Turns the numeric ID into its resource name for the message. For example, if search_art were
    // absent, the five lookups before it would succeed, the break would leave id as
    // R.id.search_art, and the message would end with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null. A
    // layout that lacks several IDs reveals them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
