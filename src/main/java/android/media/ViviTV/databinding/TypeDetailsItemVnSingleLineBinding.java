/*
 * Wraps the type_details_item_vn_single_line layout in an object holding its RelativeLayout root
 * and seven child views as final fields. inflate produces the tree and passes it to bind, which
 * fills every field or throws. Children are resolved in a fixed order, and the first absent ID
 * ends the binding with an exception that names it. rootView and rootLayout are the same object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

public final class TypeDetailsItemVnSingleLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Must be a RatioFrameLayout in this layout; a view of another type under
   * fl_main_layout_type_details_item makes bind throw ClassCastException.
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
  public final TextView nameText;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ImageView superHdIcon;

  @NonNull
  public final TextView vipMarkText;

  /**
   * Stores the views as given; only bind ensures that none is null.
   */
  public TypeDetailsItemVnSingleLineBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout mainLayout, @NonNull TextView versionText,
      @NonNull ImageView checkIcon, @NonNull RelativeLayout rootLayout, @NonNull TextView nameText,
      @NonNull RoundedImageView posterImage, @NonNull ImageView superHdIcon,
      @NonNull TextView vipMarkText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.versionText = versionText;
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.posterImage = posterImage;
    this.superHdIcon = superHdIcon;
    this.vipMarkText = vipMarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The inflated root, which also backs rootLayout.
    return rootView;
  }

  @NonNull
  public static TypeDetailsItemVnSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsItemVnSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attachment happens in the next step when
    // requested, and calling addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.type_details_item_vn_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsItemVnSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks here with id unchanged, which is how the error path below knows
    // which view was absent.
    missingId: {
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

      // The root is taken as a field by casting rather than by lookup, so a non-RelativeLayout
      // root throws at this point.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      return new TypeDetailsItemVnSingleLineBinding((RelativeLayout) rootView, mainLayout,
          versionText, checkIcon, rootLayout, nameText, posterImage, superHdIcon, vipMarkText);
    }
    // Reached only after a failed lookup. For example, a missing vip_mark_layout_type_details_item
    // gives a message ending in ":id/vip_mark_layout_type_details_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
