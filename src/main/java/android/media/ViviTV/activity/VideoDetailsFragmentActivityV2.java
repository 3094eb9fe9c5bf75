/*
 * Shows a video's detail screen by reading a VideoDetailInfo from the launching intent and adding
 * an introduction fragment and a recommendation fragment to two frame containers. onCreate
 * inflates the layout, then loads the arguments, sets the recommend label's visibility and adds
 * the fragments. The last two steps depend on videoInfo, so they must follow loadArguments. Both
 * fragments receive the same argument bundle. The recommend fragment reports its attachment back
 * to this activity, which then calls onRecommendAttached on the intro fragment.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityVideoDetailsFragmentV2Binding;
import android.media.ViviTV.fragmens.VideoIntroductionFragmentV2;
import android.media.ViviTV.fragmens.VideoRecommendFragmentV2;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import unnamed.FragmentAttachListener;
import unnamed.VideoDetailInfo;

public class VideoDetailsFragmentActivityV2 extends BaseActivity implements FragmentAttachListener {

    public VideoIntroductionFragmentV2 introFragment;
    public VideoRecommendFragmentV2 recommendFragment;
    public FrameLayout introFrame, recommendFrame;

    public VideoDetailInfo videoInfo;

    public ActivityVideoDetailsFragmentV2Binding binding;

    /**
     * videoInfo stays null when the "VODEXTRA" bundle is missing or its "media" entry is not a
     * VideoDetailInfo, so the layout is shown without fragments or badge changes.
     */
    private void loadArguments() {
        Bundle vod_extra = getIntent().getBundleExtra("VODEXTRA");
        if (vod_extra == null) return;
        Serializable media = vod_extra.getSerializable("media");
        videoInfo = media instanceof VideoDetailInfo ? (VideoDetailInfo) media : null;
    }

    private void setupFragments() {
        if (videoInfo == null) return;

        // One bundle is shared by both fragments, keyed "videoInfo".
        Bundle arguments = new Bundle();
        arguments.putSerializable("videoInfo", videoInfo);

        introFragment = new VideoIntroductionFragmentV2();
        introFragment.setArguments(arguments);

        recommendFragment = new VideoRecommendFragmentV2();
        // The listener is set before the transaction is committed, so it is already in place when
        // the fragment attaches.
        recommendFragment.setFragmentAttachListener(this);
        recommendFragment.setArguments(arguments);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_video_intro, introFragment);
        transaction.add(R.id.fl_recommend, recommendFragment);
        // A failing commit, such as one made after state is saved, is swallowed and leaves both
        // containers empty.
        try {
            transaction.commit();
        } catch (Exception ignored) {
        }
    }

    private void updateBadgeVisibility() {
        if (videoInfo == null) return;
        // The label is hidden entirely (GONE, not INVISIBLE) when the video has no
        // recommendations.
        binding.tvLblRecommend.setVisibility(videoInfo.hasRecommends()? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Only the recommend fragment's attachment is forwarded, and the intro fragment is the one
        // notified.
        if (fragment instanceof VideoRecommendFragmentV2) introFragment.onRecommendAttached();
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.init(this);

        binding = ActivityVideoDetailsFragmentV2Binding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        introFrame = findViewById(R.id.fl_video_intro);
        recommendFrame = findViewById(R.id.fl_recommend);

        loadArguments();
        updateBadgeVisibility();
        setupFragments();
    }
}
