/*
 * Gives typed access to the views of the setting_other layout, whose top element is a ScrollView.
 * Both inflate methods inflate the layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind resolves seventeen child views in a fixed order and constructs the
 * binding only if all are found. Otherwise it throws, naming the first absent id, and the
 * resulting object holds only final view references.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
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

public final class SettingOtherBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot; rlMain below is a separate child
   * found by id, not this root.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Like every child field here, this is set once by the constructor and, for an instance built
   * through bind, is guaranteed non-null because bind refuses to construct on any missing lookup.
   */
  @NonNull
  public final ImageView ivResetLocalPwdLeft;

  @NonNull
  public final ImageView ivResetLocalPwdRight;

  @NonNull
  public final ImageView ivSrvAddrSetLeft;

  @NonNull
  public final ImageView languageLeft;

  @NonNull
  public final ImageView languageRight;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPlaySound;

  @NonNull
  public final LinearLayout llResetPassword;

  @NonNull
  public final LinearLayout llSrvAddrSet;

  @NonNull
  public final ImageView playSoundLeft;

  @NonNull
  public final ImageView playSoundRight;

  @NonNull
  public final TextView playSoundTv;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView srvAddrSetRight;

  @NonNull
  public final TextView tvResetLocalPwd;

  @NonNull
  public final TextView tvSrvAddrSet;

  /**
   * Copies each argument into its field as given, with no checks; bind is the path that verifies
   * every view exists first.
   */
  public SettingOtherBinding(@NonNull ScrollView rootView, @NonNull ImageView ivResetLocalPwdLeft,
      @NonNull ImageView ivResetLocalPwdRight, @NonNull ImageView ivSrvAddrSetLeft,
      @NonNull ImageView languageLeft, @NonNull ImageView languageRight,
      @NonNull TextView languageTv, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llPlaySound, @NonNull LinearLayout llResetPassword,
      @NonNull LinearLayout llSrvAddrSet, @NonNull ImageView playSoundLeft,
      @NonNull ImageView playSoundRight, @NonNull TextView playSoundTv,
      @NonNull RelativeLayout rlMain, @NonNull ImageView srvAddrSetRight,
      @NonNull TextView tvResetLocalPwd, @NonNull TextView tvSrvAddrSet) {
    this.rootView = rootView;
    this.ivResetLocalPwdLeft = ivResetLocalPwdLeft;
    this.ivResetLocalPwdRight = ivResetLocalPwdRight;
    this.ivSrvAddrSetLeft = ivSrvAddrSetLeft;
    this.languageLeft = languageLeft;
    this.languageRight = languageRight;
    this.languageTv = languageTv;
    this.llLanguage = llLanguage;
    this.llPlaySound = llPlaySound;
    this.llResetPassword = llResetPassword;
    this.llSrvAddrSet = llSrvAddrSet;
    this.playSoundLeft = playSoundLeft;
    this.playSoundRight = playSoundRight;
    this.playSoundTv = playSoundTv;
    this.rlMain = rlMain;
    this.srvAddrSetRight = srvAddrSetRight;
    this.tvResetLocalPwd = tvResetLocalPwd;
    this.tvSrvAddrSet = tvSrvAddrSet;
  }

  /**
   * Returns the ScrollView root, the same view that bind was called with.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it after inflation.
   */
  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root itself; parent is still passed so the
    // root's layout parameters come from it.
    View root = inflater.inflate(R.layout.setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms funnel into bind, so their failures match those of a direct bind call.
    return bind(root);
  }

  /**
   * Either returns a binding with all seventeen views or throws; callers never see a partially
   * filled instance.
   */
  @NonNull
  public static SettingOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break out of this block bypasses the return and lands on the throw, with id left at the
    // lookup that came up empty.
    missingId: {
      // Checks run top to bottom and stop at the first null. If iv_reset_local_pwd_left exists but
      // iv_reset_local_pwd_right does not, the second check breaks out and only
      // iv_reset_local_pwd_right is reported, whatever else is missing.
      id = R.id.iv_reset_local_pwd_left;
      // findChildViewById yields null when no view beneath rootView has this id, which is what the
      // null check right after it relies on.
      ImageView ivResetLocalPwdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocalPwdLeft == null) {
        break missingId;
      }

      id = R.id.iv_reset_local_pwd_right;
      ImageView ivResetLocalPwdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocalPwdRight == null) {
        break missingId;
      }

      id = R.id.iv_srv_addr_set_left;
      ImageView ivSrvAddrSetLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSrvAddrSetLeft == null) {
        break missingId;
      }

      id = R.id.language_left;
      ImageView languageLeft = ViewBindings.findChildViewById(rootView, id);
      if (languageLeft == null) {
        break missingId;
      }

      id = R.id.language_right;
      ImageView languageRight = ViewBindings.findChildViewById(rootView, id);
      if (languageRight == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_play_sound;
      LinearLayout llPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (llPlaySound == null) {
        break missingId;
      }

      id = R.id.ll_reset_password;
      LinearLayout llResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llResetPassword == null) {
        break missingId;
      }

      id = R.id.ll_srv_addr_set;
      LinearLayout llSrvAddrSet = ViewBindings.findChildViewById(rootView, id);
      if (llSrvAddrSet == null) {
        break missingId;
      }

      id = R.id.play_sound_left;
      ImageView playSoundLeft = ViewBindings.findChildViewById(rootView, id);
      if (playSoundLeft == null) {
        break missingId;
      }

      id = R.id.play_sound_right;
      ImageView playSoundRight = ViewBindings.findChildViewById(rootView, id);
      if (playSoundRight == null) {
        break missingId;
      }

      id = R.id.play_sound_tv;
      TextView playSoundTv = ViewBindings.findChildViewById(rootView, id);
      if (playSoundTv == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // This RelativeLayout is looked up like any other child and does not affect the root's type.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.srv_addr_set_right;
      ImageView srvAddrSetRight = ViewBindings.findChildViewById(rootView, id);
      if (srvAddrSetRight == null) {
        break missingId;
      }

      id = R.id.tv_reset_local_pwd;
      TextView tvResetLocalPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetLocalPwd == null) {
        break missingId;
      }

      id = R.id.tv_srv_addr_set;
      TextView tvSrvAddrSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvAddrSet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a ScrollView
      // and throws ClassCastException otherwise.
      return new SettingOtherBinding((ScrollView) rootView, ivResetLocalPwdLeft,
          ivResetLocalPwdRight, ivSrvAddrSetLeft, languageLeft, languageRight, languageTv,
          llLanguage, llPlaySound, llResetPassword, llSrvAddrSet, playSoundLeft, playSoundRight,
          playSoundTv, rlMain, srvAddrSetRight, tvResetLocalPwd, tvSrvAddrSet);
    }
    // getResourceName converts the failing id to its package:type/entry name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
