/*
 * Holds typed references to the views of the fragment_user_info layout so callers can reach them
 * without repeated id lookups. A binding is made either by inflate, which inflates the layout and
 * hands the new root to bind, or by calling bind directly on a view tree already inflated from
 * that layout. bind looks up every required child id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Otherwise it passes every view to
 * the constructor, which only stores them in public final fields. The instance keeps no other
 * state, and its fields are not updated if the view tree later changes.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.utils.CircleImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Each field holds the child that bind found under one layout id, so after a successful bind none
 * of them is null.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The layout's root, which is not found by id but cast from the view passed to bind; getRoot
   * returns this same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowNoticeIcon;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView checkUpdateIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView openVipIcon;

  @NonNull
  public final ImageView rechargeIcon;

  @NonNull
  public final ImageView recordClearIcon;

  @NonNull
  public final ImageView rightUpdateIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final ImageView switchLanguageIcon;

  @NonNull
  public final ImageView updatePwdIcon;

  @NonNull
  public final ImageView userGradeIcon;

  /**
   * Typed as CircleImageView, so the view under iv_user_img must be of that class or a subclass,
   * or bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TwoWayView homeItemView;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final RelativeLayout favLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RelativeLayout noticeWrapperLayout;

  @NonNull
  public final RelativeLayout openVipLayout;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final RelativeLayout recordClearLayout;

  @NonNull
  public final RelativeLayout switchAccountLayout;

  @NonNull
  public final RelativeLayout switchLanguageLayout;

  @NonNull
  public final RelativeLayout updatePwdLayout;

  @NonNull
  public final RelativeLayout updateVersionLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final ScrollView bottomScrollView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView hintLanguageText;

  @NonNull
  public final TextView hintNumberText;

  @NonNull
  public final TextView hintOpenVipText;

  @NonNull
  public final TextView hintRechargeText;

  @NonNull
  public final TextView hintUpdateText;

  @NonNull
  public final TextView hintUpdatePwdText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeMarkText;

  @NonNull
  public final TextView userPhoneText;

  @NonNull
  public final TextView versionNumberText;

  /**
   * Stores the given views without checking them, because the NonNull annotations are not enforced
   * at run time; a caller other than bind must supply non-null views itself.
   */
  public FragmentUserInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView arrowNoticeIcon, @NonNull ImageView aboutIcon,
      @NonNull ImageView checkUpdateIcon, @NonNull ImageView collectIcon,
      @NonNull ImageView historyIcon, @NonNull ImageView noticeIcon,
      @NonNull ImageView openVipIcon, @NonNull ImageView rechargeIcon,
      @NonNull ImageView recordClearIcon, @NonNull ImageView rightUpdateIcon,
      @NonNull ImageView switchAccountIcon, @NonNull ImageView switchLanguageIcon,
      @NonNull ImageView updatePwdIcon, @NonNull ImageView userGradeIcon,
      @NonNull CircleImageView userImage, @NonNull TwoWayView homeItemView,
      @NonNull RelativeLayout aboutUsLayout, @NonNull RelativeLayout favLayout,
      @NonNull RelativeLayout historyLayout, @NonNull RelativeLayout logoLayout,
      @NonNull RelativeLayout noticeWrapperLayout, @NonNull RelativeLayout openVipLayout,
      @NonNull RelativeLayout rechargeLayout, @NonNull RelativeLayout recordClearLayout,
      @NonNull RelativeLayout switchAccountLayout, @NonNull RelativeLayout switchLanguageLayout,
      @NonNull RelativeLayout updatePwdLayout, @NonNull RelativeLayout updateVersionLayout,
      @NonNull RelativeLayout userInfoLayout, @NonNull ScrollView bottomScrollView,
      @NonNull TextView endDateText, @NonNull TextView hintLanguageText,
      @NonNull TextView hintNumberText, @NonNull TextView hintOpenVipText,
      @NonNull TextView hintRechargeText, @NonNull TextView hintUpdateText,
      @NonNull TextView hintUpdatePwdText, @NonNull TextView noticeText,
      @NonNull TextView noticeMarkText, @NonNull TextView userPhoneText,
      @NonNull TextView versionNumberText) {
    this.rootLayout = rootLayout;
    this.arrowNoticeIcon = arrowNoticeIcon;
    this.aboutIcon = aboutIcon;
    this.checkUpdateIcon = checkUpdateIcon;
    this.collectIcon = collectIcon;
    this.historyIcon = historyIcon;
    this.noticeIcon = noticeIcon;
    this.openVipIcon = openVipIcon;
    this.rechargeIcon = rechargeIcon;
    this.recordClearIcon = recordClearIcon;
    this.rightUpdateIcon = rightUpdateIcon;
    this.switchAccountIcon = switchAccountIcon;
    this.switchLanguageIcon = switchLanguageIcon;
    this.updatePwdIcon = updatePwdIcon;
    this.userGradeIcon = userGradeIcon;
    this.userImage = userImage;
    this.homeItemView = homeItemView;
    this.aboutUsLayout = aboutUsLayout;
    this.favLayout = favLayout;
    this.historyLayout = historyLayout;
    this.logoLayout = logoLayout;
    this.noticeWrapperLayout = noticeWrapperLayout;
    this.openVipLayout = openVipLayout;
    this.rechargeLayout = rechargeLayout;
    this.recordClearLayout = recordClearLayout;
    this.switchAccountLayout = switchAccountLayout;
    this.switchLanguageLayout = switchLanguageLayout;
    this.updatePwdLayout = updatePwdLayout;
    this.updateVersionLayout = updateVersionLayout;
    this.userInfoLayout = userInfoLayout;
    this.bottomScrollView = bottomScrollView;
    this.endDateText = endDateText;
    this.hintLanguageText = hintLanguageText;
    this.hintNumberText = hintNumberText;
    this.hintOpenVipText = hintOpenVipText;
    this.hintRechargeText = hintRechargeText;
    this.hintUpdateText = hintUpdateText;
    this.hintUpdatePwdText = hintUpdatePwdText;
    this.noticeText = noticeText;
    this.noticeMarkText = noticeMarkText;
    this.userPhoneText = userPhoneText;
    this.versionNumberText = versionNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout through a covariant override, so callers
    // get the root without a cast.
    return rootLayout;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new layout root rather than
    // the parent; bind must receive that root, since passing the parent would search the wrong
    // tree and fail the final cast. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // attachToParent true requires a non-null parent, because with a null parent this call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root is attached, so when bind throws for a missing id, the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, whether it came from inflate or elsewhere;
   * the argument must be the LinearLayout root, since it is cast to that class at the end.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block does the work of a success flag: each failed lookup breaks out with id
    // still set to the id it just tried, while a complete lookup returns from inside the block, so
    // only failures reach the code after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several are absent. Example: if arrow_notice is found but iv_about is
      // not, id holds R.id.iv_about when the break runs, and the views after it are never
      // searched.
      id = R.id.arrow_notice;
      // findChildViewById searches only the descendants of rootView, so the root's own id never
      // matches, and a rootView that is not a ViewGroup fails at this first id. Its generic return
      // type is inferred from the variable, so the cast to ImageView happens here, and a view of
      // another class under this id throws ClassCastException instead of breaking out.
      ImageView arrowNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_update;
      ImageView checkUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView openVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (openVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView rechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.iv_RecordClear;
      ImageView recordClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_upd;
      ImageView rightUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightUpdateIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_language;
      ImageView switchLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_pwd;
      ImageView updatePwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_grade;
      ImageView userGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGradeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      // The same inferred cast applies, here to the project's own CircleImageView type.
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.main_two_way_view_home_item_fragment;
      // The view type comes from the TwoWayView library, so the class used in the layout must be
      // org.lucasr.twowayview.widget.TwoWayView or a subclass for the cast to pass.
      TwoWayView homeItemView = ViewBindings.findChildViewById(rootView, id);
      if (homeItemView == null) {
        break missingId;
      }

      id = R.id.rl_aboutUs;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.rl_fav;
      RelativeLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice_wrapper;
      RelativeLayout noticeWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeWrapperLayout == null) {
        break missingId;
      }

      id = R.id.rl_open_vip;
      RelativeLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.rl_recharge;
      RelativeLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.rl_recordClear;
      RelativeLayout recordClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordClearLayout == null) {
        break missingId;
      }

      id = R.id.rl_switch_account;
      RelativeLayout switchAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountLayout == null) {
        break missingId;
      }

      id = R.id.rl_switch_language;
      RelativeLayout switchLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageLayout == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd;
      RelativeLayout updatePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdLayout == null) {
        break missingId;
      }

      id = R.id.rl_update_version;
      RelativeLayout updateVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.sv_bottom;
      // The view found under sv_bottom is a descendant inside the root, and the root itself is a
      // LinearLayout, so this ScrollView is only part of the tree.
      ScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tv_hin_language;
      TextView hintLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (hintLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_hin_number;
      TextView hintNumberText = ViewBindings.findChildViewById(rootView, id);
      if (hintNumberText == null) {
        break missingId;
      }

      id = R.id.tv_hin_open_vip;
      TextView hintOpenVipText = ViewBindings.findChildViewById(rootView, id);
      if (hintOpenVipText == null) {
        break missingId;
      }

      id = R.id.tv_hin_recharge;
      TextView hintRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (hintRechargeText == null) {
        break missingId;
      }

      id = R.id.tv_hin_update;
      TextView hintUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (hintUpdateText == null) {
        break missingId;
      }

      id = R.id.tv_hin_updatepwd;
      TextView hintUpdatePwdText = ViewBindings.findChildViewById(rootView, id);
      if (hintUpdatePwdText == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_notice_mark;
      TextView noticeMarkText = ViewBindings.findChildViewById(rootView, id);
      if (noticeMarkText == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      // This is the last lookup; reaching the return below proves that every id in the list was
      // found.
      TextView versionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise a ClassCastException
      // is thrown here, even though every lookup passed.
      return new FragmentUserInfoBinding((LinearLayout) rootView, arrowNoticeIcon, aboutIcon,
          checkUpdateIcon, collectIcon, historyIcon, noticeIcon, openVipIcon, rechargeIcon,
          recordClearIcon, rightUpdateIcon, switchAccountIcon, switchLanguageIcon, updatePwdIcon,
          userGradeIcon, userImage, homeItemView, aboutUsLayout, favLayout, historyLayout,
          logoLayout, noticeWrapperLayout, openVipLayout, rechargeLayout, recordClearLayout,
          switchAccountLayout, switchLanguageLayout, updatePwdLayout, updateVersionLayout,
          userInfoLayout, bottomScrollView, endDateText, hintLanguageText, hintNumberText,
          hintOpenVipText, hintRechargeText, hintUpdateText, hintUpdatePwdText, noticeText,
          noticeMarkText, userPhoneText, versionNumberText);
    }
    // Runs only after a break. getResourceName returns the full name in package:type/entry form,
    // so in the example above the message ends with the package name followed by :id/iv_about. If
    // the id has no entry in these resources, getResourceName itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind never yields a partly filled binding: callers
    // get either every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
