/*
 * Receives a click carrying an "id" and an "isLive" flag and hands it on without showing its own
 * screen. A live id opens the channel through LivePlayer; any other id is loaded by an
 * auto-launching ActivityNavigator. In both cases the activity finishes itself 2000 ms after
 * handing off, while missing extras or an empty id finish it immediately.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.media.ViviTV.player.LivePlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.ActivityNavigator;
import unnamed.VideoDetailInfo;

public class VideoClickDispatchActivity
        extends Activity {

    /**
     * Posts the finish to the decor view, so it runs 2000 ms later on the main thread rather than
     * at once.
     */
    public final void scheduleFinish() {
        View decor = getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    public final void handleIntent() {
        Bundle b = getIntent().getExtras();
        if (b == null) {
            finish();
            return;
        }
        String id = b.getString("id", null);
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        // "isLive" defaults to 0, so only an explicit value of 1 takes the live path.
        if (b.getInt("isLive", 0) == 1) {
            LivePlayer.openChannel(this, id);
            scheduleFinish();
        } else {
            loadMedia(id);
        }
    }


    public final void loadMedia(String id) {
        try {
            // onPostExecute calls the base behaviour first, which with autoLaunch set opens the
            // detail screen, and only then schedules this activity's finish.
            ActivityNavigator navigator = new ActivityNavigator(this, id, false) {
                @Override
                public void onPostExecute(VideoDetailInfo videoDetailInfo) {
                    super.onPostExecute(videoDetailInfo);
                    VideoClickDispatchActivity.this.scheduleFinish();
                }
            };
            navigator.autoLaunch = true;
            navigator.startTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();

    }


}
