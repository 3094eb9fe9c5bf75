/*
 * Shows one detail page for an ad item and picks the content fragment from the page id in the
 * launch intent. start checks the item and puts the id and the AdInfo into the intent. onCreate
 * reads the id and a background image URL kept in Prefs, inflates the layout and calls
 * dispatchPage. dispatchPage reads the intent again and hands the item to one show method. Each
 * show method builds a fragment, copies the item and the background URL into its public fields,
 * and replaces whatever is in fl_content. A fragment may register a KeyEventListener to take over
 * all key input for the screen.
 */
package android.media.ViviTV.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityCustomizedThreeBinding;
import android.media.ViviTV.fragmens.CustomizedDetailsInfoFragment;
import android.media.ViviTV.fragmens.CustomizedDetailsPdfFragment;
import android.media.ViviTV.fragmens.CustomizedDetailsSummaryFragment;
import android.media.ViviTV.fragmens.CustomizedDetailsWebFragment;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AdInfo;
import unnamed.Prefs;
import unnamed.VideoDetailInfo;

/**
 * 自定义三级页面
 */

public class CustomizedThreePageActivity extends BaseActivity implements VodPlayFragment.PlaybackCallback {
    /**
     * Copied from the intent in onCreate; dispatchPage reads the extra again rather than using
     * this field.
     */
    public String pageId;
    /**
     * Read from Prefs in onCreate before dispatchPage, because each show method copies it into its
     * fragment at call time.
     */
    public String bgImageUrl;
    public ActivityCustomizedThreeBinding binding;
    public int pageType = 1;
    public KeyEventListener keyEventListener;
    /**
     * start and dispatchPage share these intent extra keys; BG_IMAGE_URL_KEY is used as a Prefs
     * key instead.
     */
    public static final String PAGE_ID_KEY = "pageId";
    public static final String RESULT_KEY = "result";
    public static final String BG_IMAGE_URL_KEY = "bgImageUrl";

    /**
     * Launches the page only when a context and a non-empty page id are given and the item's
     * detail has an image or a URL; otherwise it returns without doing anything. results must be
     * an AdInfo, since it is cast without a check.
     */
    public static void start(Context mContext, String pageId, Object results) {
        if (mContext == null || TextUtils.isEmpty(pageId))
            return;
        AdInfo adInfo = (AdInfo) results;
        if (TextUtils.isEmpty(adInfo.getDetail().image) && TextUtils.isEmpty(adInfo.getDetail().url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, CustomizedThreePageActivity.class);
        intent.putExtra(PAGE_ID_KEY, pageId == null ? "" : pageId);
        // dispatchPage reads this back with getSerializableExtra.
        intent.putExtra(RESULT_KEY, adInfo);
        mContext.startActivity(intent);
    }


    /**
     * Playback callbacks from VodPlayFragment are accepted but nothing is done with dismissal
     * here.
     */
    @Override
    public void onDismissed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getIntent().getStringExtra(PAGE_ID_KEY);
        bgImageUrl = (String) Prefs.getInstance().get(BG_IMAGE_URL_KEY);
        binding = ActivityCustomizedThreeBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        dispatchPage();
    }

    /**
     * Maps the page id to a fragment: "1" video player, "2" summary, "3" info, "4" web, "5" PDF.
     * Any other id leaves fl_content empty. For example, start(ctx, "4", ad) ends in
     * showWebFragment(ad).
     */
    private void dispatchPage() {
        String pageId = getIntent().getStringExtra(PAGE_ID_KEY);
        AdInfo result = (AdInfo) getIntent().getSerializableExtra(RESULT_KEY);
        //summary
        if (pageId.equals("2")) {
            showSummaryFragment(result);
        } else if (pageId.equals("3")) {
            showInfoFragment(result);
        } else if (pageId.equals("1")) {
            showVodFragment(result);
        } else if (pageId.equals("5")) {
            showPdfFragment(result);
        } else if (pageId.equals("4")) {
            showWebFragment(result);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While a listener is set, every key event, both down and up, goes to it and is reported
        // as consumed whatever it returns, so the activity's default handling, including Back, is
        // bypassed.
        if (keyEventListener != null) {
            keyEventListener.onKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface KeyEventListener {
        boolean onKeyEvent(KeyEvent event);
    }

    /**
     * @param detail 自定义三级页面Fragment展示
     */
    public final void showSummaryFragment(AdInfo detail) {
        // The fragment gets the detail, the whole item and the shared background URL through its
        // public fields before the transaction is committed.
        AdInfo.AdDetail item = detail.getDetail();
        CustomizedDetailsSummaryFragment mVideoVodFragment = new CustomizedDetailsSummaryFragment();
        mVideoVodFragment.item = item;
        mVideoVodFragment.content = detail;
        mVideoVodFragment.backgroundUrl = bgImageUrl;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_content, mVideoVodFragment);
        // Any exception from commit is caught and dropped, and the replace then does not take
        // effect.
        try {
            mFragmentTransaction.commit();
        } catch (Exception e) {
        }

    }


    /**
     * @param detail 自定义三级页面Fragment展示
     */
    public final void showInfoFragment(AdInfo detail) {
        AdInfo.AdDetail item = detail.getDetail();
        CustomizedDetailsInfoFragment mVideoDetailsInfoFragment = new CustomizedDetailsInfoFragment();
        mVideoDetailsInfoFragment.detailItem = item;
        mVideoDetailsInfoFragment.detail = detail;
        mVideoDetailsInfoFragment.backgroundUrl = bgImageUrl;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_content, mVideoDetailsInfoFragment);
        try {
            mFragmentTransaction.commit();
        } catch (Exception e) {
        }

    }

    /**
     * @param detail 自定义三级页面Fragment展示
     */
    public final void showWebFragment(AdInfo detail) {
        AdInfo.AdDetail item = detail.getDetail();
        // Overwrites the detail's name with the click URL on the object getDetail returned, so the
        // fragment receives the click URL in name.
        item.name = detail.getClickUrl();
        CustomizedDetailsWebFragment customizedDetailsWebFragment = new CustomizedDetailsWebFragment();
        customizedDetailsWebFragment.item = item;
        customizedDetailsWebFragment.content = detail;
        customizedDetailsWebFragment.backgroundUrl = bgImageUrl;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_content, customizedDetailsWebFragment);
        try {
            mFragmentTransaction.commit();
        } catch (Exception e) {

        }


    }

    /**
     * @param detail 自定义三级页面Fragment展示
     */
    public final void showPdfFragment(AdInfo detail) {
        AdInfo.AdDetail item = detail.getDetail();
        CustomizedDetailsPdfFragment customizedDetailsPdfFragment = new CustomizedDetailsPdfFragment();
        // Same click-URL-into-name substitution as in showWebFragment, made before the fragment
        // receives the detail.
        item.name = detail.getClickUrl();
        customizedDetailsPdfFragment.detailItem = item;
        customizedDetailsPdfFragment.detail = detail;
        customizedDetailsPdfFragment.backgroundUrl = bgImageUrl;
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_content, customizedDetailsPdfFragment);
        try {
            mFragmentTransaction.commit();
        } catch (Exception e) {

        }

    }

    /**
     * @param detail 自定义三级页面Fragment展示
     */
    public final void showVodFragment(AdInfo detail) {
        AdInfo.AdDetail item = detail.getDetail();
        String extension;
        // The click URL serves as the media extension; without one, the video_type string resource
        // is used.
        if (detail.getClickUrl() != null) {
            extension = detail.getClickUrl();
        } else {
            extension = this.getResources().getString(R.string.video_type);
        }
        VideoDetailInfo info = VideoDetailInfo.createDirectPlayInfo(item.url, extension, item.name);
        Bundle extras = new Bundle();
        extras.putSerializable("media", info);
        // The play info is put on this activity's intent under VODEXTRA, inside a Bundle keyed
        // "media", before the fragment is added.
        getIntent().putExtra("VODEXTRA", extras);
        VodPlayFragment videoPlayer = new VodPlayFragment();
        videoPlayer.autoPlay = true;
        videoPlayer.autoPlayOnError = false;
        videoPlayer.setIntroSkipSeconds(1);
        videoPlayer.setFallbackIndex(1);
        videoPlayer.allowResume = false;
        videoPlayer.episodeQueue = info.getFirstGroupItems();
        // The activity is the episode listener, and its episode and fullscreen callbacks are
        // empty, so those events have no effect on this page.
        videoPlayer.episodeListener = this;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fl_content, videoPlayer);
        // Unlike the other show methods, this commit is not wrapped in a try, so an exception here
        // propagates.
        fragmentTransaction.commit();
    }

    /**
     * Passing null restores default key handling in dispatchKeyEvent.
     */
    public void setKeyEventListener(KeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    @Override
    public void onEpisodeSelected(int index) {

    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {

    }
}
