/*
 * Connects the wide-poster video introduction layout to typed fields, so callers reach its button,
 * image button, images, wrappers and text views without their own id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. Callers can also call bind directly on
 * a tree that already exists. bind finds each child by id in a fixed order and builds the instance
 * only when every one is present; otherwise it throws, naming the first missing id. The fields are
 * final, so an instance keeps the views found at bind time.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoIntroductionFragmentWidePosterBinding implements ViewBinding {
  /**
   * The top of the tree and what getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFavoriteVideoIntroWidePoster;

  @NonNull
  public final ImageButton ibPlayVideoIntroWidePoster;

  @NonNull
  public final ImageView ivDivider1LayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivDivider2LayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivPosterLayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final LinearLayout llBtnWrapper;

  @NonNull
  public final RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction;

  @NonNull
  public final RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvAreaLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvCategoryLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvNameLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvYearLayoutFragmentVideoIntroduction;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures each argument was
   * actually found, so a direct caller must supply matching views itself.
   */
  public FragmentVideoIntroductionFragmentWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFavoriteVideoIntroWidePoster,
      @NonNull ImageButton ibPlayVideoIntroWidePoster,
      @NonNull ImageView ivDivider1LayoutFragmentVideoIntroduction,
      @NonNull ImageView ivDivider2LayoutFragmentVideoIntroduction,
      @NonNull ImageView ivPosterLayoutFragmentVideoIntroduction, @NonNull ImageView ivSource,
      @NonNull LinearLayout llBtnWrapper,
      @NonNull RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
      @NonNull RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction,
      @NonNull TextView tvActorsLayoutFragmentVideoIntroduction,
      @NonNull TextView tvAreaLayoutFragmentVideoIntroduction,
      @NonNull TextView tvCategoryLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroduction,
      @NonNull TextView tvNameLayoutFragmentVideoIntroduction,
      @NonNull TextView tvYearLayoutFragmentVideoIntroduction) {
    this.rootView = rootView;
    this.btnFavoriteVideoIntroWidePoster = btnFavoriteVideoIntroWidePoster;
    this.ibPlayVideoIntroWidePoster = ibPlayVideoIntroWidePoster;
    this.ivDivider1LayoutFragmentVideoIntroduction = ivDivider1LayoutFragmentVideoIntroduction;
    this.ivDivider2LayoutFragmentVideoIntroduction = ivDivider2LayoutFragmentVideoIntroduction;
    this.ivPosterLayoutFragmentVideoIntroduction = ivPosterLayoutFragmentVideoIntroduction;
    this.ivSource = ivSource;
    this.llBtnWrapper = llBtnWrapper;
    this.rlSetYearAreaInfoLayoutFragmentVideoIntroduction = rlSetYearAreaInfoLayoutFragmentVideoIntroduction;
    this.rlTopWrapperLayoutFragmentVideoIntroduction = rlTopWrapperLayoutFragmentVideoIntroduction;
    this.tvActorsLayoutFragmentVideoIntroduction = tvActorsLayoutFragmentVideoIntroduction;
    this.tvAreaLayoutFragmentVideoIntroduction = tvAreaLayoutFragmentVideoIntroduction;
    this.tvCategoryLayoutFragmentVideoIntroduction = tvCategoryLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroduction = tvIntroduceLayoutFragmentVideoIntroduction;
    this.tvNameLayoutFragmentVideoIntroduction = tvNameLayoutFragmentVideoIntroduction;
    this.tvYearLayoutFragmentVideoIntroduction = tvYearLayoutFragmentVideoIntroduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is attached nowhere and gets no
   * layout parameters derived from a container.
   */
  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because this method calls parent.addView
   * itself.
   */
  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. With true it would return the parent instead of the inflated
    // view, and bind needs the inflated view. parent is passed only for layout parameters, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_video_introduction_fragment_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id lives outside the labeled block, so after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into a name.
    missingId: {
      id = R.id.btn_favorite_video_intro_wide_poster;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has the id. The result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException.
      Button btnFavoriteVideoIntroWidePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteVideoIntroWidePoster == null) {
        break missingId;
      }

      id = R.id.ib_play_video_intro_wide_poster;
      ImageButton ibPlayVideoIntroWidePoster = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayVideoIntroWidePoster == null) {
        break missingId;
      }

      id = R.id.iv_divider_1_layout_fragment_video_introduction;
      ImageView ivDivider1LayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1LayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_divider_2_layout_fragment_video_introduction;
      ImageView ivDivider2LayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2LayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_fragment_video_introduction;
      ImageView ivPosterLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // Example: if only iv_source were absent, the five earlier lookups would succeed. id would
      // stay R.id.iv_source at the break, and the message would read "Missing required view with
      // ID: " plus a name of the form package:id/iv_source.
      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ll_btn_wrapper;
      LinearLayout llBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWrapper == null) {
        break missingId;
      }

      id = R.id.rl_set_year_area_info_layout_fragment_video_introduction;
      RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlSetYearAreaInfoLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper_layout_fragment_video_introduction;
      RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapperLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction;
      TextView tvActorsLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_video_introduction;
      TextView tvAreaLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_category_layout_fragment_video_introduction;
      TextView tvCategoryLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction;
      TextView tvIntroduceLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_fragment_video_introduction;
      TextView tvNameLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_year_layout_fragment_video_introduction;
      TextView tvYearLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast happens here, after the
      // lookups, so a missing child is reported ahead of a wrong root type.
      return new FragmentVideoIntroductionFragmentWidePosterBinding((RelativeLayout) rootView,
          btnFavoriteVideoIntroWidePoster, ibPlayVideoIntroWidePoster,
          ivDivider1LayoutFragmentVideoIntroduction, ivDivider2LayoutFragmentVideoIntroduction,
          ivPosterLayoutFragmentVideoIntroduction, ivSource, llBtnWrapper,
          rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
          rlTopWrapperLayoutFragmentVideoIntroduction, tvActorsLayoutFragmentVideoIntroduction,
          tvAreaLayoutFragmentVideoIntroduction, tvCategoryLayoutFragmentVideoIntroduction,
          tvIntroduceLayoutFragmentVideoIntroduction, tvNameLayoutFragmentVideoIntroduction,
          tvYearLayoutFragmentVideoIntroduction);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // to the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
