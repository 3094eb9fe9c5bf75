/*
 * Offers a settings page for the prompt-sound switch, the app language, the server-address screen
 * and a password reset. Clicks on rows and on their left/right arrows, as well as D-pad left/right
 * presses on the focused row, lead to the same actions. A language change is saved through MainApp
 * and a toast asks for a restart. restartIfLanguageChanged compares the saved id with the one
 * captured when the view was created and relaunches the app if they differ.
 */
package android.media.ViviTV.fragmens;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.ServerAddressSettingActivity;
import android.media.ViviTV.databinding.SettingOtherBinding;
import android.media.ViviTV.utils.AppUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import unnamed.Analytics;
import unnamed.LanguageCodes;
import unnamed.ToastUtil;
import unnamed.ViewListeners;

public class SettingOtherFragment extends BaseSlaveFragment implements View.OnClickListener, View.OnKeyListener {
    public SettingOtherBinding binding;
    public ToastUtil toast;
    /**
     * Holds the language id captured in onCreateView. It is compared against the saved id in
     * restartIfLanguageChanged, which also updates it.
     */
    public int currentLanguage = 0;

    private void initViews(View view) {
        ViewListeners.setClickListeners(this, binding.playSoundLeft, binding.playSoundRight, binding.languageLeft, binding.languageRight,
                binding.llPlaySound, binding.llLanguage, binding.llSrvAddrSet);


        ViewListeners.setKeyListeners(this, binding.llPlaySound, binding.llLanguage, binding.llSrvAddrSet);

        binding.playSoundTv.setText(getSoundText(MainApp.playSoundEnabled));
        binding.languageTv.setText(MainApp.getCurrentLanguage().getNameResId());

        // The row is hidden when the feature flag is off, and openServerAddressSetting checks the
        // same flag again.
        binding.llSrvAddrSet.setVisibility(MainApp.serverAddressSettingEnabled ? View.VISIBLE : View.GONE);
        setFocusAnimations();

        // The reset row is hidden when the flag is off, but it gets its click listener in either
        // case.
        binding.llResetPassword.setVisibility(!MainApp.resetPasswordEnabled ? View.GONE : View.VISIBLE);
        binding.llResetPassword.setOnClickListener(this);
    }

    @Override
    public void loadContent() {
        if (binding != null && binding.llPlaySound != null) {
            binding.llPlaySound.requestFocus();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingOtherBinding.inflate(inflater, null, false);
        currentLanguage = MainApp.getLanguageId();
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * app语言设置
     */
    public final void applyLanguage(LanguageCodes.Language language) {
        if (language == null) return;
        binding.languageTv.setText(language.getNameResId());
        // The label and the saved id change at once, but the new language takes effect only after
        // a restart, which is why the toast asks for one.
        MainApp.saveLanguage(language.getTagId());

        // The toast is created once, with its long duration and icon, and reused on later changes.
        if (toast == null) {
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_smile);
        }
        toast.setText(R.string.toast_language_restart);
        toast.show();
    }

    public final boolean switchLanguage(boolean backward) {
        // When no languages exist this returns false and nothing changes.
        if (LanguageCodes.getCount() <= 0) return false;
        int currentIndex = LanguageCodes.indexOf(MainApp.getLanguageId());
        int newIndex = 0;
        // The index wraps around. With 3 languages, going backward from index 0 gives 2, and going
        // forward from 2 gives 0. If the current id is not found, newIndex stays 0 and the first
        // language is applied.
        if (currentIndex >= 0 && currentIndex < LanguageCodes.getCount()) {
            if (backward) {
                newIndex = currentIndex - 1;
                if (newIndex < 0) newIndex = LanguageCodes.getCount() - 1;
            } else {
                newIndex = currentIndex + 1;
                if (newIndex >= LanguageCodes.getCount()) {
                    newIndex = 0;
                }
            }
        }
        applyLanguage(LanguageCodes.get(newIndex, MainApp.getCurrentLanguage()));
        return true;
    }

    public void restartIfLanguageChanged(boolean languageChanged) {
        // Nothing runs once the fragment has no activity or is detaching.
        if (getActivity() == null || isDetached() || isRemoving()) return;
        if (MainApp.getLanguageId() != currentLanguage) {
            // The snapshot is updated before relaunching, so a second call does not restart again.
            currentLanguage = MainApp.getLanguageId();
            MainApp.setInitialized(false);
            MainApp.release(getActivity().getApplicationContext());
            Intent intent = getActivity().getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getPackageName());
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above the launch activity when it is
            // already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            Analytics.onEvent("K4");
            AppUtils.setFlag("LNGCHG", true);
        }
    }

    public final String getSoundText(boolean isOn) {
        return getString(isOn == true ? R.string.start_using : R.string.set_autolive_tv);
    }

    public final void toggleSound() {
        // The new value is taken from the current global setting rather than from the label, so
        // the label and the setting stay in step.
        boolean enableSound = !(MainApp.playSoundEnabled);
        binding.playSoundTv.setText(getSoundText(enableSound));
        MainApp.setPlaySoundEnabled(enableSound);
    }

    public final void selectPreviousLanguage() {
        switchLanguage(true);
    }

    public final void selectNextLanguage() {
        switchLanguage(false);
    }

    public final void openServerAddressSetting() {
        if (!MainApp.serverAddressSettingEnabled) return;
        Intent intent = new Intent();
        intent.setClass(getActivity(), ServerAddressSettingActivity.class);
        startActivity(intent);
    }

    /**
     * 设置焦点监听
     */
    public final void setFocusAnimations() {
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_get_focus));
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_lose_focus));
                }
            }
        };

        // Only direct LinearLayout children of rlMain get the animations, and views nested deeper
        // are not covered.
        for (int i = 0; i < binding.rlMain.getChildCount(); i++) {
            View childAt = binding.rlMain.getChildAt(i);

            if (childAt instanceof LinearLayout) {
                childAt.setOnFocusChangeListener(focusChangeListener);
            }
        }
    }

    /**
     * 重置密码
     */
    public final void resetPassword() {
        // Every entry in the "pvf_local" preferences is removed. commit writes synchronously, so
        // the data is gone before the success toast shows.
        getActivity().getSharedPreferences("pvf_local", Context.MODE_PRIVATE)
                .edit().clear().commit();
        ToastUtil.makeToast(getActivity(), R.string.operation_succeed, Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The row and both of its arrows all flip the sound setting, since it has only two states.
        if (id == R.id.ll_play_sound || id == R.id.play_sound_left || id == R.id.play_sound_right) {//提示声音开关
            toggleSound();
        } else if (id == R.id.language_left) {//语言设置
            selectPreviousLanguage();
        } else if (id == R.id.ll_language || id == R.id.language_right) {//语言设置
            selectNextLanguage();
        } else if (id == R.id.ll_srv_addr_set) {
            openServerAddressSetting();
        } else if (id == R.id.ll_reset_password) {//重置密码
            resetPassword();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When navigationListener is set, a left press on any row hands control back and consumes
        // the key. So the per-row left actions below run only when no listener is set.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (navigationListener != null) {
                navigationListener.onFragmentDetached(SettingOtherFragment.this);
                return true;
            }
        }

        int id = v.getId();
        if (id == R.id.ll_play_sound) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleSound();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleSound();
            }
        } else if (id == R.id.ll_language) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                selectPreviousLanguage();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                selectNextLanguage();
            }
        }
        // Even handled right presses return false, so the default key handling still follows.
        return false;
    }
}
