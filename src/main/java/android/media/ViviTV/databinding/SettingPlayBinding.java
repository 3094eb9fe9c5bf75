/*
 * Holds typed references to the views of the setting_play layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the tree from R.layout.setting_play and
 * hands its top view to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one absent, throwing with its resource name; otherwise it passes all 49 references
 * to the constructor, which stores each in a final field. getRoot then returns the view that bind
 * started from.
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

public final class SettingPlayBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to RelativeLayout; it is not one of the ids looked up, and
   * getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Among the ImageViews, this one and ivRenewRight have no Left partner; every other row name has
   * both a Left and a Right field.
   */
  @NonNull
  public final ImageView ivAutoBootRight;

  @NonNull
  public final ImageView ivAutoSrtLeft;

  @NonNull
  public final ImageView ivAutoSrtRight;

  @NonNull
  public final ImageView ivAutoliveLeft;

  @NonNull
  public final ImageView ivAutoliveRight;

  @NonNull
  public final ImageView ivDecodeTypeLeft;

  @NonNull
  public final ImageView ivDecodeTypeRight;

  @NonNull
  public final ImageView ivDefineLeft;

  @NonNull
  public final ImageView ivDefineRight;

  @NonNull
  public final ImageView ivEpgLeft;

  @NonNull
  public final ImageView ivEpgRight;

  @NonNull
  public final ImageView ivJumpLeft;

  @NonNull
  public final ImageView ivJumpRight;

  @NonNull
  public final ImageView ivLrLeft;

  @NonNull
  public final ImageView ivLrRight;

  @NonNull
  public final ImageView ivRenewRight;

  @NonNull
  public final ImageView ivScalorLeft;

  @NonNull
  public final ImageView ivScalorRight;

  @NonNull
  public final ImageView ivSharpLeft;

  @NonNull
  public final ImageView ivSharpRight;

  @NonNull
  public final ImageView ivUdLeft;

  @NonNull
  public final ImageView ivUdRight;

  @NonNull
  public final LinearLayout llAutoBoot;

  @NonNull
  public final LinearLayout llAutolive;

  @NonNull
  public final LinearLayout llAutoSrt;

  @NonNull
  public final LinearLayout llDecodeType;

  @NonNull
  public final LinearLayout llDefine;

  @NonNull
  public final LinearLayout llEpgUpdWrapper;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final LinearLayout llLr;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llScalor;

  @NonNull
  public final LinearLayout llSharp;

  @NonNull
  public final LinearLayout llUd;

  @NonNull
  public final RelativeLayout rlEpg;

  @NonNull
  public final RelativeLayout rlMainSettingPlay;

  @NonNull
  public final TextView tvAutoBoot;

  @NonNull
  public final TextView tvAutoSrt;

  @NonNull
  public final TextView tvAutolive;

  @NonNull
  public final TextView tvDecodeType;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvEpg;

  @NonNull
  public final TextView tvEpgLastUpdate;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLr;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvScalor;

  @NonNull
  public final TextView tvSharp;

  @NonNull
  public final TextView tvUd;

  /**
   * Stores each reference as given and checks nothing itself; bind is the path that ensures none
   * is null and each has the declared type, so code that calls this constructor directly must
   * supply that itself.
   */
  public SettingPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAutoBootRight,
      @NonNull ImageView ivAutoSrtLeft, @NonNull ImageView ivAutoSrtRight,
      @NonNull ImageView ivAutoliveLeft, @NonNull ImageView ivAutoliveRight,
      @NonNull ImageView ivDecodeTypeLeft, @NonNull ImageView ivDecodeTypeRight,
      @NonNull ImageView ivDefineLeft, @NonNull ImageView ivDefineRight,
      @NonNull ImageView ivEpgLeft, @NonNull ImageView ivEpgRight, @NonNull ImageView ivJumpLeft,
      @NonNull ImageView ivJumpRight, @NonNull ImageView ivLrLeft, @NonNull ImageView ivLrRight,
      @NonNull ImageView ivRenewRight, @NonNull ImageView ivScalorLeft,
      @NonNull ImageView ivScalorRight, @NonNull ImageView ivSharpLeft,
      @NonNull ImageView ivSharpRight, @NonNull ImageView ivUdLeft, @NonNull ImageView ivUdRight,
      @NonNull LinearLayout llAutoBoot, @NonNull LinearLayout llAutolive,
      @NonNull LinearLayout llAutoSrt, @NonNull LinearLayout llDecodeType,
      @NonNull LinearLayout llDefine, @NonNull LinearLayout llEpgUpdWrapper,
      @NonNull LinearLayout llJump, @NonNull LinearLayout llLr, @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llScalor, @NonNull LinearLayout llSharp, @NonNull LinearLayout llUd,
      @NonNull RelativeLayout rlEpg, @NonNull RelativeLayout rlMainSettingPlay,
      @NonNull TextView tvAutoBoot, @NonNull TextView tvAutoSrt, @NonNull TextView tvAutolive,
      @NonNull TextView tvDecodeType, @NonNull TextView tvDefine, @NonNull TextView tvEpg,
      @NonNull TextView tvEpgLastUpdate, @NonNull TextView tvJump, @NonNull TextView tvLr,
      @NonNull TextView tvRenew, @NonNull TextView tvScalor, @NonNull TextView tvSharp,
      @NonNull TextView tvUd) {
    this.rootView = rootView;
    this.ivAutoBootRight = ivAutoBootRight;
    this.ivAutoSrtLeft = ivAutoSrtLeft;
    this.ivAutoSrtRight = ivAutoSrtRight;
    this.ivAutoliveLeft = ivAutoliveLeft;
    this.ivAutoliveRight = ivAutoliveRight;
    this.ivDecodeTypeLeft = ivDecodeTypeLeft;
    this.ivDecodeTypeRight = ivDecodeTypeRight;
    this.ivDefineLeft = ivDefineLeft;
    this.ivDefineRight = ivDefineRight;
    this.ivEpgLeft = ivEpgLeft;
    this.ivEpgRight = ivEpgRight;
    this.ivJumpLeft = ivJumpLeft;
    this.ivJumpRight = ivJumpRight;
    this.ivLrLeft = ivLrLeft;
    this.ivLrRight = ivLrRight;
    this.ivRenewRight = ivRenewRight;
    this.ivScalorLeft = ivScalorLeft;
    this.ivScalorRight = ivScalorRight;
    this.ivSharpLeft = ivSharpLeft;
    this.ivSharpRight = ivSharpRight;
    this.ivUdLeft = ivUdLeft;
    this.ivUdRight = ivUdRight;
    this.llAutoBoot = llAutoBoot;
    this.llAutolive = llAutolive;
    this.llAutoSrt = llAutoSrt;
    this.llDecodeType = llDecodeType;
    this.llDefine = llDefine;
    this.llEpgUpdWrapper = llEpgUpdWrapper;
    this.llJump = llJump;
    this.llLr = llLr;
    this.llRenew = llRenew;
    this.llScalor = llScalor;
    this.llSharp = llSharp;
    this.llUd = llUd;
    this.rlEpg = rlEpg;
    this.rlMainSettingPlay = rlMainSettingPlay;
    this.tvAutoBoot = tvAutoBoot;
    this.tvAutoSrt = tvAutoSrt;
    this.tvAutolive = tvAutolive;
    this.tvDecodeType = tvDecodeType;
    this.tvDefine = tvDefine;
    this.tvEpg = tvEpg;
    this.tvEpgLastUpdate = tvEpgLastUpdate;
    this.tvJump = tvJump;
    this.tvLr = tvLr;
    this.tvRenew = tvRenew;
    this.tvScalor = tvScalor;
    this.tvSharp = tvSharp;
    this.tvUd = tvUd;
  }

  /**
   * Returns the narrower RelativeLayout type, which Java allows as a covariant override of the
   * View-returning getRoot in ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater applies no parent layout params to the root and attaches
   * nothing; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SettingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SettingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; attachToRoot stays false
    // so the inflated view itself, not parent, comes back and can be given to bind.
    View root = inflater.inflate(R.layout.setting_play, parent, false);
    // Adding the view here, after inflation, keeps root pointing at the layout's top view rather
    // than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as it holds every id below; rootView must itself be
   * a RelativeLayout or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static SettingPlayBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    // Each null check breaks out of this labeled block straight to the error code after it; only a
    // full pass of all lookups reaches the return inside.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed.
      id = R.id.iv_auto_boot_right;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view with this id but of another type throws ClassCastException here instead of giving
      // null.
      ImageView ivAutoBootRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoBootRight == null) {
        break missingId;
      }

      // Example: if iv_auto_boot_right is found but iv_auto_srt_left is not, the break here leaves
      // id equal to R.id.iv_auto_srt_left and the message names that entry; later views are never
      // checked, so only the first absent one is reported.
      id = R.id.iv_auto_srt_left;
      ImageView ivAutoSrtLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoSrtLeft == null) {
        break missingId;
      }

      id = R.id.iv_auto_srt_right;
      ImageView ivAutoSrtRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoSrtRight == null) {
        break missingId;
      }

      id = R.id.iv_autolive_left;
      ImageView ivAutoliveLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoliveLeft == null) {
        break missingId;
      }

      id = R.id.iv_autolive_right;
      ImageView ivAutoliveRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoliveRight == null) {
        break missingId;
      }

      id = R.id.iv_decode_type_left;
      ImageView ivDecodeTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDecodeTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_decode_type_right;
      ImageView ivDecodeTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDecodeTypeRight == null) {
        break missingId;
      }

      id = R.id.iv_define_left;
      ImageView ivDefineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineLeft == null) {
        break missingId;
      }

      id = R.id.iv_define_right;
      ImageView ivDefineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineRight == null) {
        break missingId;
      }

      id = R.id.iv_epg_left;
      ImageView ivEpgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgLeft == null) {
        break missingId;
      }

      id = R.id.iv_epg_right;
      ImageView ivEpgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgRight == null) {
        break missingId;
      }

      id = R.id.iv_jump_left;
      ImageView ivJumpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpLeft == null) {
        break missingId;
      }

      id = R.id.iv_jump_right;
      ImageView ivJumpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpRight == null) {
        break missingId;
      }

      id = R.id.iv_lr_left;
      ImageView ivLrLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLrLeft == null) {
        break missingId;
      }

      id = R.id.iv_lr_right;
      ImageView ivLrRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLrRight == null) {
        break missingId;
      }

      // The capital R in this id must match the layout's spelling exactly; the field name
      // ivRenewRight does not show it.
      id = R.id.iv_renew_Right;
      ImageView ivRenewRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewRight == null) {
        break missingId;
      }

      id = R.id.iv_scalor_left;
      ImageView ivScalorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivScalorLeft == null) {
        break missingId;
      }

      id = R.id.iv_scalor_right;
      ImageView ivScalorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScalorRight == null) {
        break missingId;
      }

      id = R.id.iv_sharp_left;
      ImageView ivSharpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSharpLeft == null) {
        break missingId;
      }

      id = R.id.iv_sharp_right;
      ImageView ivSharpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSharpRight == null) {
        break missingId;
      }

      id = R.id.iv_ud_left;
      ImageView ivUdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUdLeft == null) {
        break missingId;
      }

      id = R.id.iv_ud_right;
      ImageView ivUdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUdRight == null) {
        break missingId;
      }

      // From here the LinearLayout rows are checked, then the two RelativeLayouts, then the
      // TextViews; this order follows the fields and decides which id is reported when several are
      // absent.
      id = R.id.ll_auto_boot;
      LinearLayout llAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (llAutoBoot == null) {
        break missingId;
      }

      // The id is spelled ll_auto_live, unlike the field llAutolive and the id tv_autolive below;
      // renaming the field does not change the id, which must stay in step with the layout.
      id = R.id.ll_auto_live;
      LinearLayout llAutolive = ViewBindings.findChildViewById(rootView, id);
      if (llAutolive == null) {
        break missingId;
      }

      id = R.id.ll_auto_srt;
      LinearLayout llAutoSrt = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSrt == null) {
        break missingId;
      }

      id = R.id.ll_decode_type;
      LinearLayout llDecodeType = ViewBindings.findChildViewById(rootView, id);
      if (llDecodeType == null) {
        break missingId;
      }

      id = R.id.ll_define;
      LinearLayout llDefine = ViewBindings.findChildViewById(rootView, id);
      if (llDefine == null) {
        break missingId;
      }

      id = R.id.ll_epg_upd_wrapper;
      LinearLayout llEpgUpdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llEpgUpdWrapper == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.ll_lr;
      LinearLayout llLr = ViewBindings.findChildViewById(rootView, id);
      if (llLr == null) {
        break missingId;
      }

      id = R.id.ll_renew;
      LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.ll_scalor;
      LinearLayout llScalor = ViewBindings.findChildViewById(rootView, id);
      if (llScalor == null) {
        break missingId;
      }

      id = R.id.ll_sharp;
      LinearLayout llSharp = ViewBindings.findChildViewById(rootView, id);
      if (llSharp == null) {
        break missingId;
      }

      id = R.id.ll_ud;
      LinearLayout llUd = ViewBindings.findChildViewById(rootView, id);
      if (llUd == null) {
        break missingId;
      }

      // rl_epg and rl_main_setting_play are looked up by id like the other children; the root is
      // supplied separately through the cast below.
      id = R.id.rl_epg;
      RelativeLayout rlEpg = ViewBindings.findChildViewById(rootView, id);
      if (rlEpg == null) {
        break missingId;
      }

      id = R.id.rl_main_setting_play;
      RelativeLayout rlMainSettingPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlMainSettingPlay == null) {
        break missingId;
      }

      // The TextViews come last, so a missing TextView is reported only when all 36 views before
      // it were found.
      id = R.id.tv_auto_boot;
      TextView tvAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBoot == null) {
        break missingId;
      }

      id = R.id.tv_auto_srt;
      TextView tvAutoSrt = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSrt == null) {
        break missingId;
      }

      id = R.id.tv_autolive;
      TextView tvAutolive = ViewBindings.findChildViewById(rootView, id);
      if (tvAutolive == null) {
        break missingId;
      }

      id = R.id.tv_decode_type;
      TextView tvDecodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDecodeType == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_epg;
      TextView tvEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvEpg == null) {
        break missingId;
      }

      id = R.id.tv_epg_last_update;
      TextView tvEpgLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_lr;
      TextView tvLr = ViewBindings.findChildViewById(rootView, id);
      if (tvLr == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_scalor;
      TextView tvScalor = ViewBindings.findChildViewById(rootView, id);
      if (tvScalor == null) {
        break missingId;
      }

      id = R.id.tv_sharp;
      TextView tvSharp = ViewBindings.findChildViewById(rootView, id);
      if (tvSharp == null) {
        break missingId;
      }

      id = R.id.tv_ud;
      TextView tvUd = ViewBindings.findChildViewById(rootView, id);
      if (tvUd == null) {
        break missingId;
      }

      // Reached only when all 49 lookups succeeded; the arguments are positional and many share a
      // type, so swapping two ImageViews here would still compile yet bind the wrong views.
      return new SettingPlayBinding((RelativeLayout) rootView, ivAutoBootRight, ivAutoSrtLeft,
          ivAutoSrtRight, ivAutoliveLeft, ivAutoliveRight, ivDecodeTypeLeft, ivDecodeTypeRight,
          ivDefineLeft, ivDefineRight, ivEpgLeft, ivEpgRight, ivJumpLeft, ivJumpRight, ivLrLeft,
          ivLrRight, ivRenewRight, ivScalorLeft, ivScalorRight, ivSharpLeft, ivSharpRight, ivUdLeft,
          ivUdRight, llAutoBoot, llAutolive, llAutoSrt, llDecodeType, llDefine, llEpgUpdWrapper,
          llJump, llLr, llRenew, llScalor, llSharp, llUd, rlEpg, rlMainSettingPlay, tvAutoBoot,
          tvAutoSrt, tvAutolive, tvDecodeType, tvDefine, tvEpg, tvEpgLastUpdate, tvJump, tvLr,
          tvRenew, tvScalor, tvSharp, tvUd);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced; code that catches it
    // should expect this message, not a null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
