/*
 * Screen and video helpers: convert dp to pixels, read the display size, read a video's duration
 * from its metadata, and size a VideoView to 95% of the screen with even margins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

public class VideoUtils {
    /**
     * 尺寸比例常量
     */
    public interface Ratios {
        /**
         * Each size ratio plus its two margin ratios adds up to 1.0 (0.95 + 0.025 + 0.025), so the
         * view and its margins together span the full screen.
         */
        double WIDTH_RATIO = 0.95;
        double HEIGHT_RATIO = 0.95;
        double LEFT_MARGIN_RATIO = 0.025;
        double TOP_MARGIN_RATIO = 0.025;
        double RIGHT_MARGIN_RATIO = 0.025;
        double BOTTOM_MARGIN_RATIO = 0.025;
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by density and rounds: 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * 获取设备屏幕尺寸
     */
    public static Point getDisplaySize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize fills the Point in place with the width and height in pixels.
        display.getSize(size);
        return size;
    }

    /**
     * 获取视频播放总时长
     */
    public static long getVideoDuration(String videoUrl) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Map<String, String> headers = new HashMap<>();
        try {
            // An empty header map is passed, so no extra request headers are sent.
            mediaMetadataRetriever.setDataSource(videoUrl, headers);
            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds; missing or non-numeric metadata makes parseLong
            // throw NumberFormatException.
            return Long.parseLong(extractMetadata);
        } finally {
            try {
                // Release runs whether parsing succeeded or threw; an error from release itself is
                // swallowed, so it never hides the result or the first exception.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 设置视频尺寸, 让其完整的显示在屏幕上
     *
     * @param context   上下文
     * @param videoView 视频播放视图
     */
    public void fitVideoToScreen(Activity context, VideoView videoView) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int currentScreenWidth = displayMetrics.widthPixels;
        int currentScreenHeight = displayMetrics.heightPixels;

        // Casts truncate: a 1080 x 1920 screen gives a 1026 x 1824 view.
        int videoViewWidth = (int) (currentScreenWidth * Ratios.WIDTH_RATIO);
        int videoViewHeight = (int) (currentScreenHeight * Ratios.HEIGHT_RATIO);

        // On that same screen the left and right margins are 27 px and the top and bottom margins
        // are 48 px, so 1026 + 54 = 1080 and 1824 + 96 = 1920.
        int leftMargin = (int) (currentScreenWidth * Ratios.LEFT_MARGIN_RATIO);
        int rightMargin = (int) (currentScreenWidth * Ratios.RIGHT_MARGIN_RATIO);
        int topMargin = (int) (currentScreenHeight * Ratios.TOP_MARGIN_RATIO);
        int bottomMargin = (int) (currentScreenHeight * Ratios.BOTTOM_MARGIN_RATIO);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoViewWidth, videoViewHeight);
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        videoView.setLayoutParams(layoutParams);
    }

}
