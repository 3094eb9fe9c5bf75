/*
 * Binds the activity_about_us layout, whose root must be a RelativeLayout, to typed fields for the
 * logo, the name, version and introduction texts, and the title bar. Both inflate overloads create
 * the view tree and hand its root to bind. bind finds every required child by id, wraps the title
 * bar in its own nested binding, and either builds the object or throws naming the first id it
 * could not find. All fields are final and set once in the constructor, so one binding always
 * refers to one view tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.utils.CircleImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView logo;

  /**
   * Nested binding, not a plain view: bind finds the rl_main_title_bar_common child and passes it
   * to LayoutTitleBarCommonBinding.bind, so the title bar's own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersionNumber;

  public ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView logo,
      @NonNull LayoutTitleBarCommonBinding titleBar, @NonNull TextView tvIntroduce,
      @NonNull TextView tvName, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.logo = logo;
    this.titleBar = titleBar;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // attaching the root. The root is then attached by hand below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding binding_titleBar = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((RelativeLayout) rootView, logo, binding_titleBar,
          tvIntroduce, tvName, tvVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
