package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoAlbumActivity;
import android.media.ViviTV.activity.VideoAlbumActivityV2;
import android.media.ViviTV.activity.VideoAlbumActivityWithIntroduce;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityWidePoster;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Opens a video by its id: loads its details (get_movie_info) in the background, then opens the
 * screen that shows them. An album opens on an album screen (episode list with its player), any
 * other video on a details screen; with autoLaunch the video plays at once, from the given
 * episode. The screen's look follows the video's UI type when the caller names one, else the
 * DisplayMode the server sends with the details: 1 is the wide-poster look (details) or the album
 * with its introduction, 2 the V2 look, anything else the default one.
 */
public class ActivityNavigator extends AsyncTask<Void, Integer, VideoDetailInfo> {
    public static final int STYLE_WIDE_POSTER = 1;
    public static final int STYLE_V2 = 2;
    public static final Class<?>[] DETAILS_SCREENS = {VideoDetailsFragmentActivity.class,
            VideoDetailsFragmentActivityWidePoster.class, VideoDetailsFragmentActivityV2.class};
    public static final Class<?>[] ALBUM_SCREENS = {VideoAlbumActivity.class,
            VideoAlbumActivityWithIntroduce.class, VideoAlbumActivityV2.class};

    public final Context context;
    public final String mediaId;
    public final boolean isAlbum;
    public final AlbumType albumType;
    /**
     * The episode to play from (autoLaunch) or to select (album screens); -1 for none.
     */
    public int episodeIndex = -1;
    public boolean showDialog = true;
    /**
     * Plays the video as soon as its details are loaded instead of opening a screen.
     */
    public boolean autoLaunch = false;
    /**
     * The caller's UI type of the video; null or not a number to follow the details.
     */
    public String uiType;
    public LoadingDialog dialog;
    public int errorCode;

    public ActivityNavigator(Context context, String mediaId, boolean isAlbum) {
        this(context, mediaId, isAlbum, AlbumType.DETAILS_DEFAULT);
    }

    public ActivityNavigator(Context context, String mediaId, boolean isAlbum, AlbumType albumType) {
        this.context = context;
        this.mediaId = mediaId;
        this.isAlbum = isAlbum;
        this.albumType = albumType;
    }

    public ActivityNavigator(Context context, String mediaId, boolean isAlbum, int episodeIndex,
                             boolean showDialog, boolean autoLaunch, AlbumType albumType) {
        this(context, mediaId, isAlbum, albumType);
        this.episodeIndex = episodeIndex;
        this.showDialog = showDialog;
        this.autoLaunch = autoLaunch;
    }

    /**
     * Opens the video's screen chosen by its UI type (see the class comment).
     */
    public static void openVideo(Context context, String uiType, int id) {
        ActivityNavigator navigator = new ActivityNavigator(context, String.valueOf(id), false);
        navigator.uiType = uiType;
        navigator.start();
    }

    /** Same as {@link #openVideo}. */
    public static void navigate(Context context, String uiType, int id) {
        openVideo(context, uiType, id);
    }

    /** Same as {@link #openVideo}. */
    public static void open(Context context, String uiType, int id) {
        openVideo(context, uiType, id);
    }

    /** Same as {@link #openVideo}. */
    public static void openDetail(Context context, String uiType, int id) {
        openVideo(context, uiType, id);
    }

    /** Same as {@link #openVideo}. */
    public static void openVideoDetail(Context context, String uiType, int id) {
        openVideo(context, uiType, id);
    }

    /** Same as {@link #openVideo}. */
    public static void openVideoDetails(Context context, String uiType, int id) {
        openVideo(context, uiType, id);
    }

    public void start() {
        startTask();
    }

    public void navigate() {
        startTask();
    }

    public void startTask() {
        executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public void onPreExecute() {
        if (showDialog && context instanceof Activity) {
            dialog = new LoadingDialog(context);
            dialog.show();
        }
    }

    @Override
    public VideoDetailInfo doInBackground(Void... voids) {
        int id;
        try {
            id = Integer.parseInt(mediaId);
        } catch (Exception e) {
            errorCode = -1003;
            return null;
        }
        ApiResult<VideoDetailInfo> result = MovieLoader.fetchMovieInfo(context, id);
        errorCode = result.getCode();
        return result.getData();
    }

    @Override
    public void onPostExecute(VideoDetailInfo info) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (info == null) {
            ToastUtil toast = new ToastUtil(context);
            toast.setIconRes(R.drawable.toast_err);
            toast.setMessage(String.format("%s（%d）", context.getString(R.string.fail_load), errorCode));
            toast.show();
            return;
        }
        if (autoLaunch) {
            play(context, info, Math.max(episodeIndex, 0), null);
            return;
        }
        int style = getStyle(info);
        Class<?>[] screens = isAlbum || albumType == AlbumType.ALBUM ? ALBUM_SCREENS : DETAILS_SCREENS;
        Class<?> screen = style == STYLE_V2 ? screens[2] : style == STYLE_WIDE_POSTER ? screens[1] : screens[0];
        startScreen(context, screen, info, episodeIndex);
    }

    /**
     * The caller's UI type when it is a number, else the details' display mode.
     */
    public final int getStyle(VideoDetailInfo info) {
        if (!TextUtils.isEmpty(uiType)) {
            try {
                return Integer.parseInt(uiType.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return info.getDisplayMode();
    }

    /**
     * Opens the given screen with the video's details in its "VODEXTRA"
     * bundle: "media", the episode "index" (-1 for none) and "isGenericMethod", the mark that the
     * screen was opened here.
     */
    public static void startScreen(Context context, Class<?> screen, VideoDetailInfo media, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", media);
        bundle.putInt("index", index);
        bundle.putBoolean("isGenericMethod", true);
        Intent intent = new Intent(context, screen);
        intent.putExtra("VODEXTRA", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Plays the video on the player screen from the given play record, else from the given
     * episode. When the app supports VIP videos, a VIP video this user may not play shows the VIP
     * dialog instead.
     */
    public static void play(Context context, VideoDetailInfo media, int index, VodRecode record) {
        if (MainApp.supportVipVideo && !VipVideoDialogs.isVipAllowed(media)) {
            VipVideoDialogs.showVipDialog(context, new VipVideoDialogs.DefaultVipDialogListener());
            return;
        }
        if (record == null) {
            record = new VodRecode(media.getId(), media.getTitle(), media.getVersion(), media.getImg(),
                    VodRecodeManager.TYPE_THIRD, 0, index, 0, "");
        }
        MainApp.playLaunched = true;
        MainApp.playLaunchPending = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("playinfo", record);
        bundle.putSerializable("media", media);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("VODEXTRA", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
