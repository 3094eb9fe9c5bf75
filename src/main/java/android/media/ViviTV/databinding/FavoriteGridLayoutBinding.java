/*
 * Binds the favorite_grid_layout, a RelativeLayout screen with a favorites grid, an empty-state
 * text and image, a count text, a type text and choose controls (all, delete, exit, multi). Eight
 * views are optional: appLine, btnBackTitleBar, rlTitle, tvCountNumberPrifix, the three
 * tvFavChoose texts and tvTitle. They are looked up without a check and may be null; the other ten
 * child views are required. inflate builds the tree detached, adds it to a parent when asked, and
 * calls bind, which throws a NullPointerException naming the first required view it cannot find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteGridLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * May be null, because bind stores whatever the lookup returns; callers must check it before
   * use.
   */
  @Nullable
  public final View appLine;

  /**
   * Optional, and found by btn_back_layout_title_bar_common; null when the layout has no such
   * button.
   */
  @Nullable
  public final Button btnBackTitleBar;

  @NonNull
  public final LinearLayout favChoose;

  /**
   * favChooseAll is a Button, while favChooseDel, favChooseExit and favChooseMult are
   * ImageButtons. Changing a view type in the layout breaks the matching cast in bind.
   */
  @NonNull
  public final Button favChooseAll;

  @NonNull
  public final ImageButton favChooseDel;

  @NonNull
  public final ImageButton favChooseExit;

  @NonNull
  public final ImageButton favChooseMult;

  @NonNull
  public final TextView favEmpty;

  @NonNull
  public final GridView favoriteGrid;

  @NonNull
  public final TextView favoriteType;

  @NonNull
  public final ImageView ivVideoListEmpty;

  /**
   * An optional title row. bind does not tie the other nullable title fields to rlTitle being
   * present, so each must be checked on its own.
   */
  @Nullable
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCount;

  @Nullable
  public final TextView tvCountNumberPrifix;

  @Nullable
  public final TextView tvFavChooseAll;

  @Nullable
  public final TextView tvFavChooseDel;

  @Nullable
  public final TextView tvFavChooseExit;

  @Nullable
  public final TextView tvTitle;

  /**
   * Takes every view already resolved. The nullable parameters accept null, and the NonNull ones
   * are not checked here, only in bind.
   */
  public FavoriteGridLayoutBinding(@NonNull RelativeLayout rootView, @Nullable View appLine,
      @Nullable Button btnBackTitleBar, @NonNull LinearLayout favChoose,
      @NonNull Button favChooseAll, @NonNull ImageButton favChooseDel,
      @NonNull ImageButton favChooseExit, @NonNull ImageButton favChooseMult,
      @NonNull TextView favEmpty, @NonNull GridView favoriteGrid, @NonNull TextView favoriteType,
      @NonNull ImageView ivVideoListEmpty, @Nullable RelativeLayout rlTitle,
      @NonNull TextView tvCount, @Nullable TextView tvCountNumberPrifix,
      @Nullable TextView tvFavChooseAll, @Nullable TextView tvFavChooseDel,
      @Nullable TextView tvFavChooseExit, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.appLine = appLine;
    this.btnBackTitleBar = btnBackTitleBar;
    this.favChoose = favChoose;
    this.favChooseAll = favChooseAll;
    this.favChooseDel = favChooseDel;
    this.favChooseExit = favChooseExit;
    this.favChooseMult = favChooseMult;
    this.favEmpty = favEmpty;
    this.favoriteGrid = favoriteGrid;
    this.favoriteType = favoriteType;
    this.ivVideoListEmpty = ivVideoListEmpty;
    this.rlTitle = rlTitle;
    this.tvCount = tvCount;
    this.tvCountNumberPrifix = tvCountNumberPrifix;
    this.tvFavChooseAll = tvFavChooseAll;
    this.tvFavChooseDel = tvFavChooseDel;
    this.tvFavChooseExit = tvFavChooseExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGridLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id; optional views may be null.
    int id;
    missingId: {
      // Optional lookups never assign id, so a later failure message always names a required view,
      // never an optional one.
      View appLine = ViewBindings.findChildViewById(rootView, R.id.app_line);

      Button btnBackTitleBar = (Button) ViewBindings.findChildViewById(rootView,
          R.id.btn_back_layout_title_bar_common);

      // Required lookups follow the order of the fields. If fav_choose and favorite_grid are both
      // absent, the message names fav_choose because it is checked first.
      id = R.id.fav_choose;
      LinearLayout favChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favChoose == null) {
        break missingId;
      }

      id = R.id.fav_choose_all;
      Button favChooseAll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (favChooseAll == null) {
        break missingId;
      }

      id = R.id.fav_choose_del;
      ImageButton favChooseDel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favChooseDel == null) {
        break missingId;
      }

      id = R.id.fav_choose_exit;
      ImageButton favChooseExit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favChooseExit == null) {
        break missingId;
      }

      id = R.id.fav_choose_mult;
      ImageButton favChooseMult = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favChooseMult == null) {
        break missingId;
      }

      id = R.id.fav_empty;
      TextView favEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favEmpty == null) {
        break missingId;
      }

      id = R.id.favorite_grid;
      GridView favoriteGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteGrid == null) {
        break missingId;
      }

      id = R.id.favorite_type;
      TextView favoriteType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteType == null) {
        break missingId;
      }

      id = R.id.iv_video_list_empty;
      ImageView ivVideoListEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoListEmpty == null) {
        break missingId;
      }

      // rl_title sits between required lookups but is optional; if it is absent, the checks that
      // follow still run.
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.rl_title);

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The remaining text lookups up to tv_title are all optional, so after tv_count no lookup
      // can fail.
      TextView tvCountNumberPrifix = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_count_number_prifix);

      TextView tvFavChooseAll = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_fav_choose_all);

      TextView tvFavChooseDel = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_fav_choose_del);

      TextView tvFavChooseExit = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_fav_choose_exit);

      // tv_title is the last lookup and optional, so reaching the constructor needs only the ten
      // required views.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);

      // The arguments follow the constructor order exactly. Many share the type TextView, so
      // swapping two would still compile but bind the wrong views.
      return new FavoriteGridLayoutBinding((RelativeLayout) rootView, appLine, btnBackTitleBar,
          favChoose, favChooseAll, favChooseDel, favChooseExit, favChooseMult, favEmpty,
          favoriteGrid, favoriteType, ivVideoListEmpty, rlTitle, tvCount, tvCountNumberPrifix,
          tvFavChooseAll, tvFavChooseDel, tvFavChooseExit, tvTitle);
    }
    // id is only assigned before required lookups, so here it always holds the id of the required
    // view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
