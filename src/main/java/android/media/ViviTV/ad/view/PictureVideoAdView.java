/*
 * Shows one ad at a time in a frame that stacks, from bottom to top, a video view made when first
 * needed, a full-size picture, a text pager and a countdown label in the top end corner. show
 * reads the address's file ending to choose between playing it in the video view and loading it
 * into the picture through Picasso. showTextAds instead fills the pager through a page factory the
 * caller supplies and, when there are two or more pages, posts turnPage on the main-thread
 * handler, which then reposts itself. Each of the two show methods first calls stop, so only one
 * page-turning loop and one playback run at once; reset and hide also cancel the picture load and
 * empty the pager.
 */
package android.media.ViviTV.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows one ad at a time: a picture, a video (by the address's file type) or a row of text ads
 * that turn page by page. An optional countdown in the corner tells the seconds left.
 */
public class PictureVideoAdView extends FrameLayout {

    /** One text ad. */
    public interface TextAdItem {
        String getTextAdItemContent();
    }

    /** Text ads shown together, each page staying durationSeconds. */
    public static class TextAdData {
        /**
         * The list size sets the page count; the adapter built in showTextAds reads this same
         * list, not a copy.
         */
        public List<TextAdItem> items = new ArrayList<>();
        /**
         * A value below 1 is treated as 1 second, both for the first turn and for every later one.
         */
        public int durationSeconds;
    }

    /** Builds the page of one text ad, as a PagerAdapter does. */
    public interface TextAdViewFactory {
        /**
         * The object returned becomes the pager's page key, and the adapter's isViewFromObject
         * compares it with the page view by identity, so it should be the page View itself.
         */
        Object instantiateItem(ViewGroup container, int position, TextAdItem item);

        void destroyItem(ViewGroup container, int position, Object object);
    }

    /**
     * Lower-case endings that make isVideo treat an address as video; each must equal the whole
     * text after the last dot.
     */
    public static final String[] VIDEO_TYPES = {"mp4", "m3u8", "ts", "flv", "mkv", "mov", "avi", "wav", "mp3"};

    public final ImageView imageView;
    /**
     * Null until the first video is shown and kept after that, which is why show, showTextAds and
     * stop check it for null.
     */
    public TordarelVideoView videoView;
    public final ViewPager textPager;
    public final TextView countDownView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean countDownViewEnabled = true;
    /** The address of the picture or video on show; null when none is. */
    public String content;
    /**
     * turnPage reads its durationSeconds for every delay; showTextAds sets it before the first
     * turn is posted.
     */
    public TextAdData textAds;

    public final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With no adapter or no pages, for example after reset has removed the adapter, the
            // loop ends without posting itself again.
            PagerAdapter adapter = textPager.getAdapter();
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            // Wraps around after the last page: with 3 pages, page 2 moves to (2 + 1) % 3 = 0.
            textPager.setCurrentItem((textPager.getCurrentItem() + 1) % adapter.getCount());
            // Posting itself again keeps the pages turning until stop removes the callback; a
            // durationSeconds of 0 gives a delay of 1000 ms.
            handler.postDelayed(this, Math.max(1, textAds.durationSeconds) * 1000L);
        }
    };

    public PictureVideoAdView(Context context) {
        this(context, null);
    }

    public PictureVideoAdView(Context context, AttributeSet attrs) {
        // The children are added as picture, pager, countdown, so the countdown is drawn last and
        // sits over the other two.
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textPager = new ViewPager(context);
        textPager.setVisibility(GONE);
        addView(textPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countDownView = new TextView(context);
        countDownView.setTextColor(Color.WHITE);
        // Black at about half opacity (alpha 0x80) behind the white digits.
        countDownView.setBackgroundColor(0x80000000);
        countDownView.setVisibility(GONE);
        addView(countDownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static boolean isVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url;
        // The query is cut off first, so "a.mp4?x=1" gives "mp4" and "a.jpg?f=.mp4" gives "jpg".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        // An address whose only dot is in the host name still passes this check, but the text
        // after that dot, for example "com/clip", matches no type.
        if (dot < 0) {
            return false;
        }
        // Lower-casing with Locale.US lets "MP4" match, whatever language the device uses.
        String type = path.substring(dot + 1).toLowerCase(Locale.US);
        for (String video : VIDEO_TYPES) {
            if (video.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the picture or plays the video at the address, replacing what was on show. */
    public void show(String url) {
        // Stops any running video or page turning before the new content takes over.
        stop();
        content = url;
        setVisibility(VISIBLE);
        // A previous showTextAds may have left the pager visible over the picture.
        textPager.setVisibility(GONE);
        // An empty address clears the picture, but the view itself stays visible.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        if (isVideo(url)) {
            imageView.setVisibility(GONE);
            if (videoView == null) {
                videoView = new TordarelVideoView(getContext(), false);
                // Index 0 puts the video below the picture, the pager and the countdown.
                addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            videoView.setVisibility(VISIBLE);
            videoView.setVideoPath(url);
            videoView.start();
        } else {
            if (videoView != null) {
                videoView.setVisibility(GONE);
            }
            imageView.setVisibility(VISIBLE);
            // Picasso loads the picture asynchronously; reset cancels a load that has not
            // finished.
            Picasso.with(getContext()).load(url).into(imageView);
        }
    }

    public void showContent(String url) {
        show(url);
    }

    /** Shows the text ads, one page each, turning every durationSeconds. */
    public void showTextAds(TextAdData data, final TextAdViewFactory factory) {
        stop();
        // Text ads have no single address, so content goes back to null.
        content = null;
        textAds = data;
        setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        if (videoView != null) {
            videoView.setVisibility(GONE);
        }
        textPager.setVisibility(VISIBLE);
        final List<TextAdItem> items = data.items;
        textPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return factory.instantiateItem(container, position, items.get(position));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                factory.destroyItem(container, position, object);
            }
        });
        // With one page or none there is nothing to turn, so no loop is posted.
        if (items.size() > 1) {
            handler.postDelayed(turnPage, Math.max(1, data.durationSeconds) * 1000L);
        }
    }

    /** The seconds left, shown in the corner when the countdown is enabled; 0 or less hides it. */
    public void showCountDown(int seconds) {
        // A disabled countdown or a count that has run out hides the label instead of showing 0.
        if (!countDownViewEnabled || seconds <= 0) {
            countDownView.setVisibility(GONE);
            return;
        }
        countDownView.setText(String.valueOf(seconds));
        countDownView.setVisibility(VISIBLE);
    }

    public void setCountDownViewEnabled(boolean enabled) {
        countDownViewEnabled = enabled;
        // Disabling hides the label at once; enabling shows nothing until the next showCountDown
        // with a positive value.
        if (!enabled) {
            countDownView.setVisibility(GONE);
        }
    }

    public void setImageAdScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /** Stops a playing video and the turning of text pages; what is on show stays. */
    public void stop() {
        handler.removeCallbacks(turnPage);
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /** Clears the ad: nothing is on show afterwards. */
    public void reset() {
        stop();
        // Cancelling stops an unfinished load from filling imageView after it has been cleared.
        Picasso.with(getContext()).cancelRequest(imageView);
        content = null;
        imageView.setImageDrawable(null);
        // Removing the adapter leaves the pager without pages.
        textPager.setAdapter(null);
        countDownView.setVisibility(GONE);
    }

    public void hide() {
        reset();
        // The view stays gone until show or showTextAds makes it visible again.
        setVisibility(GONE);
    }
}
