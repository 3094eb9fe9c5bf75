/*
 * Binds the views of layout_home_item_text_view to typed fields. The layout has a RelativeLayout
 * root, a rounded image and a main text view that must be present, plus a shade view and two text
 * views that may be absent. Both inflate methods load the layout and pass its root to bind. bind
 * looks up each child id and either builds the binding or throws, naming the first required view
 * it could not find. Callers then read the public final fields; no view is looked up again
 * afterwards.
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

public final class LayoutHomeItemTextViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivMainLayoutHomeItemTextView;

  @Nullable
  public final View ivsGradientShade;

  @Nullable
  public final TextView tvGradeLayoutHomeItemTeleplayWithBtmText;

  @NonNull
  public final TextView tvMainLayoutHomeItemTextView;

  @Nullable
  public final TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText;

  public LayoutHomeItemTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivMainLayoutHomeItemTextView, @Nullable View ivsGradientShade,
      @Nullable TextView tvGradeLayoutHomeItemTeleplayWithBtmText,
      @NonNull TextView tvMainLayoutHomeItemTextView,
      @Nullable TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemTextView = ivMainLayoutHomeItemTextView;
    this.ivsGradientShade = ivsGradientShade;
    this.tvGradeLayoutHomeItemTeleplayWithBtmText = tvGradeLayoutHomeItemTeleplayWithBtmText;
    this.tvMainLayoutHomeItemTextView = tvMainLayoutHomeItemTextView;
    this.tvUpdateSetLayoutHomeItemTeleplayWithBtmText = tvUpdateSetLayoutHomeItemTeleplayWithBtmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent's type without adding it; attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.layout_home_item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // optional views may be null.
    int id;
    // id is set just before each required lookup, so after a break it still names the view that
    // failed; the optional lookups pass their ids inline and leave id untouched.
    missingId: {
      id = R.id.iv_main_layout_home_item_text_view;
      RoundedImageView ivMainLayoutHomeItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemTextView == null) {
        break missingId;
      }

      View ivsGradientShade = ViewBindings.findChildViewById(rootView, R.id.ivs_gradient_shade);

      TextView tvGradeLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView,
          R.id.tv_grade_layout_home_item_teleplay_with_btm_text);

      id = R.id.tv_main_layout_home_item_text_view;
      TextView tvMainLayoutHomeItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLayoutHomeItemTextView == null) {
        break missingId;
      }

      TextView tvUpdateSetLayoutHomeItemTeleplayWithBtmText = ViewBindings.findChildViewById(rootView,
          R.id.tv_update_set_layout_home_item_teleplay_with_btm_text);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHomeItemTextViewBinding((RelativeLayout) rootView,
          ivMainLayoutHomeItemTextView, ivsGradientShade,
          tvGradeLayoutHomeItemTeleplayWithBtmText, tvMainLayoutHomeItemTextView,
          tvUpdateSetLayoutHomeItemTeleplayWithBtmText);
    }
    // Example: if the image is found but the main text view is not, id still holds
    // R.id.tv_main_layout_home_item_text_view, and the message ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
