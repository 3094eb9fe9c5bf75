package android.media.ViviTV.fragmens;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.media.ViviTV.activity.VideoAlbumActivityV2;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ToastUtil;
import unnamed.PlaybackSpeed;
import unnamed.ListCallbacks;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.Quality;
import unnamed.SubtitleSearchPopup;
import unnamed.SubtitleInfo;
import unnamed.SubtitleApi;
import unnamed.ImageLoaders;
import unnamed.SeekOsdPopup;
import unnamed.VideoDetailInfo;
import unnamed.BufferingDialog;
import unnamed.OsdPopup;
import unnamed.EventReporter;
import unnamed.AdConfig;
import unnamed.VodUrlFetcher;
import unnamed.PlaybackController;
import unnamed.HistoryStore;
import unnamed.VodRecodeManager;
import unnamed.PlaybackReporter;
import unnamed.QualitySelectionPopup;
import unnamed.VodControlWindow;
import unnamed.ScreenListener;
import unnamed.BackgroundTask;
import unnamed.MessageDialog;
import unnamed.SafeTimer;
import unnamed.QualityPopup;
import unnamed.AdInfo2;
import unnamed.VideoPlayUrl;
import unnamed.PlayerHelper;
import unnamed.Md5Util2;
import unnamed.ProgressDialog;

public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener, BaseVideoPlayer.SeekCompleteListener,
        EventReporter.ParamProvider, PlayerController.PlaybackStateListener, PlayerController.PlaybackEventListener,
        QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, ListCallbacks.Listener,
        BaseVideoPlayer.OnPreparedListener, ScreenListener.Callback, QualityPopup.OnQualitySelectedListener {
    public static int instanceCount;
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static final int DEFAULT_TIMEOUT = 16;
    public static final int GRAVITY_CENTER = 17;
    public ImageView coverImage;
    public SafePopupWindow popupWindow;
    public TextView speedView;
    public TextView speedUnitText;
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView marqueeTitle;
    public PlayerHelper adSlot;
    public AdInfo2 currentSource;
    public PictureVideoAdView pictureAdView;
    public ProgressDialog progressDialog;
    public ArrayList<String> playlist;
    public VideoPlayUrl currentPlayUrl;
    public PlayerHelper secondaryAdSlot;
    public ProgressDialog adProgressDialog;
    public AdConfig adSource;
    public RatioImageView coverImage2;
    public ImageView coverImage3;
    public SubtitleSearchPopup subtitlePopup;
    public boolean osdVisible;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public AsyncTask fetchTask;
    public TextView floatingView;
    public VodControlWindow controlWindow;
    public SeekOsdPopup seekOsdPopup;
    public FrameLayout container;
    public FragmentManager fragmentManager;
    public PlaybackController mediaPlayer;
    public HistoryStore historyStore;
    public ImageView iconView;
    public VideoDetailInfo vodDetail;
    public VodRecode vodRecord;
    public Quality currentSharpness;
    public Animation fadeAnimation;
    public int selectedSourceId;
    public VodRecodeManager recordManager;
    public long lastPosition;
    public AspectRatio aspectRatio;
    public View contentView;
    public WindowManager.LayoutParams overlayParams;
    public int retryCount;
    public QualityPopup qualityPopup;
    public ArrayList<VideoPlayUrl> playUrls;
    public AudioTrackPresenter audioTrackPresenter;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public BufferingDialog dialogView;
    public GestureDetector gestureDetector;
    public PlayerController playerController;
    public SafeTimer playTimer;
    public View bottomPanel;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public MessageDialog messageDialog = null;
    public VodUrlFetcher urlFetcher = null;
    public boolean autoLoadSubtitle = true;
    public boolean gotFocus = true;
    public SubtitleInfo currentSubtitle = null;
    public boolean adPlaying = false;
    public boolean adSkipped = false;
    public VideoPlayUrl pendingPlayUrl = null;
    public boolean firstLoad = true;
    public String currentUrl = "";
    public int errorCount = 0;
    public String activityResultValue = "";
    public boolean initialPlay = true;
    public HashMap<String, String> verifiedPasswords = new HashMap<>();
    public Handler uiHandler;
    public SubtitleSearchPopup.OnSubtitleLoadListener subtitleListener;

    /**
     * The codes 101 to 107 are what the error dialog can show. Three of them share the play-failed
     * text.
     */
    public enum PlayError {
        LOAD_VOD_DETAIL(101, R.string.vod_detail_failed),
        VIDEO_PLAYER(102, R.string.vod_play_failed),
        RETRIEVE_URL(103, R.string.vod_fetch_url_faild),
        LOCAL_PARSE(104, R.string.vod_parse_url_faild),
        NO_URL(105, R.string.vod_no_url),
        VIDEO_PLAYER_TIMEOUT_ERROR(106, R.string.vod_play_failed),
        VIDEO_PLAYER_ONLY_SOURCE_ERROR(107, R.string.vod_play_failed);

        int val;
        int resId;

        PlayError(int val, int resId) {
            this.val = val;
            this.resId = resId;
        }
    }

    /**
     * Picks one url and hands it to the ui handler. A null list only posts the no-source toast. A
     * non-empty list with nothing usable posts the traffic-jam dialog instead. Entries are skipped
     * when null, unavailable, or of type 7 while MainApp.allowsSpecialSources() is false.
     */
    public final void choosePlayUrl(ArrayList<VideoPlayUrl> list) {
        Handler handler;
        Runnable runnable;
        if (list != null) {
            VideoPlayUrl firstType7 = null;
            VideoPlayUrl matchingType7 = null;
            VideoPlayUrl selected = null;
            VideoPlayUrl firstAvailable = null;
            for (int index = 0; index < list.size(); index++) {
                VideoPlayUrl url = list.get(index);
                if (url != null && (MainApp.allowsSpecialSources() || url.getType() != 7) && url.isAvailable()) {
                    if (firstAvailable == null) {
                        firstAvailable = url;
                    }
                    if (url.isAvailable() && firstType7 == null && url.getType() == 7) {
                        firstType7 = url;
                    }
                    if (url.sharp.equals(currentSharpness)) {
                        if (selected == null) {
                            selected = url;
                        }
                        if (matchingType7 == null && url.getType() == 7) {
                            matchingType7 = url;
                        }
                    }
                    // A matching line id overrides the sharpness match, and the last url with that
                    // id wins. Any usable type 7 url still replaces this choice just below.
                    if (url.getLineId() == selectedSourceId) {
                        selected = url;
                    }
                }
            }
            // type 7 urls are preferred, those with the current sharpness first
            if (firstType7 != null || matchingType7 != null) {
                selected = matchingType7 != null ? matchingType7 : firstType7;
            }
            if (selected == null) {
                if (firstAvailable == null) {
                    showLoading(false);
                    handler = uiHandler;
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (VodPlayFragment.this.getActivity().isFinishing()) {
                                return;
                            }
                            VodPlayFragment fragment = VodPlayFragment.this;
                            fragment.messageDialog.setMessage(fragment.getString(R.string.traffic_jam));
                            VodPlayFragment.this.messageDialog.show();
                        }
                    };
                    handler.post(runnable);
                    return;
                }
                // Nothing matched, so the first usable url is played, and its sharpness becomes
                // the current one for later choices.
                currentSharpness = firstAvailable.sharp;
            } else {
                firstAvailable = selected;
            }
            AdInfo2 adInfo = MainApp.getAdInfo();
            currentSource = adInfo;
            Handler handler1;
            Message message;
            // play the ad first when there is one, keeping the chosen url for later
            if (!adSkipped && adInfo != null && !TextUtils.isEmpty(adInfo.adUrl)) {
                adPlaying = true;
                historyStore.setAdMode(true);
                pendingPlayUrl = firstAvailable;
                handler1 = uiHandler;
                message = handler1.obtainMessage(11, currentSource.adUrl);
            } else {
                adPlaying = false;
                historyStore.setAdMode(false);
                handler1 = uiHandler;
                message = handler1.obtainMessage(12, firstAvailable);
            }
            handler1.sendMessage(message);
            return;
        }
        handler = uiHandler;
        runnable = new Runnable() {
            @Override
            public void run() {
                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                toast.setIconResource(R.drawable.toast_err);
                toast.setText(R.string.no_video_source);
                toast.show();
            }
        };
        handler.post(runnable);
    }

    public void handleEvent(int event) {}

    public VodRecode getVodRecord() {
        return vodRecord;
    }

    /**
     * 46 is the character '.'. "a/b.MP4" gives true, but "a.mp4?x=1" gives false because the text
     * after the last dot is "mp4?x=1".
     */
    public final boolean isMp4Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int lastIndexOf = url.lastIndexOf(46);
        if (lastIndexOf < 0) {
            return false;
        }
        if (!url.substring(lastIndexOf + 1).equalsIgnoreCase("mp4")) {
            return false;
        }
        return true;
    }

    /**
     * Direction 2 shows the backward icon and 1 the forward icon. Other values keep the previous
     * icon, and a null text keeps the previous message. 17 is Gravity.CENTER.
     */
    public void showOsdHint(int direction, String text) {
        SeekOsdPopup popup = this.seekOsdPopup;
        if (popup == null) {
            return;
        }
        int icon;
        if (direction == 2) {
            icon = R.drawable.osd_backward;
            popup.setIconResource(icon);
        } else if (direction == 1) {
            icon = R.drawable.osd_forward;
            popup.setIconResource(icon);
        }
        if (text != null) {
            this.seekOsdPopup.setMessage(text);
        }
        this.seekOsdPopup.showAtLocation(rootLayout, 17, 0, 0);
    }

    public BufferingDialog getDialogView() {
        return dialogView;
    }

    /**
     * Only moves on when a total is known and the record is not at index total-1. For example,
     * total 10 and index 9 only shows the toast. Set sort 1 uses the first-episode wording for
     * that toast.
     */
    public final void playNextEpisode() {
        if (vodDetail.getEpisodeTotal() != 0 && this.vodRecord.getEpisodeIndex() < vodDetail.getEpisodeTotal() - 1) {
            int nextIndex = this.vodRecord.getEpisodeIndex() + 1;
            // Sort 0 needs the next index to exist in the current source's list; sort 1 compares
            // the size against index-1 instead.
            if (vodDetail.getSetsSort() == 0 && vodDetail.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() + 1
                    || vodDetail.getSetsSort() == 1 && vodDetail.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() - 1) {
                playEpisode(nextIndex);
            } else {
                // Out of episodes: the record is saved at episode 0 with no crash time, and the
                // activity closes.
                this.vodRecord.setCrashTime(0L);
                VodRecode record = this.vodRecord;
                if (record != null) {
                    record.setEpisodeIndex(0);
                }
                saveRecord(Boolean.TRUE);
                getActivity().finish();
            }
            // Runs on both branches. The record's position is reset to 0, but it is not saved
            // while an ad is playing.
            mediaPlayer.stopPlayback();
            this.vodRecord.setPositon(0);
            if (!adPlaying) {
                recordManager.save(this.vodRecord, Boolean.FALSE);
            }
            return;
        }
        ToastUtil.fromResource(getActivity(),
                vodDetail.getSetsSort() == 1 ? R.string.is_first_episode
                : R.string.is_last_episode, 0).show();
    }

    /**
     * The text is updated even when the view is not shown. Returns early while inactive or while
     * the view is already attached, so it is added at most once.
     */
    public final void showFloatingInfo(String text, int duration) {
        if (windowManager == null) {
            windowManager = (WindowManager) getActivity().getSystemService("window");
        }
        if (floatingView == null) {
            floatingView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.vod_player_fronted_info_view, null);
        }
        floatingView.setText(text);
        if (!isActive()) {
            return;
        }
        if (floatingView.getParent() != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 49 is TOP | CENTER_HORIZONTAL, -2 is WRAP_CONTENT, and flags 56 combine NOT_FOCUSABLE,
        // NOT_TOUCHABLE and NOT_TOUCH_MODAL, so the view never takes input.
        params.gravity = 49;
        params.width = -2;
        params.height = -2;
        params.y = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        params.flags = 56;
        try {
            windowManager.addView(floatingView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // hide the info again after the given delay
        uiHandler.removeMessages(304);
        // The removal above makes repeated calls restart the delay instead of queuing several
        // hides. The hide is scheduled even if addView failed.
        uiHandler.sendEmptyMessageDelayed(304, duration);
    }

    @Override
    public boolean hasMultipleSources() {
        ArrayList<VideoPlayUrl> urls = this.playUrls;
        if (urls != null) {
            int size = urls.size();
            boolean multiple = true;
            if (size > 1) {
                return multiple;
            }
        }
        return false;
    }

    /**
     * Matches by language id and returns the first hit or null. Neither argument may be null.
     */
    public final SubtitleInfo findSubtitleByName(ArrayList<SubtitleInfo> list, String languageId) {
        for (int index = 0; index < list.size(); index++) {
            if (languageId.equals(list.get(index).getLanguageId())) {
                return list.get(index);
            }
        }
        return null;
    }

    /**
     * Views are reset before the activity check, so an inactive fragment is still reset but not
     * resized.
     */
    public void adjustViews(int width, int height) {
        resetViews();
        Resources resources = getActivity().getResources();
        if (!isActive()) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (coverImage3 != null) {
            // Scales the 80dp size by the player's share of screen width. For example, width 960
            // on a 1920-pixel screen with the dimension at 240 px gives 120 px.
            int size = (int) (width * 1.0F / displayMetrics.widthPixels
                    * resources.getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp));
            ViewGroup.LayoutParams layoutParams = coverImage3.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            coverImage3.setLayoutParams(layoutParams);
        }
        PictureVideoAdView view = pictureAdView;
        if (view != null) {
            view.z();
        }
        EnhancedMarqueeTextView titleView = marqueeTitle;
        if (titleView != null) {
            int widthPixels = displayMetrics.widthPixels;
            titleView.setTextSize(0, resources.getDimension(R.dimen.dimen_18dp_sw_320_dp));
        }
    }

    public final void updateOverlay() {}

    /**
     * Always returns true. -700001 reports an open failure and sends 5. -700002 sends 6 and
     * reports a play failure. -700005 sends 6 without a report. Other codes do nothing.
     */
    @Override
    public boolean onError(Object what, int code, int extra) {
        if (code == -700001) {
            PlaybackReporter.getInstance().reportOpenFailed(what);
            uiHandler.sendEmptyMessage(5);
        } else if (code == -700002) {
            uiHandler.sendEmptyMessage(6);
            PlaybackReporter.getInstance().reportPlayFailed(what);
        }
        if (code == -700005) {
            uiHandler.sendEmptyMessage(6);
        }
        return true;
    }

    public int getControlMode() {
        return controlWindow.getCurrentMode();
    }

    /**
     * Appends to the list only. A null list or an empty json string returns without parsing. A
     * non-zero "code" throws with the server's "message" text.
     */
    public final void parseStreams(String json, List<VideoPlayUrl> list, VideoPlayUrl current) throws Exception {
        if (list != null && !TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            if (object.getInt("code") != 0) {
                throw new Exception(object.getString("message"));
            }
            JSONArray streams = object.getJSONObject("data").getJSONArray("streams");
            for (int index = 0; index < streams.length(); index++) {
                JSONObject stream = streams.getJSONObject(index);
                JSONArray segments = stream.getJSONArray("segs");
                // only single-segment streams that are not WEBM are used
                if (segments.length() <= 1
                        && (!stream.has("type") || !"WEBM".equalsIgnoreCase(stream.getString("type")))) {
                    JSONObject segment = segments.getJSONObject(0);
                    VideoPlayUrl playUrl = new VideoPlayUrl();
                    playUrl.url = segment.getString("url");
                    playUrl.title = "";
                    playUrl.name = "";
                    playUrl.sharp = Quality.getSharp(stream.getString("quality"));
                    playUrl.sourceType = 5;
                    playUrl.playMode = 2;
                    list.add(playUrl);
                }
            }
            return;
        }
    }

    /**
     * osdVisible becomes true even when nothing was playing, so a later call neither pauses nor
     * shows the popup.
     */
    public final void pauseWithOsd(int delay) {
        if (!osdVisible) {
            osdVisible = true;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                coverImage.setImageResource(R.drawable.osd_pause);
                popupWindow.showAtLocation(rootLayout, 17, 0, 0);
            }
        }
        Message message = uiHandler.obtainMessage(301);
        // A delay of 0 schedules nothing and leaves any pending 301 in place.
        if (delay != 0) {
            uiHandler.removeMessages(301);
            uiHandler.sendMessageDelayed(message, delay);
        }
    }

    public ArrayList<String> getPlaylist() {
        return playlist;
    }

    /**
     * Refuses with the message dialog when nothing is playable. The index is checked against the
     * first source's episode list, not the record's current source.
     */
    public void switchEpisode(int index) {
        if (!isPlayable() && !getActivity().isFinishing()) {
            getMessageDialog().show();
            return;
        }
        VideoDetailInfo detail = vodDetail;
        if (detail != null && detail.hasValidPlayList() && index >= 0 && index < vodDetail.sources.get(0).episodes.size()) {
            errorCount = 0;
            Timer timer = playTimer;
            if (timer != null) {
                timer.cancel();
                playTimer = null;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stopPlayback();
            }
            if (adSlot == null) {
                initAdSlot();
            }
            if (secondaryAdSlot == null) {
                initSecondaryAdSlot();
            }
            EventReporter reporter = progressDialog;
            if (reporter != null) {
                reporter.destroy();
                progressDialog = null;
            }
            PlaybackController player = mediaPlayer;
            // Only TordarelVideoView gets its surface raised above the window and other media layers.
            if (player instanceof TordarelVideoView) {
                ((TordarelVideoView) player).setZOrderOnTop(true);
                ((TordarelVideoView) mediaPlayer).setZOrderMediaOverlay(true);
            }
            initialPlay = false;
            prepareEpisode(index, new Runnable() {
                @Override
                public void run() {
                    // a different episode starts from the beginning
                    if (VodPlayFragment.accessVodRecord(VodPlayFragment.this).getEpisodeIndex() != index) {
                        VodPlayFragment.this.vodRecord.setPositon(0);
                    }
                    VodPlayFragment.this.vodRecord.setEpisodeIndex(index);
                    VodPlayFragment fragment = VodPlayFragment.this;
                    Handler handler = fragment.uiHandler;
                    // arg1 carries the source index and arg2 the episode index.
                    handler.sendMessage(handler.obtainMessage(7, fragment.vodRecord.getSourceIndex(),
                            VodPlayFragment.this.vodRecord.getEpisodeIndex()));
                }
            });
        }
    }

    public final void showCoverImage() {
        AdConfig config = adSource;
        // Needs a non-empty stop picture. Pause ads take priority. Otherwise the picture loads at
        // 75% of the 371dp by 273dp dimensions.
        if (config != null && config.getStopPic() != null && !TextUtils.isEmpty(adSource.getStopPic())) {
            mediaPlayer.pause();
            if (adSource.hasPauseAds()) {
                showPauseAd(coverImage2);
            } else {
                int width = (int) (getResources()
                        .getDimensionPixelOffset(R.dimen.dimen_371dp_sw_320_dp) * 0.75F);
                int height = (int) (getResources()
                        .getDimensionPixelOffset(R.dimen.dimen_273dp_sw_320_dp) * 0.75F);
                ImageLoaders.loadImage(coverImage2, getActivity(), adSource.getStopPic(), 1.0F, width, height);
            }
            coverImage2.setVisibility(0);
        }
    }

    /**
     * In auto mode no loading dialog is shown and failures stay silent. The manual mode shows the
     * dialog, the popup or a toast.
     */
    public void loadSubtitles() {
        instanceCount = 1;
        if (getActivity().isFinishing()) {
            return;
        }
        try {
            BufferingDialog dialog = new BufferingDialog(getActivity());
            if (!autoLoadSubtitle) {
                dialog.setTitleText(getString(R.string.loading));
                dialog.show();
            }
            new BackgroundTask<>(new BackgroundTask.Worker<ArrayList<SubtitleInfo>>() {
                @Override
                public ArrayList<SubtitleInfo> doWork() {
                    try {
                        // A fetch failure yields null, which the callback treats like an empty
                        // list.
                        return SubtitleApi.fetchSubtitles(VodPlayFragment.getSourceId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }, new BackgroundTask.Callback<ArrayList<SubtitleInfo>>() {
                @Override
                public void onResult(ArrayList<SubtitleInfo> list) {
                    // The result is ignored once the activity is gone or finishing, so the dialog
                    // is not dismissed then.
                    if (VodPlayFragment.this.getActivity() != null && !VodPlayFragment.this.getActivity().isFinishing()) {
                        dialog.dismiss();
                        if (list != null && list.size() > 0) {
                            VodPlayFragment fragment;
                            VodPlayFragment.this.subtitlePopup = new SubtitleSearchPopup(VodPlayFragment.this.getActivity(), list,
                                    (fragment = VodPlayFragment.this).uiHandler, fragment.vodDetail.title, fragment.subtitleListener);
                            VodPlayFragment fragment1 = VodPlayFragment.this;
                            if (fragment1.autoLoadSubtitle) {
                                // pick the preferred language without showing the popup
                                fragment1.currentSubtitle = fragment1.findSubtitleByName(list, String.valueOf(MainApp.getSubtitleLanguageId()));
                                VodPlayFragment fragment2 = VodPlayFragment.this;
                                SubtitleInfo subtitle = fragment2.currentSubtitle;
                                if (subtitle != null) {
                                    fragment2.subtitlePopup.setSelectedSubtitle(subtitle);
                                    VodPlayFragment fragment3 = VodPlayFragment.this;
                                    fragment3.subtitlePopup.loadSubtitle(fragment3.autoLoadSubtitle);
                                }
                            } else {
                                fragment1.subtitlePopup.showAtLocation(fragment1.rootLayout, 17, 0, 0);
                            }
                        } else {
                            VodPlayFragment fragment = VodPlayFragment.this;
                            if (!fragment.autoLoadSubtitle) {
                                ToastUtil.fromText(fragment.getActivity(),
                                        VodPlayFragment.this.getString(R.string.not_subtitle),
                                        3000).show();
                            }
                        }
                    }
                }
            }).executeOnExecutor(MainApp.EXECUTOR, new Void[0]);
        } catch (Exception e) {
            // Only failures while setting up the task reach here, since fetch errors are caught in
            // the worker.
            if (!autoLoadSubtitle) {
                ToastUtil.fromText(getActivity(), getString(R.string.network_error_load), 3000).show();
            }
            e.printStackTrace();
        }
    }

    /**
     * Asks for a password only when the video has one and protection is on. Otherwise it plays at
     * once.
     */
    public final void verifyPasswordAndPlay() {
        VideoDetailInfo detail = vodDetail;
        if (detail == null) {
            ToastUtil.fromResource(getActivity(), R.string.operation_failed, 0).show();
            return;
        }
        String password = detail.getPassword();
        if (!TextUtils.isEmpty(password) && MainApp.passwordProtectionEnabled) {
            // a password already entered for this video is not asked again
            if (password.equals((String) verifiedPasswords.get(String.valueOf(vodDetail.getVodId())))) {
                startPlay();
                return;
            }
            long longId = vodDetail.getLongId();
            String key;
            // The tag key prefers the numeric id and falls back to the string id when it is 0.
            // With neither, nothing is shown or played.
            if (longId != 0L) {
                key = String.valueOf(longId);
            } else {
                key = vodDetail.getStringId();
            }
            if (TextUtils.isEmpty(key)) {
                ToastUtil.fromText(getActivity(), getString(R.string.operation_failed) + ".", 0).show();
                return;
            }
            String hashedKey = Md5Util2.md5(key);
            String tag = String.format(Locale.CHINA, "vod_pv_%s_lc", hashedKey);
            PasswordVerifyFragment.show(getActivity(), tag, vodDetail.getPassword(), new PasswordVerifyFragment.Callback() {
                @Override
                public void onDismissed(boolean verified) {
                    // Cancelling closes only the player and album activities listed here. Any
                    // other host activity stays open without playing.
                    if (!verified && VodPlayFragment.this.getActivity() != null) {
                        FragmentActivity activity = VodPlayFragment.this.getActivity();
                        if (activity instanceof VodPlayer || activity instanceof VideoAlbumActivityBase
                                || activity instanceof VideoAlbumActivityV2) {
                            VodPlayFragment.this.getActivity().finish();
                        }
                    }
                }

                @Override
                public void onVerified(PasswordVerifyFragment fragment) {
                    VodPlayFragment.accessVerifiedPasswords(VodPlayFragment.this)
                            .put(String.valueOf(VodPlayFragment.this.vodDetail.getVodId()), VodPlayFragment.this.vodDetail.getPassword());
                    VodPlayFragment.this.startPlay();
                }
            });
            return;
        }
        startPlay();
    }

    /**
     * The detailed message needs a non-zero arg2 and a PlayError as obj. The number shown is arg1
     * when non-zero, else arg2. For example, arg1 0, arg2 102 and VIDEO_PLAYER show the
     * play-failed text with "(102)". Anything else shows the generic traffic-jam text.
     */
    public final void showPlayError(Message message) {
        int arg2 = message.arg2;
        int arg1 = message.arg1;
        Object obj = message.obj;
        PlayError error;
        if (obj instanceof PlayError) {
            error = (PlayError) obj;
        } else {
            error = null;
        }
        if (arg2 != 0 && error != null) {
            try {
                int code = arg1 != 0 ? arg1 : arg2;
                messageDialog.setMessageFormat("%s (%d)", getString(error.resId), code);
                messageDialog.show();
            } catch (Exception ignored) {}
            return;
        }
        messageDialog.setMessage(getString(R.string.traffic_jam));
        messageDialog.show();
    }

    @NonNull
    public final String getCacheFilePath() {
        VideoPlayUrl playUrl = currentPlayUrl;
        if (playUrl == null) {
            return "";
        }
        String fileName = FilenameUtils.p(Uri.parse(playUrl.getPlayUrl()).getPath());
        String directory = MainApp.getInstance().getDownloadPath();
        return String.format(Locale.CHINA, "%s%s%s", directory, File.separator, fileName);
    }
}
