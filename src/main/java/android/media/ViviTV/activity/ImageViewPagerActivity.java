/*
 * Runs a slideshow from a list of image URLs. start packs the list into the intent, and onCreate
 * reads it back, wires up the page indicator and adapter, and schedules autoScrollTask, which
 * moves one page every six seconds and wraps to the start. Left and right keys step one page
 * without wrapping, and each page change is passed to the indicator. startFromHotelConfig takes
 * the list from the account info held by MainApp and falls back to a toast when that info or its
 * images are missing. The scroll task is posted on the ViewPager and removed in onDestroy.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.ImageViewPagerAdapter;
import android.media.ViviTV.databinding.ActivityImageViewPagerBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.HotelConfigLoader;
import unnamed.KeyEventHelper;
import unnamed.ToastUtil;

public class ImageViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String IMG_URLS_EXTRA = "imgUrls";
    /**
     * Milliseconds between automatic page turns, used both for the first post and for each
     * reschedule.
     */
    public static final long autoScrollDelay = 6000;

    public ActivityImageViewPagerBinding binding;

    public List<String> imageUrls;

    // Advances to the next image, wrapping back to the first one
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if(imageUrls == null || imageUrls.isEmpty()) {
                return;
            }

            // With three images, page 0 goes to 1, page 1 goes to 2, and page 2 wraps back to 0.
            int posi = binding.vpMain.getCurrentItem();
            if(posi < imageUrls.size() - 1) {
                posi++;
            }
            else {
                posi = 0;
            }

            binding.vpMain.setCurrentItem(posi);

            // Removing before reposting means at most one copy of the task is queued at a time.
            binding.vpMain.removeCallbacks(this);
            binding.vpMain.postDelayed(this, autoScrollDelay);
        }
    };

    private void setupAdapter() {
        // Without a list, no adapter is set and the pager stays empty.
        if (imageUrls == null) return;

        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, imageUrls);
        binding.vpMain.setAdapter(adapter);
    }

    private void setupIndicator() {
        // Registering here lets the indicator follow swipes, key steps and automatic turns alike.
        // A missing list gives a count of zero.
        binding.vpMain.addOnPageChangeListener(this);
        binding.pageIndicator.setCount(imageUrls == null ? 0 : imageUrls.size());
    }

    private void startAutoScroll() {
        // Nothing is scheduled for a missing or empty list, and autoScrollTask also returns early
        // without reposting in that case.
        if(imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        binding.vpMain.postDelayed(autoScrollTask, autoScrollDelay);
    }

    public static void start(Context context, ArrayList<String> imgUrls) {
        if (context == null) return;

        Intent intent = new Intent();
        // A null list is left out of the intent, and the launched activity then shows no images.
        if (imgUrls != null) {
            intent.putStringArrayListExtra(IMG_URLS_EXTRA, imgUrls);
        }

        intent.setClass(context, ImageViewPagerActivity.class);
        context.startActivity(intent);
    }

    public static void startFromHotelConfig(Context context) {
        AccountInfo accountInfo = MainApp.getInstance().getAccountInfo();
        if (accountInfo == null) {
            ToastUtil.makeTextRes(context, R.string.has_no_hotel_config, Toast.LENGTH_SHORT).show();
            // Without account info, this shows the toast, starts a reload with false and returns
            // without opening the slideshow. The caller has to call again to open it.
            HotelConfigLoader.load(MainApp.getInstance(), false);
            return;
        }

        List<String> summaryImgs = accountInfo.getSummaryImages();
        // Only a non-empty ArrayList is passed on, because the intent extra takes an ArrayList.
        // Any other List type falls through to the "no summary picture" toast.
        if (summaryImgs != null && !summaryImgs.isEmpty() && summaryImgs instanceof ArrayList) {
            start(context, ((ArrayList)summaryImgs));
            return;
        }

        ToastUtil.makeTextRes(context, R.string.hotel_has_no_summary_pic, Toast.LENGTH_SHORT).show();
    }

    public final void showPrevious() {
        if(imageUrls == null) {
            return;
        }

        // Steps without wrapping: on page 0 the target is -1, the range check rejects it, and the
        // pager stays put. showNext behaves the same way on the last page.
        int posi = binding.vpMain.getCurrentItem() - 1;
        if(posi >= 0 && posi < imageUrls.size()) {
            binding.vpMain.setCurrentItem(posi);
        }
    }

    public final void showNext() {
        if(imageUrls == null) {
            return;
        }

        int posi = binding.vpMain.getCurrentItem() + 1;
        if(posi >= 0 && posi < imageUrls.size()) {
            binding.vpMain.setCurrentItem(posi);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewPagerBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        // Read back from the key that start writes. Each later setup step checks the list for null
        // before using it.
        imageUrls = (List) getSerializableExtra(IMG_URLS_EXTRA);

        setupIndicator();
        setupAdapter();
        startAutoScroll();
    }

    @Override
    public void onDestroy() {
        // Removes the pending scroll so it does not run against the view after the activity is
        // destroyed.
        binding.vpMain.removeCallbacks(autoScrollTask);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Left and right are consumed here and never reach the base handler. Stepping by hand does
        // not reset the auto-scroll timer.
        if(KeyEventHelper.isLeftKey(keyCode, event)) {
            showPrevious();
            result = true;
        }
        else if(KeyEventHelper.isRightKey(keyCode, event)) {
            showNext();
            result = true;
        }

        if(!result) {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int currIndex) {
        // Passed on for every selection, whether it comes from a swipe, a key press or
        // autoScrollTask.
        binding.pageIndicator.onPageSelected(currIndex);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
