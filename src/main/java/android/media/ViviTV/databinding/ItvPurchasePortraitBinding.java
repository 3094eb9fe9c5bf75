/*
 * Binds the itv_purchase_portrait layout, whose RelativeLayout root is also exposed as
 * contentLayout. bind first resolves the recommend image, then casts the root, then resolves the
 * set-meal LinearLayout and the name and price text views. inflate feeds freshly inflated trees
 * into bind. A returned binding has all five child references set; otherwise bind throws naming
 * the first absent ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItvPurchasePortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView recommendImage;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout setMealLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  public ItvPurchasePortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recommendImage, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout setMealLayout, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.recommendImage = recommendImage;
    this.contentLayout = contentLayout;
    this.setMealLayout = setMealLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvPurchasePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvPurchasePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here. Attachment is done separately so that
    // bind gets the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itv_purchase_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvPurchasePortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_recommend_image;
      ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      // This cast runs after iv_recommend_image is found but before the remaining lookups. A root
      // of another type that does contain the image therefore throws ClassCastException before any
      // later ID is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ll_set_meal;
      LinearLayout setMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMealLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ItvPurchasePortraitBinding((RelativeLayout) rootView, recommendImage, contentLayout,
          setMealLayout, nameText, priceText);
    }
    // id is whichever lookup failed last. For example, a missing ll_set_meal leaves id at
    // R.id.ll_set_meal, and tv_name and tv_price are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
