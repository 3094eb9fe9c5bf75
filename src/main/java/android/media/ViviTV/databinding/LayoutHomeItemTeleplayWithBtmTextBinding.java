/*
 * Binds layout_home_item_teleplay_with_btm_text, a RelativeLayout holding a rounded main image,
 * three text views and an optional gradient shade view. Inflation runs through bind, which
 * resolves children by id in a fixed order and throws on the first missing required one. It
 * records the shade view as null when absent. The root is stored twice, as rootView and as
 * itemLayoutHomeItemTeleplayWithBtmText, so both fields point to the same object.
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

public final class LayoutHomeItemTeleplayWithBtmTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivMainLayoutHomeItemTeleplayWithBtmText;

  /**
   * This is the only nullable field; callers must check it before use.
   */
  @Nullable
  public final View ivsGradientShade;

  /**
   * Always the root view itself, never a separate child.
   */
  @NonNull
  public final RelativeLayout itemLayoutHomeItemTeleplayWithBtmText;

  @NonNull
  public final TextView tvGradeLayoutHomeItemTeleplayWithBtmText;

  @NonNull
  public final TextView tvTittleLayoutHomeItemTeleplayWithBtmText;

  @NonNull
  public final TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText;

  public LayoutHomeItemTeleplayWithBtmTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR ivMainLayoutHomeItemTeleplayWithBtmText,
      @Nullable View ivsGradientShade,
      @NonNull RelativeLayout itemLayoutHomeItemTeleplayWithBtmText,
      @NonNull TextView tvGradeLayoutHomeItemTeleplayWithBtmText,
      @NonNull TextView tvTittleLayoutHomeItemTeleplayWithBtmText,
      @NonNull TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemTeleplayWithBtmText = ivMainLayoutHomeItemTeleplayWithBtmText;
    this.ivsGradientShade = ivsGradientShade;
    this.itemLayoutHomeItemTeleplayWithBtmText = itemLayoutHomeItemTeleplayWithBtmText;
    this.tvGradeLayoutHomeItemTeleplayWithBtmText = tvGradeLayoutHomeItemTeleplayWithBtmText;
    this.tvTittleLayoutHomeItemTeleplayWithBtmText = tvTittleLayoutHomeItemTeleplayWithBtmText;
    this.tvUpdateSetLayoutHomeItemTeleplayWithBtmText = tvUpdateSetLayoutHomeItemTeleplayWithBtmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithBtmTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithBtmTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_item_teleplay_with_btm_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTeleplayWithBtmTextBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first writes its id, so after a break id names the missing child. The
    // shade lookup leaves id untouched because it never breaks.
    missingId: {
      id = R.id.iv_main_layout_home_item_teleplay_with_btm_text;
      RoundedImageViewFixWHR ivMainLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemTeleplayWithBtmText == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      View ivsGradientShade = ViewBindings.findChildViewById(rootView, R.id.ivs_gradient_shade);

      // This cast runs before the three text lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here even if later children are also missing.
      RelativeLayout itemLayoutHomeItemTeleplayWithBtmText = (RelativeLayout) rootView;

      id = R.id.tv_grade_layout_home_item_teleplay_with_btm_text;
      TextView tvGradeLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLayoutHomeItemTeleplayWithBtmText == null) {
        break missingId;
      }

      id = R.id.tv_tittle_layout_home_item_teleplay_with_btm_text;
      TextView tvTittleLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleLayoutHomeItemTeleplayWithBtmText == null) {
        break missingId;
      }

      id = R.id.tv_update_set_layout_home_item_teleplay_with_btm_text;
      TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSetLayoutHomeItemTeleplayWithBtmText == null) {
        break missingId;
      }

      // The same root object is passed as both the first and the fourth argument.
      return new LayoutHomeItemTeleplayWithBtmTextBinding((RelativeLayout) rootView,
          ivMainLayoutHomeItemTeleplayWithBtmText, ivsGradientShade,
          itemLayoutHomeItemTeleplayWithBtmText, tvGradeLayoutHomeItemTeleplayWithBtmText,
          tvTittleLayoutHomeItemTeleplayWithBtmText, tvUpdateSetLayoutHomeItemTeleplayWithBtmText);
    }
    // Example: the main image and tv_grade are found,
    // tv_tittle_layout_home_item_teleplay_with_btm_text is missing and the shade is absent. The
    // shade causes nothing, and the message names the tittle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
