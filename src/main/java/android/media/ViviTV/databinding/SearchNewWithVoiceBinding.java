/*
 * Holds direct references to the views of the search_new_with_voice layout so callers can reach
 * them without repeated lookups. A binding comes from inflating the layout through inflate or
 * inflateAndAttach, which both end in bind, or from calling bind on a root that is already
 * inflated. bind resolves every required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. When every child is found, it passes
 * them all to the constructor, whose final fields then never change. The loading indicator is kept
 * as a nested PlayerBufProBinding rather than as a bare view.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.FiveLine;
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
 * A view binding class for the views in layout file
 * search_new_with_voice.xml
 */
public final class SearchNewWithVoiceBinding implements ViewBinding {
    /**
     * Launches the view binding from the 'root' view.
     *
     * @param root legit instance of layout 'root' view
     * @return the view binding of layout 'root' view
     * @throws NullPointerException in case the view means a child view of the
     *                              'root' view that doesn't exist at the 'root' view
     */
    @NonNull
    public static SearchNewWithVoiceBinding bind(@NonNull View root) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Each lookup either succeeds and falls through to the next or breaks out of this block,
        // so reaching the return at the end means all twenty-seven lookups found a view.
        missingId: {
            id = R.id.fl_keyboard_wrapper;
            // The generic result is cast to the declared type at this assignment, so a view with
            // this ID but an unrelated class throws ClassCastException here rather than yielding
            // null.
            FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(root, id);
            if (flKeyboardWrapper == null) {
                break missingId;
            }

            id = R.id.iv_speech_search;
            ImageView ivSpeechSearch = ViewBindings.findChildViewById(root, id);
            if (ivSpeechSearch == null) {
                break missingId;
            }

            id = R.id.iv_voice_loading;
            FiveLine ivVoiceLoading = ViewBindings.findChildViewById(root, id);
            if (ivVoiceLoading == null) {
                break missingId;
            }

            id = R.id.layout_loading_indicator;
            // Kept as a plain View because it only serves as the root handed to
            // PlayerBufProBinding.bind on the next step.
            View layoutLoadingIndicator = ViewBindings.findChildViewById(root, id);
            if (layoutLoadingIndicator == null) {
                break missingId;
            }
            // The included layout is wrapped before the remaining lookups run, and only this
            // nested binding is stored, not the raw view.
            PlayerBufProBinding layoutLoadingIndicatorBinding = PlayerBufProBinding.bind(layoutLoadingIndicator);

            id = R.id.lv_hot_word_layout_search_new;
            ListView lvHotWord = ViewBindings.findChildViewById(root, id);
            if (lvHotWord == null) {
                break missingId;
            }

            id = R.id.rl_hot_word_wrapper_layout_search_new;
            RelativeLayout rlHotWordWrapper = ViewBindings.findChildViewById(root, id);
            if (rlHotWordWrapper == null) {
                break missingId;
            }

            id = R.id.rl_keyboard;
            RelativeLayout rlKeyboard = ViewBindings.findChildViewById(root, id);
            if (rlKeyboard == null) {
                break missingId;
            }

            id = R.id.rl_search_keyboard_input;
            RelativeLayout rlSearchKeyboardInput = ViewBindings.findChildViewById(root, id);
            if (rlSearchKeyboardInput == null) {
                break missingId;
            }

            id = R.id.rl_voice_state;
            RelativeLayout rlVoiceState = ViewBindings.findChildViewById(root, id);
            if (rlVoiceState == null) {
                break missingId;
            }

            id = R.id.search_all;
            TextView searchAll = ViewBindings.findChildViewById(root, id);
            if (searchAll == null) {
                break missingId;
            }

            id = R.id.search_art;
            TextView searchArt = ViewBindings.findChildViewById(root, id);
            if (searchArt == null) {
                break missingId;
            }

            id = R.id.search_btn_report;
            Button searchBtnReport = ViewBindings.findChildViewById(root, id);
            if (searchBtnReport == null) {
                break missingId;
            }

            id = R.id.search_cartoon;
            TextView searchCartoon = ViewBindings.findChildViewById(root, id);
            if (searchCartoon == null) {
                break missingId;
            }

            id = R.id.search_doc;
            TextView searchDoc = ViewBindings.findChildViewById(root, id);
            if (searchDoc == null) {
                break missingId;
            }

            id = R.id.search_empty_text;
            TextView searchEmptyText = ViewBindings.findChildViewById(root, id);
            if (searchEmptyText == null) {
                break missingId;
            }

            id = R.id.search_film;
            TextView searchFilm = ViewBindings.findChildViewById(root, id);
            if (searchFilm == null) {
                break missingId;
            }

            // The view found here is stored in searchHorizontalLine; the ID and the field name
            // differ, so trace it in the layout by ID.
            id = R.id.searchHengXian;
            ImageView searchHengXian = ViewBindings.findChildViewById(root, id);
            if (searchHengXian == null) {
                break missingId;
            }

            id = R.id.search_hot;
            TextView searchHot = ViewBindings.findChildViewById(root, id);
            if (searchHot == null) {
                break missingId;
            }

            id = R.id.search_keybord_hint;
            TextView searchKeybordHint = ViewBindings.findChildViewById(root, id);
            if (searchKeybordHint == null) {
                break missingId;
            }

            // Stored in searchKeyboardEdit; the spelling keybord belongs to the resource name and
            // must match the layout exactly.
            id = R.id.search_keybord_input;
            EditText searchKeybordInput = ViewBindings.findChildViewById(root, id);
            if (searchKeybordInput == null) {
                break missingId;
            }

            id = R.id.search_result;
            GridView searchResult = ViewBindings.findChildViewById(root, id);
            if (searchResult == null) {
                break missingId;
            }

            id = R.id.searchRightLayout;
            LinearLayout searchRightLayout = ViewBindings.findChildViewById(root, id);
            if (searchRightLayout == null) {
                break missingId;
            }

            id = R.id.search_top_tables;
            LinearLayout searchTopTables = ViewBindings.findChildViewById(root, id);
            if (searchTopTables == null) {
                break missingId;
            }

            id = R.id.search_tv;
            TextView searchTv = ViewBindings.findChildViewById(root, id);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.tv_no_hot_word_layout_search_new;
            TextView tvNoHotWord = ViewBindings.findChildViewById(root, id);
            if (tvNoHotWord == null) {
                break missingId;
            }

            id = R.id.tv_voice_state;
            TextView tvVoiceState = ViewBindings.findChildViewById(root, id);
            if (tvVoiceState == null) {
                break missingId;
            }

            // Stored in searchVerticalLine; as with the other renamed fields, the ID is the name
            // to look for in the layout.
            id = R.id.txtSearchShuXian;
            ImageView txtSearchShuXian = ViewBindings.findChildViewById(root, id);
            if (txtSearchShuXian == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The layout's root must be a
            // RelativeLayout, or this cast throws ClassCastException. Arguments are positional and
            // must keep the constructor's order, because many share a type, such as the TextViews,
            // and a swap would compile but bind the wrong view.
            return new SearchNewWithVoiceBinding((RelativeLayout) root, flKeyboardWrapper, ivSpeechSearch,
                    ivVoiceLoading, layoutLoadingIndicatorBinding, lvHotWord, rlHotWordWrapper, rlKeyboard,
                    rlSearchKeyboardInput, rlVoiceState, searchAll, searchArt, searchBtnReport, searchCartoon,
                    searchDoc, searchEmptyText, searchFilm, searchHengXian, searchHot, searchKeybordHint,
                    searchKeybordInput, searchResult, searchRightLayout, searchTopTables, searchTv, tvNoHotWord,
                    tvVoiceState, txtSearchShuXian);
        }
        // Reached only through a break, so id is the first missing ID in lookup order and later
        // IDs are never checked. For example, if fl_keyboard_wrapper exists but iv_speech_search
        // does not, id is R.id.iv_speech_search and the name has the form
        // package:id/iv_speech_search. This local may share the label's name because labels live
        // in a separate namespace.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater LayoutInflater for this view binding
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SearchNewWithVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to derive layout parameters from and nothing
        // to attach to, so attachToParent is fixed at false.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given parent view
     * and optionally attaches to the given parent's hierarchy.
     *
     * @param inflater LayoutInflater for this view binding
     * @param parent The optional parent view
     * @param attachToParent {@code true} to attach
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SearchNewWithVoiceBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. A parent, when given, only supplies layout parameters, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.search_new_with_voice, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * getRootLayout and getRoot both return this same object; only their declared types differ.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Meets the ViewBinding contract with the wider View type; callers that need RelativeLayout
     * methods can use getRootLayout instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout keyboardWrapper;

    @NonNull
    public final ImageView speechSearchIcon;

    @NonNull
    public final FiveLine voiceLoading;

    /**
     * Nested binding for the included loading indicator; its inner views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final PlayerBufProBinding loadingIndicator;

    @NonNull
    public final ListView hotWordList;

    @NonNull
    public final RelativeLayout hotWordWrapper;

    @NonNull
    public final RelativeLayout keyboardLayout;

    @NonNull
    public final RelativeLayout searchKeyboardInputLayout;

    @NonNull
    public final RelativeLayout voiceStateLayout;

    @NonNull
    public final TextView searchAll;

    @NonNull
    public final TextView searchArt;

    /**
     * Bound from R.id.search_btn_report.
     */
    @NonNull
    public final Button searchReportButton;

    @NonNull
    public final TextView searchCartoon;

    @NonNull
    public final TextView searchDoc;

    @NonNull
    public final TextView searchEmptyText;

    @NonNull
    public final TextView searchFilm;

    /**
     * Bound from R.id.searchHengXian.
     */
    @NonNull
    public final ImageView searchHorizontalLine;

    @NonNull
    public final TextView searchHot;

    @NonNull
    public final TextView searchKeyboardHint;

    /**
     * Bound from R.id.search_keybord_input.
     */
    @NonNull
    public final EditText searchKeyboardEdit;

    @NonNull
    public final GridView searchResultGrid;

    @NonNull
    public final LinearLayout searchRightLayout;

    @NonNull
    public final LinearLayout searchTopTables;

    @NonNull
    public final TextView searchTv;

    @NonNull
    public final TextView noHotWordText;

    @NonNull
    public final TextView voiceStateText;

    /**
     * Bound from R.id.txtSearchShuXian.
     */
    @NonNull
    public final ImageView searchVerticalLine;

    /**
     * Stores the given views without checking them. The non-null annotations hold when bind is the
     * caller, since it only gets here after every lookup has succeeded; a direct caller must
     * ensure it.
     */
    public SearchNewWithVoiceBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout keyboardWrapper, @NonNull ImageView speechSearchIcon,
            @NonNull FiveLine voiceLoading, @NonNull PlayerBufProBinding loadingIndicator,
            @NonNull ListView hotWordList, @NonNull RelativeLayout hotWordWrapper,
            @NonNull RelativeLayout keyboardLayout, @NonNull RelativeLayout searchKeyboardInputLayout,
            @NonNull RelativeLayout voiceStateLayout, @NonNull TextView searchAll,
            @NonNull TextView searchArt, @NonNull Button searchReportButton,
            @NonNull TextView searchCartoon, @NonNull TextView searchDoc,
            @NonNull TextView searchEmptyText, @NonNull TextView searchFilm,
            @NonNull ImageView searchHorizontalLine, @NonNull TextView searchHot,
            @NonNull TextView searchKeyboardHint, @NonNull EditText searchKeyboardEdit,
            @NonNull GridView searchResultGrid, @NonNull LinearLayout searchRightLayout,
            @NonNull LinearLayout searchTopTables,
            @NonNull TextView searchTv, @NonNull TextView noHotWordText,
            @NonNull TextView voiceStateText, @NonNull ImageView searchVerticalLine) {
        // Each field is final and assigned once here, so a binding always refers to the hierarchy
        // it was built from; a new hierarchy needs a new binding.
        this.rootLayout = rootLayout;
        this.keyboardWrapper = keyboardWrapper;
        this.speechSearchIcon = speechSearchIcon;
        this.voiceLoading = voiceLoading;
        this.loadingIndicator = loadingIndicator;
        this.hotWordList = hotWordList;
        this.hotWordWrapper = hotWordWrapper;
        this.keyboardLayout = keyboardLayout;
        this.searchKeyboardInputLayout = searchKeyboardInputLayout;
        this.voiceStateLayout = voiceStateLayout;
        this.searchAll = searchAll;
        this.searchArt = searchArt;
        this.searchReportButton = searchReportButton;
        this.searchCartoon = searchCartoon;
        this.searchDoc = searchDoc;
        this.searchEmptyText = searchEmptyText;
        this.searchFilm = searchFilm;
        this.searchHorizontalLine = searchHorizontalLine;
        this.searchHot = searchHot;
        this.searchKeyboardHint = searchKeyboardHint;
        this.searchKeyboardEdit = searchKeyboardEdit;
        this.searchResultGrid = searchResultGrid;
        this.searchRightLayout = searchRightLayout;
        this.searchTopTables = searchTopTables;
        this.searchTv = searchTv;
        this.noHotWordText = noHotWordText;
        this.voiceStateText = voiceStateText;
        this.searchVerticalLine = searchVerticalLine;
    }
}
