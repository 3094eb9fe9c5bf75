/*
 * Wraps the type_details_item_portrait layout so callers get its RelativeLayout root and nine
 * named child views as final fields. inflate builds the tree, optionally attaches it to a parent,
 * and passes it to bind. bind resolves every child ID in order; if any is absent, it throws a
 * NullPointerException naming that ID instead of returning a partly filled binding. The same root
 * object backs both rootView and rootLayout.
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

public final class TypeDetailsItemPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView gradeProgress;

  /**
   * Typed as RatioFrameLayout, so the view with ID fl_main_layout_type_details_item in this layout
   * must be one; a different type fails with ClassCastException in bind.
   */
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

  /**
   * Must be a RoundedImageView for the same reason; the generic lookup result is cast at the
   * assignment in bind.
   */
  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ImageView superHdIcon;

  @NonNull
  public final TextView vipMarkText;

  public TypeDetailsItemPortraitBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root that inflate either attached or left for the caller to add.
    return rootView;
  }

  @NonNull
  public static TypeDetailsItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only uses parent for layout params. The explicit addView
    // that follows is skipped unless attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.type_details_item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsItemPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; reaching the return means all nine children were found.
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

      // No lookup is needed because rootLayout is the root itself. If the root is not a
      // RelativeLayout, this cast throws and no later ID is checked.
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

      return new TypeDetailsItemPortraitBinding((RelativeLayout) rootView, gradeProgress, mainLayout,
          versionText, checkIcon, rootLayout, markText, nameText, posterImage, superHdIcon,
          vipMarkText);
    }
    // getResourceName turns the failing int ID into a full resource name. For example, a missing
    // video_superHD yields a message ending in ":id/video_superHD".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
