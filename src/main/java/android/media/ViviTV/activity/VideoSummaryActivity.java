/*
 * Shows the details of a VideoDetailInfo passed in the "videoInfo" extra. onCreate inflates the
 * binding and reads the extra, then bindVideoInfo fills the title, mark, year, category, director,
 * actors and synopsis views.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityVideoSummaryBinding;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.VideoDetailInfo;

public class VideoSummaryActivity extends BaseActivity {
    public ActivityVideoSummaryBinding binding;
    public VideoDetailInfo videoInfo;

    /**
     * Does nothing when the extra is missing, which leaves the layout's default texts. Director,
     * actors and synopsis fall back to details_no_info when null or empty. Only the synopsis is
     * trimmed, so a synopsis of "   " passes the isEmpty check and then shows as empty text
     * instead of the fallback.
     */
    private void bindVideoInfo(){
        if (videoInfo == null) {
            return;
        }

        binding.tvSummaryTitle.setText(videoInfo.getTitle());
        binding.tvSummaryGrade.setText(videoInfo.getMark());
        binding.tvSummaryYear.setText(videoInfo.getYear());
        binding.tvSummaryCategory.setText(videoInfo.getMainMenuType());
        String directorText = TextUtils.isEmpty(videoInfo.director) ? getString(R.string.details_no_info) : videoInfo.director;
        binding.tvSummaryDirector.setText(directorText);
        String actorText = TextUtils.isEmpty(videoInfo.getActorsName()) ? getString(R.string.details_no_info) : videoInfo.getActorsName();
        binding.tvVideoActor.setText(actorText);
        String synText = TextUtils.isEmpty(videoInfo.info) ? getString(R.string.details_no_info) : videoInfo.info.trim();
        binding.tvSummarySinopse.setText(synText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoSummaryBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Must come after the binding is set, because bindVideoInfo writes straight into its
        // views.
        videoInfo = (VideoDetailInfo) getIntent().getSerializableExtra("videoInfo");
        bindVideoInfo();
    }


}
