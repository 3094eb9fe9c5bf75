/*
 * Collects the eight required children of layout_home_item_movie_full_width into final fields
 * under a RelativeLayout root. They are two rounded images and six text views: author, content and
 * four numbered labels. Either inflate overload builds the tree and delegates to bind, which
 * searches for each child by id in field order. bind either returns a filled holder or throws,
 * naming the first id it could not resolve. No view is optional, so all eight ids must exist in
 * the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHomeItemMovieFullWidthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBgRightLayoutHomeItemMovieFullWidth;

  @NonNull
  public final RoundedImageView ivLeftLayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvAuthorLayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvContentLayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvLbl1LayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvLbl2LayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvLbl3LayoutHomeItemMovieFullWidth;

  @NonNull
  public final TextView tvLbl4LayoutHomeItemMovieFullWidth;

  /**
   * Parameters are positional and six of them share the TextView type, so swapping two arguments
   * compiles and silently binds a view to the wrong field. Keep the order matched to the
   * assignments below.
   */
  public LayoutHomeItemMovieFullWidthBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBgRightLayoutHomeItemMovieFullWidth,
      @NonNull RoundedImageView ivLeftLayoutHomeItemMovieFullWidth,
      @NonNull TextView tvAuthorLayoutHomeItemMovieFullWidth,
      @NonNull TextView tvContentLayoutHomeItemMovieFullWidth,
      @NonNull TextView tvLbl1LayoutHomeItemMovieFullWidth,
      @NonNull TextView tvLbl2LayoutHomeItemMovieFullWidth,
      @NonNull TextView tvLbl3LayoutHomeItemMovieFullWidth,
      @NonNull TextView tvLbl4LayoutHomeItemMovieFullWidth) {
    this.rootView = rootView;
    this.ivBgRightLayoutHomeItemMovieFullWidth = ivBgRightLayoutHomeItemMovieFullWidth;
    this.ivLeftLayoutHomeItemMovieFullWidth = ivLeftLayoutHomeItemMovieFullWidth;
    this.tvAuthorLayoutHomeItemMovieFullWidth = tvAuthorLayoutHomeItemMovieFullWidth;
    this.tvContentLayoutHomeItemMovieFullWidth = tvContentLayoutHomeItemMovieFullWidth;
    this.tvLbl1LayoutHomeItemMovieFullWidth = tvLbl1LayoutHomeItemMovieFullWidth;
    this.tvLbl2LayoutHomeItemMovieFullWidth = tvLbl2LayoutHomeItemMovieFullWidth;
    this.tvLbl3LayoutHomeItemMovieFullWidth = tvLbl3LayoutHomeItemMovieFullWidth;
    this.tvLbl4LayoutHomeItemMovieFullWidth = tvLbl4LayoutHomeItemMovieFullWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemMovieFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into LayoutParams and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemMovieFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the code below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_movie_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemMovieFullWidthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break exits this block with id naming the first missing
    // child and skips every later lookup.
    missingId: {
      id = R.id.iv_bg_right_layout_home_item_movie_full_width;
      RoundedImageView ivBgRightLayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRightLayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.iv_left_layout_home_item_movie_full_width;
      RoundedImageView ivLeftLayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.tv_author_layout_home_item_movie_full_width;
      TextView tvAuthorLayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.tv_content_layout_home_item_movie_full_width;
      TextView tvContentLayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      // Labels are searched 1 to 4, after the author and content text.
      id = R.id.tv_lbl_1_layout_home_item_movie_full_width;
      TextView tvLbl1LayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl1LayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.tv_lbl_2_layout_home_item_movie_full_width;
      TextView tvLbl2LayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl2LayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.tv_lbl_3_layout_home_item_movie_full_width;
      TextView tvLbl3LayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl3LayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      id = R.id.tv_lbl_4_layout_home_item_movie_full_width;
      TextView tvLbl4LayoutHomeItemMovieFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl4LayoutHomeItemMovieFullWidth == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutHomeItemMovieFullWidthBinding((RelativeLayout) rootView,
          ivBgRightLayoutHomeItemMovieFullWidth, ivLeftLayoutHomeItemMovieFullWidth,
          tvAuthorLayoutHomeItemMovieFullWidth, tvContentLayoutHomeItemMovieFullWidth,
          tvLbl1LayoutHomeItemMovieFullWidth, tvLbl2LayoutHomeItemMovieFullWidth,
          tvLbl3LayoutHomeItemMovieFullWidth, tvLbl4LayoutHomeItemMovieFullWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_lbl_2 and tv_lbl_4 are both absent, the search stops at tv_lbl_2, so only
    // that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
