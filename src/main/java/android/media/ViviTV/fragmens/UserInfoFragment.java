/*
 * Shows the account page: the user's display name, avatar, expiry date and app version, plus a set
 * of clickable rows that each open another screen or run an action. onCreateContentView inflates
 * the binding. onViewCreated then calls setupViews, which wires every row to this fragment and
 * fills the user fields. onClick dispatches on the clicked view's id. Clearing records and
 * switching account both ask for confirmation in a MessageDialog, and both confirmations blank the
 * saved userId and empty the playback record store. Permission results for request codes 101 and
 * 102 are forwarded to PermissionHelper.listener.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.AboutUsActivity;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.ForgetPwdActivity;
import android.media.ViviTV.activity.LanguageSelectActivity;
import android.media.ViviTV.activity.LoginActivity;
import android.media.ViviTV.activity.PurchaseListActivityPortrait;
import android.media.ViviTV.databinding.FragmentUserInfoBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AppListManager;
import unnamed.CustomToast;
import unnamed.MessageDialog;
import unnamed.PermissionHelper;
import unnamed.PrefsStore;
import unnamed.ToastUtil;
import unnamed.UpdateChecker;
import unnamed.UserInfo;
import unnamed.VodRecodeManager;

public class UserInfoFragment extends BaseHomeItemFragment implements View.OnClickListener {

    /**
     * Playback record store fetched in setupViews. clearCache and the switch-account confirmation
     * use it, so they rely on the view having been created first.
     */
    public VodRecodeManager cache;
    public UserInfo userInfo;
    public View rootView;
    /**
     * Set in onCreateContentView and read by setupViews. The framework calls onCreateContentView
     * before onViewCreated, so it is non-null there.
     */
    public FragmentUserInfoBinding binding;


    /**
     * Called from onViewCreated, so binding already exists. MainApp.currentUserInfo is copied into
     * userInfo once here, and later login changes show only after the view is created again.
     */
    private void setupViews() {
        cache = VodRecodeManager.getInstance(getActivity());
        binding.aboutUsLayout.setOnClickListener(this);
        binding.recordClearLayout.setOnClickListener(this);
        binding.switchAccountLayout.setOnClickListener(this);
        binding.updateVersionLayout.setOnClickListener(this);
        binding.updatePwdLayout.setOnClickListener(this);
        binding.userImage.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the notice marker's space in the layout.
        binding.noticeMarkText.setVisibility(View.INVISIBLE);
        binding.noticeWrapperLayout.setOnClickListener(this);
        binding.rechargeLayout.setOnClickListener(this);
        binding.openVipLayout.setOnClickListener(this);
        binding.switchLanguageLayout.setOnClickListener(this);
        binding.historyLayout.setOnClickListener(this);
        binding.favLayout.setOnClickListener(this);
        binding.versionNumberText.setText(AppListManager.getVersionName(getActivity()));
        userInfo = MainApp.currentUserInfo;
        if(userInfo == null) {
            // A logged-out user sees the login prompt in place of a name, and the avatar and
            // expiry text keep their layout defaults.
            binding.userPhoneText.setText(R.string.login_register_now);
        }
        else {
            // The display name prefers the nickname and falls back to the user name when the
            // nickname is null or empty.
            binding.userPhoneText.setText(!TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getNickname() : userInfo.getUserName());
            // A null or empty avatar URL loads the launcher icon resource instead, so the image
            // view gets a Picasso request in both cases.
            RequestCreator request = TextUtils.isEmpty(userInfo.getAvatarUrl()) ?
                    Picasso.with(getActivity()).load(R.mipmap.ic_launcher_tv_theme) :
                    Picasso.with(getActivity()).load(userInfo.getAvatarUrl());

            request.into(binding.userImage);
            // The expiry line is the localized label, two spaces, then getEndDate() exactly as
            // returned, with no date formatting here.
            binding.endDateText.setText(getActivity().getResources().getString(R.string.expire_date) + "  " + userInfo.getEndDate());
        }
    }


    public final void startLoginActivity(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    public final void startPurchaseListActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PurchaseListActivityPortrait.class);
        startActivity(intent);
    }

    /**
     * Empties every stored playback record, then shows the cleared tip. It is reached from the
     * clear-records confirmation.
     */
    public final void clearCache(){
        cache.clearAll();
        CustomToast.showErrorResId(getActivity(), R.string.tip_cleared);
    }

    /**
     * Checks the userInfo copy taken in setupViews, not the live MainApp.currentUserInfo.
     */
    public final void startLoginIfLoggedOut(){
        if(userInfo == null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    public final void onConfirmClearRecords(MessageDialog dialog, View view) {
        // The stored userId is blanked before the records are cleared, so after confirming no user
        // id remains saved.
        PrefsStore.putString(getActivity(), "userId", "");
        clearCache();
    }

    public final void onConfirmSwitchAccount(MessageDialog dialog, View view) {
        PrefsStore.putString(getActivity(), "userId", "");
        // Clears the store directly instead of calling clearCache, so no tip appears before the
        // login screen opens.
        cache.clearAll();
        startLoginActivity();
    }

    public final void showClearRecordsDialog() {
        String msg = getString(R.string.operate_all_recode);
        // Records are cleared only from the positive button's listener. The negative button has no
        // listener set here.
        new MessageDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitleRes(R.string.delete_all_recode)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener((dlg, v) -> onConfirmClearRecords(dlg, v))
                .create().show();
    }

    public final void showSwitchAccountDialog() {
        String msg = getString(R.string.switch_account_tip);

        new MessageDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitleRes(R.string.change_account)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener((dlg, v) -> onConfirmSwitchAccount(dlg, v))
                .create().show();
    }

    @Override
    public void onAdapterCreated(BaseSpannableRecyclerViewAdapter adapter) {

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The rootLayout from the binding is returned as
        // the content view and also kept in rootView.
        binding = FragmentUserInfoBinding.inflate(inflater,null,false);
        rootView = binding.rootLayout;
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        // Each branch matches one row id. An id that matches no branch does nothing.
        if (id == R.id.rl_recharge) {
            startPurchaseListActivity();

        } else if (id == R.id.rl_fav) {
            intent = new Intent(getActivity(), FavVideoActivity.class);
            // The favorites row sends favType 1 and the history row sends 3. Both open the same
            // FavVideoActivity.
            intent.putExtra("favType", 1);
            getActivity().startActivity(intent);

        } else if (id == R.id.rl_history) {
            intent = new Intent(getActivity(), FavVideoActivity.class);
            intent.putExtra("favType", 3);
            startActivity(intent);

        } else if (id == R.id.rl_update_pwd) {
            intent = new Intent(getContext(), ForgetPwdActivity.class
            );
            // Opens the password screen with the isLogin extra set to true.
            intent.putExtra("isLogin", true);
            startActivity(intent);

        } else if (id == R.id.rl_aboutUs) {
            intent = new Intent(getActivity(), AboutUsActivity.class);
            // The webType extra "AboutUs" is passed to AboutUsActivity.
            intent.putExtra("webType", "AboutUs");
            startActivity(intent);
        } else if (id == R.id.rl_recordClear) {
            showClearRecordsDialog();

        } else if (id == R.id.rl_switch_account) {
            showSwitchAccountDialog();

        }  else if (id == R.id.rl_update_version) {
            UpdateChecker.checkForUpdate(getActivity(), true);
        } else if (id == R.id.iv_user_img) {
            // Tapping the avatar does nothing
        } else if (id == R.id.rl_switch_language) {
            intent = new Intent(getContext(), LanguageSelectActivity.class);
            // Passes focusIndex 0 and needToHome true as extras to the language screen.
            intent.putExtra("focusIndex", 0);
            intent.putExtra("needToHome", true);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() { super.onDestroy(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 101 pairs with the photo permission toast and 102 with the storage toast. For
        // either code, an empty results array counts as a denial.
        if (requestCode == 101) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){

                ToastUtil.makeText(getActivity(), getString(R.string.photo_failure_permission), Toast.LENGTH_SHORT).show();
                // A denial reports false to PermissionHelper.listener and returns before the super
                // call. A grant reports true and falls through to super.
                PermissionHelper.listener.onResult(false);
                return;
            }else {
                PermissionHelper.listener.onResult(true);
            }
        }else if (requestCode == 102){
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){

                ToastUtil.makeText(getActivity(), getString(R.string.storage_failure_permissions), Toast.LENGTH_SHORT).show();
                PermissionHelper.listener.onResult(false);
                return;
            }else {
                PermissionHelper.listener.onResult(true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fills the views once binding exists. This is the only place setupViews is called.
        setupViews();
    }
}
