/*
 * Holds typed references to the views of the video introduction V2 layout, whose root must be an
 * ExtendedRelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already-inflated root to bind directly. bind looks
 * up thirty-five child views by id in a fixed order. On the first one it cannot find, it throws a
 * NullPointerException naming that id; otherwise it passes every view to the constructor, which
 * only stores them in public final fields.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutFragmentVideoIntroductionV2Binding implements ViewBinding {
  /**
   * The top view of the hierarchy that getRoot returns; bind stores this same object again in
   * rootLayout.
   */
  @NonNull
  public final ExtendedRelativeLayout rootView;

  /**
   * Each child-view field from here down is set once by the constructor. When the binding comes
   * from bind, each holds the view found under the matching id, for example btnFavorite under
   * R.id.btn_favorite.
   */
  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlayLanguage;

  @NonNull
  public final Button btnPlaySeason;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnVipTwo;

  /**
   * Like every typed field here, this relies on the layout declaring that exact class or a
   * subclass at its id, because bind casts the found view without checking its type first.
   */
  @NonNull
  public final HorizontalRecyclerView hrvEpisode;

  @NonNull
  public final HorizontalRecyclerView hrvJmpLabels;

  @NonNull
  public final HorizontalRecyclerView hrvJmpQuarterly;

  @NonNull
  public final ImageView ivAdsense;

  /**
   * Typed as the makeramen RoundedImageView rather than a plain ImageView, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final RoundedImageView ivPosterLayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final LinearLayout llBtnWrapper;

  @NonNull
  public final RelativeLayout nsvIntroWrapper;

  /**
   * Not a child found by id but the root itself, cast to ExtendedRelativeLayout, so it refers to
   * the same object as rootView.
   */
  @NonNull
  public final ExtendedRelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction;

  @NonNull
  public final RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvAreaLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryPrefix;

  @NonNull
  public final TextView tvDirectorLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvDirectorLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvDurationLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvGradeLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvLblChooseSetLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvLblStar;

  @NonNull
  public final TextView tvNameLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYearLayoutFragmentVideoIntroduction;

  public LayoutFragmentVideoIntroductionV2Binding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull Button btnFavorite, @NonNull Button btnMore, @NonNull Button btnPlay,
      @NonNull Button btnPlayLanguage, @NonNull Button btnPlaySeason, @NonNull Button btnReport,
      @NonNull Button btnVipTwo, @NonNull HorizontalRecyclerView hrvEpisode,
      @NonNull HorizontalRecyclerView hrvJmpLabels, @NonNull HorizontalRecyclerView hrvJmpQuarterly,
      @NonNull ImageView ivAdsense,
      @NonNull RoundedImageView ivPosterLayoutFragmentVideoIntroduction,
      @NonNull ImageView ivSource, @NonNull ImageView ivSplitLine, @NonNull LinearLayout llBtnWrapper,
      @NonNull RelativeLayout nsvIntroWrapper, @NonNull ExtendedRelativeLayout rootLayout,
      @NonNull RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
      @NonNull RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction,
      @NonNull RecyclerView rvStars, @NonNull TextView tvActorsLayoutFragmentVideoIntroduction,
      @NonNull TextView tvActorsLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvAreaLayoutFragmentVideoIntroduction, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryPrefix,
      @NonNull TextView tvDirectorLayoutFragmentVideoIntroduction,
      @NonNull TextView tvDirectorLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvDurationLayoutFragmentVideoIntroduction,
      @NonNull TextView tvGradeLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvLblChooseSetLayoutFragmentVideoIntroduction, @NonNull TextView tvLblStar,
      @NonNull TextView tvNameLayoutFragmentVideoIntroduction, @NonNull TextView tvVip,
      @NonNull TextView tvYearLayoutFragmentVideoIntroduction) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnMore = btnMore;
    this.btnPlay = btnPlay;
    this.btnPlayLanguage = btnPlayLanguage;
    this.btnPlaySeason = btnPlaySeason;
    this.btnReport = btnReport;
    this.btnVipTwo = btnVipTwo;
    this.hrvEpisode = hrvEpisode;
    this.hrvJmpLabels = hrvJmpLabels;
    this.hrvJmpQuarterly = hrvJmpQuarterly;
    this.ivAdsense = ivAdsense;
    this.ivPosterLayoutFragmentVideoIntroduction = ivPosterLayoutFragmentVideoIntroduction;
    this.ivSource = ivSource;
    this.ivSplitLine = ivSplitLine;
    this.llBtnWrapper = llBtnWrapper;
    this.nsvIntroWrapper = nsvIntroWrapper;
    this.rootLayout = rootLayout;
    this.rlSetYearAreaInfoLayoutFragmentVideoIntroduction = rlSetYearAreaInfoLayoutFragmentVideoIntroduction;
    this.rlTopWrapperLayoutFragmentVideoIntroduction = rlTopWrapperLayoutFragmentVideoIntroduction;
    this.rvStars = rvStars;
    this.tvActorsLayoutFragmentVideoIntroduction = tvActorsLayoutFragmentVideoIntroduction;
    this.tvActorsLayoutFragmentVideoIntroductionPrefix = tvActorsLayoutFragmentVideoIntroductionPrefix;
    this.tvAreaLayoutFragmentVideoIntroduction = tvAreaLayoutFragmentVideoIntroduction;
    this.tvCategory = tvCategory;
    this.tvCategoryPrefix = tvCategoryPrefix;
    this.tvDirectorLayoutFragmentVideoIntroduction = tvDirectorLayoutFragmentVideoIntroduction;
    this.tvDirectorLayoutFragmentVideoIntroductionPrefix = tvDirectorLayoutFragmentVideoIntroductionPrefix;
    this.tvDurationLayoutFragmentVideoIntroduction = tvDurationLayoutFragmentVideoIntroduction;
    this.tvGradeLayoutFragmentVideoIntroduction = tvGradeLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroduction = tvIntroduceLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroductionPrefix = tvIntroduceLayoutFragmentVideoIntroductionPrefix;
    this.tvLblChooseSetLayoutFragmentVideoIntroduction = tvLblChooseSetLayoutFragmentVideoIntroduction;
    this.tvLblStar = tvLblStar;
    this.tvNameLayoutFragmentVideoIntroduction = tvNameLayoutFragmentVideoIntroduction;
    this.tvVip = tvVip;
    this.tvYearLayoutFragmentVideoIntroduction = tvYearLayoutFragmentVideoIntroduction;
  }

  /**
   * Narrows ViewBinding.getRoot to ExtendedRelativeLayout, so callers can use the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public ExtendedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * LayoutParams until the caller adds the returned root to a container. Because the flag is
   * false, the null parent never reaches addView.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build LayoutParams for the root. attachToParent must be false
   * whenever parent is null, since a true flag leads straight to parent.addView.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_fragment_video_introduction_v2, parent, false);
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated layouts get the same missing-view check as roots
    // passed in directly.
    return bind(root);
  }

  /**
   * Works on an already-inflated hierarchy whose root must be an ExtendedRelativeLayout. Calling
   * it twice on the same root gives two binding objects that refer to the same views.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block acts as a single error exit. Each lookup writes its id into id before
    // searching, so a break carries the failing id to the code after the block, while a full pass
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_favorite;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // for a root that is not a ViewGroup. The generic result is cast to Button at this
      // assignment, so a differently typed view under this id raises ClassCastException instead of
      // the missing-view error.
      Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. If both btn_favorite and btn_more were absent, only
      // btn_favorite would be reported, and btn_more would be reported on the next run once
      // btn_favorite exists.
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_language;
      Button btnPlayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLanguage == null) {
        break missingId;
      }

      id = R.id.btn_play_season;
      Button btnPlaySeason = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySeason == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_vip_two;
      Button btnVipTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnVipTwo == null) {
        break missingId;
      }

      id = R.id.hrv_episode;
      HorizontalRecyclerView hrvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (hrvEpisode == null) {
        break missingId;
      }

      id = R.id.hrv_jmp_labels;
      HorizontalRecyclerView hrvJmpLabels = ViewBindings.findChildViewById(rootView, id);
      if (hrvJmpLabels == null) {
        break missingId;
      }

      id = R.id.hrv_jmp_quarterly;
      HorizontalRecyclerView hrvJmpQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (hrvJmpQuarterly == null) {
        break missingId;
      }

      id = R.id.iv_adsense;
      ImageView ivAdsense = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsense == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_fragment_video_introduction;
      RoundedImageView ivPosterLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.ll_btn_wrapper;
      LinearLayout llBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWrapper == null) {
        break missingId;
      }

      id = R.id.nsv_intro_wrapper;
      RelativeLayout nsvIntroWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nsvIntroWrapper == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById never matches
      // rootView itself. A root of another type fails here with ClassCastException, but only after
      // the sixteen lookups above have succeeded.
      ExtendedRelativeLayout rootLayout = (ExtendedRelativeLayout) rootView;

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

      id = R.id.rv_stars;
      RecyclerView rvStars = ViewBindings.findChildViewById(rootView, id);
      if (rvStars == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction;
      TextView tvActorsLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction_prefix;
      TextView tvActorsLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_video_introduction;
      TextView tvAreaLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_prefix;
      TextView tvCategoryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_director_layout_fragment_video_introduction;
      TextView tvDirectorLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_director_layout_fragment_video_introduction_prefix;
      TextView tvDirectorLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_duration_layout_fragment_video_introduction;
      TextView tvDurationLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_grade_layout_fragment_video_introduction;
      TextView tvGradeLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction;
      TextView tvIntroduceLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction_prefix;
      TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_set_layout_fragment_video_introduction;
      TextView tvLblChooseSetLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseSetLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_lbl_star;
      TextView tvLblStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLblStar == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_fragment_video_introduction;
      TextView tvNameLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.tv_year_layout_fragment_video_introduction;
      TextView tvYearLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootLayout end up as the
      // same object. Arguments must follow the constructor's parameter order exactly, since many
      // share a type and a swapped pair would still compile.
      return new LayoutFragmentVideoIntroductionV2Binding((ExtendedRelativeLayout) rootView,
          btnFavorite, btnMore, btnPlay, btnPlayLanguage, btnPlaySeason, btnReport, btnVipTwo,
          hrvEpisode, hrvJmpLabels, hrvJmpQuarterly, ivAdsense, ivPosterLayoutFragmentVideoIntroduction,
          ivSource, ivSplitLine, llBtnWrapper, nsvIntroWrapper, rootLayout,
          rlSetYearAreaInfoLayoutFragmentVideoIntroduction, rlTopWrapperLayoutFragmentVideoIntroduction,
          rvStars, tvActorsLayoutFragmentVideoIntroduction, tvActorsLayoutFragmentVideoIntroductionPrefix,
          tvAreaLayoutFragmentVideoIntroduction, tvCategory, tvCategoryPrefix,
          tvDirectorLayoutFragmentVideoIntroduction, tvDirectorLayoutFragmentVideoIntroductionPrefix,
          tvDurationLayoutFragmentVideoIntroduction, tvGradeLayoutFragmentVideoIntroduction,
          tvIntroduceLayoutFragmentVideoIntroduction, tvIntroduceLayoutFragmentVideoIntroductionPrefix,
          tvLblChooseSetLayoutFragmentVideoIntroduction, tvLblStar,
          tvNameLayoutFragmentVideoIntroduction, tvVip, tvYearLayoutFragmentVideoIntroduction);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing btn_more gives a message ending in id/btn_more; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding that bind returns has all of its
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
