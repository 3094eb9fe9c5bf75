/*
 * Reads a VideoDetailInfo from the "VODEXTRA" bundle, builds three pages that share it as
 * arguments, and links each left tab to a page through the tab's Integer tag. When a tab gets
 * focus it is checked and its page is shown; the right key or a click calls that page's
 * loadContent, and a page's onFragmentDetached callback sends the focus back to its tab. The play
 * and favourite buttons carry no tag, so tab handling skips them. They go through the statics
 * start and toggleRecord, which take the activity as an argument and do not depend on this
 * screen's state.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutVideoDetailsFragmentActivityBinding;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VideoIntroductionFragment;
import android.media.ViviTV.fragmens.VideoRecommendFragment;
import android.media.ViviTV.fragmens.VideoSlaveFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.FragmentAttachListener;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;

/**
 * The default details screen: tabs on the left (introduction, episodes, recommendations, play,
 * favourite) and the page of the focused tab on the right. Its statics start playback and toggle
 * a favourite record.
 */
public class VideoDetailsFragmentActivity extends BaseActivity implements FragmentAttachListener,
        View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    public LayoutVideoDetailsFragmentActivityBinding binding;
    public VideoDetailInfo videoInfo;
    /**
     * Pages in tab order: entry i is pager position i and page of tabs[i]; restored fragments
     * replace entries in place.
     */
    public final List<VideoSlaveFragment> fragments = new ArrayList<>();
    /**
     * Tabs whose Integer tag is their index into fragments.
     */
    public RadioButton[] tabs;

    /**
     * Plays the video: the given record (to resume), else from the given episode.
     */
    public static void start(Activity activity, VideoDetailInfo media, int index, VodRecode record) {
        // A null activity or media does nothing, so callers need no checks of their own.
        if (activity == null || media == null) {
            return;
        }
        ActivityNavigator.play(activity, media, index, record);
    }

    /**
     * Plays the given episode of the named season.
     */
    public static void startWithQuarterly(Activity activity, VideoDetailInfo media, int index,
                                          VodRecode record, String quarterName) {
        // Without a record, one of TYPE_THIRD is built from the media's fields with the episode
        // index and season name and handed on; a given record is used as it is.
        if (record == null && media != null) {
            record = new VodRecode(media.getId(), media.getTitle(), media.getVersion(), media.getImg(),
                    VodRecodeManager.TYPE_THIRD, 0, index, 0, quarterName);
        }
        // start still checks activity and media, so a null media ends there.
        start(activity, media, index, record);
    }

    /**
     * Adds the video to the records of the given type (1 favourites, 5 album favourites), or
     * removes it when it is there, and shows the new state on the button.
     */
    public static void toggleRecord(Activity activity, VideoDetailInfo media, int type, TextView button) {
        if (activity == null || media == null) {
            return;
        }
        VodRecodeManager manager = VodRecodeManager.getInstance(activity);
        ToastUtil toast = new ToastUtil(activity);
        toast.setIcon(R.drawable.toast_smile);
        // Whether a record of this type exists for the video decides between adding and removing.
        if (manager.findRecord(media.getId(), type) == null) {
            VodRecode record = new VodRecode(media.getId(), media.getTitle(), media.getVersion(),
                    media.getImg(), type, media.getVideoType(), media.getEpisodeTotal(),
                    media.getMark(), media.getUpdateEpisodeCount());
            // A save result of -1 ends the call with no toast and the button text unchanged.
            if (manager.saveRecord(record, true) == -1) {
                return;
            }
            toast.setText(R.string.add_collect_success);
            if (button != null) {
                button.setText(R.string.details_cancel_fav);
            }
        } else {
            manager.deleteByVodAndType(media.getId(), type, true);
            toast.setText(R.string.add_collect_concel);
            if (button != null) {
                button.setText(R.string.details_add_fav);
            }
        }
        // One toast serves both branches, with the icon set above.
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.init(this);
        binding = LayoutVideoDetailsFragmentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        Bundle extra = getIntent().getBundleExtra("VODEXTRA");
        Serializable media = extra == null ? null : extra.getSerializable("media");
        videoInfo = media instanceof VideoDetailInfo ? (VideoDetailInfo) media : null;
        // A missing bundle, a missing entry or an entry of another type closes the screen before
        // any views are wired, so the rest of the code can rely on videoInfo.
        if (videoInfo == null) {
            finish();
            return;
        }
        binding.titleBar.titleText.setText(videoInfo.getTitle());
        // Pages must exist before setupTabs, which chooses the tab array by their count.
        setupFragments();
        setupTabs();
    }

    private void setupFragments() {
        // One Bundle object is given to all three pages.
        Bundle arguments = new Bundle();
        arguments.putSerializable("videoInfo", videoInfo);
        fragments.add(new VideoIntroductionFragment());
        fragments.add(new VideoEpisodeFragment());
        fragments.add(new VideoRecommendFragment());
        for (VideoSlaveFragment fragment : fragments) {
            fragment.setArguments(arguments);
            fragment.setNavigationListener(this);
        }
        // Keeps every page alive, so moving between tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // A recreated activity gets its restored pages here; they take the place of the new
            // ones.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                VideoSlaveFragment page = (VideoSlaveFragment) super.instantiateItem(container, position);
                page.setNavigationListener(VideoDetailsFragmentActivity.this);
                // Replacing the entry keeps onFragmentDetached's indexOf and the tab handlers
                // pointing at the fragment actually shown.
                fragments.set(position, page);
                return page;
            }
        });
    }

    private void setupTabs() {
        binding.introductionButton.setText(R.string.details_introduction);
        binding.videoSetButton.setText(R.string.details_episodes);
        binding.recommendButton.setText(R.string.details_recommend);
        binding.playButton.setText(R.string.details_play);
        updateFavoriteButton();
        // setupFragments adds three pages, so tags 0, 1 and 2 map to introduction, episodes and
        // recommendations; with any other count the episodes tab is hidden and recommendations
        // takes tag 1.
        tabs = fragments.size() == 3
                ? new RadioButton[]{binding.introductionButton, binding.videoSetButton, binding.recommendButton}
                : new RadioButton[]{binding.introductionButton, binding.recommendButton};
        binding.videoSetButton.setVisibility(fragments.size() == 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabs.length; i++) {
            // The tag is the page index read by onClick, onFocusChange and onKey.
            tabs[i].setTag(i);
            tabs[i].setOnFocusChangeListener(this);
            tabs[i].setOnKeyListener(this);
            tabs[i].setOnClickListener(this);
        }
        binding.playButton.setOnClickListener(this);
        binding.addFavoriteButton.setOnClickListener(this);
        // The screen opens with the introduction tab checked and focused.
        binding.introductionButton.setChecked(true);
        binding.introductionButton.requestFocus();
    }

    public final void updateFavoriteButton() {
        // Shows the first-type record state, the same type that onClick toggles.
        boolean favorite = VodRecodeManager.getInstance(this).hasRecord(videoInfo.getId(), VodRecodeManager.TYPE_FIRST);
        binding.addFavoriteButton.setText(favorite ? R.string.details_cancel_fav : R.string.details_add_fav);
    }

    /**
     * Plays from the saved play record of this video when there is one.
     */
    public final void play() {
        // With no saved record this is null, and start plays from index 0.
        VodRecode record = VodRecodeManager.getInstance(this).findRecord(videoInfo.getId(), VodRecodeManager.TYPE_THIRD);
        start(this, videoInfo, 0, record);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.playButton) {
            play();
        } else if (v == binding.addFavoriteButton) {
            toggleRecord(this, videoInfo, VodRecodeManager.TYPE_FIRST, binding.addFavoriteButton);
        } else if (v.getTag() instanceof Integer) {
            // Only tabs reach here: the play and favourite buttons were matched above and carry no
            // Integer tag.
            binding.viewPager.setCurrentItem((Integer) v.getTag());
            fragments.get((Integer) v.getTag()).loadContent();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only tagged tabs react, so focusing play or favourite leaves the shown page as it is.
        if (hasFocus && v instanceof RadioButton && v.getTag() instanceof Integer) {
            ((RadioButton) v).setChecked(true);
            binding.viewPager.setCurrentItem((Integer) v.getTag());
        }
    }

    /**
     * Right on a tab moves the focus into its page.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN only means the key's release does not load again; returning true
        // stops the default focus search from also moving.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN
                && v.getTag() instanceof Integer) {
            fragments.get((Integer) v.getTag()).loadContent();
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    /**
     * The focus leaves a page: it goes back to that page's tab.
     */
    @Override
    public void onFragmentDetached(Fragment fragment) {
        int index = fragments.indexOf(fragment);
        // The index is also checked against tabs.length, because the tab array can be shorter than
        // the page list.
        if (index >= 0 && index < tabs.length) {
            tabs[index].requestFocus();
        }
    }
}
