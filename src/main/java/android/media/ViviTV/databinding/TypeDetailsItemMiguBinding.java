/*
 * Turns the type_details_item_migu layout into an object whose final fields hold its root and
 * eight child views, so callers can reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by ID and then either returns a
 * fully filled instance or throws, naming the first ID it could not find. The constructor sets
 * every field once, and no field changes afterwards.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixedWHRatioImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TypeDetailsItemMiguBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FixedWHRatioImageView posterImage;

  @NonNull
  public final ImageView superHdIcon;

  @NonNull
  public final TextView vipMarkText;

  public TypeDetailsItemMiguBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull ImageView sourceIcon,
      @NonNull TextView versionText, @NonNull ImageView checkIcon,
      @NonNull RelativeLayout rootLayout, @NonNull TextView nameText,
      @NonNull FixedWHRatioImageView posterImage, @NonNull ImageView superHdIcon,
      @NonNull TextView vipMarkText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.sourceIcon = sourceIcon;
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
    return rootView;
  }

  @NonNull
  public static TypeDetailsItemMiguBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsItemMiguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view yet. When attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.type_details_item_migu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsItemMiguBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return inside this block. A null result breaks
    // out to the code below, with id still holding the ID that failed.
    missingId: {
      id = R.id.fl_main_layout_type_details_item;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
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

      // The root itself must be a RelativeLayout; otherwise this cast throws ClassCastException
      // before the later IDs are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.video_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.video_poster;
      FixedWHRatioImageView posterImage = ViewBindings.findChildViewById(rootView, id);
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

      return new TypeDetailsItemMiguBinding((RelativeLayout) rootView, mainLayout, sourceIcon,
          versionText, checkIcon, rootLayout, nameText, posterImage, superHdIcon, vipMarkText);
    }
    // Reached only through a break. Lookups run in a fixed order, so if both iv_source and
    // video_name are absent, only iv_source is reported, in a message ending in ":id/iv_source".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
