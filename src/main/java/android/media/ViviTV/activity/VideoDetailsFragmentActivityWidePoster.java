/*
 * Shows the wide-poster version of a video's detail screen, placing an introduction fragment and a
 * recommendation fragment into two frame containers. The launching intent must carry a "VODEXTRA"
 * bundle with isGenericMethod set, or the activity finishes; the second case also shows a toast. A
 * VideoDetailInfo from that bundle is passed to both fragments. The recommend fragment reports its
 * attachment here, and the intro fragment is then told through onRecommendAttached. There is no
 * recommend badge here, unlike the V2 screen. startVideoDetails launches the screen from an id
 * through ActivityNavigator.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.VideoIntroductionFragmentWidePoster;
import android.media.ViviTV.fragmens.VideoRecommendFragmentWidePoster;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import unnamed.ActivityNavigator;
import unnamed.FragmentAttachListener;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;

public class VideoDetailsFragmentActivityWidePoster extends BaseActivity implements FragmentAttachListener {

    public VideoIntroductionFragmentWidePoster introFragment;
    public VideoRecommendFragmentWidePoster recommendFragment;
    public FrameLayout introFrame, recommendFrame;

    public VideoDetailInfo videoInfo;

    private void loadArguments() {
        Bundle vod_extra = getIntent().getBundleExtra("VODEXTRA");
        // finish does not stop onCreate, so setupFragments still runs afterwards but returns early
        // because videoInfo is null.
        if (vod_extra == null) {
            finish();
            return;
        }

        // getBoolean yields false when the key is absent, so a bundle without the flag is rejected
        // the same as one set to false.
        boolean isGenericMethod = vod_extra.getBoolean("isGenericMethod");
        if (!isGenericMethod) {
            ToastUtil.showToast(this, "Must Start With Method 'VideoDetailsFragmentActivity.startWithArgs'", 1);
            finish();
            return;
        }

        Serializable media = vod_extra.getSerializable("media");
        // Even after the flag check passes, a missing or wrongly typed "media" entry leaves
        // videoInfo null and no fragments are added.
        videoInfo = media instanceof VideoDetailInfo ? (VideoDetailInfo) media : null;
    }

    private void setupFragments() {
        if (videoInfo == null) return;

        Bundle arguments = new Bundle();
        arguments.putSerializable("videoInfo", videoInfo);

        introFragment = new VideoIntroductionFragmentWidePoster();
        introFragment.setArguments(arguments);

        recommendFragment = new VideoRecommendFragmentWidePoster();
        recommendFragment.setFragmentAttachListener(this);
        recommendFragment.setArguments(arguments);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_video_intro, introFragment);
        transaction.add(R.id.fl_recommend, recommendFragment);
        // A failing commit is swallowed and leaves both containers empty.
        try {
            transaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * The numeric id is passed as text, so 42 becomes "42".
     */
    public static void startVideoDetails(Activity context, int videoId) {
        new ActivityNavigator(context, String.valueOf(videoId), false)
                .start();
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        if (fragment instanceof VideoRecommendFragmentWidePoster) introFragment.onRecommendAttached();
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.init(this);

        setContentView(R.layout.activity_video_details_fragment_wide_poster);

        introFrame = findViewById(R.id.fl_video_intro);
        recommendFrame = findViewById(R.id.fl_recommend);

        // setupFragments relies on the videoInfo set by loadArguments, so this order must be kept.
        loadArguments();
        setupFragments();
    }

    /**
     * Changes in pointer capture are deliberately left unhandled.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
