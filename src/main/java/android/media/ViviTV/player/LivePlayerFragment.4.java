package android.media.ViviTV.player;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.EPGSingleChannelActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.HardPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.squareup.picasso.Picasso;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import unnamed.AdInfo2;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ChannelGroup;
import unnamed.CustomToast;
import unnamed.DialogUtil;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.KeyEventHelper;
import unnamed.LiveDataHelper;
import unnamed.MessageDialog;
import unnamed.PlayerHelper;
import unnamed.SeekOsdPopup;
import unnamed.ToastUtil;

public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener,
        EventReporter.ParamProvider,
        View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Listener {

    private static final String TAG = "LivePlayerFragment";

    private static final int SHOW_AD = 50;

    /**
     * Gesture modes. Once a move claims a mode, the other handlers ignore the drag until the next
     * ACTION_DOWN.
     */
    private static final int UNKOWN_GESTURE = 0;

    private static final int TOUCH_VOLUME = 1;

    private static final int TOUCH_BRIGHTNESS = 2;

    private static final int TOUCH_SOURCE = 3;

    private static final int TOUCH_TIME_SHIFT = 4;

    private static final int TOUCH_PENDING_SHIFT = 5;

    public ToastUtil toast;

    public RelativeLayout rootLayout;

    public FrameLayout playerContainer;

    public TordarelVideoView videoView;

    public PlayerController controlPanel;

    public LiveControl liveControl = null;

    public RelativeLayout leftDrawer;

    public ListView channelListView;

    public LiveChannelListDialog dataManager = null;

    public RelativeLayout adLayout;

    public ImageView adImage;

    public LinearLayout controlsLayout;

    public ListView channelList;

    public View bufferingView;

    public LiveDataHelper channelRepo;

    public List<LiveChannelInfo> channelList2;

    public int channelIndex;

    public LiveTypeInfo currentType;

    public EpgItemInfo currentEpg;

    public String epgText;

    public PlayerHelper playerHelper;

    public int layoutMode;

    public MessageDialog exitDialog;

    public MessageDialog errorDialog;

    public int initialType = 0;

    public int initialChannel = 0;

    public int channelNum = 0;

    public Context appContext;

    public long playStartTime;

    public Handler handler;

    public long adStartTime = 0L;

    public boolean advertiseShowing = false;

    public int adRemainingSeconds = 10;

    public Timer advertiseTimer = null;

    public AdInfo2 advertiseInfo = null;

    public TimerTask advertiseTimerTask;

    public PlayerMenuPortLivePopup channelMenu;

    public AudioManager audioManager;

    public int maxVolume;

    public SeekOsdPopup menuPanel;

    public float touchStartX;

    public float scale;

    public boolean autoPlay2 = true;

    public boolean autoBrightness = true;

    public String channelName = "";

    public int currentChannelId;

    public Button focusButton;

    public boolean hasPendingRefresh = false;

    public HashSet<String> hiddenChannelIds = new HashSet<>();

    public long lastKeyTime = 0L;

    public float gestureRatio = 0.0F;

    public SeekOsdPopup infoPanel;

    public int gestureMode;

    public int menuShowing;

    public int consecutiveErrors;

    public String currentPlayUrl = null;

    public boolean fullScreen = false;

    public float startVolume;

    public ChannelGroup.PendingRequest pendingAuth = null;

    public BroadcastReceiver channelUpdateReceiver;

    public final void showChannelMissingToast() {
        if (!isVisible()) {
            return;
        }
        ToastUtil tip = new ToastUtil(getActivity());
        tip.setDuration(Toast.LENGTH_LONG);
        tip.setText(R.string.toast_live_list_unexsit);
        tip.show();
    }

    public final void showCoverImage() {
        ImageView view = adImage;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public final void onHorizontalSeek(MotionEvent e, float ratio, float l, float t) {
        int threshold = getResources().getDimensionPixelOffset(R.dimen.dimen_1dp_sw_320_dp);
        // Reacts only to moves that are at least as horizontal as vertical (ratio up to 1.2) and
        // at least about 1 dp long, so small jitters do not open the seek tip.
        if (!(ratio > 1.2f) && !(Math.abs(l) < threshold) && e.getAction() == MotionEvent.ACTION_MOVE) {
            if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_TIME_SHIFT) {
                return;
            }
            // A gestureRatio of 0 means no anchor yet. The first qualifying move stores its x
            // offset here, and later moves measure from it until resetSeek clears it.
            if (gestureRatio == 0.0f) {
                gestureRatio = t;
            }
            gestureMode = TOUCH_TIME_SHIFT;
            float r = getResources().getDisplayMetrics().density;
            // Seek offset is 8000 ms per dp dragged from the first move's x: at density 2, a 200
            // px drag is 100 dp, giving 800000 ms, about 13 minutes. Only forward offsets are
            // clamped; backward ones are left as they are.
            lastKeyTime = (long) ((t - gestureRatio) / r * 8000f);
            if (lastKeyTime >= 0) {
                // With no recorded play start time a forward seek collapses to 0, so only backward
                // seeking is possible.
                if (playStartTime <= 0) {
                    lastKeyTime = 0;
                } else {
                    try {
                        // Forward seeks cannot pass what is left of the stream: remaining =
                        // duration - current position.
                        long duration = videoView.getDuration() - videoView.getCurrentPosition();
                        if (lastKeyTime >= duration) {
                            lastKeyTime = duration;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        dismissTip();
                        return;
                    }
                }
            }
            int resId = lastKeyTime <= 0 ? R.drawable.osd_backward : R.drawable.osd_forward;
            getOsdSecondary().setIconResource(resId);
            String value = AppUtils.formatTimeFull(lastKeyTime, true, getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second), true);
            getOsdSecondary().setMessage(value);
            if (!getOsdSecondary().isShowing()) {
                getOsdSecondary().showAtLocation(rootLayout, 17, 0, 0);
            }
        }
    }

    public final boolean handleListKey(View focused, int keyCode, KeyEvent event) {
        // Handles only an up key inside a list other than channelListView. From the first row,
        // focus jumps to the header.
        if (!(focused instanceof ListView) || !KeyEventHelper.isUpKey(keyCode, event) || channelListView.hasFocus()) {
            return false;
        }
        ListView lv = (ListView) focused;
        if (lv.getChildCount() == 0) {
            return false;
        }
        if (headerView != null && lv.getSelectedItemPosition() == 0) {
            headerView.requestFocus();
            return true;
        }
        return false;
    }

    public final void showChannelMenu() {
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        View view = videoView;
        if (view == null) {
            return;
        }
        View v = playerContainer != null ? playerContainer : view;
        // Showing is posted to the view's queue instead of done at once. showChannelMenuNow checks
        // the fragment state again because the fragment may detach before the post runs.
        v.post(this::showChannelMenuNow);
    }

    @Override
    public void restoreFocus() {
        if (getActivity() == null) {
            return;
        }
        View target;
        if (controlsLayout.getVisibility() == View.VISIBLE && channelList.getVisibility() == View.VISIBLE) {
            // When both panes are visible, focus goes to the controls if the drawer is slid away
            // (non-zero translation), and to the channel list otherwise.
            if ((int) leftDrawer.getTranslationX() != 0) {
                target = controlsLayout;
            } else {
                target = channelList;
            }
        } else if (controlsLayout.getVisibility() == View.VISIBLE) {
            target = controlsLayout;
        } else {
            target = channelList;
        }
        target.requestFocus();
    }

    public final boolean isFragmentReady() {
        if (!isAdded() || getActivity() == null || isDetached()) {
            Log.w(TAG, "Fragment not in valid state");
            return false;
        }
        return true;
    }

    public boolean handleBackPress(PlayerController menu) {
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
        // Back is always consumed. The EPG screen opens only when the index points into a
        // non-empty channel list.
        if (channelList2 == null || channelList2.isEmpty() || channelIndex < 0 || channelIndex >= channelList2.size()) {
            return true;
        }
        if (hasValidChannel()) {
            LiveChannelInfo live_ = channelList2.get(channelIndex);
            EPGSingleChannelActivity.launch(getActivity(), live_, live_.getName());
            return true;
        } else {
            return true;
        }
    }

    public boolean consumeBackPress() {
        return false;
    }

    public final void showCurrentEpg() {
        playEpgItem(currentEpg, currentPlayUrl);
    }

    public final void toggleChannelMenu() {
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        if (channelMenu.isShowing()) {
            dismissChannelMenu();
        } else {
            showChannelMenu();
        }
    }

    public final void onMenuDismiss() {
    }

    public final void resetSeek() {
        lastKeyTime = 0;
        gestureRatio = 0.0f;
        dismissTip();
    }

    public final void onDialogClosed(MessageDialog d, View v) {
        exitPlayer();
    }

    public final void reportAppObjMissing() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:AppObjNotExist", Toast.LENGTH_SHORT).show();
    }

    public final void showCenterIcon() {
        if (bufferingView == null) {
            return;
        }
        // The buffering view is attached to the root only once, centred as a 46dp square. Later
        // calls just make it visible again.
        if (bufferingView.getParent() == null) {
            int w = getResources().getDimensionPixelOffset(R.dimen.dimen_46dp_sw_320_dp);
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(w, w);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rootLayout.addView(bufferingView, layoutParam);
        }
        bufferingView.setVisibility(View.VISIBLE);
    }

    public void setControlTimeout(int seconds) {
        if (liveControl == null) {
            return;
        }
        liveControl.hide();
        // The controls are hidden first. A non-positive value leaves them hidden without extending
        // the show time.
        if (seconds > 0) {
            liveControl.extendShowTime(seconds);
        }
    }

    public boolean isGestureDisabled(DisplayMetrics metrics) {
        return false;
    }

    public final void onDialogConfirmed(MessageDialog d, View v) {
        resumeSource();
    }

    public final void playWithPassword(LiveChannelInfo channel, PasswordVerifyFragment.PasswordVerifyCallback callback) {
        if (channel == null) {
            return;
        }
        LiveTypeInfo type = findTypeForChannel(channel);

        // The password prompt appears only for a channel whose type is known and has a non-empty
        // id. Otherwise nothing is played here.
        if (type != null && !TextUtils.isEmpty(type.gettId())) {
            showPasswordVerify(getActivity(), type, callback);
        }
    }

    public void dismissMenu() {
        dataManager.dismiss();
    }

    public void playLiveType(LiveTypeInfo type, int channel, boolean updateUi) {
        if (type == null) {
            return;
        }
        showTypeInfo(type);

        if (updateUi) {
            if (channelList2 != null && channelList2.size() > 0) {
                channelListView.requestFocus();
                // A queued play request is applied once, only when the list has channels, and then
                // dropped.
                if (pendingAuth != null) {
                    applyPlayRequest(pendingAuth);
                    pendingAuth = null;
                }
            } else {
                CustomToast.showErrorText(getActivity(), getString(R.string.live_no_channels));
            }
        }
    }

    public void hideMenu() {
        DialogUtil.dismissDialog(dataManager);
    }

    public final void reportNoPlayer() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:NoPlayer", Toast.LENGTH_SHORT).show();
    }

    public final void showChannelInfo() {
        showFocusButton();
        showUpdateHint();
    }

    public final void dismissChannelMenu() {
        if (channelMenu != null && channelMenu.isShowing()) {
            channelMenu.dismiss();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        if (currentChannelId == 0) {
            // The first touch stores the shorter screen side in pixels in currentChannelId. Volume
            // and brightness steps are scaled by this value, so a drag across the whole short side
            // spans the full range.
            currentChannelId = Math.min(display.widthPixels, display.heightPixels);
        }
        float dy = event.getRawY() - scale;
        float dx = event.getRawX() - touchStartX;
        // ratio is |dy/dx|. A drag with no horizontal movement gives Infinity, or NaN when dy is
        // also 0, and NaN fails every comparison below.
        float ratio = Math.abs(dy / dx);
        // horizontal distance in centimetres
        float deltaCm = dx / display.xdpi * 2.54f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch clears the claimed gesture, so a drag can only take the gesture
                // that the first sufficiently long move selects.
                gestureMode = UNKOWN_GESTURE;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                touchStartX = event.getRawX();
                scale = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                touchStartX = event.getRawX();
                scale = event.getRawY();
                // A touch that never claimed a gesture counts as a tap. The top three quarters of
                // the screen split into right and left halves, and the bottom quarter counts as a
                // down action. Integer division rounds the boundaries down.
                if (gestureMode == UNKOWN_GESTURE) {
                    if (isGestureDisabled(display)) {
                        return true;
                    }
                    if (scale < display.heightPixels * 3 / 4) {
                        if (touchStartX > display.widthPixels / 2) {
                            onRightSwipe();
                        } else {
                            onLeftSwipe();
                        }
                    } else {
                        onDownSwipe();
                    }
                }
                // A pending seek is applied only on lift, and never on ACTION_CANCEL, which just
                // clears the tip.
                if (gestureMode == TOUCH_TIME_SHIFT) {
                    seekTimeShift();
                } else if (gestureMode == TOUCH_PENDING_SHIFT) {
                    seekToPending();
                }
                resetSeek();
                break;
            case MotionEvent.ACTION_MOVE:
                // Mostly vertical drags (more than twice as tall as wide) change volume or
                // brightness. With autoPlay2 off the whole width controls volume. With it on, the
                // right half controls volume and the left half brightness, and a start exactly at
                // the midpoint matches neither.
                if (ratio > 2) {
                    if (!autoPlay2 || touchStartX > display.widthPixels / 2) {
                        adjustVolume(dy);
                    }
                    if (autoPlay2 && touchStartX < (display.widthPixels / 2)) {
                        adjustBrightness(dy);
                    }
                }
                // Only one horizontal handler runs per move. isSeekAllowed has priority, then the
                // global seek flag, and otherwise horizontal drags switch sources.
                if (isSeekAllowed()) {
                    handleSwipe(event, ratio, event.getRawX() - touchStartX, dx);
                } else if (MainApp.seekGestureEnabled) {
                    onHorizontalSeek(event, ratio, event.getRawX() - touchStartX, dx);
                } else {
                    handleVerticalSwipe(ratio, deltaCm, false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetSeek();
                break;
            default:
                break;
        }
        // The event counts as consumed only once some gesture has claimed it.
        return gestureMode != UNKOWN_GESTURE;
    }

    public final void reportNoException() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:NoException", Toast.LENGTH_SHORT).show();
    }

    public final void showFocusButton() {
        if (focusButton == null) {
            return;
        }
        focusButton.setVisibility(View.VISIBLE);
        focusButton.requestFocus();
    }

    public final void dismissPopup(SeekOsdPopup t) {
        if (t != null && t.isShowing()) {
            try {
                t.dismiss();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    public final void seekToPending() {
        // The pending seek position is applied only when seeking is allowed. The panel closes
        // afterwards.
        if (menuPanel != null && isSeekAllowed()) {
            long position = menuPanel.getSeekPosition();
            videoView.seekTo(position);
            dismissPopup(menuPanel);
        }
    }

    public final void showChannelMenuNow() {
        if (isFragmentReady()) {
            TordarelVideoView view = videoView;
            if (view != null && channelMenu != null) {
                view.prepareForPopup();
                channelMenu.updateLayoutHeight(getVideoHeight());
                channelMenu.showAtLocation(videoView, 48, 0, 0);
                updateControlBar();
                // Marks the menu as shown only after it is actually displayed.
                menuShowing = 1;
            }
        }
    }

    public final void applyTransparentStatusBar() {
        if (!isFragmentReady()) {
            return;
        }
        FragmentActivity activity = getActivity();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(1024);
        window.clearFlags(512);
        window.addFlags(2048);
        decorView.setSystemUiVisibility(1792);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    public final void dismissTip() {
        PopupWindow panel = infoPanel;
        if (panel != null && panel.isShowing()) {
            infoPanel.dismiss();
        }
    }

    public boolean onDownSwipe() {
        hideControlsIfShown();
        return true;
    }

    public final void showChannelError() {
        // One toast is created and reused, so repeated errors do not stack new toasts.
        if (toast == null) {
            toast = ToastUtil.makeText(getActivity(), R.string.tip_channel_can_not_play, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public final void postChannelError() {
        if (handler == null) {
            return;
        }
        // Showing the error is posted to the handler so callers need not be on its thread. With no
        // handler, nothing is shown.
        handler.post(this::showChannelError);
    }

    public final void adjustBrightness(float dy) {
        if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_BRIGHTNESS) {
            return;
        }
        // Auto brightness is turned off before the first manual change so the manual value takes
        // effect.
        if (autoBrightness) {
            disableAutoBrightness();
        }
        gestureMode = TOUCH_BRIGHTNESS;
        // Brightness is added on every move event to the window's current value. It is clamped to
        // 0.01..1, which also lifts the platform's default of -1, meaning no override, to 0.01 on
        // first use.
        float brightness = -dy / currentChannelId * 0.07f;
        WindowManager.LayoutParams lpa = getActivity().getWindow().getAttributes();
        lpa.screenBrightness = Math.min(Math.max(lpa.screenBrightness + brightness, 0.01f), 1.0f);
        getActivity().getWindow().setAttributes(lpa);
        int textSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipSmallSize);
        // The tip shows brightness on a 0..15 scale. Example: 0.5 shows as 8.
        showTip(getString(R.string.brightness) + "\u00A0" + Math.round(lpa.screenBrightness * 15.0f), textSize);
    }

    public boolean onLeftSwipe() {
        if (fullScreen) {
            toggleMenuDialog();
        } else {
            showChannelMenu();
        }
        return true;
    }

    public final void showUpdateHint() {
        ToastUtil hint = new ToastUtil(appContext);
        hint.setDuration(Toast.LENGTH_LONG);
        hint.setIcon(R.drawable.toast_smile);
        hint.setText(R.string.please_update_live_data);
        hint.show();
    }

    @Override
    public void onPlayerChanged(BaseVideoPlayer player) {
        // Compares simple class names, so only a player class named exactly like HardPlayer logs
        // as hard.
        Analytics.log(player == null ? "PYC:NULL" :
                "PYC:isHardPlayer " + HardPlayer.class.getSimpleName().equals(player.getClass().getSimpleName()));
    }

    public final void initPlayer() {
        initErrorDialog();
        initPlayerMenu();
        saveMaxVolume();
        loadInitialChannels();
        MainApp.setLivePlayerActive(true);
        createPlayerCheckTask();
        startAdTimers();
        MainApp.attachActivity(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.ViviTV.v1.LIVE_DATA_UPDATE_SUCCEED_PERIOD");
        // Registered with LocalBroadcastManager, so only broadcasts from inside this process reach
        // it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(channelUpdateReceiver, filter);
    }

    public boolean onRightSwipe() {
        showChannelMenu();
        return true;
    }

    public void playLive(LiveTypeInfo type, int position, boolean updateUi) {
        // Types without a password play at once. Otherwise playback waits for verification,
        // through the fragment or through a password dialog depending on the global flag.
        if (TextUtils.isEmpty(type.getPassword())) {
            playLiveType(type, position, updateUi);
        } else {
            if (MainApp.usePasswordFragment) {
                LivePlayer.showTypePasswordDialog(getActivity(), type, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerified(PasswordVerifyFragment fragment) {
                        playLiveType(type, position, updateUi);
                    }
                });
            } else {
                MessageDialog.ButtonCallback click = (dialog, view) -> verifyPasswordAndSelect(type, position, updateUi, dialog, view);

                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                builder.setTitleRes(R.string.user_accountPasswordHint)
                        .setInputWithType(true, "vod", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                builder.setNegativeTextRes(R.string.confirm_dialog_return).setPositiveTextRes(R.string.confirm_dialog_ok);
                builder.params.positiveCallback = click;
                MessageDialog md = builder.create();
                md.show();
            }
        }
    }

    public final void handleVerticalSwipe(float ratio, float deltaCm, boolean ignoreMenu) {
        // Acts only on mostly horizontal drags (ratio up to 0.5) of at least 1 cm. The gesture is
        // claimed even while the controls are hidden, but the source changes only when they are
        // shown.
        if (!(ratio > 0.5) && !(Math.abs(deltaCm) < 1.0f)) {
            if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_SOURCE) {
                return;
            }
            gestureMode = TOUCH_SOURCE;
            if (liveControl == null || !liveControl.isShown()) {
                return;
            }
            // A leftward drag calls switchSource and a rightward one calls playNextSource.
            if (deltaCm < 0.0f) {
                switchSource();
            } else {
                playNextSource();
            }
        }
    }

    public void animateTranslation(View mTarget, float mTranslation) {
        // The animation always starts from 0, whatever the view's current translation is.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mTarget, "translationX", 0, mTranslation);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationAnim);
        animatorSet.start();
    }

    public final void adjustVolume(float delta) {
        if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_VOLUME) {
            return;
        }
        // Volume changes relative to the level captured at ACTION_DOWN, not step by step. Example:
        // short side 1080 px, maxVolume 15, a drag up of 216 px gives +3. The gesture is claimed
        // only after the change reaches one whole step.
        final int deltaV = -(int) (delta / currentChannelId * maxVolume);
        final int index = (int) Math.min(Math.max(startVolume + deltaV, 0.0f), maxVolume);
        if (deltaV != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
            gestureMode = TOUCH_VOLUME;
            int textSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipSmallSize);
            showTip(getString(R.string.volume) + "\u00A0" + Integer.toString(index), textSize);
        }
    }

    public boolean hideControlsIfShown() {
        if (liveControl == null) {
            return false;
        }
        if (liveControl.isShown()) {
            // In full screen with paused video the controls stay up and the event is not consumed.
            if (!fullScreen || videoView.isPlaying()) {
                liveControl.hide();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void startAdvertise() {
        adLayout.setVisibility(View.VISIBLE);
        advertiseShowing = true;
        // advertiseInfo must be set before this call. Its duration seeds the countdown shown in
        // the ad.
        adRemainingSeconds = advertiseInfo.durationTime;
        TextView tvTime = (TextView) getActivity().findViewById(R.id.vod_advertise_remainingTimes);
        if (tvTime != null) {
            tvTime.setText(String.valueOf(adRemainingSeconds));
        }
        ImageView adImage = (ImageView) getActivity().findViewById(R.id.vod_advertise_img);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // The two values passed are three quarters of the screen width and height. Example: on a
        // 1920x1080 screen they are 1440 and 810.
        Picasso.with(getActivity()).load(advertiseInfo.adUrl).z((int) (windowWidth * 0.75f), (int) (windowHeight * 0.75f)).u().into(adImage);
        // TimerTask runs on the timer's own thread, so each tick is handed to the UI handler as a
        // SHOW_AD message instead of touching views directly.
        advertiseTimerTask = new TimerTask() {
            @Override
            public void run() {
                final Message msg = new Message();
                msg.what = SHOW_AD;
                getUiHandler(LivePlayerFragment.this).sendMessage(msg);
            }
        };
        // A daemon timer does not keep the process alive. The first tick comes after one second
        // and then once a second.
        advertiseTimer = new Timer("advertiseCountertask", true);
        advertiseTimer.schedule(advertiseTimerTask, 1000, 1000);
    }

    public final void ensureInitialized() {
        // The menu is rebuilt if either of its two parts is missing.
        if (dataManager == null || liveControl == null) {
            initPlayerMenu();
        }
    }

    public boolean hideControlsIfVisible() {
        if (liveControl == null) {
            return false;
        }
        if (liveControl.isShown()) {
            liveControl.hide();
            return true;
        } else {
            return false;
        }
    }

    public final void updateFavoriteMenuItem() {
        // Reads channelList2 at channelIndex only after hasValidChannel allows it.
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo curent = channelList2.get(channelIndex);
        controlPanel.setFavoriteText(curent.isFavorite() ? getString(R.string.current_collect_cancel)
                : getString(R.string.player_menu_fav_text));
    }

    @Override
    public void onNumberConfirm(int code) {
        // Codes below 9999 are treated as channel numbers. An unknown number is ignored. A found
        // channel resets the consecutive error count before switching.
        if (code < 9999) {
            LiveChannelInfo info = channelRepo.getChannelByNum(code);
            if (info != null) {
                consecutiveErrors = 0;
                requestChannelSwitch(info);
            }
        }
        // This code is checked separately from the channel lookup and toggles the debug log.
        if (code == 93528) {
            toggleDebugLog();
        }
    }

    public void switchToCurrentChannel() {
        if (channelNum > 0) {
            LiveChannelInfo seek = channelRepo.getChannelByNum(channelNum);
            consecutiveErrors = 0;
            requestChannelSwitch(seek);
        }
    }

}
