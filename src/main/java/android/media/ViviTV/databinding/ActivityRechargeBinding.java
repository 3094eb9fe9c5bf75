/*
 * Gives typed access to the seventeen child views of the activity_recharge layout: a grid view,
 * radio buttons, image views, several containers and text views, a button, and the shared title
 * bar as a nested binding. Either inflate overload builds the tree and delegates to bind. bind
 * resolves the children in alphabetical order of their field names and constructs the holder only
 * when none is missing. Every field is final and set once by the constructor, so a binding
 * instance keeps pointing at the views that existed when bind ran.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final GridView gvRecharge;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLocalPay;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPurchaseList;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWxpay;

  @NonNull
  public final RelativeLayout rlAlipay;

  /**
   * Unlike the other fields, this holds a nested binding for the included title bar, not a view;
   * it is named after the include's id.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlMainTitleBarCommon;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAgreementMember;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvPlaywx;

  @NonNull
  public final TextView tvPrice;

  /**
   * The public constructor stores its arguments without checks; bind is the path that confirms
   * every view exists before calling it.
   */
  public ActivityRechargeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRecharge,
      @NonNull GridView gvRecharge, @NonNull ImageView imgWx, @NonNull ImageView imgZfb,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLocalPay,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPurchaseList,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWxpay,
      @NonNull RelativeLayout rlAlipay, @NonNull LayoutTitleBarCommonBinding rlMainTitleBarCommon,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAgreementMember,
      @NonNull TextView tvCommonProblem, @NonNull TextView tvPlaywx, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.gvRecharge = gvRecharge;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.llBottom = llBottom;
    this.llLocalPay = llLocalPay;
    this.llPrice = llPrice;
    this.llPurchaseList = llPurchaseList;
    this.rbAlipay = rbAlipay;
    this.rbWxpay = rbWxpay;
    this.rlAlipay = rlAlipay;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.rlWx = rlWx;
    this.tvAgreementMember = tvAgreementMember;
    this.tvCommonProblem = tvCommonProblem;
    this.tvPlaywx = tvPlaywx;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller is responsible for placing getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater but done with addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.gv_recharge;
      GridView gvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (gvRecharge == null) {
        break missingId;
      }

      // If both img_wx and tv_price were absent, only img_wx would be reported, since lookups stop
      // at the first miss in this sequence.
      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_local_pay;
      LinearLayout llLocalPay = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPay == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_purchase_list;
      LinearLayout llPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseList == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wxpay;
      RadioButton rbWxpay = ViewBindings.findChildViewById(rootView, id);
      if (rbWxpay == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      // Found as a plain View and then passed to the nested binding's bind, whose result is what
      // the constructor receives.
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // The nested bind runs immediately, before rl_wx and the later ids are checked, so anything
      // it throws takes precedence over a missing id further down.
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement_member;
      TextView tvAgreementMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementMember == null) {
        break missingId;
      }

      id = R.id.tv_common_problem;
      TextView tvCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_playwx;
      TextView tvPlaywx = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaywx == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; rootView must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ActivityRechargeBinding((RelativeLayout) rootView, btnRecharge, gvRecharge, imgWx,
          imgZfb, llBottom, llLocalPay, llPrice, llPurchaseList, rbAlipay, rbWxpay, rlAlipay,
          binding_rlMainTitleBarCommon, rlWx, tvAgreementMember, tvCommonProblem, tvPlaywx, tvPrice);
    }
    // id holds the resource whose lookup failed; getResourceName turns it into a
    // package:type/entry name, for example one ending in id/tv_price when only the last child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
