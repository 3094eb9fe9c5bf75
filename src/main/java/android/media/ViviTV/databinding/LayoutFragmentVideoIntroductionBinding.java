/*
 * Gives typed access to the twenty required views of the video introduction layout. inflate
 * creates the tree unattached, optionally adds it to a parent, and passes the root to bind. bind
 * queries each id below the root in the same order as the fields are declared. It breaks out at
 * the first absent id and throws a NullPointerException carrying that id's resource name.
 * Otherwise it passes every view, with the root cast to RelativeLayout, to the constructor. The
 * binding never queries again: its final fields keep the views found at bind time.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

/**
 * Holds the views of R.layout.layout_fragment_video_introduction, the video introduction page:
 * poster, name, year, area, director, actors, introduction, grade, score, VIP mark, play heat,
 * tag row, stars list, the more button and the like/dislike pair. bind returns an instance only
 * when all twenty ids are found.
 */
public final class LayoutFragmentVideoIntroductionBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMore;

  /**
   * Declared as a TextView, not a Button, so bind accepts any TextView subclass under
   * dislike_button. That includes a Button, since Button extends TextView.
   */
  @NonNull
  public final TextView dislikeButton;

  @NonNull
  public final ImageView ivPosterLayoutFragmentVideoIntroduction;

  /**
   * Like dislikeButton, typed as TextView, so the lookup succeeds for a plain TextView or for any
   * subclass of it.
   */
  @NonNull
  public final TextView likeButton;

  /**
   * If this id names a layout that is not a LinearLayout, bind fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout llTagContainerLayoutFragmentVideoIntroduction;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvAreaLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvDirectorLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvGradeLabelLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvGradeLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvLblStar;

  @NonNull
  public final TextView tvNameLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvNoTagTipLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvPlayHeat;

  @NonNull
  public final TextView tvSetCountLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvVipMarkLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvYearLayoutFragmentVideoIntroduction;

  /**
   * Assigns each argument to the field of the same name, with no checks. The parameter order must
   * match the call at the end of bind. Most parameters share the type TextView, so a swap there
   * would still compile and silently put views in the wrong fields.
   */
  public LayoutFragmentVideoIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMore, @NonNull TextView dislikeButton,
      @NonNull ImageView ivPosterLayoutFragmentVideoIntroduction, @NonNull TextView likeButton,
      @NonNull LinearLayout llTagContainerLayoutFragmentVideoIntroduction,
      @NonNull LinearLayout praiseLayout, @NonNull RecyclerView rvStars,
      @NonNull TextView tvActorsLayoutFragmentVideoIntroduction,
      @NonNull TextView tvAreaLayoutFragmentVideoIntroduction,
      @NonNull TextView tvDirectorLayoutFragmentVideoIntroduction,
      @NonNull TextView tvGradeLabelLayoutFragmentVideoIntroduction,
      @NonNull TextView tvGradeLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroduction, @NonNull TextView tvLblStar,
      @NonNull TextView tvNameLayoutFragmentVideoIntroduction,
      @NonNull TextView tvNoTagTipLayoutFragmentVideoIntroduction, @NonNull TextView tvPlayHeat,
      @NonNull TextView tvSetCountLayoutFragmentVideoIntroduction,
      @NonNull TextView tvVipMarkLayoutFragmentVideoIntroduction,
      @NonNull TextView tvYearLayoutFragmentVideoIntroduction) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.dislikeButton = dislikeButton;
    this.ivPosterLayoutFragmentVideoIntroduction = ivPosterLayoutFragmentVideoIntroduction;
    this.likeButton = likeButton;
    this.llTagContainerLayoutFragmentVideoIntroduction =
        llTagContainerLayoutFragmentVideoIntroduction;
    this.praiseLayout = praiseLayout;
    this.rvStars = rvStars;
    this.tvActorsLayoutFragmentVideoIntroduction = tvActorsLayoutFragmentVideoIntroduction;
    this.tvAreaLayoutFragmentVideoIntroduction = tvAreaLayoutFragmentVideoIntroduction;
    this.tvDirectorLayoutFragmentVideoIntroduction = tvDirectorLayoutFragmentVideoIntroduction;
    this.tvGradeLabelLayoutFragmentVideoIntroduction = tvGradeLabelLayoutFragmentVideoIntroduction;
    this.tvGradeLayoutFragmentVideoIntroduction = tvGradeLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroduction = tvIntroduceLayoutFragmentVideoIntroduction;
    this.tvLblStar = tvLblStar;
    this.tvNameLayoutFragmentVideoIntroduction = tvNameLayoutFragmentVideoIntroduction;
    this.tvNoTagTipLayoutFragmentVideoIntroduction = tvNoTagTipLayoutFragmentVideoIntroduction;
    this.tvPlayHeat = tvPlayHeat;
    this.tvSetCountLayoutFragmentVideoIntroduction = tvSetCountLayoutFragmentVideoIntroduction;
    this.tvVipMarkLayoutFragmentVideoIntroduction = tvVipMarkLayoutFragmentVideoIntroduction;
    this.tvYearLayoutFragmentVideoIntroduction = tvYearLayoutFragmentVideoIntroduction;
  }

  /**
   * Returns the stored root, which meets the ViewBinding contract so the whole tree can be handed
   * on as one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not resolved against any container, and
   * the result stays unattached.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing attach false lets the inflater create layout params that match
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_fragment_video_introduction, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attach, so a missing id throws only after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_lbl_star is the fourteenth id tried. If it is absent, the error comes after thirteen
    // lookups have succeeded, and it names tv_lbl_star even when later ids such as tv_year are
    // missing too.
    missingId: {
      id = R.id.btn_more;
      // The generic result is cast to Button here. A Button subclass passes, but an ImageButton
      // under btn_more throws ClassCastException, because ImageButton extends ImageView, not
      // Button.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.dislike_button;
      TextView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_fragment_video_introduction;
      // An ImageButton under this id would pass, since it extends ImageView. A view of another
      // class throws ClassCastException at this assignment.
      ImageView ivPosterLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (ivPosterLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.like_button;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_tag_container_layout_fragment_video_introduction;
      LinearLayout llTagContainerLayoutFragmentVideoIntroduction =
          ViewBindings.findChildViewById(rootView, id);
      if (llTagContainerLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.rv_stars;
      // Only views that are RecyclerView or a subclass of it pass. Anything else fails on the
      // cast, not on the null check below.
      RecyclerView rvStars = ViewBindings.findChildViewById(rootView, id);
      if (rvStars == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction;
      TextView tvActorsLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvActorsLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_video_introduction;
      TextView tvAreaLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_director_layout_fragment_video_introduction;
      TextView tvDirectorLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvDirectorLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_grade_label_layout_fragment_video_introduction;
      TextView tvGradeLabelLayoutFragmentVideoIntroduction =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLabelLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_grade_layout_fragment_video_introduction;
      TextView tvGradeLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvGradeLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction;
      TextView tvIntroduceLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvIntroduceLayoutFragmentVideoIntroduction == null) {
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

      id = R.id.tv_no_tag_tip_layout_fragment_video_introduction;
      TextView tvNoTagTipLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvNoTagTipLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_play_heat;
      TextView tvPlayHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHeat == null) {
        break missingId;
      }

      id = R.id.tv_set_count_layout_fragment_video_introduction;
      TextView tvSetCountLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvSetCountLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_vip_mark_layout_fragment_video_introduction;
      TextView tvVipMarkLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView,
          id);
      if (tvVipMarkLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_year_layout_fragment_video_introduction;
      TextView tvYearLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The arguments follow the constructor's
      // parameter order one for one.
      return new LayoutFragmentVideoIntroductionBinding((RelativeLayout) rootView, btnMore,
          dislikeButton, ivPosterLayoutFragmentVideoIntroduction, likeButton,
          llTagContainerLayoutFragmentVideoIntroduction, praiseLayout, rvStars,
          tvActorsLayoutFragmentVideoIntroduction, tvAreaLayoutFragmentVideoIntroduction,
          tvDirectorLayoutFragmentVideoIntroduction, tvGradeLabelLayoutFragmentVideoIntroduction,
          tvGradeLayoutFragmentVideoIntroduction, tvIntroduceLayoutFragmentVideoIntroduction,
          tvLblStar, tvNameLayoutFragmentVideoIntroduction,
          tvNoTagTipLayoutFragmentVideoIntroduction, tvPlayHeat,
          tvSetCountLayoutFragmentVideoIntroduction, tvVipMarkLayoutFragmentVideoIntroduction,
          tvYearLayoutFragmentVideoIntroduction);
    }
    // getResourceName returns the package:type/entry form, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. For an absent btn_more it ends with
    // the package name followed by :id/btn_more.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
