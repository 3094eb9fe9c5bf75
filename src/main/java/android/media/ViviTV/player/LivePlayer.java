/*
 * Hosts the live player fragment in an activity and routes events both ways. Remote key presses go
 * down to the fragment, while the fragment's gesture, Back and channel-change hooks come back up
 * through HostedFragment to overridable methods here. The static helpers pass straight through to
 * LivePlayerFragment, so other screens can start playback, check category passwords and resolve
 * stream urls without a running player. The instance accessors read the fragment's handler, video
 * view, aspect ratio and control, and write its unlock and refresh state. They all assume onCreate
 * has already set fragment.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import unnamed.AspectRatio;
import unnamed.MessageDialog;
import unnamed.PlaybackEventInfo;
import unnamed.StreamItem;

/**
 * The full-screen live player: a LivePlayerFragment in full-screen mode on the channel given by
 * the "vid" extra (else the last one watched), with the remote's keys handed to it. Subclasses
 * change the layout (getLayoutId, with the player in fl_video_view_wrapper) and the hooks the
 * fragment asks about touches, Back and channel switches.
 */
public class LivePlayer extends BaseActivity {

    /**
     * Set in onCreate, either reused from the container or newly added. Most instance methods use
     * it without a null check, so they must not run before onCreate.
     */
    public LivePlayerFragment fragment;
    /**
     * The root of the inflated layout, taken as the first child of the content frame.
     */
    public ViewGroup mainLayout;

    /**
     * Opens the player on the channel watched last.
     */
    public static void start(Context context) {
        LivePlayerFragment.startLivePlayer(context);
    }

    /**
     * launch, launchLive and startFullscreen are aliases that all go through start.
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void launchLive(Context context) {
        start(context);
    }

    public static void startFullscreen(Context context) {
        start(context);
    }

    /**
     * Opens the player on channel vid of category tid.
     */
    public static void launch(Context context, String vid, String tid) {
        LivePlayerFragment.startLive(context, vid, tid);
    }

    /**
     * Opens the player on the stored channel vid, in the first category it is listed under.
     */
    public static void openChannel(Context context, String vid) {
        LivePlayerFragment.playChannelById(context, vid);
    }

    public static void showTypePasswordDialog(FragmentActivity activity, LiveTypeInfo type,
                                              PasswordVerifyFragment.PasswordVerifyCallback callback) {
        LivePlayerFragment.showPasswordVerify(activity, type, callback);
    }

    public static void showPasswordVerify(FragmentActivity activity, LiveTypeInfo type,
                                          PasswordVerifyFragment.PasswordVerifyCallback callback) {
        LivePlayerFragment.showPasswordVerify(activity, type, callback);
    }

    public static MessageDialog createPasswordDialog(Context context, Object tag, MessageDialog.ButtonCallback callback) {
        return LivePlayerFragment.createPasswordDialog(context, tag, callback);
    }

    public static PlaybackEventInfo buildPlayInfo(Context context, StreamItem source) {
        return LivePlayerFragment.resolvePlayUrl(context, source);
    }

    public static Map<String, String> getPlayHeaders(Context context, String url) {
        return LivePlayerFragment.getHeaders(context, url);
    }

    /**
     * Unlike hasCurrentChannel, this passes the player's fragment on without checking it for null.
     */
    public static StreamItem getCurrentSource(LivePlayer player) {
        return LivePlayerFragment.getCurrentSource(player.fragment);
    }

    /**
     * Checks fragment first, so a player whose onCreate has not run reports false.
     */
    public static boolean hasCurrentChannel(LivePlayer player) {
        return player.fragment != null && LivePlayerFragment.hasValidChannelOf(player.fragment);
    }

    public static void playSourceOf(LivePlayer player, StreamItem source, boolean reload) {
        player.fragment.playSource(source, reload);
    }

    public static void playWithInfo(LivePlayer player, android.media.ViviTV.model.persistent.LiveChannelInfo info,
                                    StreamItem source, boolean autoPlay) {
        player.fragment.startChannel(info, source, autoPlay);
    }

    public int getLayoutId() {
        return R.layout.layout_live_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive vid extra is stored as the last channel before the fragment exists. A missing
        // extra (-1) or a value of 0 or less keeps the channel watched last.
        int vid = getIntent().getIntExtra("vid", -1);
        if (vid > 0) {
            MainApp.setLastChannelId(vid);
        }
        // The layout must be set before fl_video_view_wrapper or the content frame's child can be
        // looked up.
        setContentView(getLayoutId());
        mainLayout = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // When the activity is recreated, the fragment manager may already have restored the
        // fragment into the container. Reusing it keeps a second player from being added on top.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fl_video_view_wrapper);
        if (existing instanceof LivePlayerFragment) {
            fragment = (LivePlayerFragment) existing;
        } else {
            // HostedFragment routes gestures, Back and channel changes to this activity's hooks.
            // hidePanelsOnInit is set before the fragment is added.
            fragment = new HostedFragment();
            fragment.hidePanelsOnInit = true;
            // commitNow attaches the fragment synchronously, so it is in place before
            // onBackgroundChanged and setInputListener run below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_video_view_wrapper, fragment).commitNow();
        }
        fragment.onBackgroundChanged(true);
        setInputListener(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys reach the fragment only once it reports ready. A key it does not consume, or any
        // key before then, falls through to the default activity handling.
        if (fragment != null && fragment.isFragmentReady() && fragment.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---- what the fragment asks its host (the hooks below); subclasses change them ----

    public boolean isGestureBlocked(DisplayMetrics metrics) {
        // By default gestures work on any screen. Subclasses return true to block them.
        return false;
    }

    /**
     * Back with nothing else to close: the first press shows the exit hint, a second one within
     * two seconds leaves.
     */
    public boolean shouldBlockBack() {
        // Always reports Back as consumed; onBackPressedLive decides whether to hint or to leave.
        onBackPressedLive();
        return true;
    }

    public void onBackPressedLive() {
        // When exitWithoutHint is off and autoPlayEnabled is on, the fragment handles the press
        // itself. Otherwise playback is shut down and the activity finishes at once.
        if (!MainApp.exitWithoutHint && fragment.autoPlayEnabled) {
            fragment.handleBackPress();
            return;
        }
        fragment.exitPlayer();
        finish();
    }

    public boolean onTapLeft() {
        // Assumes fragment is a HostedFragment, as onCreate makes it. leftSwipe runs the
        // fragment's default left-swipe handling directly, so this call does not loop back through
        // the host hooks.
        return ((HostedFragment) fragment).leftSwipe();
    }

    public boolean onTapRight() {
        return ((HostedFragment) fragment).rightSwipe();
    }

    public boolean onTapBottom() {
        return ((HostedFragment) fragment).downSwipe();
    }

    /**
     * Empty by default; HostedFragment forwards every channel change here with the category id and
     * the channel's index.
     */
    public void onChannelSwitched(String typeId, int index) {
    }

    // ---- the player's state, for subclasses ----

    public Handler getHandler() {
        return fragment.getHandler();
    }

    public TordarelVideoView getVideoView() {
        return fragment.getTordarelVideoView();
    }

    public AspectRatio getDisplayMode() {
        return fragment.getAspectRatio();
    }

    public LiveControl getControl() {
        return fragment.getLiveControl();
    }

    public ViewGroup getMainLayout() {
        return mainLayout;
    }

    /**
     * A category whose password was given: its channels play without asking again.
     */
    public void addUnlocked(String typeId) {
        // Stores the id in the fragment's hiddenChannelIds; isUnlocked asks the fragment
        // separately through isTypeUnlocked.
        fragment.hiddenChannelIds.add(typeId);
    }

    public boolean isUnlocked(String typeId) {
        return fragment.isTypeUnlocked(typeId);
    }

    public void setReviewTypeFlag(LiveTypeInfo type) {
        fragment.setCurrentType(type);
    }

    /**
     * Set when the category changed, so the next channel of it plays without a password check.
     */
    public void setTypeSwitchFlag(boolean switched) {
        // Writes the fragment's hasPendingRefresh directly.
        fragment.hasPendingRefresh = switched;
    }

    public boolean isPlaylistShown() {
        return fragment.isChannelListShowing();
    }

    public void togglePlaylist() {
        fragment.toggleMenuDialog();
    }

    public void dismissPlaylist() {
        fragment.dismissMenu();
    }

    /**
     * Closes both overlays: the channel list first, then the controls.
     */
    public void dismissAll() {
        dismissPlaylist();
        hideControl();
    }

    public boolean isControlShown() {
        return fragment.isLiveControlShown();
    }

    /**
     * Hands the time in milliseconds to the fragment's control timeout.
     */
    public void showControlFor(int millis) {
        fragment.setControlTimeout(millis);
    }

    public void hideControl() {
        fragment.hideControlsIfVisible();
    }

    /**
     * The player fragment of LivePlayer: its touch, Back and channel hooks ask the host activity.
     */
    public static class HostedFragment extends LivePlayerFragment {

        /**
         * Null when the fragment is detached or sits in an activity that is not a LivePlayer. Each
         * hook below then uses LivePlayerFragment's own behaviour, except onChannelChanged, which
         * then does nothing.
         */
        private LivePlayer host() {
            return getActivity() instanceof LivePlayer ? (LivePlayer) getActivity() : null;
        }

        @Override
        public boolean isGestureDisabled(DisplayMetrics metrics) {
            LivePlayer host = host();
            return host != null ? host.isGestureBlocked(metrics) : super.isGestureDisabled(metrics);
        }

        @Override
        public boolean consumeBackPress() {
            LivePlayer host = host();
            return host != null ? host.shouldBlockBack() : super.consumeBackPress();
        }

        @Override
        public boolean onLeftSwipe() {
            LivePlayer host = host();
            // With a host, the host decides. LivePlayer's default onTapLeft calls leftSwipe, which
            // goes straight to super.onLeftSwipe, so the round trip ends there.
            return host != null ? host.onTapLeft() : leftSwipe();
        }

        @Override
        public boolean onRightSwipe() {
            LivePlayer host = host();
            return host != null ? host.onTapRight() : rightSwipe();
        }

        @Override
        public boolean onDownSwipe() {
            LivePlayer host = host();
            return host != null ? host.onTapBottom() : downSwipe();
        }

        @Override
        public void onChannelChanged(String typeId, int index) {
            LivePlayer host = host();
            if (host != null) {
                host.onChannelSwitched(typeId, index);
            }
        }

        /**
         * These three methods expose the superclass swipe handling, so the host can reach it
         * without re-entering the overridden hooks.
         */
        public boolean leftSwipe() {
            return super.onLeftSwipe();
        }

        public boolean rightSwipe() {
            return super.onRightSwipe();
        }

        public boolean downSwipe() {
            return super.onDownSwipe();
        }
    }
}
