/*
 * Binds the type_details_item_nzl layout: a RelativeLayout root with nine required children, among
 * them a CircleProgressView, a RatioFrameLayout and a RoundedImageView. inflate creates the tree
 * from the layout resource and always ends in bind. bind looks up the children in a fixed order
 * and fails on the first one absent, so a returned instance never holds a null child. The root is
 * stored twice, as rootView and as rootLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.CircleProgressView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public final class TypeDetailsItemNzlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under cpv_video_grade; it must be a CircleProgressView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleProgressView gradeProgress;

  @NonNull
  public final RatioFrameLayout mainLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ImageView superHdIcon;

  @NonNull
  public final TextView vipMarkText;

  /**
   * The annotations are not enforced here; bind is what guarantees that every argument is
   * non-null.
   */
  public TypeDetailsItemNzlBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView gradeProgress, @NonNull RatioFrameLayout mainLayout,
      @NonNull TextView versionText, @NonNull ImageView checkIcon,
      @NonNull RelativeLayout rootLayout, @NonNull TextView markText, @NonNull TextView nameText,
      @NonNull RoundedImageView posterImage, @NonNull ImageView superHdIcon,
      @NonNull TextView vipMarkText) {
    this.rootView = rootView;
    this.gradeProgress = gradeProgress;
    this.mainLayout = mainLayout;
    this.versionText = versionText;
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.markText = markText;
    this.nameText = nameText;
    this.posterImage = posterImage;
    this.superHdIcon = superHdIcon;
    this.vipMarkText = vipMarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsItemNzlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsItemNzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.type_details_item_nzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsItemNzlBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while a complete
    // set of views returns from inside it.
    missingId: {
      id = R.id.cpv_video_grade;
      CircleProgressView gradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgress == null) {
        break missingId;
      }

      id = R.id.fl_main_layout_type_details_item;
      RatioFrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.video_banben;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.video_gou;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Reuses the root as a child field without any lookup. A root that is not a RelativeLayout
      // throws ClassCastException here rather than a missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.video_mark;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.video_poster;
      RoundedImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.video_superHD;
      ImageView superHdIcon = ViewBindings.findChildViewById(rootView, id);
      if (superHdIcon == null) {
        break missingId;
      }

      id = R.id.vip_mark_layout_type_details_item;
      TextView vipMarkText = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkText == null) {
        break missingId;
      }

      return new TypeDetailsItemNzlBinding((RelativeLayout) rootView, gradeProgress, mainLayout,
          versionText, checkIcon, rootLayout, markText, nameText, posterImage, superHdIcon,
          vipMarkText);
    }
    // id holds whichever lookup failed. For example, a layout lacking video_mark produces a
    // message ending in ":id/video_mark", and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
