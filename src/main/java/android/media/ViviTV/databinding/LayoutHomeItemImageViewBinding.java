/*
 * Binds the image home item layout: a RelativeLayout root with a required rounded image, plus a
 * gradient shade view and two text views that may be missing. inflate builds the tree and hands it
 * to bind. bind throws if the image is absent but stores null for any optional view it cannot
 * find, so callers must null-check gradientShade, gradeText and updateText before use.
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

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomeItemImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR image;

  /**
   * Null when the bound layout has no ivs_gradient_shade view; the same holds for the two text
   * fields below when their ids are absent.
   */
  @Nullable
  public final View gradientShade;

  @Nullable
  public final TextView gradeText;

  @Nullable
  public final TextView updateText;

  public LayoutHomeItemImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR image, @Nullable View gradientShade,
      @Nullable TextView gradeText, @Nullable TextView updateText) {
    this.rootView = rootView;
    this.image = image;
    this.gradientShade = gradientShade;
    this.gradeText = gradeText;
    this.updateText = updateText;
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
  public static LayoutHomeItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Only the image lookup can break out, so the thrown message always names
    // iv_main_layout_home_item_image_view. The later assignments to id never reach the message.
    missingId: {
      id = R.id.iv_main_layout_home_item_image_view;
      RoundedImageViewFixWHR image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The remaining views are optional and may be absent in some layout variants.
      id = R.id.ivs_gradient_shade;
      View gradientShade = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_grade_layout_home_item_teleplay_with_btm_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_update_set_layout_home_item_teleplay_with_btm_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);

      // Casts the root to RelativeLayout; any other root type throws ClassCastException, even when
      // every lookup has succeeded.
      return new LayoutHomeItemImageViewBinding((RelativeLayout) rootView, image, gradientShade,
          gradeText, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
