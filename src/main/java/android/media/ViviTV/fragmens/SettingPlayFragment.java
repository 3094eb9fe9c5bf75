/*
 * Backs a TV settings screen for playback options, such as resolution, aspect ratio, left/right
 * and up/down key modes, skip of intro and ending, define mode, auto-live, subtitles, decode type
 * and auto boot. onCreateView copies each value from MainApp into a field, and bindSettings
 * renders those fields, wires click and key listeners and sets row visibility. Each later click or
 * D-pad key goes to a step or toggle method, which updates the field, the row's label and MainApp
 * together. Two broadcast receivers, registered in onCreateView and unregistered in onDestroy,
 * report live-source update results and EPG update progress back into the row labels.
 */
package android.media.ViviTV.fragmens;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.SettingPlayBinding;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import unnamed.AspectRatio;
import unnamed.AspectRatioFormatter;
import unnamed.EpgUpdateTask;
import unnamed.KeyEventHelper;
import unnamed.LiveDataHelper;
import unnamed.ReceiverRegistrar;
import unnamed.ServiceLauncher;
import unnamed.ToastUtil;

public class SettingPlayFragment extends BaseSlaveFragment implements View.OnClickListener, View.OnKeyListener {
    public static final int VALUE_ON  = 1;
    public static final int VALUE_OFF = 0;

    /**
     * Working copies of the MainApp settings, loaded in onCreateView before bindSettings renders
     * them. Each change method writes the field first and then pushes the same value to MainApp,
     * so the label and the stored setting stay in step.
     */
    public int lrMode;
    public int udMode;
    public int resolutionMode;
    public AspectRatio scaleMode;
    public boolean jumpEnabled;
    public boolean autoSrtEnabled;
    public int autoLiveMode;
    public int decodeType;
    public int defineMode;

    /**
     * Created in onCreateView; a non-null value there means an earlier registration exists that
     * must be removed before registering again.
     */
    public LiveUpdateReceiver liveUpdateReceiver;
    /**
     * Shows EPG update progress on tvEpg; it is registered for EpgUpdateTask.ACTION_EPG_UPDATE in
     * onCreateView.
     */
    public BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A non-zero "error" extra wins over any progress value: a long toast shows the
            // failure text with the code, for example error 5 gives "<failed text>(5)", and the
            // label is left as it is.
            int error = intent.getIntExtra("error", 0);
            if (error != 0) {
                String s = String.format(Locale.CHINA, "%s(%d)",
                        getString(R.string.epg_update_failed), error);
                ToastUtil.makeToast(getActivity(), s, Toast.LENGTH_LONG).show();
                return;
            }
            int percentage = intent.getIntExtra("progress", 0);
            // A progress of 0 leaves the label unchanged, so an event without the extra does not
            // overwrite the text.
            if (percentage == 0) return;

            // Renders as "<update text>(42%)"; the percent sign is passed as an argument so the
            // format string needs no escaping.
            binding.tvEpg.setText(String.format(Locale.CHINA, "%s(%d%s)",
                    getString(R.string.update), percentage, "%"));
            // At 100% the plain label is restored 8000 ms later; any earlier pending reset is
            // removed first, so only one reset is ever queued on tvEpg.
            if (percentage == 100) {
                binding.tvEpg.removeCallbacks(resetUpdateTextTask);
                binding.tvEpg.postDelayed(resetUpdateTextTask, 8000);
            }
        }
    };
    /**
     * Puts tvEpg back to the plain update label; it is posted after a finished run and cancelled
     * by refreshEpg and by the 100% branch before it is posted again.
     */
    public Runnable resetUpdateTextTask = new Runnable() {
        @Override
        public void run() {
            binding.tvEpg.setText(R.string.update);
        }
    };

    /**
     * Inflated in onCreateView. The receivers, the Runnable and every change method dereference
     * it.
     */
    public SettingPlayBinding binding;

    // 切换焦点动画
    private void setupFocusAnimations() {
        // One shared listener plays the gain-focus or lose-focus animation on whichever row
        // changed focus, loading the animation anew on each change.
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                FragmentActivity activity = getActivity();
                int animRes = hasFocus ? R.anim.setting_item_get_focus : R.anim.setting_item_lose_focus;
                v.startAnimation(AnimationUtils.loadAnimation(activity, animRes));
            }
        };

        // Only direct children of rlMainSettingPlay are visited, and only LinearLayout rows get
        // the animation; other children and nested views are skipped.
        for (int i = 0; i < binding.rlMainSettingPlay.getChildCount(); i++) {
            // 仅处理 LinearLayout 类型的子视图
            View child = binding.rlMainSettingPlay.getChildAt(i);
            if (!(child instanceof LinearLayout)) continue;

            binding.rlMainSettingPlay.getChildAt(i).setOnFocusChangeListener(
                    focusListener);
        }
    }
    // 点击监听
    public static final void setClickListeners(View.OnClickListener listener, View... view) {
        // A null or empty array is a no-op; otherwise each given view gets the same listener.
        if (view == null || view.length == 0) return;
        for (int i = 0; i < view.length; i++) {
            view[i].setOnClickListener(listener);
        }
    }

    @Override
    public void loadContent() {
        // Puts initial focus on the decode type row, but only once onCreateView has created the
        // binding.
        if (binding != null && binding.llDecodeType != null) {
            // 让默认焦点在解码类型这一行
            binding.llDecodeType.requestFocus();
        }
    }

    /**
     * Handles the two live-source update broadcasts registered in onCreateView: success re-enables
     * the renew row and shows the update-complete text, and failure goes to
     * notifyLiveUpdateFailed.
     */
    public class LiveUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("android.media.ViviTV.v1.liveupdate_ACION")) {
                ToastUtil toast = new ToastUtil(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setIcon(R.drawable.toast_smile);
                toast.setText(R.string.toast_set_live_renew_ok);
                toast.show();
                // 恢复“更新”按钮
                binding.llRenew.setClickable(true);
                binding.tvRenew.setText(R.string.update_complete);
            } else if ("android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED".equals(action)) {
                notifyLiveUpdateFailed(intent);
            }
        }
    }

    // 处理“直播源更新失败”的反馈
    public final void notifyLiveUpdateFailed(Intent intent) {
        // A missing intent, missing extras or an error code of 0 all return early, leaving the
        // renew row disabled and its "updating" text in place.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        final int errorCode = extras.getInt("LiveUpdateErrorCode", 0);
        if (errorCode == 0) {
            return;
        }
        // The code is appended directly to the text, so code 3 gives "<failed text>3".
        final String message = getString(R.string.load_live_data_failed_ec) + errorCode;
        ToastUtil toast = new ToastUtil(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setIcon(R.drawable.toast_err);
        toast.setMessage(message);
        toast.show();
        // 恢复更新按钮状态
        binding.llRenew.setClickable(true);
        binding.tvRenew.setText(R.string.set_renew_tv);
    }

    public final void refreshEpg() {
        // A run already in progress is not restarted, so repeated clicks do not start overlapping
        // updates.
        if (EpgUpdateTask.isRunning()) {
            return;
        }
        // Cancels a pending label reset from an earlier run so it cannot overwrite the new run's
        // progress text.
        binding.tvEpg.removeCallbacks(resetUpdateTextTask);
        EpgUpdateTask.startUpdate();
    }

    public final void updateMenuVisibility() {
        // The renew, auto-live, left/right and up/down rows all follow MainApp.showLiveOptions:
        // shown when it is true, removed from layout when it is false.
        binding.llRenew.setVisibility(
                MainApp.showLiveOptions ? View.VISIBLE : View.GONE);
        binding.llAutolive.setVisibility(
                MainApp.showLiveOptions ? View.VISIBLE : View.GONE);
        binding.llLr.setVisibility(
                MainApp.showLiveOptions ? View.VISIBLE : View.GONE);
        binding.llUd.setVisibility(
                MainApp.showLiveOptions ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after the fields are loaded, because every label is built from them. The parameter
     * v is not read; all views come from binding.
     */
    public final void bindSettings(View v) {
        binding.tvSharp.setText(resolutionText(resolutionMode));
        binding.tvScalor.setText(scaleText(scaleMode));
        binding.tvLr.setText(lrText(lrMode));
        binding.tvUd.setText(udText(udMode));
        // The jump row is always hidden here, even though its click and key handlers are still
        // wired below.
        binding.llJump.setVisibility(View.GONE);
        if (MainApp.hideSharpOption) binding.llSharp.setVisibility(View.GONE);

        binding.tvJump.setText(booleanText(jumpEnabled));
        binding.tvDefine.setText(defineText(defineMode));
        binding.tvAutolive.setText(autoLiveText(autoLiveMode));
        binding.tvAutoSrt.setText(booleanText(autoSrtEnabled));

        binding.tvDecodeType.setText(decodeTypeText(decodeType));

        // 监听点击事件
        bindClickListeners(
                binding.ivSharpLeft,
                binding.ivSharpRight,
                binding.ivScalorLeft,
                binding.ivScalorRight
        );
        bindClickListeners(
                binding.llSharp,
                binding.llScalor,
                binding.llLr,
                binding.llUd
        );
        bindClickListeners(
                binding.ivLrLeft,
                binding.ivLrRight,
                binding.ivUdLeft,
                binding.ivUdRight
        );
        bindClickListeners(
                binding.ivJumpLeft,
                binding.ivJumpRight,
                binding.ivDefineLeft,
                binding.ivDefineRight
        );
        bindClickListeners(
                binding.llJump,
                binding.llDefine
        );
        bindClickListeners(
                binding.llAutolive,
                binding.ivAutoliveLeft,
                binding.ivAutoliveRight
        );
        bindClickListeners(
                binding.ivAutoSrtLeft,
                binding.ivAutoSrtRight,
                binding.llAutoSrt,
                binding.llRenew
        );

        bindClickListeners(
                binding.llDecodeType,
                binding.ivDecodeTypeLeft,
                binding.ivDecodeTypeRight,
                binding.llAutoBoot
        );

        // 按键监听
        setKeyListeners(
                binding.llSharp,
                binding.llScalor,
                binding.llLr,
                binding.llUd
        );
        setKeyListeners(
                binding.llAutolive,
                binding.llDefine,
                binding.llAutoSrt,
                binding.llDecodeType
        );
        // 开机自动播放
        setKeyListeners(binding.llAutoBoot);

        // Both the EPG container and its text view trigger refreshEpg through onClick.
        setClickListeners(this, binding.rlEpg, binding.tvEpg);
        // 初始化开机自动播放文案
        updateAutoBootText(MainApp.isAutoBootEnabled());

        // 设置焦点动画
        setupFocusAnimations();

        // 根据配置显示或隐藏项目
        updateMenuVisibility();

        final String update = EpgUpdateTask.getLastUpdateTime();
        binding.tvEpgLastUpdate.setText(update);
    }

    /**
     * Only codes 0 and 1 have labels; any other code returns null.
     */
    public final String autoLiveText(int code) {
        switch(code) {
            case 0:
                return getString(R.string.set_autolive_tv);
            case 1:
                return getString(R.string.software_boot_live);
            default:
                return null;
        }
    }

    /**
     * Maps 0 to auto, 1 to hard, 2 to soft and 3 to server decoding; any other value returns an
     * empty string.
     */
    public final String decodeTypeText(final int decodeType) {
        String s = "";
        switch (decodeType) {
            case 0:
                s = getString(R.string.settingPlay_autoDecode);
                break;
            case 1:
                s = getString(R.string.settingPlay_hardDecode);
                break;
            case 2:
                s = getString(R.string.settingPlay_softDecode);
                break;
            case 3:
                s = getString(R.string.settingPlay_serverDecode);
                break;
        }
        return s;
    }

    /**
     * The off case reuses set_autolive_tv, the same string shown for auto-live code 0 and for auto
     * boot off.
     */
    public final String booleanText(final boolean value) {
        return getString(value ? R.string.start_using : R.string.set_autolive_tv);
    }

    /**
     * Codes 2 and 3 have their own labels; 1 and every other value fall back to set_defined_tv.
     */
    public final String defineText(int code) {
        String s = "";
        switch(code) {
            case 1:
                s = getString(R.string.set_defined_tv);
                break;
            case 2:
                s = getString(R.string.network_custom);
                break;
            case 3:
                s = getString(R.string.all_list);
                break;
            default:
                s = getString(R.string.set_defined_tv);
                break;
        }
        return s;
    }
    /**
     * 0 gives the volume-control label; any non-zero value gives set_lr_tv.
     */
    public final String lrText(int code) {
        String s = "";
        switch(code) {
            case 0:
                s = getString(R.string.control_volume);
                break;
            default:
                s = getString(R.string.set_lr_tv);
                break;
        }
        return s;
    }

    /**
     * Delegates the label lookup to AspectRatioFormatter using the activity as context.
     */
    public final String scaleText(AspectRatio aspectRatio) {
        return AspectRatioFormatter.getAspectRatioName(getActivity(), aspectRatio);
    }

    /**
     * Covers codes 0 to 6, the same range that previousSharpness and nextSharpness wrap within;
     * any other code gives an empty string.
     */
    public final String resolutionText(int code) {
        String s = "";
        switch (code) {
            case 0:
                s = getString(R.string.LD);
                break;
            case 1:
                s = getString(R.string.SD);
                break;
            case 2:
                s = getString(R.string.HD);
                break;
            case 3:
                s = getString(R.string.UD);
                break;
            case 4:
                s = getString(R.string.P_1080);
                break;
            case 5:
                s = getString(R.string.H265_SD);
                break;
            case 6:
                s = getString(R.string.H265_HD);
                break;
        }
        return s;
    }

    /**
     * 0 gives set_ud_tv; any other value gives under_key.
     */
    public final String udText(int mode) {
        String s = "";
        switch (mode) {
            default:
                s = getString(R.string.under_key);
                break;
            case 0:
                s = getString(R.string.set_ud_tv);
                break;
        }
        return s;
    }

    /**
     * 更新“开机自动播放”的提示文案，跟随设置变化。
     */
    public final void updateAutoBootText(final boolean enabled) {
        // Uses the same on and off strings as booleanText.
        binding.tvAutoBoot.setText(enabled
                ? R.string.start_using
                : R.string.set_autolive_tv);
    }

    // 分辨率设置
    public final void previousSharpness() {
        // Wraps inside 0..6: from 0 it goes to 6, otherwise it steps down by one. An out-of-range
        // value such as 9 becomes 8, which has no label.
        if (resolutionMode > 0) {
            resolutionMode--;
        } else {
            resolutionMode = 6;
        }
        binding.tvSharp.setText(resolutionText(resolutionMode));
        MainApp.setSharpMode(resolutionMode);
    }

    public final void nextSharpness() {
        // Wraps the other way: 6 goes to 0. Any value of 6 or more also resets to 0.
        if (resolutionMode < 6) {
            resolutionMode++;
        } else {
            resolutionMode = 0;
        }
        binding.tvSharp.setText(resolutionText(resolutionMode));
        MainApp.setSharpMode(resolutionMode);
    }

    public final void previousScale() {
        // AspectRatio.previous and AspectRatio.next decide the order and wrapping; this method
        // only stores, labels and saves the result.
        scaleMode = AspectRatio.previous(scaleMode);
        binding.tvScalor.setText(scaleText(scaleMode));
        MainApp.setAspectRatio(scaleMode);
    }

    public final void nextScale() {
        scaleMode = AspectRatio.next(scaleMode);
        binding.tvScalor.setText(scaleText(scaleMode));
        MainApp.setAspectRatio(scaleMode);
    }
    // 音量调节
    public final void toggleLr() {
        // 0 becomes 1 and any other value becomes 0, so a stored 5 toggles to 0.
        lrMode = (lrMode == 0) ? 1 : 0;
        binding.tvLr.setText(lrText(lrMode));
        MainApp.setLrMode(lrMode);
    }

    // 定时开播
    public final void previousAutoLive() {
        // A two-value cycle: 0 goes to 1 and 1 goes to 0. Any value above 1 steps down by one
        // instead.
        if (autoLiveMode > 0) {
            autoLiveMode--;
        } else {
            autoLiveMode = 1;
        }
        binding.tvAutolive.setText(autoLiveText(autoLiveMode));
        MainApp.setAutoLiveMode(autoLiveMode);
    }

    public final void nextAutoLive() {
        // 0 goes to 1; 1 and anything larger go to 0.
        if (autoLiveMode < 1) {
            autoLiveMode++;
        } else {
            autoLiveMode = 0;
        }
        binding.tvAutolive.setText(autoLiveText(autoLiveMode));
        MainApp.setAutoLiveMode(autoLiveMode);
    }

    /**
     * The Boolean argument is unboxed once and then used for the field, the label and MainApp.
     */
    public final void setAutoSrt(Boolean  on) {
        final boolean autoLoadSrt = on;
        autoSrtEnabled = autoLoadSrt;
        binding.tvAutoSrt.setText(booleanText(autoLoadSrt));
        MainApp.setAutoSrtEnabled(autoLoadSrt);
    }

    /**
     * Cycles 1 → 2 → 3 → 1; any value other than 1 or 2 jumps to 1.
     */
    public final void cycleDefine() {
        if (defineMode == 1) {
            defineMode = 2;
            // When there is no channel group, the field and the label still move to 2, but MainApp
            // keeps its earlier define mode.
            if (MainApp.getChannelGroup() != null) {
                MainApp.setDefineMode(defineMode);
                // 没有 vid 为 10000 的频道时才刷新直播数据
                if (LiveDataHelper.getInstance(getActivity()).getChannelByVid(10000) == null) {
                    // Starts TaskService with the same "updatelive" message that the renew row
                    // sends, to load live data when the vid 10000 channel is absent.
                    Intent intent = new Intent(getActivity(), TaskService.class).putExtra(
                            "imsg",
                            "updatelive"
                    );
                    ServiceLauncher.start(getActivity(), intent);
                }
            }
        } else if (defineMode == 2) {
            defineMode = 3;
            MainApp.setDefineMode(defineMode);
        } else {
            defineMode = 1;
            MainApp.setDefineMode(defineMode);
        }
        binding.tvDefine.setText(defineText(defineMode));
    }

    public final void previousDecodeType() {
        int decodeType = this.decodeType;
        // Wraps inside 0..3: from 0 it goes to 3. It works on a local copy and writes it back
        // before the label and MainApp are updated.
        if (decodeType > 0) {
            decodeType--;
        } else {
            decodeType = 3;
        }
        this.decodeType = decodeType;
        binding.tvDecodeType.setText(decodeTypeText(decodeType));
        MainApp.setDecodeType(decodeType);
    }
    public final void nextDecodeType() {
        int decodeType = this.decodeType;
        // 3 or more goes to 0, otherwise the value steps up by one.
        if (decodeType < 3) {
            decodeType++;
        } else {
            decodeType = 0;
        }
        this.decodeType = decodeType;
        binding.tvDecodeType.setText(decodeTypeText(decodeType));
        MainApp.setDecodeType(decodeType);
    }

    /**
     * Wires this fragment as the click listener, so onClick dispatches by view id.
     */
    public final void bindClickListeners(View... v) {
        setClickListeners(this, v);
    }

    public final void setKeyListeners(View... v) {
        // A null or empty array is a no-op; each view then sends its keys to onKey.
        if (v == null || v.length == 0) return;
        for (int i = 0; i < v.length; i++) {
            v[i].setOnKeyListener(this);
        }
    }
    // 点播跳片头片尾
    public final void toggleJump() {
        // Turning the option on also opens the dialog for start and end times; turning it off does
        // not.
        if (jumpEnabled) {
            jumpEnabled = false;
        } else {
            jumpEnabled = true;
            showJumpDialog();
        }
        binding.tvJump.setText(booleanText(jumpEnabled));
        MainApp.setJumpEnabled(jumpEnabled);
    }

    public final void showJumpDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.set_jump_dialog, null);
        final EditText startEdit = view.findViewById(R.id.set_vod_jump_start_et);
        final EditText endEdit = view.findViewById(R.id.set_vod_jump_end_et);
        // Times are kept in milliseconds and edited in seconds, so a stored 90000 shows as "90".
        startEdit.setText(MainApp.getJumpStart() / 1000 + "");
        endEdit.setText(MainApp.getJumpEnd() / 1000 + "");
        final Button ok = view.findViewById(R.id.jump_dialog_ok);
        final Button cancel = view.findViewById(R.id.jump_dialog_cancle);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String startTime = startEdit.getText().toString();
                final String endTime = endEdit.getText().toString();
                try {
                    // An empty field leaves its stored value unchanged. Text that is not a number
                    // throws inside the try, so the dialog still closes; the start is saved before
                    // the end is parsed, so a bad end value does not undo a valid start.
                    if (startTime != null && !startTime.isEmpty()) {
                        MainApp.setJumpStart(Integer.valueOf(startTime) * 1000);
                    }
                    if (endTime != null && !endTime.isEmpty()) {
                        MainApp.setJumpEnd(Integer.valueOf(endTime) * 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    // 开机自动播放开关
    public final void toggleAutoBoot() {
        // Reads the current value from MainApp instead of a field, so repeated toggles always flip
        // what is actually stored.
        final boolean next = !MainApp.isAutoBootEnabled(); // 反转开关
        MainApp.setAutoBootEnabled(next);                   // 持久化
        updateAutoBootText(next);                           // 同步文案
    }

    @Override
    public void onClick(View v) {
        // Any unmatched id does nothing. For example, tapping iv_decode_type_right with decodeType
        // 3 calls nextDecodeType and wraps to 0.
        final int id = v.getId();
        if (id == R.id.iv_sharp_left) {
            previousSharpness();
        } else if (id == R.id.ll_sharp || id == R.id.iv_sharp_right) {
            nextSharpness();
        } else if (id == R.id.iv_scalor_left) {
            previousScale();
        } else if (id == R.id.ll_scalor || id == R.id.iv_scalor_right) {
            nextScale();
        } else if (id == R.id.ll_lr || id == R.id.iv_lr_left || id == R.id.iv_lr_right) {
            toggleLr();
        } else if (id == R.id.ll_ud || id == R.id.iv_ud_left || id == R.id.iv_ud_right) {
            toggleUd();
        } else if (id == R.id.ll_jump || id == R.id.iv_jump_left || id == R.id.iv_jump_right) {
            toggleJump();
        } else if (id == R.id.iv_define_left || id == R.id.ll_define || id == R.id.iv_define_right) {
            cycleDefine(); // 轮询式
        } else if (id == R.id.iv_autolive_left) {
            previousAutoLive();
        } else if (id == R.id.ll_auto_live || id == R.id.iv_autolive_right) {
            nextAutoLive();
        } else if (id == R.id.ll_renew) {
            // Shows the "updating" text and disables the row until LiveUpdateReceiver gets the
            // success or failure broadcast, which stops repeated update requests.
            binding.tvRenew.setText(R.string.updating);
            Intent intent = new Intent(getActivity(), TaskService.class);
            intent.putExtra("imsg", "updatelive");
            ServiceLauncher.start(getActivity(), intent);
            binding.llRenew.setClickable(false);
        } else if (id == R.id.iv_auto_srt_left || id == R.id.iv_auto_srt_right
                || id == R.id.ll_auto_srt) { //  字幕有无开关
            setAutoSrt(!autoSrtEnabled);
        } else if (id == R.id.iv_decode_type_left) {
            previousDecodeType();
        } else if (id == R.id.ll_decode_type || id == R.id.iv_decode_type_right) {
            nextDecodeType();
        } else if (id == R.id.ll_auto_boot) {
            // 开机自动播放：点一次开/再点关
            toggleAutoBoot();
        } else if (id == R.id.rl_epg || id == R.id.tv_epg) {
            refreshEpg();
        }
    }

    public final void toggleUd() {
        // 0 becomes 1 and any other value becomes 0.
        udMode = (udMode == 0) ? 1 : 0;
        binding.tvUd.setText(udText(udMode));
        MainApp.setUdMode(udMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent, and the MainApp values are copied in before
        // bindSettings renders them.
        binding = SettingPlayBinding.inflate(inflater, null, false);
        final View v = binding.getRoot();

        resolutionMode = MainApp.sharpMode;
        scaleMode = MainApp.scaleMode;
        lrMode = MainApp.lrMode;
        udMode = MainApp.udMode;
        jumpEnabled = MainApp.isJumpEnabled();
        autoSrtEnabled = MainApp.isAutoSrtEnabled();
        defineMode = MainApp.getDefineMode();
        autoLiveMode = MainApp.getAutoLiveMode();
        decodeType = MainApp.decodeType;

        bindSettings(v);

        // When the view is created again, the receivers from the earlier pass are removed first so
        // each one stays registered only once.
        if (liveUpdateReceiver != null) {
            getActivity().unregisterReceiver(liveUpdateReceiver);
            ReceiverRegistrar.unregisterActionReceiver(getActivity(), progressReceiver);
        }
        liveUpdateReceiver = new LiveUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        // 成功
        filter.addAction("android.media.ViviTV.v1.liveupdate_ACION");
        // 失败
        filter.addAction("android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED");
        ReceiverRegistrar.registerReceiver(getActivity(), liveUpdateReceiver, filter);
        ReceiverRegistrar.registerActionReceiver(getActivity(), progressReceiver, EpgUpdateTask.ACTION_EPG_UPDATE);

        return v;
    }

    @Override
    public void onDestroy() {
        // Both receivers are removed here, matching the registrations in onCreateView.
        getActivity().unregisterReceiver(liveUpdateReceiver);
        ReceiverRegistrar.unregisterActionReceiver(getActivity(), progressReceiver);
        super.onDestroy();
    }

    @Override
    public boolean   onKey(View v, int keyCode, KeyEvent event) {
        // 左键交给导航监听处理
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (navigationListener != null) {
                navigationListener.onFragmentDetached(this);
                return true;
            }
        }

        // Rows return false after handling a key, so the event still propagates; only the auto
        // boot branch consumes it.
        final int id = v.getId();
        if (id == R.id.ll_sharp) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                previousSharpness();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                nextSharpness();
            }
        } else if (id == R.id.ll_scalor) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                previousScale();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                nextScale();
            }
        } else if (id == R.id.ll_lr) {
            //双向键：左右键返回同一功能
            if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleLr();
            }
        } else if (id == R.id.ll_ud) {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleUd();
            }
        } else if (id == R.id.ll_jump) {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleJump();
            }
        } else if (id == R.id.ll_define) {
            // 轮询式：左右键都切到下一项
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                cycleDefine();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                cycleDefine();
            }
        } else if (id == R.id.ll_auto_live) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                previousAutoLive();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                nextAutoLive();
            }
        } else if (id == R.id.ll_auto_srt) {
            // Acts only when KeyEventHelper.isRightKey accepts the event, and then flips the
            // current value.
            if (KeyEventHelper.isRightKey(keyCode, event)) {
                setAutoSrt(!autoSrtEnabled);
            }
        } else if (id == R.id.ll_decode_type) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                previousDecodeType();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                nextDecodeType();
            }
        } else if (id == R.id.ll_auto_boot) {
            if (KeyEventHelper.isRightKey(keyCode, event)) {
                // Goes through onClick so the key and the click share one toggle path.
                v.performClick(); // 复用现有点击逻辑
                return true;      // 消费事件
            }
        }
        return false;
    }
}
