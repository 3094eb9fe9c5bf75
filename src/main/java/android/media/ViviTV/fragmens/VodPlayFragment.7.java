package android.media.ViviTV.fragmens;

import android.app.Dialog;
import android.graphics.Typeface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import org.apache.commons.io.FileUtils;
import unnamed.AdConfig;
import unnamed.AdInfo;
import unnamed.AdScheduler;
import unnamed.BannerAdSlot;
import unnamed.EpisodeInfo;
import unnamed.EpisodeSelectPopup;
import unnamed.EventHelper;
import unnamed.FileUtil;
import unnamed.HttpClient;
import unnamed.InfoPopup;
import unnamed.IntervalAd;
import unnamed.MessageDialog;
import unnamed.OsdPopup;
import unnamed.PlayMenuPopup;
import unnamed.PlaybackController;
import unnamed.PlaybackSpeed;
import unnamed.PlayerHelper;
import unnamed.PlayerOverlay;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.ReportListener;
import unnamed.SafeTimer;
import unnamed.SeasonInfo;
import unnamed.SpeedMenuPopup;
import unnamed.StringUtils2;
import unnamed.TypefaceLoader;
import unnamed.VideoAdScheduler;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoSet;
import unnamed.VideoSource;
import unnamed.VodPlayData;
import unnamed.VodUrlFetcher;

/**
 * 描述: 点播视频播放
 */
public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.OnInfoListener,
        BaseVideoPlayer.OnBufferingUpdateListener, BaseVideoPlayer.OnSeekCompleteListener, AdScheduler.ParamProvider, PlayerController.StateListener, PlayerController.ControlCallback, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, SpeedMenuPopup.OnSpeedSelectedListener, BaseVideoPlayer.OnPreparedListener,
        EpisodeSelectPopup.OnEpisodeSelectedListener, QualityPopup.OnQualitySelectedListener {

    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public TextView titleText;
    public TextView subtitleView;
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView marqueeTitle;
    public BannerAdSlot bannerAdSlot;
    public PictureVideoAdView pictureAdView;
    public VideoSet videoSet;
    public VideoAdScheduler videoAdScheduler;
    public VideoPlayUrl currentEpisode;
    public AdConfig adConfig;
    public RatioImageView coverImage;
    public VodUrlFetcher.VodUrlResult urlResult;
    public MessageDialog forbiddenDialog;
    public String stateCode;
    public TextView floatingText;
    public PlayMenuPopup playMenu;
    public View rootView;
    public float startX;
    public TordarelVideoView videoView;
    public float startY;
    public FrameLayout container;
    public SpeedMenuPopup speedMenu;
    public FragmentManager fragmentManager;
    public EpisodeSelectPopup episodePopup;
    public PlaybackController mediaController;
    public PlayerOverlay playerOverlay;
    public ImageView logoImage;
    public InfoPopup infoPopup;
    public VideoDetailInfo videoDetail;
    public VodRecode vodRecord;
    public OsdPopup osdPopup;
    public Animation fadeAnimation;
    public int currentVolume;
    public long lastKeyTime;
    public TextView messageText;
    public VodPlayData playData;
    public PositionWatcher positionTask;
    public View centerView;
    public int playIndex;
    public ArrayList<VideoPlayUrl> episodeList;
    public PlayerHelper playerHelper;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public View controlPanel;
    public GestureDetector gestureDetector;
    public int screenWidth;
    public int screenHeight;
    public SafeTimer timeoutTimer;
    public View loadingView;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public MessageDialog backKeyDialog = null;
    public int scaleMode = 2;
    public int displayMode = 2;
    public int savedDisplayMode = 2;
    public int savedScaleMode = 2;
    public boolean adPlaying = false;
    public VideoPlayUrl pendingEpisode = null;
    public boolean isTorrentPlay = false;
    public boolean useParentSize = false;
    public int modeLevel = 2;
    public String activityResultValue = "";
    public Dialog episodeDialog = null;
    public boolean prepared = false;
    public boolean autoPlay = true;
    @Deprecated
    public int savedPosition = 0;
    public int playCount = 0;
    public boolean autoNext = true;
    public boolean released = false;
    public long totalDuration = 0L;
    public String currentUrl = "";
    public boolean ended = false;
    public ArrayList<VideoPlayUrl> episodeUrls = new ArrayList<>();
    public boolean allowResume = true;
    public Handler uiHandler;
    public EventHelper eventHelper;

    public void registerBackKeyListener() {
        if (backKeyDialog != null && backKeyDialog.getPositiveButton() != null) {
            backKeyDialog.getPositiveButton().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back on ACTION_DOWN saves the record and finishes the activity. Other keys
                    // and ACTION_UP pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // 处理确定按钮的返回键(退出)
                        saveRecord(Boolean.TRUE);
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setUseParentSize(boolean isNewActivity) {
        if (videoView != null) {
            videoView.setLayoutUseParentSize(isNewActivity);
        }
        // The flag is recorded even when videoView does not exist yet.
        useParentSize = isNewActivity;
    }

    private void loadSubtitleAds() {
        // The previous slot is stopped before being replaced, so two slots never run at once.
        if (bannerAdSlot != null) bannerAdSlot.stop();
        if (adConfig != null && adConfig.hasSubtitles()) {
            // The slot receives its own copy of the subtitle list.
            ArrayList<IntervalAd> originalAdList = new ArrayList<>();
            originalAdList.addAll(adConfig.getSubtitles());
            bannerAdSlot = new BannerAdSlot(originalAdList, new ReportListener() {

                @Override
                public void onAdHidden(AdInfo record) {
                    if (!(record instanceof SubtitleAdInfo)) return;
                    SubtitleAdInfo mSubtitle = (SubtitleAdInfo) record;
                    // When an ad is hidden, only its text is removed from the marquee. A remainder
                    // that is only whitespace is cleared to "".
                    String text = getMarqueeTitle(VodPlayFragment.this).getText().toString().replace(mSubtitle.getContent(), "");
                    //设置字幕
                    if (text.trim().length() == 0) {
                        marqueeTitle.setText("");
                    } else {
                        marqueeTitle.setText(text);
                    }
                }

                @Override
                public void onAdFinished() {
                }

                @Override
                public void onAdShown(AdInfo record) {
                    // Subtitle ads are shown only while in the loading state.
                    if (!isLoadingState(VodPlayFragment.this)) return;
                    if (!(record instanceof SubtitleAdInfo)) return;
                    if (marqueeTitle.getVisibility() != View.VISIBLE) {
                        marqueeTitle.setVisibility(View.VISIBLE);
                    }
                    marqueeTitle.setSelected(true);
                    SubtitleAdInfo mSubtitle = (SubtitleAdInfo) record;
                    String text = marqueeTitle.getText().toString();
                    // Content already in the marquee is not appended a second time.
                    if (text.contains(mSubtitle.getContent())) {
                        return;
                    }
                    //设置字体样式
                    Typeface typeface = TypefaceLoader.load(getActivity(), mSubtitle.getTypeface());
                    marqueeTitle.setTypeface(typeface);
                    //设置字体颜色
                    marqueeTitle.setTextColor(mSubtitle.getTextColor());
                    //设置字幕
                    marqueeTitle.setText(StringUtils2.joinWith(text, "  ").append(mSubtitle.getContent()).toString());
                    //设置跑马灯速度
                    marqueeTitle.setSpeed(mSubtitle.getTextSpeed());
                }
            });
            bannerAdSlot.setParamProvider(this);
            bannerAdSlot.start();
        }
    }

    public void setEpisodeUrls(ArrayList<VideoPlayUrl> urls) {
        this.episodeUrls = urls;
    }

    public boolean onTouchIntercept(MotionEvent event) {
        // Every touch event is consumed.
        return true;
    }

    /**
     * Subtitle ads and picture ads are set up before the runnable is handed to prepareAndRun.
     */
    public final void startAds(Runnable runnable) {
        loadSubtitleAds();
        loadPictureAds();
        prepareAndRun(runnable);
    }

    public void setDisplayMode(int mode) {
        // Negative modes are ignored. Otherwise both the current and the saved mode change.
        if (mode < 0) {
            return;
        }
        displayMode = mode;
        savedDisplayMode = mode;
    }

    /**
     * 字幕颜色及阴影
     */
    public void setSubtitleStyle(int[] colors) {
        if (subtitleView != null) {
            // colors needs at least two entries: [0] for the text and [1] for the shadow. The
            // shadow uses radius 3, dx 2, dy -2.
            subtitleView.setTextColor(colors[0]);
            subtitleView.setShadowLayer(3, 2, -2, colors[1]);
        }
    }

    @Override
    public String formatLabel(String arg0) {
        if (arg0 != null && currentEpisode != null && currentEpisode.getUrl() != null) {
            // URLs ending in ".torrent" in any case get "(BT)". All others get the normal-mode
            // label. A null label or episode URL gives "".
            return String.format(Locale.CHINA, "%s(%s)", arg0, currentEpisode.getUrl().toLowerCase(Locale.CHINA).endsWith(".torrent") ? "BT" : getString(android.media.ViviTV.R.string.vod_mode_normal));
        }
        return "";
    }

    @Override
    public void onSpeedSelected(PlaybackSpeed arg0) {
        playbackSpeed = arg0;
        // The speed is stored even when its value is empty. In that case nothing is applied and
        // the menu stays open.
        if (arg0.getValue().length() == 0) return;
        try {
            videoView.setSpeed(arg0.getFloatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (speedMenu != null && speedMenu.isShowing()) {
            speedMenu.dismiss();
        }
    }

    public void setSubtitleBottomMargin(int margin) {
        if (subtitleView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // This is a bottom margin in pixels. For example, margin 2 gives 2*20+40 = 80. New
            // params replace any earlier rules and margins.
            layoutParams.setMargins(0, 0, 0, margin * 20 + 40);
            subtitleView.setLayoutParams(layoutParams);
        }
    }

    public final void downloadTorrent(final VideoPlayUrl episode) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                // With no playing episode this waits 1 s and reports failure. onPostExecute then
                // stops loading and tries the next available episode.
                if (getPlayingEpisode(VodPlayFragment.this) == null) {
                    SystemClock.sleep(1000L);
                    return Boolean.FALSE;
                }
                byte[] buffer = new byte[4096];
                String path = episode.getLocalPath();
                File file = null;
                FileOutputStream output = null;
                InputStream input = null;
                try {
                    input = HttpClient.openStream(episode.getUrl());
                    file = new File(path);
                    output = new FileOutputStream(file);
                    int total = 0;
                    while (true) {
                        int read = input.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                        total += read;
                        // 种子文件超过1MB视为非法
                        if (total >= 1048576) {
                            throw new Exception("Illegal Torrent");
                        }
                    }
                    output.flush();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    FileUtils.C(file);
                    return Boolean.FALSE;
                } finally {
                    FileUtil.closeQuietly(output);
                    FileUtil.closeQuietly(input);
                }
            }

            @Override
            public void onPostExecute(Boolean success) {
                // The result is dropped unless the activity is alive and the fragment is still
                // attached.
                if (getActivity() != null && !getActivity().isFinishing()
                        && !getActivity().isDestroyed() && !isDetached()) {
                    if (success) {
                        episode.setDownloaded(true);
                        // On success the episode is flagged as downloaded, and message 12 is
                        // posted carrying currentEpisode.
                        uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode));
                    } else {
                        stopLoading();
                        playNextAvailable(episodeList);
                    }
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public void reloadPlayUrl(int seekIndex) {
        // A disabled title does nothing, and any OSD stays open.
        if (videoDetail.isPlayDisabled()) {
            return;
        }
        boolean emptyUrls;
        if (urlResult.getUrls().size() < 0) {
            emptyUrls = true;
        } else {
            emptyUrls = false;
        }
        if (osdPopup != null) {
            osdPopup.onDismiss();
            osdPopup = null;
        }
        // Play type 3 passes an empty id and index 0. Type 2 passes the detail's id and index.
        // Other types only dismiss the OSD.
        if (videoDetail.getPlayType() == 3) {
            startPlayback("", 0, emptyUrls, seekIndex);
        } else if (videoDetail.getPlayType() == 2) {
            startPlayback(String.valueOf(videoDetail.getPlayId()), videoDetail.getPlayIndex(), emptyUrls, seekIndex);
        }
    }

    public void setSubtitleTextSize(int arg0) {
        if (subtitleView != null) {
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, arg0);
        }
    }

    public final void removeFloatingText() {
        // removeView is attempted only while the text is attached. Failures are logged.
        if (windowManager != null && floatingText != null && floatingText.getParent() != null) {
            try {
                windowManager.removeView(floatingText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isCoverVisible() {
        return coverImage.getVisibility() == View.VISIBLE;
    }

    public void setQuarterlyName(String name) {
        vodRecord.setQuarterlyName(name);
    }

    public final View findChildView(int id) {
        return rootView.findViewById(id);
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public final boolean isAdVisible() {
        return pictureAdView.getVisibility() == View.VISIBLE || coverImage.getVisibility() == View.VISIBLE;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setAllowResume(boolean allow) {
        this.allowResume = allow;
    }

    public int getBufferPercent() {
        // Without a controller the buffer is reported as 0%.
        if (mediaController != null) {
            return mediaController.getBufferPercentage();
        }
        return 0;
    }

    public boolean hasPendingAd() {
        return adConfig != null && videoAdScheduler != null && !videoAdScheduler.isFinished();
    }

    public void setScaleMode(int mode) {
        // Negative modes are ignored. Otherwise both the current and the saved mode change.
        if (mode < 0) {
            return;
        }
        scaleMode = mode;
        savedScaleMode = mode;
    }

    public MessageDialog getForbiddenDialog() {
        if (forbiddenDialog != null) {
            return forbiddenDialog;
        }
        // The dialog is built once and reused on later calls.
        return forbiddenDialog = new MessageDialog.Builder(getActivity()).setMessage(android.media.ViviTV.R.string.content_area_forbidden)
                .setPositiveButton(android.media.ViviTV.R.string.jump_dialog_ok).create();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public final void setPictureAdVisible(boolean visible) {
        if (visible) {
            pictureAdView.setVisibility(View.VISIBLE);
        } else {
            // Only hiding triggers onPictureAdHidden, not showing.
            pictureAdView.setVisibility(View.GONE);
            onPictureAdHidden();
        }
    }

    /**
     * Episodes are matched by exact URL. The result is -1 when nothing matches or the list is null
     * or empty.
     */
    public final int indexOfCurrentEpisode() {
        if (currentEpisode != null && episodeList != null && episodeList.size() != 0) {
            for (int i = 0; i < episodeList.size(); i++) {
                VideoPlayUrl item = episodeList.get(i);
                if (item != null && !TextUtils.isEmpty(item.getUrl()) && item.getUrl().equals(currentEpisode.getUrl())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public final void bindPlayerView() {
        // The player view is bound only when the media meta is an ExoPlayer Player.
        if (exoPlayerView != null && videoView != null && videoView.getMediaMeta() instanceof Player) {
            exoPlayerView.setPlayer((Player) videoView.getMediaMeta());
        }
    }

    @Override
    public AdScheduler.ReportParams getReportParams(AdScheduler scheduler) {
        try {
            AdScheduler.ReportParams params = new AdScheduler.ReportParams();
            params.mediaId = urlResult != null && !TextUtils.isEmpty(urlResult.getId()) ? urlResult.getId() : "";
            // The state code is "e" when not prepared and "o" when playing. Otherwise it is
            // stateCode if set, else "b".
            params.playState = !isPrepared() ? "e" : mediaController.isPlaying() ? "o" : !TextUtils.isEmpty(stateCode) ? stateCode : "b";
            params.index = String.valueOf(playCount);
            // Milliseconds become whole seconds with integer division, so 65432 gives "65".
            params.positionSec = String.valueOf(mediaController.getCurrentPosition() / 1000);
            return params;
        } catch (Exception e) {
            // Any failure, such as a missing controller, yields null params.
            return null;
        }
    }

    public int getCurrentPosition() {
        return mediaController.getCurrentPosition();
    }

    public final boolean onGestureTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final void updateLayout() {
    }

    @Override
    public void onCompletion(Object arg0) {
        MainApp.cancelPendingJobs();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // 未播放到结尾时从保存的位置继续播放
        if (totalDuration > 0L && savedPosition > 0 && Math.abs(totalDuration - savedPosition) > 2000L) {
            savedPosition += 800;
            vodRecord.setPositon(savedPosition);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode));
            return;
        }
        // This is the time left until nextTriggerTime. It is negative if that time has already
        // passed.
        MainApp.setDelayMillis(MainApp.nextTriggerTime - System.currentTimeMillis());
        // Order matters here. An ad's end resumes the pending episode, and a torrent pass only
        // clears its flag. Only an ordinary episode end applies the autoNext and loop rules.
        if (adPlaying) {
            adPlaying = false;
            playerOverlay.setAdPlaying(false);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingEpisode));
        } else if (isTorrentPlay) {
            isTorrentPlay = false;
        } else {
            if (autoNext) {
                if (!MainApp.loopPlay) {
                    playNextEpisode();
                } else {
                    restartPlayback();
                }
            } else {
                mediaController.pause();
                showControllerIfHidden();
            }
        }
    }

    public int getMenuSelectedIndex() {
        return playMenu.getSelectedIndex();
    }

    public void showEpisodeDialog(boolean show) {
        if (getActivity().isFinishing()) {
            return;
        }
        // show=false always builds a fresh dialog without showing it. show=true reuses the
        // existing dialog, shows it, and posts message 16 after 10 s.
        if (!show) {
            episodeDialog = new EpisodeChooserDialog(getActivity(), videoDetail.sources.get(vodRecord.getSourceIndex()).episodes,
                    videoDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_arts))
                    || videoDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_film)), vodRecord.getEpisodeIndex());
        } else {
            if (episodeDialog == null) {
                episodeDialog = new EpisodeChooserDialog(getActivity(), videoDetail.sources.get(vodRecord.getSourceIndex()).episodes,
                        videoDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_arts))
                        || videoDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_film)),
                        vodRecord.getEpisodeIndex());
            }
            episodeDialog.show();
            uiHandler.sendEmptyMessageDelayed(16, 10000L);
        }
    }

    // 按季名匹配当前季，取当前集的文件ID并保存到播放记录
    public final String resolveFileId() {
        String fileId = "";
        try {
            List seasons = videoDetail.sources.get(vodRecord.getSourceIndex()).getSeasons();
            // A non-null but empty season list leaves fileId as "" and saves that.
            if (seasons != null) {
                if (seasons.size() > 0) {
                    int seasonIndex = 0;
                    int index = 0;
                    int matched = 0;
                    // The last season whose name occurs in the quarterly name wins. With seasons
                    // "1" and "12" and the name "第12季", both match and index 1 is chosen. No
                    // match, or a null quarterly name, keeps season 0.
                    while (true) {
                        if (index >= seasons.size()) {
                            seasonIndex = matched;
                            break;
                        }
                        if (vodRecord.getQuarterlyName() == null) {
                            break;
                        }
                        if (vodRecord.getQuarterlyName().contains(((SeasonInfo) seasons.get(index)).getName())) {
                            matched = index;
                        }
                        index++;
                    }
                    // This falls back to the source-level episode list when the season has no
                    // episodes or the episode index is past its end.
                    if (((SeasonInfo) seasons.get(seasonIndex)).getEpisodes().size() <= 0 || ((SeasonInfo) seasons.get(seasonIndex)).getEpisodes().size() <= vodRecord.getEpisodeIndex()) {
                        fileId = ((EpisodeInfo) videoDetail.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex())).fileId;
                    } else {
                        fileId = String.valueOf(((SeasonInfo.Episode) ((SeasonInfo) seasons.get(seasonIndex)).getEpisodes().get(vodRecord.getEpisodeIndex())).getId());
                    }
                }
            } else {
                fileId = ((EpisodeInfo) videoDetail.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex())).fileId;
            }
            vodRecord.setFileID(fileId);
            return fileId;
        } catch (Exception e) {
            vodRecord.setFileID(fileId);
            return fileId;
        }
    }

    public final void hideCenterView() {
        if (centerView != null && centerView.getVisibility() == View.VISIBLE) {
            centerView.setVisibility(View.GONE);
        }
        // The play menu is shown unless a control panel exists and is not visible.
        if (controlPanel != null && controlPanel.getVisibility() != View.VISIBLE) {
            return;
        }
        showPlayMenu();
    }

    public final void showEpisodeSelectPopup() {
        // The play menu is closed first, and a new popup is built on every call.
        playMenu.dismiss();
        VideoSource source = videoDetail.sources.get(vodRecord.getSourceIndex());
        (episodePopup = new EpisodeSelectPopup(getActivity())).setSource(source, this);
        // The stored file ID must be a decimal integer. An empty or non-numeric ID throws
        // NumberFormatException.
        episodePopup.setCurrentEpisode(Integer.parseInt(vodRecord.getFileID()));
        episodePopup.showAtLocation(rootLayout, Gravity.TOP | Gravity.START, 0, 0);
    }
}
