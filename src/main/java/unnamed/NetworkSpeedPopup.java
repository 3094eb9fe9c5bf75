/*
 * Popup window with views for a video's name, network speed, source image, scale and sharpness
 * text. Showing it schedules an auto-dismiss and starts a once-per-second speed sampler, both on
 * the supplied Handler; dismissing removes both callbacks before closing. Each tick the sampler
 * compares the device-wide received-byte total and the clock with the previous sample, writes a
 * KB/S or MB/S label, and reposts itself.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.net.TrafficStats;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.text.DecimalFormat;

public class NetworkSpeedPopup extends SafePopupWindow {
    /** What the popup tells the screen. */
    public interface Callback {
    }

    public Context context;
    public Handler handler;
    public TextView videoNameView;
    public TextView speedView;
    public ImageView sourceView;
    public TextView scaleView;
    public TextView sharpView;
    /**
     * Milliseconds before the popup closes itself after each showAtLocation; 10000 when the
     * two-argument constructor is used.
     */
    public int autoDismissDelay;

    /**
     * Previous byte-total and clock sample, seeded by startMonitoring; while either is zero the
     * sampler computes no rate.
     */
    public long lastRxBytes;
    public long lastTimeMillis;

    public NetworkSpeedPopup(Context context, Handler handler) {
        this(context, handler, 10 * 1000);
    }

    public NetworkSpeedPopup(Context context, Handler handler, int autoDismissDelay) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.autoDismissDelay = autoDismissDelay;
        initView();
    }

    public Runnable speedUpdater = new Runnable() {
        @Override
        public void run() {
            if (lastRxBytes != 0 && lastTimeMillis != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentRxBytes = TrafficStats.getTotalRxBytes();
                // Equal samples are skipped, which avoids dividing by zero elapsed time and keeps
                // the last label when no bytes arrived.
                if (currentRxBytes - lastRxBytes != 0 && currentTimeMillis - lastTimeMillis != 0) {
                    // Bytes per millisecond times 1000 gives bytes per second, and dividing by
                    // 1024 gives KB/s, truncating at each step: 512000 bytes over 1000 ms gives
                    // 512 * 1000 / 1024 = 500.
                    long speed = (currentRxBytes - lastRxBytes) / (currentTimeMillis - lastTimeMillis) * 1000 / 1024;
                    String unit;
                    // From 1000 KB/s up, the value is shown in MB with at most two decimals: 1536
                    // becomes 1.5MB/S and 2048 becomes 2MB/S.
                    if (speed < 1000) {
                        unit = String.valueOf(speed) + "KB/S";
                    } else {
                        unit = new DecimalFormat("#.##").format((double) speed / 1024) + "MB/S";
                    }
                    speedView.setText(unit);
                }
                // The new sample becomes the baseline for the next tick, even when no label was
                // written.
                lastRxBytes = currentRxBytes;
                lastTimeMillis = currentTimeMillis;
            }
            // Reposting keeps the sampler running every second until dismiss or startMonitoring
            // removes it.
            handler.postDelayed(speedUpdater, 1000);
        }
    };

    public Runnable dismissTask2 = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Removing both runnables stops the sampler from reposting itself and drops any pending
        // auto-dismiss once the popup closes.
        handler.removeCallbacks(dismissTask2);
        handler.removeCallbacks(speedUpdater);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing again restarts the auto-dismiss countdown instead of adding a second one.
        handler.removeCallbacks(dismissTask2);
        handler.postDelayed(dismissTask2, autoDismissDelay);
        startMonitoring();
        super.showAtLocation(parent, gravity, x, y);
    }

    public final void startMonitoring() {
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTimeMillis = System.currentTimeMillis();
        // Removing first leaves a single sampler chain when monitoring restarts.
        handler.removeCallbacks(speedUpdater);
        handler.postDelayed(speedUpdater, 1000);
    }

    public void initView() {
        // 设置透明背景
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's own layout params are not applied, so setWindowLayoutMode
        // above decides the popup to be full width and content height.
        View view = inflater.inflate(R.layout.vod_play_top, null);
        videoNameView = view.findViewById(R.id.vod_play_video_name);
        speedView = view.findViewById(R.id.vod_play_speed);

        setContentView(view);


        sourceView = view.findViewById(R.id.vod_play_source);
        scaleView = view.findViewById(R.id.vod_play_scale);
        sharpView = view.findViewById(R.id.vod_play_sharp);

    }

    public void setSharpText(Quality quality) {
        // A null quality leaves the previous text in place.
        if (quality == null) {
            return;
        }
        sharpView.setText(quality.getName());
    }


    public void setScaleText(AspectRatio aspectRatio) {
        if (scaleView == null) {
            return;
        }
        scaleView.setText(AspectRatioFormatter.getAspectRatioName(context, aspectRatio));
    }

    public void setSourceImage(int resId) {
        if (sourceView == null) {
            return;
        }
        sourceView.setImageResource(resId);
    }

    public void setVideoName(String videoName) {
        videoNameView.setText(videoName);
    }
}
