/*
 * Binds the views of the search_new_v2 layout to typed final fields, following the same
 * inflate-then-bind path as SearchNewBinding. This layout has a RelativeLayout root, adds an
 * rl_left container and has no report button. Both inflate overloads inflate
 * R.layout.search_new_v2 and call bind. bind resolves each required ID in a fixed order, binds the
 * loading indicator through PlayerBufProBinding, and constructs the binding only when every lookup
 * succeeded. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each field is final and assigned once in the constructor; later changes to the view tree are not
 * reflected in these references.
 */
public final class SearchNewV2Binding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root it receives to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flKeyboardWrapper;

  /**
   * Wraps the included loading indicator; its inner views are resolved by PlayerBufProBinding.bind
   * rather than here.
   */
  @NonNull
  public final PlayerBufProBinding layoutLoadingIndicator;

  @NonNull
  public final ListView lvHotWordLayoutSearchNew;

  @NonNull
  public final RelativeLayout rlHotWordWrapperLayoutSearchNew;

  /**
   * Required like every other field: a tree without rl_left makes bind stop at that lookup and
   * throw.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView searchAll;

  @NonNull
  public final TextView searchArt;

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
   * Assigns the arguments as given without checks; only bind checks that each view is present.
   */
  public SearchNewV2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flKeyboardWrapper,
      @NonNull PlayerBufProBinding layoutLoadingIndicator, @NonNull ListView lvHotWordLayoutSearchNew,
      @NonNull RelativeLayout rlHotWordWrapperLayoutSearchNew, @NonNull RelativeLayout rlLeft,
      @NonNull TextView searchAll, @NonNull TextView searchArt, @NonNull TextView searchCartoon,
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
    this.rlLeft = rlLeft;
    this.searchAll = searchAll;
    this.searchArt = searchArt;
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
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type directly, so callers of this class need no cast to reach
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static SearchNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is free for the caller to add
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false on purpose. The parent still lets the inflater build matching
    // layout params, and attaching is done separately below so that bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.search_new_v2, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind searches beneath root, so its result does not depend on whether root was just attached.
    return bind(root);
  }

  @NonNull
  public static SearchNewV2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // Reaching the end of this block means a lookup returned null; the only successful exit is the
    // return inside it.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardWrapper == null) {
        break missingId;
      }

      id = R.id.layout_loading_indicator;
      // Fetched as a plain View and null-checked before the nested bind, which receives only a
      // view that was found.
      View layoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingIndicator == null) {
        break missingId;
      }
      // Any views inside the included layout are resolved by PlayerBufProBinding, not by this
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

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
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

      // The cast needs the inflated root to be a RelativeLayout. A tree with any other root type
      // fails here with ClassCastException after all child lookups have passed.
      return new SearchNewV2Binding((RelativeLayout) rootView, flKeyboardWrapper,
          binding_layoutLoadingIndicator, lvHotWordLayoutSearchNew, rlHotWordWrapperLayoutSearchNew,
          rlLeft, searchAll, searchArt, searchCartoon, searchDoc, searchEmptyText, searchFilm,
          searchHengXian, searchHot, searchKeybordHint, searchKeybordInput, searchResult,
          searchRightLayout, searchTopTables, searchTv, tvNoHotWordLayoutSearchNew,
          txtSearchShuXian);
    }
    // Converts the stored ID to its resource name. For example, if rl_left were missing, the four
    // lookups before it would pass, id would hold R.id.rl_left, and the message would carry that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order, since the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
