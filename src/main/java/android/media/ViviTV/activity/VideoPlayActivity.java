/*
 * A relay activity that sets no content view of its own. launch packs the media details and a play
 * record into a "VODEXTRA" bundle. onCreate unpacks that bundle and starts VodPlayer for a result,
 * and onActivityResult then closes this activity. On the first start in the process, onCreate may
 * instead give VodPlayer a stored record, with ads skipped. The finished flag and a non-null saved
 * state both make a re-created instance finish at once, so each instance starts the player at most
 * once. Every resource lookup goes through LocaleResources2.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.os.Bundle;
import android.util.Log;

import unnamed.AppUtils;
import unnamed.LocaleResources2;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;

public class VideoPlayActivity extends Activity {
    public static final String TAG = "VideoPlayActivity";

    public VodRecode playRecord;
    public VideoDetailInfo mediaInfo;
    public boolean skipAd;
    public VodRecodeManager recordDatabase;
    public boolean finished = false;
    public String logName = "";

    /**
     * Returns silently when the context or media is null. An existing record is rewound to episode
     * index 0 and position 0, so playback starts from the beginning. Without a record, a new
     * VodRecode is built from the media fields, using the same type code 3 that onCreate passes to
     * findRecord.
     */
    public static void launch(Context context, VideoDetailInfo mediaInfo, VodRecode playRecord) {
        if (context == null || mediaInfo == null) {
            return;
        }
        // catch-up's programme (EPGSingleChannelActivity) comes under its own names
        mediaInfo.adoptSources();
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", mediaInfo);
        if (playRecord != null) {
            playRecord.setEpisodeIndex(0);
            playRecord.setPositon(0);
        } else {
            playRecord = new VodRecode(mediaInfo.getId(), mediaInfo.getTitle(), mediaInfo.getVersion(), mediaInfo.getImg(), 3, 0, 0,
                    0, mediaInfo.getVideoType(), mediaInfo.getEpisodeTotal(), mediaInfo.getUpdateEpisodeCount(), mediaInfo.getMark());
        }

        // The "VODEXTRA", "media" and "playinfo" keys must match what onCreate reads. No "skipAd"
        // is put here, so onCreate's getBoolean returns the Bundle default of false.
        bundle.putSerializable("playinfo", playRecord);
        intent.putExtra("VODEXTRA", bundle);
        context.startActivity(intent);
    }

    /**
     * Forwards the current fields to VodPlayer under the same keys, plus skipAd, with request code
     * 0. playRecord must be non-null here, because its toString is called for the log.
     */
    public final void startPlayer() {
        Intent intent = new Intent(this, VodPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", this.mediaInfo);
        bundle.putSerializable("playinfo", playRecord);
        bundle.putBoolean("skipAd", skipAd);
        Log.i("info", playRecord.toString());
        intent.putExtra("VODEXTRA", bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.init(this);
        logName = AppUtils.getExtension(getClass().getName());

        // finished is set before the player starts, and a non-null savedInstanceState means the
        // system re-created this activity. In both cases it finishes instead of starting a second
        // player.
        if (finished || savedInstanceState != null) {
            finish();
        } else {
            finished = true;
            // Only the first start after launch looks for a play record left by a crash
            if (!MainApp.crashCheckDone) {
                MainApp.crashCheckDone = true;
                if (mediaInfo != null) {
                    playRecord = recordDatabase.findRecord(mediaInfo.id, 3);
                }

                if (playRecord != null) {
                    long currentTime=System.currentTimeMillis();
                    long appStartTime = MainApp.appStartTime;
                    long crashTime=playRecord.getCrashTime();
                    // The gap is in milliseconds and is logged in seconds; for example, 90000 ms
                    // logs as 90.
                    long duration=currentTime-crashTime;
                    Log.d(VideoPlayActivity.TAG, "RestartFromCrash2 , dur: "+duration/1000 +", crash: "+crashTime);
                    Intent intent = new Intent(this, VodPlayer.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("media", mediaInfo);
                    bundle.putSerializable("playinfo", playRecord);
                    // Resumed playback always skips the ad, unlike the normal path, which takes
                    // skipAd from the intent.
                    bundle.putBoolean("skipAd", true);
                    Log.i("info", playRecord.toString());
                    intent.putExtra("VODEXTRA", bundle);
                    startActivityForResult(intent, 0);
                    // Returning here keeps the intent bundle from being read and a second player
                    // from starting.
                    return;
                }
            }
            // Expects the bundle that launch builds, since bundle.get is called on the result
            // without a check.
            Bundle bundle = this.getIntent().getBundleExtra("VODEXTRA");
            this.playRecord = (VodRecode) bundle.get("playinfo");
            this.mediaInfo = (VideoDetailInfo) bundle.get("media");
            this.skipAd = bundle.getBoolean("skipAd");
            this.startPlayer();
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "VideoPlayActivity  onStart>>>>");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "VideoPlayActivity onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "VideoPlayActivity onSaveInstanceState called. ");
        // nothing extra is saved
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "VideoPlayActivity onRestoreInstanceState called. ");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "VideoPlayActivity onResume");
    }

    /**
     * Any request or result code closes this activity, so going back from the player skips past
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "VideoPlayActivity onActivityResult >>>>");
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "VideoPlayActivity onStop called.");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "VideoPlayActivity onWindowFocusChanged called." + (hasFocus ? " true " : "false"));
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (config.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(config);
    }

    /**
     * Wraps the base Resources on every call, including the call made from onConfigurationChanged
     * when the font scale is not 1.
     */
    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        return LocaleResources2.wrap(resource);
    }
}
