/*
 * Gives typed access to the pop_prompt_purchase layout: a LinearLayout root holding two buttons,
 * an inner LinearLayout and a TextView. Both inflate overloads pass their tree to bind. bind
 * resolves the four children by id and builds an unchanging binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPromptPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpeningVip;

  @NonNull
  public final LinearLayout llVipTip;

  @NonNull
  public final TextView tvTipVip;

  public PopPromptPurchaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOpeningVip, @NonNull LinearLayout llVipTip, @NonNull TextView tvTipVip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpeningVip = btnOpeningVip;
    this.llVipTip = llVipTip;
    this.tvTipVip = tvTipVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromptPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPromptPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params, and attaching happens below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_prompt_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromptPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The order is btn_cancel, btn_opening_vip, ll_vip_tip, then tv_tip_vip. A break leaves id set
    // to the lookup that failed, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_opening_vip;
      Button btnOpeningVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpeningVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_tip;
      LinearLayout llVipTip = ViewBindings.findChildViewById(rootView, id);
      if (llVipTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_vip;
      TextView tvTipVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTipVip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A different root type throws ClassCastException
      // here, after all four lookups have succeeded.
      return new PopPromptPurchaseBinding((LinearLayout) rootView, btnCancel, btnOpeningVip,
          llVipTip, tvTipVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
