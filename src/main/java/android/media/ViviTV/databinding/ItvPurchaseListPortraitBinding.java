/*
 * Binds the itv_purchase_list_portrait layout, a LinearLayout root holding eight required
 * children, to final fields. inflate creates the tree without attaching it, optionally adds it to
 * the parent, then passes it to bind. bind looks the children up in a fixed order and either
 * returns a complete binding or throws. No field is null in a returned instance, because any
 * failed lookup skips the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItvPurchaseListPortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.rl_purchase.
   */
  @NonNull
  public final RelativeLayout purchaseLayout;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView pcAmountText;

  @NonNull
  public final TextView pcNameText;

  @NonNull
  public final TextView pcTypeText;

  /**
   * Bound from R.id.tv_pctype, a separate ID from tv_pc_type behind pcTypeText; the layout must
   * contain both.
   */
  @NonNull
  public final TextView pctypeText;

  @NonNull
  public final TextView typeText;

  /**
   * Bound from R.id.view_appline. It is typed as plain View, so any widget class with that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View appLineView;

  public ItvPurchaseListPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout purchaseLayout, @NonNull TextView payTimeText,
      @NonNull TextView payTypeText, @NonNull TextView pcAmountText, @NonNull TextView pcNameText,
      @NonNull TextView pcTypeText, @NonNull TextView pctypeText, @NonNull TextView typeText,
      @NonNull View appLineView) {
    this.rootView = rootView;
    this.purchaseLayout = purchaseLayout;
    this.payTimeText = payTimeText;
    this.payTypeText = payTypeText;
    this.pcAmountText = pcAmountText;
    this.pcNameText = pcNameText;
    this.pcTypeText = pcTypeText;
    this.pctypeText = pctypeText;
    this.typeText = typeText;
    this.appLineView = appLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvPurchaseListPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvPurchaseListPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply only layout parameters. The manual addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itv_purchase_list_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvPurchaseListPortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rl_purchase;
      RelativeLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.tv_pc_amount;
      TextView pcAmountText = ViewBindings.findChildViewById(rootView, id);
      if (pcAmountText == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      TextView pcNameText = ViewBindings.findChildViewById(rootView, id);
      if (pcNameText == null) {
        break missingId;
      }

      id = R.id.tv_pc_type;
      TextView pcTypeText = ViewBindings.findChildViewById(rootView, id);
      if (pcTypeText == null) {
        break missingId;
      }

      id = R.id.tv_pctype;
      TextView pctypeText = ViewBindings.findChildViewById(rootView, id);
      if (pctypeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_appline;
      View appLineView = ViewBindings.findChildViewById(rootView, id);
      if (appLineView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view message.
      return new ItvPurchaseListPortraitBinding((LinearLayout) rootView, purchaseLayout, payTimeText,
          payTypeText, pcAmountText, pcNameText, pcTypeText, pctypeText, typeText, appLineView);
    }
    // Example: if tv_pc_name is absent, the lookups for rl_purchase through tv_pc_amount succeed
    // and id is left at R.id.tv_pc_name. The exception text then ends with that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
